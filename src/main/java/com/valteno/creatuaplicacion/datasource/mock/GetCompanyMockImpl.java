/*
 * Supplies a fixed demo Company, either returned directly or handed to a listener. The listener
 * variant just calls the synchronous one, so both paths yield the same field values.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;

public class GetCompanyMockImpl implements GetCompany {

    @Override
    public void getCompany(Listener listener) {
        // The listener is invoked synchronously, before this method returns.
        listener.onSuccess(getCompany());
    }

    @Override
    public Company getCompany() {
        // A new instance is built on each call, so callers may modify it without affecting later
        // results.
        Company company = new Company();
        company.setId(1L);
        company.setName("Empresa Demo");
        company.setLatitude(37.165554);
        company.setLongitude(-3.598305);
        company.setAddress("C\\ Calle Ejemplo 1, 00000 Ciudad");
        return company;
    }
}
