/*
 * Writes the fields of a Company into preferences under the keys shared with
 * GetCompanySharedPrefImpl, then reports the same company to an optional listener. The core fields
 * are overwritten on every call. The two emails, the web view URL and the image set are written
 * only when present, so an earlier value survives an update that lacks them.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.CImage;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.usecase.insert.InsertCompany;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InsertCompanySharedPrefImpl extends AbsCompanyDataSource
        implements InsertCompany
{

    public InsertCompanySharedPrefImpl(Context context) {
        super(context);
    }

    @Override
    public void insertCompany(Company c, Listener listener) {

        PreferenceHelper.putLong(context, PREFERENCE_COMPANY_ID, c.getId());
        PreferenceHelper.putString(context, PREFERENCE_COMPANY, c.getName());
        PreferenceHelper.putString(context, PREFERENCE_COMPANY_IMAGE, c.getImagePath());
        PreferenceHelper.putString(context, PREFERENCE_COMPANY_DESCRIPTION, c.getDescription());
        // Latitude and longitude are narrowed to float, the type the reader uses.
        PreferenceHelper.putFloat(context, PREFERENCE_COMPANY_LATITUDE, (float)c.getLatitude());
        PreferenceHelper.putFloat(context, PREFERENCE_COMPANY_LONGITUDE, (float)c.getLongitude());
        PreferenceHelper.putString(context, PREFERENCE_COMPANY_ADDRESS, c.getAddress());
        PreferenceHelper.putString(context, PREFERENCE_COMPANY_WELCOME_TEXT, c.getWelcomeText());
        PreferenceHelper.putString(context, PREFERENCE_COMPANY_WELCOME_TITLE, c.getWelcomeTitle());
        updateIfValid(PREFERENCE_COMPANY_RESERVATIONS_EMAIL, c.getEmailForReservations());
        updateIfValid(PREFERENCE_COMPANY_BOOKINGS_EMAIL, c.getEmailForBookings());
        updateIfValid(PREFERENCE_COMPANY_WEBVIEW, c.getWebViewUrl());
        // Without images, the previously stored path set is left in place rather than cleared.
        if(c.hasImages()) {
            PreferenceHelper.putStringSet(context, PREFERENCE_COMPANY_IMAGES, getImagesAsSet(c.getImages()));
        }
        if(listener != null) {
            listener.onSuccess(c);
        }
    }

    /**
     * Skips null and empty strings, leaving any stored value unchanged.
     */
    private void updateIfValid(String field, String str) {
        if(str != null && !str.isEmpty()) {
            PreferenceHelper.putString(context, field, str);
        }
    }

    /**
     * Keeps paths only; the HashSet drops duplicate paths and the list's order.
     */
    private Set<String> getImagesAsSet(List<CImage> images) {
        Set<String> set = new HashSet<>();
        for(CImage image : images) {
            set.add(image.getPath());
        }
        return set;
    }

    /**
     * Same write with no callback.
     */
    @Override
    public void insertCompany(Company c) {
        insertCompany(c, null);
    }
}
