/*
 * Accepts a Company without storing it anywhere. The listener overload echoes the same object back
 * through onSuccess, and the other overload does nothing.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.usecase.insert.InsertCompany;

public class InsertCompanyMockImpl implements InsertCompany {

    @Override
    public void insertCompany(Company u) {
    }

    @Override
    public void insertCompany(Company u, Listener listener) {
        listener.onSuccess(u);
    }
}
