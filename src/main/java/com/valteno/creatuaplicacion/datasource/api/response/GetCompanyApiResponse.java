/*
 * Company reply that maps its nested datosPersonales entry to a Company, or returns a blank
 * Company when that entry is null.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.CompanyApiEntry;
import com.valteno.creatuaplicacion.global.model.Company;

public class GetCompanyApiResponse extends GenericApiResponse {

    CompanyApiEntry datosPersonales;

    public Company parseCompany() {
        return datosPersonales != null ? datosPersonales.parseCompany() : new Company();
    }
}
