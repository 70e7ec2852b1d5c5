/*
 * Keeps the logged-in user as a set of preference keys and serves the read, insert, update and
 * delete use cases over them. A user counts as logged in when a non-empty email is stored, so only
 * a write of such an email makes isUserLogged true, and delete is how the user logs out. Insert
 * overwrites the profile fields wholesale but writes the app id, device id and push token only
 * when given. Update writes only non-empty or positive values, so it never blanks out a stored
 * field. GetAppIdSharedPrefImpl also reads the app id key.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.delete.DeleteLoggedUser;
import com.valteno.creatuaplicacion.usecase.get.GetLoggedUser;
import com.valteno.creatuaplicacion.usecase.insert.InsertLoggedUser;
import com.valteno.creatuaplicacion.usecase.update.UpdateLoggedUser;

public class LoggedUserFacade implements GetLoggedUser, InsertLoggedUser, UpdateLoggedUser, DeleteLoggedUser {

    /**
     * Shared with GetAppIdSharedPrefImpl, which falls back to a default when this key holds no
     * positive value.
     */
    public static final String PREFERENCE_APP_ID = "appId";
    public static final String PREFERENCE_USER_ID = "id";
    public static final String PREFERENCE_USER_EMAIL = "userEmail";
    public static final String PREFERENCE_USER_PASSWORD = "password";
    public static final String PREFERENCE_USER_NAME = "name";
    public static final String PREFERENCE_USER_SURNAME = "surname";
    public static final String PREFERENCE_USER_TELEPHONE = "phone";
    public static final String PREFERENCE_USER_ADDRESS = "address";
    public static final String PREFERENCE_USER_ZIPCODE = "zipCode";
    public static final String PREFERENCE_USER_LOCALITY = "locality";
    public static final String PREFERENCE_USER_PROVINCE = "province";
    public static final String PREFERENCE_USER_COUNTRY = "country";
    public static final String PREFERENCE_USER_IMAGE = "image";
    public static final String PREFERENCE_USER_TOKEN = "gcmToken";
    public static final String PREFERENCE_USER_DEVICE_ID = "deviceId";

    /**
     * Application context, taken in the constructor so the facade does not hold on to an activity
     * passed in as ctx.
     */
    private Context mContext;
    
    public LoggedUserFacade(Context ctx) {
    	mContext = ctx.getApplicationContext();
    }

	/**
	 * Assembles a fresh User on each call from the stored keys; this class caches nothing, so each
	 * call reflects the latest writes made through PreferenceHelper.
	 */
	@Override
	public User getLoggedUser() {
		User u = new User();
		u.setId(PreferenceHelper.getLong(mContext, PREFERENCE_USER_ID));
        u.setAppId(PreferenceHelper.getLong(mContext, PREFERENCE_APP_ID));
		u.setEmail(PreferenceHelper.getString(mContext, PREFERENCE_USER_EMAIL));
		u.setPassword(PreferenceHelper.getString(mContext, PREFERENCE_USER_PASSWORD));
		u.setName(PreferenceHelper.getString(mContext, PREFERENCE_USER_NAME));
		u.setSurname(PreferenceHelper.getString(mContext, PREFERENCE_USER_SURNAME));
		u.setTelephone(PreferenceHelper.getString(mContext, PREFERENCE_USER_TELEPHONE));
		u.setAddress(PreferenceHelper.getString(mContext, PREFERENCE_USER_ADDRESS));
		u.setZipCode(PreferenceHelper.getString(mContext, PREFERENCE_USER_ZIPCODE));
		u.setCity(PreferenceHelper.getString(mContext, PREFERENCE_USER_LOCALITY));
		u.setProvince(PreferenceHelper.getString(mContext, PREFERENCE_USER_PROVINCE));
		u.setCountry(PreferenceHelper.getString(mContext, PREFERENCE_USER_COUNTRY));
        u.setGcmToken(PreferenceHelper.getString(mContext, PREFERENCE_USER_TOKEN));
        u.setDeviceId(PreferenceHelper.getString(mContext, PREFERENCE_USER_DEVICE_ID));
        u.setImagePath(PreferenceHelper.getString(mContext, PREFERENCE_USER_IMAGE));
		return u;
	}

	@Override
	public boolean isUserLogged() {
		User u = getLoggedUser();
		// Email is the only field checked; an empty string counts as logged out, just like a
		// missing one.
		return u.getEmail() != null && u.getEmail().length() > 0;
	}

    @Override
    public void getLoggedUserAsync(GetLoggedUser.Listener listener) {
        // Runs synchronously and calls the listener on the caller's thread.
        listener.onSuccess(getLoggedUser());
    }

    @Override
	public void insertLoggedUser(User u) {
        PreferenceHelper.putLong(mContext, PREFERENCE_USER_ID, u.getId());
        PreferenceHelper.putString(mContext, PREFERENCE_USER_EMAIL, u.getEmail());
        PreferenceHelper.putString(mContext, PREFERENCE_USER_PASSWORD, u.getPassword());
        PreferenceHelper.putString(mContext, PREFERENCE_USER_NAME, u.getName());
        PreferenceHelper.putString(mContext, PREFERENCE_USER_SURNAME, u.getSurname());
        PreferenceHelper.putString(mContext, PREFERENCE_USER_TELEPHONE, u.getTelephone());
        PreferenceHelper.putString(mContext, PREFERENCE_USER_ADDRESS, u.getAddress());
        PreferenceHelper.putString(mContext, PREFERENCE_USER_ZIPCODE, u.getZipCode());
        PreferenceHelper.putString(mContext, PREFERENCE_USER_LOCALITY, u.getCity());
        PreferenceHelper.putString(mContext, PREFERENCE_USER_PROVINCE, u.getProvince());
        PreferenceHelper.putString(mContext, PREFERENCE_USER_COUNTRY, u.getCountry());
        PreferenceHelper.putString(mContext, PREFERENCE_USER_IMAGE, u.getImagePath());
        // App id, device id and token keep their stored values when the incoming user lacks them;
        // for example, a user whose app id is 0 leaves the stored app id as it was.
        updateIfValid(PREFERENCE_APP_ID, u.getAppId());
        if(isValidString(u.getDeviceId())) {
            PreferenceHelper.putString(mContext, PREFERENCE_USER_DEVICE_ID, u.getDeviceId());
        }
        if(isValidString(u.getGcmToken())) {
            PreferenceHelper.putString(mContext, PREFERENCE_USER_TOKEN, u.getGcmToken());
        }
    }

    @Override
    public void insertLoggedUserAsync(User u, InsertLoggedUser.Listener listener) {
        // Always throws; callers must use insertLoggedUser, which works synchronously.
        throw new IllegalArgumentException("There is no async version. Please use insert() instead.");
    }

    @Override
	public void updateLoggedUser(User u) {
        // Each field is written only when it is non-empty or positive, so a partial User, such as
        // one carrying just a new telephone, changes that field and leaves the rest intact.
        updateIfValid(PREFERENCE_USER_ID, u.getId());
        updateIfValid(PREFERENCE_APP_ID, u.getAppId());
        updateIfValid(PREFERENCE_USER_EMAIL, u.getEmail());
        updateIfValid(PREFERENCE_USER_PASSWORD, u.getPassword());
        updateIfValid(PREFERENCE_USER_NAME, u.getName());
        updateIfValid(PREFERENCE_USER_SURNAME, u.getSurname());
        updateIfValid(PREFERENCE_USER_TELEPHONE, u.getTelephone());
        updateIfValid(PREFERENCE_USER_ADDRESS, u.getAddress());
        updateIfValid(PREFERENCE_USER_ZIPCODE, u.getZipCode());
        updateIfValid(PREFERENCE_USER_LOCALITY, u.getCity());
        updateIfValid(PREFERENCE_USER_PROVINCE, u.getProvince());
        updateIfValid(PREFERENCE_USER_COUNTRY, u.getCountry());
        updateIfValid(PREFERENCE_USER_TOKEN, u.getGcmToken());
        updateIfValid(PREFERENCE_USER_DEVICE_ID, u.getDeviceId());
        updateIfValid(PREFERENCE_USER_IMAGE, u.getImagePath());
	}

    @Override
    public void updateLoggedUserAsync(User u, UpdateLoggedUser.Listener listener) {
        // Always throws; callers must use updateLoggedUser.
        throw new IllegalArgumentException("There is no async version. Please use update() instead.");
    }

    private void updateIfValid(String preference, String value) {
        if(isValidString(value)) {
            PreferenceHelper.putString(mContext, preference, value);
        }
    }

    private void updateIfValid(String preference, int value) {
        if(value > 0) {
            PreferenceHelper.putInt(mContext, preference, value);
        }
    }

    /**
     * Zero and negative values count as absent and are not stored.
     */
    private void updateIfValid(String preference, long value) {
        if(value > 0) {
            PreferenceHelper.putLong(mContext, preference, value);
        }
    }

    /**
     * Null and empty both count as absent.
     */
    private boolean isValidString(String str) {
        return str != null && str.length() > 0;
    }

    @Override
	public void delete() {
        // Removal is left entirely to PreferenceHelper.clear; isUserLogged turns false only if
        // that call clears the email key.
        PreferenceHelper.clear(mContext);
	}
}
