/*
 * Runs LoggedUserFacade against Robolectric's application context and takes one stored user
 * through insert, partial update, replacement and delete. Each stage flattens every User field
 * into one pipe-separated string, so a field the facade drops or overwrites shows up as a
 * mismatch. GetAppIdSharedPrefImpl is checked on the same context, to show it reads the app id the
 * facade wrote.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The logged user kept in shared preferences: insert, read back, update, replace and delete. */
@RunWith(RobolectricTestRunner.class)
public class LoggedUserFacadeTest {

    @Test
    public void loggedUserRoundTrip() {
        Context context = RuntimeEnvironment.getApplication();
        LoggedUserFacade facade = new LoggedUserFacade(context);
        // A fresh context starts with no user stored.
        assertFalse(facade.isUserLogged());

        User user = new User();
        user.setId(2);
        user.setAppId(99);
        user.setEmail("pablo@demo-shop.example");
        user.setPassword("clave456");
        user.setName("Pablo");
        user.setSurname("Ruiz");
        user.setTelephone("600111222");
        user.setAddress("Avenida del Sol 20");
        user.setZipCode("28014");
        user.setCity("Madrid");
        user.setProvince("Madrid");
        user.setCountry("España");
        user.setImagePath("/cache/p2.jpg");
        user.setGcmToken("tok-1");
        user.setDeviceId("dev-1");
        facade.insertLoggedUser(user);
        assertTrue(facade.isUserLogged());
        assertEquals(describe(user), describe(facade.getLoggedUser()));
        // A separate reader on the same context returns the app id the facade stored.
        assertEquals(99, new GetAppIdSharedPrefImpl(context).getAppId());

        // An update writes only the fields it has.
        User change = new User();
        change.setName("Lola");
        change.setCity("Sevilla");
        facade.updateLoggedUser(change);
        // Applying the same two changes to the local copy gives the full record expected back.
        user.setName("Lola");
        user.setCity("Sevilla");
        assertEquals(describe(user), describe(facade.getLoggedUser()));

        // An insert replaces the user, but keeps the app id, device and token when it has none.
        User other = new User();
        other.setId(3);
        other.setEmail("marta@demo-shop.example");
        facade.insertLoggedUser(other);
        // Id and email come from the new user, and 99, tok-1 and dev-1 are the kept app id, token
        // and device. Every other field reads back empty and is not carried over.
        assertEquals("3|99|marta@demo-shop.example|||||||||||tok-1|dev-1", describe(facade.getLoggedUser()));

        facade.delete();
        assertFalse(facade.isUserLogged());
        // After delete, getLoggedUser still returns a User, with id 0.
        assertEquals(0, facade.getLoggedUser().getId());
    }

    /**
     * All fifteen fields in a fixed order; unset text fields show as empty strings in the expected
     * values.
     */
    private static String describe(User u) {
        return u.getId() + "|" + u.getAppId() + "|" + u.getEmail() + "|" + u.getPassword() + "|" + u.getName()
                + "|" + u.getSurname() + "|" + u.getTelephone() + "|" + u.getAddress() + "|" + u.getZipCode()
                + "|" + u.getCity() + "|" + u.getProvince() + "|" + u.getCountry() + "|" + u.getImagePath()
                + "|" + u.getGcmToken() + "|" + u.getDeviceId();
    }
}
