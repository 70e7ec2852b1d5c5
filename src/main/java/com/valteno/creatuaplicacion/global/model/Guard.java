/*
 * Holds one guard entry: an id, a date range, a telephone, observations and up to two opening and
 * closing time pairs, all kept as strings that start out empty. setHorario copies the four times
 * from a Schedule. The has* checks test whether those strings are non-empty, which tells whether
 * one or two time intervals are set.
 */
package com.valteno.creatuaplicacion.global.model;

public class Guard {

    /**
     * Starts at -1 rather than 0 until setId is called.
     */
    private long id = -1;

    private long user;

    private String startDate = "";

    private String endDate = "";

    private String telephone = "";

    private String observations = "";

    private String opening = "";

    private String closing = "";

    private String opening2 = "";

    private String closing2 = "";

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Writes endDate; it is the only setter for that field.
     */
    public void setFechFin(String endDate) {
        this.endDate = endDate;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getObservations() {
        return observations;
    }

    public void setObservations(String observations) {
        this.observations = observations;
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

    /**
     * Returns closing2; getAperturaP and setAperturaP work on opening2 in the same way.
     */
    public String getCierreP() {
        return closing2;
    }

    public void setCierreP(String closing2) {
        this.closing2 = closing2;
    }

    public String getAperturaP() {
        return opening2;
    }

    public void setAperturaP(String opening2) {
        this.opening2 = opening2;
    }

    /**
     * Copies only the four times; the Schedule's closed flag, split flag and day text are not
     * kept. A null Schedule throws NullPointerException.
     */
    public void setHorario(Schedule horario) {

        this.opening = horario.getOpening();
        this.closing = horario.getClosing();
        this.opening2 = horario.getOpening2();
        this.closing2 = horario.getClosing2();

    }

    public boolean hasObservations() {
        return this.observations != null && this.observations.length() > 0;
    }

    public boolean hasOpening() {
        return this.opening != null && this.opening.length() > 0;
    }

    public boolean hasClosing() {
        return this.closing != null && this.closing.length() > 0;
    }

    public boolean hasOpening2() {
        return this.opening2 != null && this.opening2.length() > 0;
    }

    public boolean hasClosing2() {
        return this.closing2 != null && this.closing2.length() > 0;
    }

    /**
     * Also true when a second interval is set, so check hasTwoDateIntervals first when telling the
     * two cases apart.
     */
    public boolean hasOneDateInterval() {
        return hasOpening() && hasClosing();
    }

    /**
     * Needs all four times; a second pair without the first still gives false.
     */
    public boolean hasTwoDateIntervals() {
        return hasOpening() && hasClosing() && hasOpening2() && hasClosing2();
    }
}
