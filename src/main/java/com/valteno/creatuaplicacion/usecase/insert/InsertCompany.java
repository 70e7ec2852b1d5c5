/*
 * Inserts a Company in two overloads, one with no result callback and one that reports through the
 * Listener.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.Company;

public interface InsertCompany {

    interface Listener {
        void onSuccess(Company company);
        void onError(Exception e);
    }

    void insertCompany(Company company);

    void insertCompany(Company company, Listener listener);

}
