/*
 * Carries a points-exchange request: a code and a point count kept as text, plus the user it
 * belongs to, which is set separately through setUser.
 */
package com.valteno.creatuaplicacion.global.model;

public class ExchangePointsRequest {

    String code;

    String numberOfPoints;

    User user;

    public ExchangePointsRequest(String code, String numberOfPoints) {
        this.code = code;
        this.numberOfPoints = numberOfPoints;
    }


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNumberOfPoints() {
        return numberOfPoints;
    }

    /**
     * Parses numberOfPoints; null, empty, non-numeric or out-of-int-range text all give 0, so "25"
     * gives 25 and "25a" gives 0.
     */
    public int getNumberOfPointsAsInt() {
        int n = 0;

        try {
            n = Integer.parseInt(numberOfPoints);
        } catch (NumberFormatException e) {

        }

        return n;
    }

    public void setNumberOfPoints(String numberOfPoints) {
        this.numberOfPoints = numberOfPoints;
    }

    public boolean hasCode() {
        return code != null && code.length() > 0;
    }

    public boolean hasNumberOfPoints() {
        return numberOfPoints != null && numberOfPoints.length() > 0;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
