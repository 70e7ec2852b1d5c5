/*
 * Runs the survey repository against the backend that the test base provides, reached through
 * MainModule, and checks the pending count, the question types and how the server accepts or
 * refuses submitted answers. The repository answers asynchronously, so each helper stores the
 * outcome in an AtomicReference and polls with waitUntil until it is set. The steps depend on
 * their order: the count starts at 2, a refused answer leaves it at 2, an accepted one lowers it
 * to 1, and sending the same survey again is refused.
 */
package com.valteno.creatuaplicacion.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valteno.creatuaplicacion.AppTestBase;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Question;
import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetNumberOfPendingSurveys;
import com.valteno.creatuaplicacion.usecase.get.GetUserSurveys;
import com.valteno.creatuaplicacion.usecase.insert.InsertSurvey;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The survey rules job 11 rests on: answers by question type, the server's refusals, the pending count. */
public class SurveyRepositoryTest extends AppTestBase {

    /**
     * Assigned inside the test; the helpers fail with a null pointer if they are called before
     * that.
     */
    private SurveyRepository repository;

    /** What the app keeps for the seeded user once logged in. */
    private static User laura() {
        // App id 73 and user id 1 are the values the other tests use for the logged-in user.
        User user = new User();
        user.setAppId(73);
        user.setId(1);
        user.setEmail("cliente@demo-shop.example");
        user.setPassword("secreto123");
        return user;
    }

    /**
     * Returns the Integer count, the Exception, or "no internet", so a failing assert shows which
     * callback fired.
     */
    private Object pendingCount() {
        AtomicReference<Object> result = new AtomicReference<>();
        repository.getNumberOfPendingSurveys(new GetNumberOfPendingSurveys.Listener() {
            @Override public void onSuccess(int count) { result.set(count); }
            @Override public void onError(Exception e) { result.set(e); }
            @Override public void onNoInternetAvailable() { result.set("no internet"); }
        });
        waitUntil(() -> result.get() != null);
        return result.get();
    }

    /** The survey that the server sent back, or the message of its refusal. */
    private Object answer(Survey survey) {
        AtomicReference<Object> result = new AtomicReference<>();
        repository.insertSurvey(laura(), survey, new InsertSurvey.Listener() {
            @Override public void onSuccess(Survey s) { result.set(s); }
            @Override public void onError(Exception e) { result.set(e.getMessage()); }
        });
        waitUntil(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void answersAreRefusedOrCountedByTheServer() {
        // The user repository is created first, with the Robolectric application; the survey
        // repository is only fetched after it.
        MainModule.getUserRepository(RuntimeEnvironment.getApplication());
        repository = MainModule.getSurveyRepository();
        assertEquals(2, pendingCount());

        AtomicReference<List<Survey>> surveys = new AtomicReference<>();
        repository.getUserSurveys(laura(), new GetUserSurveys.Listener() {
            @Override public void onSuccess(List<Survey> list) { surveys.set(list); }
            @Override public void onError(Exception e) { throw new AssertionError(e); }
            @Override public void onNoInternetAvailable() { throw new AssertionError("no internet"); }
        });
        waitUntil(() -> surveys.get() != null);
        // The first survey's questions, in order, are text, choice and numeric.
        List<Question> questions = surveys.get().get(0).getQuestions();
        assertTrue(questions.get(0).isTypeText() && questions.get(1).isTypeChoice() && questions.get(2).isTypeNumeric());

        // No option chosen: the choice question sends option 0, which the server refuses.
        questions.get(0).setText("Más aparcamiento");
        // The text and numeric answers are filled in, but no option is set on the choice question.
        questions.get(2).setValue(9);
        // A refusal comes back as the server's message, and the pending count stays unchanged.
        assertEquals("Opción no válida en la pregunta 2", answer(surveys.get().get(0)));
        assertEquals(2, pendingCount());

        // With option 3 chosen, the server accepts the survey and returns it with id 1, as a long.
        questions.get(1).setOption(3);
        assertEquals(1L, ((Survey) answer(surveys.get().get(0))).getId());
        assertEquals(1, pendingCount());
        // Sending the already answered survey again is refused.
        assertEquals("Ya has respondido a esta encuesta", answer(surveys.get().get(0)));
    }
}
