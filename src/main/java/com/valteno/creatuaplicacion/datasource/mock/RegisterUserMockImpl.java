package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.insert.RegisterUser;

/**
 * Registers nothing; it passes the given User straight back to the listener's onSuccess,
 * synchronously.
 */
public class RegisterUserMockImpl implements RegisterUser {

    @Override
    public void registerUser(User u, Listener listener) {
        listener.onSuccess(u);
    }
}
