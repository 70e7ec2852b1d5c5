/*
 * Holds an app's visual design settings and its list of sections, and turns the stored values into
 * forms ready for display. Colour fields are stored as given and normalised on read through
 * getValidColor, so a null colour reads back as "" while the matching has* check looks at the raw
 * field. Sections live in a list that getSections or addSection create when needed, and the
 * has*Section checks scan it for a section with a given id that is also active. Template checks
 * compare the template number with fixed values, and image URLs are built from the design id, not
 * from the stored paths.
 */
package com.valteno.creatuaplicacion.global.model;

import java.util.ArrayList;
import java.util.List;

public class Design {

    /**
     * Also the default value of template, so a design whose template was never set reports
     * hasTemplate() as false.
     */
    public static final int EMPTY_TEMPLATE = 0;

    long userId;

    long id;

    String iconPath;

    String backgroundTexture;

    String backgroundColor;

    String backgroundImagePath;

    String headerPath;

    String headerColor;

    String headerFontColor;

    String titleFontColor;

    String titleFontName;

    String headerFontName;

    String buttonFontColor;

    String buttonsFontName;

    String buttonsColor;

    String descriptionFontName;

    String descriptionFontColor;

    String companyName;

    /**
     * Null until getSections or addSection creates an empty ArrayList; setSections may put null
     * back, and getSections then replaces it again.
     */
    List<Section> sections;

    boolean hasOnlineShop;

    String titleColor;

    String descriptionColor;

    String companyBookingsEmail;

    String companyReservationsEmail;

    /**
     * Compared with 0 by hasTemplate and with 1 through 10 by the hasTemplateType* checks; any
     * other value matches none of them.
     */
    int template;

    boolean hasProductsSortedByFamilies;

    /**
     * Read only through hasWebView, which also needs an active webview section.
     */
    boolean hasWebView;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Reads buttonsColor; null gives "", and anything else goes through getValidColor, so "f00"
     * gives "#ff0000". The other colour getters below follow the same pattern.
     */
    public String getButtonsBackgroundColor() {

        String color = "";

        if(buttonsColor != null) {
            color = getValidColor(buttonsColor);
        }

        return color;
    }

    public void setButtonsColor(String buttonsColor) {
        this.buttonsColor = buttonsColor;
    }

    public String getTitleColor() {

        String color = "";

        if(titleColor != null) {
            color = getValidColor(titleColor);
        }

        return color;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public String getDescriptionColor() {

        String color = "";

        if(descriptionColor != null) {
            color = getValidColor(descriptionColor);
        }

        return color;
    }

    public void setDescriptionColor(String descriptionColor) {
        this.descriptionColor = descriptionColor;
    }

    /**
     * Reads buttonFontColor, the field that setButtonFontColor writes.
     */
    public String getButtonTextColor() {

        String color = "";

        if(buttonFontColor != null) {
            color = getValidColor(buttonFontColor);
        }

        return color;
    }

    public void setButtonFontColor(String buttonFontColor) {
        this.buttonFontColor = buttonFontColor;
    }

    public String getTitleFontColor() {

        String color = "";

        if(titleFontColor != null) {
            color = getValidColor(titleFontColor);
        }

        return color;
    }

    public void setTitleFontColor(String titleFontColor) {
        this.titleFontColor = titleFontColor;
    }

    public String getDescriptionFontColor() {

        String color = "";

        if(descriptionFontColor != null) {
            color = getValidColor(descriptionFontColor);
        }

        return color;
    }

    public void setDescriptionFontColor(String descriptionFontColor) {
        this.descriptionFontColor = descriptionFontColor;
    }

    public int getTemplate() {
        return template;
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    public String getIconPath() {
        return iconPath;
    }

    /**
     * Built only from id, not from iconPath: the id is written as a decimal into a fixed base
     * address, so id 42 ends in get-image-icono/42/. It returns a URL even when hasIconPath is
     * false.
     */
    public String getIconUrl() {

        return String.format("%sget-image-icono/%d/", "http://admin.appmaker.example/peticiones/", id);
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getHeaderPath() {
        return headerPath;
    }

    public void setHeaderPath(String headerPath) {
        this.headerPath = headerPath;
    }

    /**
     * Returns "" for a null headerColor, while hasHeaderColor needs more than one character, so a
     * lone "#" reads back as "#" yet counts as no colour.
     */
    public String getHeaderColor() {

        String color = "";

        if(headerColor != null) {
            color = getValidColor(headerColor);
        }

        return color;
    }

    /**
     * Normalises a colour to start with '#' and widens three-digit shorthand by doubling each
     * digit. For example, "fff" gives "#ffffff", "#abc" gives "#aabbcc", and "00ff00" gives
     * "#00ff00". Null gives "". The trim runs after '#' is added, so leading spaces stay after the
     * '#'. Unlike the version in Section, "##" is not collapsed.
     */
    public String getValidColor(String color) {

        String result;

        if(color != null) {

            result = color;

            boolean startsWithHashtag = color.startsWith("#");

            if(!startsWithHashtag) {
                result = String.format("#%s", color);
            }

            // Tested against the length of the input, not of result, so "abc" is widened but "#ab"
            // is left as "#ab".
            if (color.length() == 3 && !startsWithHashtag) {
                result = "#" + color.replaceAll("(?s)(.)", "$1$1");
            }

            // With a leading '#', shorthand is 4 characters long; each digit after the '#' is
            // doubled.
            if (color.length() == 4 && startsWithHashtag) {
                result = "#" + color.substring(1, 4).replaceAll("(?s)(.)", "$1$1");
            }

            result = result.trim();

        } else {
            result = "";
        }

        return result;
    }

    /**
     * Needs at least two characters, where most other has* string checks here need one;
     * hasButtonTextColor uses the same stricter test.
     */
    public boolean hasHeaderColor() {
        return headerColor != null && headerColor.length() > 1;
    }

    public boolean hasHeaderFontColor() {
        return headerFontColor != null && headerFontColor.length() > 0;
    }

    public boolean hasTitleColor() {
        return titleColor != null && titleColor.length() > 0;
    }

    public void setHeaderColor(String headerColor) {
        this.headerColor = headerColor;
    }

    public String getHeaderFontName() {
        return headerFontName;
    }

    public boolean hasHeaderFontName() {
        return headerFontName != null && headerFontName.length() > 0;
    }

    public void setHeaderFontName(String headerFontName) {
        this.headerFontName = headerFontName;
    }


    public String getBackgroundColor() {

        String color = "";

        if(backgroundColor != null) {
            color = getValidColor(backgroundColor);
        }

        return color;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getBackgroundTexture() {
        return backgroundTexture;
    }

    public void setBackgroundTexture(String backgroundTexture) {
        this.backgroundTexture = backgroundTexture;
    }

    /**
     * Creates and keeps an empty list when none is set, so callers may add to the returned list
     * directly and the change shows up in this design.
     */
    public List<Section> getSections() {

        if(sections == null) {
            sections = new ArrayList<Section>();
        }

        return sections;
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getHeaderFontColor() {

        String color = "";

        if(headerFontColor != null) {
            color = getValidColor(headerFontColor);
        }

        return color;
    }

    public void setHeaderFontColor(String headerFontColor) {
        this.headerFontColor = headerFontColor;
    }

    /**
     * Each hasTemplateType* check compares getTemplate() with one fixed number, so at most one of
     * them is true at a time, and none when the template is 0 or outside 1 to 10.
     */
    public boolean hasTemplateType2() {
        return getTemplate() == 2;
    }

    public boolean hasTemplateType4() {
        return getTemplate() == 4;
    }

    public boolean hasTemplateType5() {
        return getTemplate() == 5;
    }

    public boolean hasTemplateType6() {
        return getTemplate() == 6;
    }

    public boolean hasTemplateType7() {
        return getTemplate() == 7;
    }

    public boolean hasTemplateType8() {
        return getTemplate() == 8;
    }

    public boolean hasTemplateType1() {
        return getTemplate() == 1;
    }

    public boolean hasTemplateType9() {
        return getTemplate() == 9;
    }

    public boolean hasTemplateType3() {
        return getTemplate() == 3;
    }

    /**
     * True for templates 3, 5, 6 and 10.
     */
    public boolean hasTemplateWithColouredButtons() {
        return hasTemplateType3() || hasTemplateType5() || hasTemplateType6() || hasTemplateType10();
    }

    public boolean hasTemplateType10() {
        return getTemplate() == 10;
    }

    public boolean hasCompanyName() {
        return companyName != null && companyName.length() > 0;
    }

    public boolean hasTemplate() {
        return getTemplate() != EMPTY_TEMPLATE;
    }

    /**
     * Unlike getSections, this does not create the list, so sections stays null when none was set.
     */
    public boolean hasSections() {
        return sections != null && sections.size() > 0;
    }

    /**
     * Returns only the stored flag; nothing here looks at the section list.
     */
    public boolean hasOnlineShop() {
        return hasOnlineShop;
    }

    public void setHasOnlineShop(boolean hasOnlineShop) {
        this.hasOnlineShop = hasOnlineShop;
    }

    /**
     * Appends without checking for a section with the same id; getSectionById then returns the
     * earlier one, while isSectionActive is true if any copy is active.
     */
    public void addSection(Section s) {

        if(sections == null) {
            sections = new ArrayList<Section>();
        }

        sections.add(s);


    }

    /**
     * Each has*Section check below asks isSectionActive with an id from Section, so a section that
     * is present but inactive counts as absent.
     */
    public boolean hasBlogSection() {
        return isSectionActive(Section.BLOG);
    }

    public boolean hasOffersSection() {
        return isSectionActive(Section.OFFERS);
    }

    public boolean hasCouponsSection() {
        return isSectionActive(Section.COUPONS);
    }

    public boolean hasSurveysSection() {
        return isSectionActive(Section.SURVEYS);
    }

    public boolean hasProductsSection() {
        return isSectionActive(Section.PRODUCTS);
    }


    public boolean hasAppointmentsSection() {
        return isSectionActive(Section.APPOINTMENT);
    }

    public boolean hasEventsSection() {
        return isSectionActive(Section.EVENTS);
    }

    public boolean hasContactSection() {
        return isSectionActive(Section.CONTACT);
    }

    public boolean hasCompanyInfoSection() {
        return isSectionActive(Section.COMPANY_INFO);
    }

    public boolean hasNotificationsSection() {
        return isSectionActive(Section.NOTIFICATIONS);
    }

    public boolean hasNewsSection() {
        return isSectionActive(Section.NEWS);
    }

    public boolean hasGuardsSection() {
        return isSectionActive(Section.GUARDS);
    }


    public boolean hasReservationsSection() {
        return isSectionActive(Section.RESERVATIONS);
    }

    public boolean hasWebViewSection() {
        return isSectionActive(Section.WEBVIEW);
    }

    public boolean hasCommentsSection() {
        return isSectionActive(Section.COMMENTS);
    }

    public boolean hasLocationSection() {
        return isSectionActive(Section.LOCATION);
    }

    /**
     * Matches on id only and ignores the active flag; on a design with no list it leaves an empty
     * list in place.
     */
    protected boolean hasSection(long id) {

        boolean found = false;

        for(Section s : getSections()) {

            if(s.getId() == id) {
                found = true;
                break;
            }
        }

        return found;

    }

    /**
     * Keeps scanning past an inactive section with the matching id, so with duplicates it is true
     * when any of them is active. For example, sections [id 3 inactive, id 3 active] give true for
     * OFFERS.
     */
    protected boolean isSectionActive(long id) {

        boolean active = false;

        for(Section s : getSections()) {

            if(s.getId() == id && s.isActive()) {
                active = true;
                break;
            }
        }

        return active;

    }

    public boolean hasIconPath() {
        return iconPath != null && iconPath.length() > 0;
    }

    public boolean hasBackgroundImage() {
        return backgroundImagePath != null && backgroundImagePath.length() > 0;
    }

    public String getBackgroundImagePath() {
        return backgroundImagePath;
    }

    /**
     * Like getIconUrl, built only from id, so id 7 ends in get-image-fondo/7/ whatever
     * backgroundImagePath holds.
     */
    public String getBackgroundImageUrl() {

        String url = "";

        url = String.format("%sget-image-fondo/%d/", "http://admin.appmaker.example/peticiones/", id);

        return url;
    }

    public void setBackgroundImagePath(String backgroundImagePath) {
        this.backgroundImagePath = backgroundImagePath;
    }

    public boolean hasHeaderImage() {
        return headerPath != null && headerPath.length() > 0;
    }

    /**
     * Built only from id and does not depend on headerPath; hasHeaderImage is the check for
     * whether a header path is set.
     */
    public String getHeaderImageUrl() {

        String url = "";

        url = String.format("%sget-image-cabecera/%d/", "http://admin.appmaker.example/peticiones/", id);

        return url;
    }

    public boolean hasButtonTextColor() {
        return buttonFontColor != null && buttonFontColor.length() > 1;
    }

    public boolean hasButtonBackgroundColor() {
        return buttonsColor != null && buttonsColor.length() > 0;
    }

    public String getButtonsFontName() {
        return buttonsFontName;
    }

    public boolean hasButtonsFontName() {
        return buttonsFontName != null && buttonsFontName.length() > 0;
    }

    public void setButtonsFontName(String buttonsFontName) {
        this.buttonsFontName = buttonsFontName;
    }

    public String getTitleFontName() {
        return titleFontName;
    }

    public boolean hasTitleFontName() {
        return titleFontName != null && titleFontName.length() > 0;
    }

    public void setTitleFontName(String titleFontName) {
        this.titleFontName = titleFontName;
    }

    public String getDescriptionFontName() {
        return descriptionFontName;
    }

    public boolean hasDescriptionFontName() {
        return descriptionFontName != null && descriptionFontName.length() > 0;
    }

    public void setDescriptionFontName(String descriptionFontName) {
        this.descriptionFontName = descriptionFontName;
    }

    /**
     * Returns the first section with the given id; when there is none it returns a new blank
     * Section (id 0, inactive, null name) rather than null, and that blank section is not added to
     * the list.
     */
    public Section getSectionById(long id) {
        Section currentSection = new Section();

        for(Section s : getSections()){
            if(s.getId() == id){
                currentSection = s;
                break;
            }
        }

        return currentSection;
    }

    public boolean hasDescriptionFontColor() {
        return descriptionFontColor != null && descriptionFontColor.length() > 0;
    }

    public boolean hasProductsSortedByFamilies() {
        return hasProductsSortedByFamilies;
    }

    public void setHasProductsSortedByFamilies(boolean hasProductsSortedByFamilies) {
        this.hasProductsSortedByFamilies = hasProductsSortedByFamilies;
    }

    /**
     * True only when the stored flag is set and an active section with the WEBVIEW id exists.
     */
    public boolean hasWebView() {
        return hasWebViewSection() && hasWebView;
    }

    public void setWebView(boolean hasWebView) {
        this.hasWebView = hasWebView;
    }

    /**
     * Gives the opposite of hasIconPath for every value of iconPath.
     */
    public boolean hasNullOrEmptyIcon() {
        return iconPath == null || iconPath.isEmpty();
    }

    public String getCompanyBookingsEmail() {
        return companyBookingsEmail;
    }

    public void setCompanyBookingsEmail(String companyBookingsEmail) {
        this.companyBookingsEmail = companyBookingsEmail;
    }

    public String getCompanyReservationsEmail() {
        return companyReservationsEmail;
    }

    public void setCompanyReservationsEmail(String companyReservationsEmail) {
        this.companyReservationsEmail = companyReservationsEmail;
    }
}
