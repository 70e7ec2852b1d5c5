/*
 * Reuses the voucher list and point total parsing of GetPointVouchersApiResponse without change.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

public class ExchangePointVouchersApiResponse extends GetPointVouchersApiResponse {

    public ExchangePointVouchersApiResponse() {}
}
