/*
 * Checks that two getCompany calls started back to back on one GetCompanyApiImpl each reach their
 * own listener. Every listener writes a tagged entry into one shared set. The test polls with
 * AppTestBase.waitUntil until two entries are present, then compares the whole set.
 */
package com.valteno.creatuaplicacion.datasource.api;

import static org.junit.Assert.assertEquals;

import com.valteno.creatuaplicacion.AppTestBase;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class GetCompanyApiImplTest extends AppTestBase {

    /** Records which listener heard the company (the location screen and its map ask at once). */
    private static GetCompany.Listener recording(final Set<String> answered, final String name) {
        return new GetCompany.Listener() {
            @Override
            public void onSuccess(Company company) {
                // Entries read "tag:company name". The set drops duplicates, so each call needs a
                // distinct tag, or the size check would never reach 2.
                answered.add(name + ":" + company.getName());
            }

            @Override
            public void onError(Exception e) {
                // A failure also adds an entry. An error therefore ends the wait, and the equality
                // check then fails instead of the test hanging.
                answered.add(name + ": error");
            }

            @Override
            public void onNoInternetAvailable() {
                answered.add(name + ": no internet");
            }
        };
    }

    @Test
    public void requestsInFlightTogetherEachAnswerTheirOwnListener() {
        User user = new User();
        // Id 73 is the app these tests expect a company for; GetNewsApiImplTest uses 999 to get a
        // refusal.
        user.setId(73);
        GetCompanyApiImpl api = new GetCompanyApiImpl(user);
        Set<String> answered = new HashSet<>();
        // Both requests start before either answer is awaited, so they are in flight at the same
        // time.
        api.getCompany(recording(answered, "screen"));
        api.getCompany(recording(answered, "map"));
        // The condition is polled while the listener callbacks fill the set.
        waitUntil(() -> answered.size() == 2);

        assertEquals(new HashSet<>(Arrays.asList("screen:Demo Shop", "map:Demo Shop")), answered);
    }
}
