/*
 * Maps one survey record, with its nested question entries, into a Survey. parseSurvey copies the
 * scalar fields, hands the date text to DateUtil and gets the question list from parseQuestions.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Question;
import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.global.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class SurveyApiEntry {

    long id;
    long idalumno;
    long idencuestapadre;
    String titulo;
    String path;
    String fecha;
    String descripcion;
    List<QuestionApiEntry> enunciados;

    public SurveyApiEntry() { }

    public Survey parseSurvey() {
        Survey survey = new Survey();

        survey.setId(id);
        survey.setParentId(idencuestapadre);
        survey.setUserId(idalumno);
        survey.setTitle(titulo);
        survey.setImagePath(path);
        survey.setDescription(descripcion);
        // The raw fecha string goes straight to DateUtil.parseDate, so the Survey's date for a
        // null or malformed string is whatever that helper returns.
        survey.setDate(DateUtil.parseDate(fecha));
        survey.setQuestions(parseQuestions());

        return survey;
    }

    public List<Question> parseQuestions() {
        List<Question> questions = new ArrayList<>();
        // A null enunciados list gives an empty question list rather than null, so callers can
        // loop over it without checking.
        if (enunciados != null) {
            for (QuestionApiEntry e : enunciados) {
                questions.add(e.parseQuestion());
            }
        }
        return questions;
    }
}
