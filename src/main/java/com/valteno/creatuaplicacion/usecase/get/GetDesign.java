/*
 * Declares fetching the design for a company id, reporting success, error or no internet to a
 * listener.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Design;

public interface GetDesign {

  interface Listener {
    void onSuccess(Design design);

    void onError(Exception error);

    void onNoInternetAvailable();
  }

  void getDesign(long companyId, Listener listener);

}
