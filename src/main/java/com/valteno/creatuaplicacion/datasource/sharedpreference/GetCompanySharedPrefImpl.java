/*
 * Rebuilds a Company from the preference keys written by InsertCompanySharedPrefImpl and returns
 * it either directly or through a listener. Each scalar field maps one key to one setter. The
 * image list is rebuilt from a stored set of paths, so only each image's path survives a save and
 * reload.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.CImage;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class GetCompanySharedPrefImpl extends AbsCompanyDataSource
        implements GetCompany
{

    public GetCompanySharedPrefImpl(Context context) {
        super(context);
    }

    /**
     * Builds the company synchronously and notifies the listener on the calling thread; a null
     * listener is allowed and simply receives nothing.
     */
    @Override
    public void getCompany(Listener listener) {
        Company c = getCompany();
        if(listener != null) {
            listener.onSuccess(c);
        }
    }

    @Override
    public Company getCompany() {
        Company c = new Company();
        c.setId(PreferenceHelper.getLong(context, PREFERENCE_COMPANY_ID));
        c.setName(PreferenceHelper.getString(context, PREFERENCE_COMPANY));
        c.setImagePath(PreferenceHelper.getString(context, PREFERENCE_COMPANY_IMAGE));
        c.setDescription(PreferenceHelper.getString(context, PREFERENCE_COMPANY_DESCRIPTION));
        // Coordinates are read as floats because the writer narrows them to float before storing.
        c.setLatitude(PreferenceHelper.getFloat(context, PREFERENCE_COMPANY_LATITUDE));
        c.setLongitude(PreferenceHelper.getFloat(context, PREFERENCE_COMPANY_LONGITUDE));
        c.setAddress(PreferenceHelper.getString(context, PREFERENCE_COMPANY_ADDRESS));
        c.setWelcomeTitle(PreferenceHelper.getString(context, PREFERENCE_COMPANY_WELCOME_TITLE));
        c.setWelcomeText(PreferenceHelper.getString(context, PREFERENCE_COMPANY_WELCOME_TEXT));
        c.setEmailForBookings(PreferenceHelper.getString(context, PREFERENCE_COMPANY_BOOKINGS_EMAIL));
        c.setEmailForReservations(PreferenceHelper.getString(context, PREFERENCE_COMPANY_RESERVATIONS_EMAIL));
        c.setWebViewUrl(PreferenceHelper.getString(context, PREFERENCE_COMPANY_WEBVIEW));
        c.setImages(getImagesFromSet());
        return c;
    }

    /**
     * Only paths are stored, so id, width and height come back as zero. Order follows the set's
     * iteration, not the order the images had when saved, and two images that shared a path come
     * back as one.
     */
    private List<CImage> getImagesFromSet() {
        List<CImage> images = new ArrayList<>();
        Set<String> set = PreferenceHelper.getStringSet(context, PREFERENCE_COMPANY_IMAGES);
        for(String path : set) {
            long id = 0;
            int w = 0;
            int h = 0;
            images.add(createImage(id, path, w, h));
        }

        return images;
    }

    private CImage createImage(long id, String path, int w, int h) {
        CImage image = new CImage();
        image.setId(id);
        image.setPath(path);
        image.setWidth(w);
        image.setHeight(h);
        return image;
    }
}
