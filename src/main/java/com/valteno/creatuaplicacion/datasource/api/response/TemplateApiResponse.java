/*
 * Carries one integer, default zero, that parseTemplate returns unchanged.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

public class TemplateApiResponse extends GenericApiResponse {
    int plantilla = 0;

    public int parseTemplate() {
        return plantilla;
    }
}
