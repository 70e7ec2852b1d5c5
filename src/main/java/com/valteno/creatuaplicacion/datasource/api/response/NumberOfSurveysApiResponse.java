/*
 * Carries a survey count that parseSurveyCount returns unchanged; success uses the inherited
 * errorCode check.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

public class NumberOfSurveysApiResponse extends GenericApiResponse {

    int numeroencuestas;

    public NumberOfSurveysApiResponse() {}

    public int parseSurveyCount() {
        return this.numeroencuestas;
    }


}
