/*
 * Holds the opening hours for one day: a day label, a closed flag stored as an int, a first
 * opening and closing pair and a second pair for split days, all strings starting out empty.
 */
package com.valteno.creatuaplicacion.global.model;

public class Schedule {

    private String daySchedule = "";

    private int closed = 0;

    private String opening = "";

    private String closing = "";

    /**
     * Set independently of opening2 and closing2; nothing here ties the flag to whether those
     * strings are filled.
     */
    private boolean splitSchedule = false;

    private String opening2 = "";

    private String closing2 = "";

    public String getDaySchedule() {
        return daySchedule;
    }

    public void setDaySchedule(String day) {
        this.daySchedule = day;
    }

    public int getClosed() {
        return closed;
    }

    /**
     * Any positive value counts as closed; 0 and negative values count as open.
     */
    public boolean isClosed() {
        return closed > 0;
    }

    public void setClosed(int closed) {
        this.closed = closed;
    }

    public String getOpening() {
        return opening;
    }

    public void setOpening(String opening) {
        this.opening = opening;
    }

    public String getClosing() {
        return closing;
    }

    public void setClosing(String closing) {
        this.closing = closing;
    }

    public boolean isSplitSchedule() {
        return splitSchedule;
    }

    public void setSplitSchedule(boolean scheduled) {
        this.splitSchedule = scheduled;
    }

    public String getOpening2() {
        return opening2;
    }

    public void setOpening2(String opening2) {
        this.opening2 = opening2;
    }

    public String getClosing2() {
        return closing2;
    }

    public void setClosing2(String closing2) {
        this.closing2 = closing2;
    }
}
