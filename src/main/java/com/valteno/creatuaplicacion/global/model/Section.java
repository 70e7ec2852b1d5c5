/*
 * Describes one app section by numeric id, name, active flag, order and colour, and names the
 * section kinds through the static id constants. Design looks sections up by these ids, and each
 * is* check compares getId() with one constant. The colour is stored as given and normalised on
 * read by getValidColor.
 */
package com.valteno.creatuaplicacion.global.model;

public class Section {

    /**
     * The other kinds use ids 1 through 15, while contact uses 77.
     */
    public static long CONTACT = 77;

    public static long COMPANY_INFO = 1;

    public static long NOTIFICATIONS = 2;

    public static long OFFERS = 3;

    public static long EVENTS = 4;

    public static long GUARDS = 5;

    public static long RESERVATIONS = 6;

    public static long APPOINTMENT = 7;

    public static long PRODUCTS = 8;

    public static long NEWS = 9;

    public static long BLOG = 10;

    public static long COUPONS = 11;

    public static long SURVEYS = 12;

    public static long WEBVIEW = 13;

    public static long COMMENTS = 14;

    public static long LOCATION = 15;

    long id;

    String name;

    /**
     * Design's has*Section checks need this to be true, so a section that is present but inactive
     * counts as absent there.
     */
    boolean active;

    /**
     * Stored and returned as given; nothing in this class sorts sections by it.
     */
    int order;

    String color;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean isActive) {
        this.active = isActive;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Normalises on every read, so a null colour gives "" and "f00" gives "#ff0000".
     */
    public String getColor() {

       return getValidColor(color);
    }

    /**
     * Like Design.getValidColor, but it also collapses "##" into "#". For example, "abc" gives
     * "#aabbcc" and "#12" gives "#12". Null gives "".
     */
    protected String getValidColor(String color) {
        String result;

        if(color != null) {

            result = color;

            boolean startsWithHashtag = color.startsWith("#");

            if(!startsWithHashtag) {
                result = String.format("#%s", color);
            }

            if (color.length() == 3 && !startsWithHashtag) {
                result = "#" + color.replaceAll("(?s)(.)", "$1$1");
            }

            // With a leading '#', shorthand is 4 characters long; for example, "#abc" gives
            // "#aabbcc".
            if (color.length() == 4 && startsWithHashtag) {
                result = "#" + color.substring(1, 4).replaceAll("(?s)(.)", "$1$1");
            }

            // Each "##" pair becomes "#", so "##ff0000" gives "#ff0000"; the trim runs after that.
            result = result.replace("##", "#").trim();

        } else {
            result = "";
        }

        return result;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Needs at least two characters, so a colour of "#" alone counts as unset even though getColor
     * returns "#".
     */
    public boolean hasColor() {
        return this.color != null && this.color.length() > 1;
    }

    /**
     * A section with id 77 is the only one for which isContact is true, because CONTACT sits
     * outside the 1 to 15 range of the other kinds.
     */
    public boolean isOffers() {
        return this.getId() == OFFERS;
    }

    public boolean isEvents() {
        return this.getId() == EVENTS;
    }

    public boolean isReservations() {
        return this.getId() == RESERVATIONS;
    }

    public boolean isContact() {
        return this.getId() == CONTACT;
    }

    public boolean isGuards() {
        return this.getId() == GUARDS;
    }

    public boolean isCompanyInfo() {
        return this.getId() == COMPANY_INFO;
    }

    public boolean isProducts() {
        return this.getId() == PRODUCTS;
    }

    public boolean isNotifications() {
        return this.getId() == NOTIFICATIONS;
    }

    public boolean isNews() {
        return this.getId() == NEWS;
    }

    public boolean isAppointment() {
        return this.getId() == APPOINTMENT;
    }

    public boolean isBlog() {
        return this.getId() == BLOG;
    }

    public boolean isCoupons() {
        return this.getId() == COUPONS;
    }

    public boolean isSurveys() {
        return this.getId() == SURVEYS;
    }

    public boolean isWebView() {
        return this.getId() == WEBVIEW;
    }

    public boolean isComments() {
        return this.getId() == COMMENTS;
    }

    public boolean isLocation() {
        return this.getId() == LOCATION;
    }

    /**
     * Returns an empty string for every section.
     */
    public String getIconUrl() {

        String url = "";

        return url;
    }

    public boolean hasName() {
        return name != null && name.length() > 0;
    }
}
