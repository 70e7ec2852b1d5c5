/*
 * Drives the surveys section under Robolectric. Opening it without a login requests the
 * registration screen; after the seeded user logs in, the list shows two surveys. Tapping the
 * second opens its detail and then the answer screen, where all three questions are answered and
 * sent; the test checks the confirmation dialog, the answer the backend stored and that the
 * answered survey leaves the list after a resume. A second test cancels the registration and finds
 * that the surveys section is no longer shown. The tall-screen qualifier lets the answer list lay
 * out all three rows.
 */
package com.valteno.creatuaplicacion.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import backend.BackendServer;
import com.google.gson.JsonObject;
import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.activity.AnswerSurveyActivity;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.RegisterActivity;
import com.valteno.creatuaplicacion.ui.activity.SurveyDetailActivity;
import com.valteno.creatuaplicacion.ui.fragment.SurveysFragment;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The surveys section, a survey's detail and its answer screen. */
@Config(qualifiers = "h1200dp") // tall enough for the answer screen to lay out all three questions
public class SurveysTest extends AppFlowTestBase {

    @Test
    public void loginLeadsToTheUsersSurveysAndAnAnsweredSurveyLeavesTheList() {
        MainActivity activity = startApp();
        tapDrawer(R.id.menu_item_surveys);
        ShadowActivity.IntentForResult registration = shadowOf(activity).peekNextStartedActivityForResult();
        logIn(openRegistration(), registration);
        View screen = activity.findViewById(R.id.main_fragment_container);
        waitUntil(() -> texts(screen).size() == 4);
        // Each survey shows its title and its question count.
        assertEquals(Arrays.asList("Satisfacción general", "Preguntas: 3", "Horarios", "Preguntas: 3"), texts(screen));

        ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        // The detail opens for the second row, the survey titled "Horarios".
        SurveyDetailActivity detail = startNextActivity(activity);
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("Horarios", "Ayúdanos a elegir el horario.")));

        detail.findViewById(R.id.survey_detail_btn_answer_now).performClick();
        AnswerSurveyActivity answer = startNextActivity(detail);
        RecyclerView questions = (RecyclerView) answer.findViewById(R.id.answer_survey_recyclerView);
        // All three question rows must be laid out before their views are looked up.
        waitUntil(() -> questions.getChildCount() == 3);
        // On the answer screen the questions come in the order choice, numeric, text; the second
        // radio button is picked.
        RadioGroup choices = (RadioGroup) questions.getChildAt(0).findViewById(R.id.choice_question_rgrp_choices);
        ((RadioButton) choices.getChildAt(1)).performClick();
        ((EditText) questions.getChildAt(1).findViewById(R.id.numeric_question_et_response)).setText("3");
        ((EditText) questions.getChildAt(2).findViewById(R.id.text_question_et_response)).setText("Abrid los domingos");
        answer.findViewById(R.id.answer_survey_btn_send).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView())
                .contains(answer.getString(R.string.answer_registered)));

        // The backend's first stored answer, for survey 2.
        JsonObject sent = BackendServer.data().getAsJsonArray("respuestas").get(0).getAsJsonObject();
        assertEquals(2, sent.get("idencuesta").getAsLong());
        // Answers are keyed by question id; the second radio button is sent as "5", so the value
        // is not the button's position.
        assertEquals("{\"4\":\"5\",\"5\":\"3\",\"6\":\"Abrid los domingos\"}", sent.get("respuestas").toString());

        // Pausing and resuming main reloads the list without the answered survey.
        main.pause().resume();
        waitUntil(() -> !texts(screen).contains("Horarios"));
        assertEquals(Arrays.asList("Satisfacción general", "Preguntas: 3"), texts(screen));
    }

    @Test
    public void noLoginLeadsToRegistrationAndCancellingItGoesHome() {
        MainActivity activity = startApp();
        tapDrawer(R.id.menu_item_surveys);
        ShadowActivity.IntentForResult registration = shadowOf(activity).peekNextStartedActivityForResult();
        // Registration is requested at once, while the surveys fragment is already in the
        // container.
        assertEquals(RegisterActivity.class.getName(), registration.intent.getComponent().getClassName());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container) instanceof SurveysFragment);
        RegisterActivity register = openRegistration();
        // Going back cancels registration; backToMain hands that result to main, which then leaves
        // the surveys section.
        register.onBackPressed();
        backToMain(registration, register);
        assertFalse(activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container) instanceof SurveysFragment);
    }
}
