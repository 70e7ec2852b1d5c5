package com.valteno.creatuaplicacion.global.model;

/**
 * A voucher of loyalty points: the code it was redeemed with, the points it gave and when.
 */
public class PointsVoucher {

    /**
     * The code starts empty, not null, and id, points and date start at 0 until their setters run.
     * setPoints takes any int, negative included.
     */
    long id = 0;
    String code = "";
    int points = 0;
    long date = 0;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
