/*
 * Declares an empty class with no fields, methods or base type.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

public class GetEventsApiResponse {
}
