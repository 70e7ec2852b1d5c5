package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Question;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

/**
 * List entry for a Question answered with a whole number.
 */
public class NumericQuestionListEntity extends ListEntity {

    /**
     * Kept as passed, null included; the class has no setter for it.
     */
    Question question;

    public Question getQuestion() {
        return question;
    }

    public NumericQuestionListEntity(Question question) {
        this.question = question;
    }
}
