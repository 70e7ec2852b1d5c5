/*
 * Survey-insert reply that succeeds only with a zero error code and a positive respondida value.
 * parseSurvey maps the nested encuesta entry, or returns a blank Survey when that entry is null.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.SurveyApiEntry;
import com.valteno.creatuaplicacion.global.model.Survey;

public class InsertSurveyApiResponse extends GenericApiResponse {

    SurveyApiEntry encuesta;
    boolean insertada;
    int respondida;

    public InsertSurveyApiResponse() {}

    @Override
    public boolean isSuccessful() {
        // For example, errorCode 0 with respondida 0 counts as a failure.
        return super.isSuccessful() && this.respondida > 0;
    }

    public Survey parseSurvey() {
        if (encuesta != null) {
            return encuesta.parseSurvey();
        } else {
            return new Survey();
        }
    }
}
