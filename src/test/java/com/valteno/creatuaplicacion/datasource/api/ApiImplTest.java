/*
 * Each test calls one data source with a listener built by call, which records that listener's
 * first callback and runs the main looper until it arrives; the assertions then check the
 * callback's name and its argument. The base class starts and resets the backend before every
 * test, so each test begins from the same seed data.
 */
package com.valteno.creatuaplicacion.datasource.api;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import backend.BackendServer;
import com.valteno.creatuaplicacion.AppTestBase;
import com.valteno.creatuaplicacion.datasource.sharedpreference.GetAppIdSharedPrefImpl;
import com.valteno.creatuaplicacion.global.model.AddPointsRequest;
import com.valteno.creatuaplicacion.global.model.News;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetNews;
import com.valteno.creatuaplicacion.usecase.insert.AddPoints;
import com.valteno.creatuaplicacion.usecase.insert.Authenticate;
import com.valteno.creatuaplicacion.usecase.insert.RegisterPush;
import com.valteno.creatuaplicacion.usecase.insert.RegisterUser;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's data sources (built as MainModule builds them) against the backend stand-in: what
 * each hands its listener for a read, a write, a refused write and no network.
 */
public class ApiImplTest extends AppTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void newsReadAnswersOnlyTheAppsOwnNews() {
        // The source is built with the default user, which carries the stored app id; exactly
        // these two titles are expected, in this order.
        Object[] answer = call(GetNews.Listener.class, l -> new GetNewsApiImpl(defaultUser()).getNews(l));

        assertEquals("onSuccess", answer[0]);
        List<String> titles = new ArrayList<>();
        // answer[1] is the first argument of onSuccess, a list of News, hence the unchecked cast.
        for (News news : (List<News>) answer[1]) {
            titles.add(news.getTitle());
        }
        assertEquals(asList("Abrimos los domingos de diciembre", "Nueva sección de productos ecológicos"), titles);
    }

    @Test
    public void aRegisteredUserCanLogInAndBadWritesAreRefused() {
        // Built with id 0; the id in the registration answer must differ from 0, and the login
        // below must return that same id.
        User newUser = user(0, "nuevo@demo-shop.example", "clave789");
        newUser.setName("Nuria");
        Object[] registered = call(RegisterUser.Listener.class, l -> new RegisterUserApiImpl().registerUser(newUser, l));
        assertEquals("onSuccess", registered[0]);
        long id = ((User) registered[1]).getId();
        assertNotEquals(0, id);

        Object[] login = call(Authenticate.Listener.class, l -> new AuthenticateApiImpl().authenticate(newUser, l));
        assertEquals("onSuccess", login[0]);
        assertEquals(id, ((User) login[1]).getId());

        // Registering the same email again, logging in with a wrong password and adding points
        // with an unknown code each answer onError with the message the server sent.
        assertError("Ya existe un usuario con ese email",
                call(RegisterUser.Listener.class, l -> new RegisterUserApiImpl().registerUser(newUser, l)));
        assertError("Usuario o contraseña incorrectos", call(Authenticate.Listener.class,
                l -> new AuthenticateApiImpl().authenticate(user(0, "nuevo@demo-shop.example", "otra"), l)));
        assertError("Código no válido", call(AddPoints.Listener.class, l -> new AddPointsApiImpl().addPoints(
                new AddPointsRequest(73, "NOEXISTE", user(1, "cliente@demo-shop.example", "secreto123")), l)));
    }

    @Test
    public void withoutTheStandInEachSourceReportsItsOwnWay() {
        // With the backend stopped, news reports onNoInternetAvailable, design and login report
        // onError, and push registration reports onError with its own message.
        BackendServer.stop();

        assertEquals("onNoInternetAvailable",
                call(GetNews.Listener.class, l -> new GetNewsApiImpl(defaultUser()).getNews(l))[0]);
        assertEquals("onError", call(GetDesign.Listener.class, l -> new GetDesignApiImpl().getDesign(73, l))[0]);
        assertEquals("onError", call(Authenticate.Listener.class, l -> new AuthenticateApiImpl()
                .authenticate(user(0, "cliente@demo-shop.example", "secreto123"), l))[0]);
        User device = defaultUser();
        device.setGcmToken("token-1");
        assertError("No internet Available",
                call(RegisterPush.Listener.class, l -> new RegisterPushApiImpl(defaultUser()).registerPush(device, l)));
    }

    @Test
    public void aDesignAnsweredWithAServerErrorStatusIsReportedAsAnError() {
        // An app id that the stand-in cannot read makes it answer HTTP 500.
        BackendServer.data().getAsJsonArray("apps").get(0).getAsJsonObject().addProperty("idApp", "roto");
        // The changed data lasts only for this test, since the base class resets it before each
        // one.
        assertError("Unparseable response body",
                call(GetDesign.Listener.class, l -> new GetDesignApiImpl().getDesign(73, l)));
    }

    // ---------------------------------------------------------------- helpers

    /** MainModule's default user: id and app id are both the stored app id. */
    private static User defaultUser() {
        long appId = new GetAppIdSharedPrefImpl(RuntimeEnvironment.getApplication()).getAppId();
        User user = new User();
        user.setId(appId);
        user.setAppId(appId);
        return user;
    }

    private static User user(long id, String email, String password) {
        // Starts from the default user so the app id is kept; only id, email and password are
        // replaced.
        User user = defaultUser();
        user.setId(id);
        user.setEmail(email);
        user.setPassword(password);
        return user;
    }

    /** Runs the request with a listener that records its first callback: {method name, argument}. */
    private static <L> Object[] call(Class<L> listenerType, Consumer<L> request) {
        List<Object[]> calls = new ArrayList<>();
        // The proxy handles every listener method alike: it records the method name and its first
        // argument, or null when there are no arguments, and returns null, so a listener method
        // with a primitive return type would throw.
        L listener = listenerType.cast(Proxy.newProxyInstance(listenerType.getClassLoader(), new Class<?>[]{listenerType},
                (proxy, method, args) -> calls.add(new Object[]{method.getName(), args == null ? null : args[0]})));
        request.accept(listener);
        // Waits up to the base class's time limit while running the main looper, where callbacks
        // arrive; only the first recorded callback is returned.
        waitUntil(() -> !calls.isEmpty());
        return calls.get(0);
    }

    private static void assertError(String message, Object[] answer) {
        assertEquals("onError", answer[0]);
        // The argument must be an Exception; anything else fails with ClassCastException.
        assertEquals(message, ((Exception) answer[1]).getMessage());
    }
}
