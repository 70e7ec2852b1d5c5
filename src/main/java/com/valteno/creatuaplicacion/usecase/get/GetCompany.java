/*
 * Declares two ways to get the company: asynchronously through a listener with three outcomes, or
 * returned directly.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Company;

public interface GetCompany {

  interface Listener {
    void onSuccess(Company company);

    void onError(Exception error);

    void onNoInternetAvailable();
  }

  void getCompany(Listener listener);

  Company getCompany();

}
