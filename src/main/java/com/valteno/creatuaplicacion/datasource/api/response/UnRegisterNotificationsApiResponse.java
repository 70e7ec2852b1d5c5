/*
 * Adds no members to GenericApiResponse; it only types the unregister reply.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

public class UnRegisterNotificationsApiResponse extends GenericApiResponse {
}
