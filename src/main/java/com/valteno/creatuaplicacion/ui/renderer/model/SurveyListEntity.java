/*
 * Holds one Survey as a list entry with an optional weak Design reference assigned only in the
 * two-argument constructor; the survey itself can be replaced.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

import java.lang.ref.WeakReference;

public class SurveyListEntity extends ListEntity {

    Survey survey;
    WeakReference<Design> designWeakRef;

    public WeakReference<Design> getDesignWeakRef() {
        return designWeakRef;
    }

    public Survey getSurvey() {
        return survey;
    }

    public void setSurvey(Survey survey) {
        this.survey = survey;
    }

    /**
     * The design reference stays null, so getDesignWeakRef returns null for entries built here.
     */
    public SurveyListEntity(Survey survey) {
        this.survey = survey;
    }

    public SurveyListEntity(Survey survey, WeakReference<Design> designWeakRef) {
        this.survey = survey;
        this.designWeakRef = designWeakRef;
    }
}
