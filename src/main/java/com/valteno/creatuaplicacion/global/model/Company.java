package com.valteno.creatuaplicacion.global.model;

import com.valteno.creatuaplicacion.global.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The company that owns the app: contact data, position, opening schedules and images. String
 * fields start empty and the lists start as empty lists; the hasX checks treat null and "" alike.
 */
public class Company {

    long id;

    String name = "";

    String description = "";

    String biography = "";

    String imagePath = "";

    String address = "";

    String locality = "";

    String province = "";

    String zipCode = "";

    double latitude;

    double longitude;

    String telephone = "";

    String telephone2 = "";

    String telephoneForBookings = "";

    String telephoneForReservations = "";

    String email = "";

    String emailForBookings = "";

    String emailForReservations = "";

    String website = "";

    String webViewUrl = "";

    String facebookUrl = "";

    String twitterUrl = "";

    String instagramUrl = "";

    String googlePlusUrl = "";

    String youTubeUrl = "";

    String linkedInUrl = "";

    String welcomeTitle = "";

    String welcomeText = "";

    /**
     * Both lists start empty, but the setters accept null, so hasImages and hasSchedules check for
     * null too.
     */
    List<CImage> images = new ArrayList<CImage>();

    List<Schedule> schedules = new ArrayList<Schedule>();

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBiography() {
        return biography;
    }

    public void setBiography(String biography) {
        this.biography = biography;
    }

    public boolean hasBiography() {
        return hasText(biography);
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean hasAddress() {
        return hasText(address);
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * The address followed by zip code, locality and province, joined with ", " and skipping the
     * empty ones; for example "Calle Mayor 1, 18001, Granada, Granada". This is the text given to
     * the geocoder.
     */
    public String getCompleteAddress() {
        List<String> parts = new ArrayList<String>();

        // Order is fixed: address, zip code, locality, province.
        for (String part : new String[]{address, zipCode, locality, province}) {
            // A null or empty part is skipped; with all four missing, join gets an empty list.
            if (hasText(part)) {
                parts.add(part.trim());
            }
        }

        return StringUtil.join(", ", parts);
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * The pair (0, 0) is what an unset company holds, so it counts as no position; coordinates
     * outside the latitude and longitude ranges do not count either.
     */
    public boolean hasValidCoordinates() {
        // Only the exact pair (0, 0) counts as unset; (0, 5) passes this test.
        boolean unset = latitude == 0 && longitude == 0;
        // NaN fails every comparison, so a NaN coordinate is never valid; (91, 0) is out of range.
        boolean inRange = latitude >= -90 && latitude <= 90 && longitude >= -180 && longitude <= 180;
        return !unset && inRange;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public boolean hasTelephone() {
        return hasText(telephone);
    }

    /**
     * The second telephone is the one used for WhatsApp.
     */
    public String getTelephone2() {
        return telephone2;
    }

    public void setTelephone2(String telephone2) {
        this.telephone2 = telephone2;
    }

    public boolean hasTelephone2() {
        return hasText(telephone2);
    }

    public String getTelephoneForBookings() {
        return telephoneForBookings;
    }

    public void setTelephoneForBookings(String telephoneForBookings) {
        this.telephoneForBookings = telephoneForBookings;
    }

    public String getTelephoneForReservations() {
        return telephoneForReservations;
    }

    public void setTelephoneForReservations(String telephoneForReservations) {
        this.telephoneForReservations = telephoneForReservations;
    }

    /**
     * True when there is a number to call for bookings or for reservations, the two numbers the
     * contact screens show and dial.
     */
    public boolean hasTelephoneNumber() {
        // The general telephone and telephone2 do not count here.
        return hasText(telephoneForBookings) || hasText(telephoneForReservations);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean hasEmail() {
        return hasText(email);
    }

    public String getEmailForBookings() {
        return emailForBookings;
    }

    public void setEmailForBookings(String emailForBookings) {
        this.emailForBookings = emailForBookings;
    }

    public String getEmailForReservations() {
        return emailForReservations;
    }

    public void setEmailForReservations(String emailForReservations) {
        this.emailForReservations = emailForReservations;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getWebViewUrl() {
        return webViewUrl;
    }

    public void setWebViewUrl(String webViewUrl) {
        this.webViewUrl = webViewUrl;
    }

    /**
     * True when there is a web view address to load.
     */
    public boolean hasWebView() {
        return hasText(webViewUrl);
    }

    public String getFacebookUrl() {
        return facebookUrl;
    }

    public void setFacebookUrl(String facebookUrl) {
        this.facebookUrl = facebookUrl;
    }

    public boolean hasFacebookUrl() {
        return hasText(facebookUrl);
    }

    public String getTwitterUrl() {
        return twitterUrl;
    }

    public void setTwitterUrl(String twitterUrl) {
        this.twitterUrl = twitterUrl;
    }

    public boolean hasTwitterUrl() {
        return hasText(twitterUrl);
    }

    /**
     * Instagram, Google+, YouTube and LinkedIn have no setter: nothing fills them, so they stay
     * empty and their hasX checks are false.
     */
    public String getInstagramUrl() {
        return instagramUrl;
    }

    public boolean hasInstagramUrl() {
        return hasText(instagramUrl);
    }

    public String getGooglePlusUrl() {
        return googlePlusUrl;
    }

    public boolean hasGooglePlusUrl() {
        return hasText(googlePlusUrl);
    }

    public String getYouTubeUrl() {
        return youTubeUrl;
    }

    public boolean hasYouTubeUrl() {
        return hasText(youTubeUrl);
    }

    public String getLinkedInUrl() {
        return linkedInUrl;
    }

    public boolean hasLinkedInUrl() {
        return hasText(linkedInUrl);
    }

    public String getWelcomeTitle() {
        return welcomeTitle;
    }

    public void setWelcomeTitle(String welcomeTitle) {
        this.welcomeTitle = welcomeTitle;
    }

    public boolean hasWelcomeTitle() {
        return hasText(welcomeTitle);
    }

    public String getWelcomeText() {
        return welcomeText;
    }

    public void setWelcomeText(String welcomeText) {
        this.welcomeText = welcomeText;
    }

    public List<CImage> getImages() {
        return images;
    }

    public void setImages(List<CImage> images) {
        this.images = images;
    }

    public boolean hasImages() {
        return images != null && images.size() > 0;
    }

    /**
     * One entry per day, in the order the server sends them.
     */
    public List<Schedule> getSchedules() {
        return schedules;
    }

    public void setSchedules(List<Schedule> schedules) {
        this.schedules = schedules;
    }

    public boolean hasSchedules() {
        return schedules != null && schedules.size() > 0;
    }

    /**
     * True when the schedules span more than one day, that is, the first and the last entries
     * name different days; the timetable is then shown as a range from the first to the last.
     */
    public boolean hasTwoDifferentSchedules() {
        // Fewer than two entries means one day at most, so no range.
        if (schedules == null || schedules.size() < 2) {
            return false;
        }

        // Only the first and last entries are compared; Mon, Tue, Mon gives false.
        String firstDay = getTimetableFirstDay().getDaySchedule();
        String lastDay = getTimetableLastDay().getDaySchedule();

        // Both null count as equal; null on one side only counts as different.
        return firstDay == null ? lastDay != null : !firstDay.equals(lastDay);
    }

    /**
     * The first schedule; check hasSchedules first, an empty list throws.
     */
    public Schedule getTimetableFirstDay() {
        return schedules.get(0);
    }

    /**
     * The last schedule; check hasSchedules first, an empty list throws.
     */
    public Schedule getTimetableLastDay() {
        return schedules.get(schedules.size() - 1);
    }

    /**
     * Text made only of spaces counts as present.
     */
    private boolean hasText(String str) {
        return str != null && str.length() > 0;
    }
}
