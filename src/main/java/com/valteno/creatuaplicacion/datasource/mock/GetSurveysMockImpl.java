/*
 * Produces three sample surveys for a GetSurveys listener, synchronously. Each survey gets its own
 * freshly built set of three questions from generateQuestionsOfAllTypes, one for each
 * response-type value 0, 1 and 2. Only the type-0 question carries options, which
 * createSomeOptions numbers from 0. Both constructors are empty and keep no state, so the User
 * passed to one of them has no effect on the output.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import android.support.annotation.NonNull;

import com.valteno.creatuaplicacion.global.model.Option;
import com.valteno.creatuaplicacion.global.model.Question;
import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetSurveys;

import java.util.ArrayList;
import java.util.List;

public class GetSurveysMockImpl implements GetSurveys {

    /**
     * Shared image path assigned to every survey; because it is public, other classes can
     * reference it.
     */
    public static final String SAMPLE_IMAGE = "get-image-producto/453/";

    public GetSurveysMockImpl(User user) {

    }

    public GetSurveysMockImpl() {

    }

    @Override
    public void getSurveys(Listener listener) {
        List<Survey> surveyList = new ArrayList();
        surveyList.add(createSurvey(1, "Encuesta general", "Sobre aspectos generales", SAMPLE_IMAGE));
        surveyList.add(createSurvey(2, "Encuesta concreta", "Sobre un tema en profundidad", SAMPLE_IMAGE));
        surveyList.add(createSurvey(3, "Otra encuesta", "Sobre otra cosa", SAMPLE_IMAGE));
        listener.onSuccess(surveyList);
    }

    private Survey createSurvey(int id, String name, String description, String imagePath) {
        Survey survey = new Survey();
        survey.setId(id);
        survey.setImagePath(imagePath);
        survey.setTitle(name);
        survey.setDescription(description);
        // Called once per survey, so the three surveys never share Question or Option instances.
        survey.setQuestions(generateQuestionsOfAllTypes());
        return survey;
    }

    private List<Question> generateQuestionsOfAllTypes() {

        // Yields options with ids 0, 1 and 2 in argument order.
        List<Option> options = createSomeOptions("Menos de tres meses", "Menos de un año", "De uno a dos años");

        List<Question> questions = new ArrayList();
        questions.add(createQuestion(1, 2, "¿Que opinas sobre creatuaplicacion?"));
        // Response type 0 is paired with the options list; types 2 and 1 use the three-argument
        // overload and get empty lists.
        questions.add(createQuestion(2, 0, "¿Cuanto tiempo llevas siendo cliente?", options));
        questions.add(createQuestion(3, 1, "Valora de 1 a 10 tu experiencia con smartappline"));
        return questions;
    }

    /**
     * Never returns null: with no arguments the loop does not run and an empty list comes back.
     */
    @NonNull
    private List<Option> createSomeOptions(String... optionList) {
        List<Option> options = new ArrayList();
        // Counter i supplies the ids, starting at 0 and rising by one per argument regardless of
        // the string contents.
        int i = 0;
        for (String optionName : optionList) {
            options.add(createOption(i, optionName));
            i++;
        }
        return options;
    }

    private Option createOption(int id, String name) {
        Option option = new Option();
        option.setId(id);
        option.setText(name);
        return option;
    }

    private Question createQuestion(long id, int type, String text) {
        // Passes a new empty list rather than null, so every question has a non-null options list.
        return createQuestion(id, type, text, new ArrayList()); // empty options
    }

    private Question createQuestion(long id, int type, String text, List<Option> opts) {
        Question question = new Question();
        question.setId(id);
        question.setResponseType(type);
        question.setTitle(text);
        question.setOptions(opts);
        return question;
    }

}
