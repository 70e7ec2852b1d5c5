/*
 * Base for the company readers and writers: it fixes the preference key for each company field and
 * keeps the Context that subclasses pass to PreferenceHelper. GetCompanySharedPrefImpl and
 * InsertCompanySharedPrefImpl share these keys, so each field written under one key is read back
 * under the same key.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;

public abstract class AbsCompanyDataSource {

    public static final String PREFERENCE_COMPANY_ID = "companyId";
    public static final String PREFERENCE_COMPANY = "company";
    public static final String PREFERENCE_COMPANY_IMAGE = "companyImage";
    public static final String PREFERENCE_COMPANY_DESCRIPTION = "companyDescription";
    public static final String PREFERENCE_COMPANY_LATITUDE = "companyLat";
    public static final String PREFERENCE_COMPANY_LONGITUDE = "companyLon";
    public static final String PREFERENCE_COMPANY_ADDRESS = "companyAddress";
    public static final String PREFERENCE_COMPANY_WELCOME_TITLE = "companyWelcomeTitle";
    public static final String PREFERENCE_COMPANY_WELCOME_TEXT = "companyWelcomeText";
    public static final String PREFERENCE_COMPANY_BOOKINGS_EMAIL = "companyBookingsEmail";
    public static final String PREFERENCE_COMPANY_RESERVATIONS_EMAIL = "companyReservationsEmail";
    public static final String PREFERENCE_COMPANY_IMAGES = "companyImages";
    public static final String PREFERENCE_COMPANY_WEBVIEW = "companyWebview";

    /**
     * Package-visible so subclasses in this package use it directly in every PreferenceHelper
     * call.
     */
    Context context;

    public AbsCompanyDataSource(Context context) {
        this.context = context;
    }
}
