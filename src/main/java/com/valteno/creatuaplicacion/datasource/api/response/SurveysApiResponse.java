/*
 * Converts each entry of the encuestas list into a Survey through SurveyApiEntry.parseSurvey,
 * questions included, and returns them as a new list in the same order.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.SurveyApiEntry;
import com.valteno.creatuaplicacion.global.model.Survey;

import java.util.ArrayList;
import java.util.List;

public class SurveysApiResponse extends GenericApiResponse {

    List<SurveyApiEntry> encuestas;

    public SurveysApiResponse() {}

    public List<Survey> parseSurveys() {
        List<Survey> surveys = new ArrayList<>();
        // When encuestas is null the result is an empty list rather than null.
        if (encuestas != null) {
            for (SurveyApiEntry e : encuestas) {
                surveys.add(e.parseSurvey());
            }
        }
        return surveys;
    }
}
