package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Question;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

/**
 * List entry for a Question answered by choosing one of its options.
 */
public class ChoiceQuestionListEntity extends ListEntity {

    /**
     * Kept as passed, null included; the class has no setter for it.
     */
    Question question;

    public Question getQuestion() {
        return question;
    }

    public ChoiceQuestionListEntity(Question question) {
        this.question = question;
    }
}
