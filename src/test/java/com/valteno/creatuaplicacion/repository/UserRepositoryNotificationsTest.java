/*
 * Checks how the user repository chooses the notifications it lists: locally stored ones stand in
 * when the server has none or refuses, and an empty store yields the company's welcome. The
 * repository comes from MainModule with the Robolectric application. titles() collects
 * notification titles and waits on a flag that every callback sets, so an error or an offline
 * answer ends the wait with whatever was collected instead of hanging.
 */
package com.valteno.creatuaplicacion.repository;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import backend.BackendServer;
import com.valteno.creatuaplicacion.AppTestBase;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetNotificationById;
import com.valteno.creatuaplicacion.usecase.get.GetNotifications;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class UserRepositoryNotificationsTest extends AppTestBase {

    /**
     * JUnit builds a new instance for each test, so this initializer runs again for every test.
     */
    final UserRepository repository = MainModule.getUserRepository(RuntimeEnvironment.getApplication());

    @Test
    public void theStoredNotificationsStandInWhenTheServerHasNoneOrRefuses() {
        CNotification stored = new CNotification();
        stored.setId(11);
        stored.setTitle("Guardada");
        // The notification is stored locally before any server call.
        repository.insertNotification(stored);

        User logged = new User();
        logged.setAppId(73);
        // The backend's "notificaciones" array is replaced with an empty one, so the server has
        // nothing to send.
        BackendServer.data().add("notificaciones", new JsonArray());
        assertEquals(Collections.singletonList("Guardada"), titles(logged));
        // A user who never logged in has no app id, which the server refuses.
        assertEquals(Collections.singletonList("Guardada"), titles(new User()));
    }

    @Test
    public void anEmptyStoreListsTheCompanysWelcomeAtOnce() {
        Company company = new Company();
        company.setWelcomeTitle("Bienvenido a Demo Shop");
        company.setWelcomeText("Acumula puntos.");
        repository.insertCompany(company);

        assertEquals(Collections.singletonList("Bienvenido a Demo Shop"), titles(new User()));
        List<String> found = new ArrayList<>();
        // The assert right after this call has no wait, so the welcome must be delivered
        // synchronously when the store is empty; id 0 returns the welcome text.
        repository.getNotificationById(0, new GetNotificationById.Listener() {
            @Override public void onSuccess(CNotification n) {
                found.add(n.getText());
            }

            @Override public void onError(Exception e) {
            }

            @Override public void onNoInternetAvailable() {
            }
        });
        assertEquals(Collections.singletonList("Acumula puntos."), found);
    }

    List<String> titles(User user) {
        List<String> titles = new ArrayList<>();
        // A one-element array lets the anonymous listener set a flag that waitUntil reads, since
        // captured locals must be effectively final.
        boolean[] done = {false};
        repository.getNotifications(user, new GetNotifications.Listener() {
            @Override public void onSuccess(List<CNotification> notifications) {
                for (CNotification n : notifications) {
                    titles.add(n.getTitle());
                }
                done[0] = true;
            }

            @Override public void onError(Exception e) {
                done[0] = true;
            }

            @Override public void onNoInternetAvailable() {
                done[0] = true;
            }
        });
        waitUntil(() -> done[0]);
        return titles;
    }
}
