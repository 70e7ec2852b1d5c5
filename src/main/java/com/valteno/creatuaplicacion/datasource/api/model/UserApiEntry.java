/*
 * Copies one user record into a User field by field, and always sets the app id to NONE because
 * the record has no app id of its own.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.User;

public class UserApiEntry {

    /**
     * Zero is the app id given to every User built by parseUser.
     */
    public static final long NONE = 0;

    long id;
    String nombre;
    String apellidos;
    String direccion;
    String cp;
    String ciudad;
    String provincia;
    String email;

    String pathimage;


    public UserApiEntry() {}

    public User parseUser() {
        User user = new User();
        user.setId(id);
        user.setAppId(NONE);
        user.setEmail(email);
        user.setName(nombre);
        user.setSurname(apellidos);
        user.setAddress(direccion);
        user.setZipCode(cp);
        user.setCity(ciudad);
        user.setImagePath(pathimage);
        user.setProvince(provincia);
        return user;
    }
}
