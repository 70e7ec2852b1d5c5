package com.valteno.creatuaplicacion.usecase.delete;

/**
 * Local removal only; nothing in this contract reaches the API.
 */
public interface DeleteLoggedUser {

    /**
     * Removes the current logged user from the device
     */
    void delete();
}
