/*
 * The tests check the web section reached from the drawer. The address comes from the first app's
 * company data, and its drawer item and toolbar both show "Nuestra web". Each test first switches
 * the section on in the server data, then starts MainActivity and opens the section. The address
 * falls back from webview_url to webview, and to an error text when both are blank.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.NavigationView;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import backend.BackendServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valteno.creatuaplicacion.AppTestBase;
import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.Sections;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;

import org.junit.Test;

public class WebViewTest extends AppTestBase {

    private static JsonObject app() {
        // This reads from the server's first app, so edits to the returned object change what the
        // server serves.
        return BackendServer.data().getAsJsonArray("apps").get(0).getAsJsonObject();
    }

    /** The seed design has the web section ("Nuestra web", id 13) switched off. */
    private static void enableWebSection() {
        // Every section whose idSeccion is 13 is switched on. If none matches, the data stays as
        // it is.
        for (JsonElement section : app().getAsJsonArray("secciones")) {
            if (section.getAsJsonObject().get("idSeccion").getAsInt() == 13) {
                section.getAsJsonObject().addProperty("activa", true);
            }
        }
    }

    private static WebView openWebSection(MainActivity activity) {
        Sections.open(activity, R.id.menu_item_webview);
        return (WebView) activity.findViewById(R.id.webview_webView);
    }

    @Test
    public void drawerItemOpensTheCompanysWebAddress() {
        enableWebSection();
        MainActivity activity = startMainActivity();
        WebView web = openWebSection(activity);
        // The load may happen after the open returns, so the test waits for any URL before
        // comparing.
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);

        assertEquals("http://admin.sample-host.example/peticiones/web/73/", shadowOf(web).getLastLoadedUrl());
        MenuItem item = ((NavigationView) activity.findViewById(R.id.main_navigationView)).getMenu()
                .findItem(R.id.menu_item_webview);
        assertTrue(item.isVisible());
        assertEquals("Nuestra web", item.getTitle().toString());
        assertEquals("Nuestra web", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void addressFromWebviewUrlElseWebviewElseAnError() {
        enableWebSection();
        JsonObject company = app().getAsJsonObject("empresa");
        // A blank webview_url counts as absent, so webview supplies the address.
        company.addProperty("webview_url", "");
        company.addProperty("webview", "http://admin.sample-host.example/peticiones/web/74/");
        MainActivity activity = startMainActivity();
        WebView web = openWebSection(activity);
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("http://admin.sample-host.example/peticiones/web/74/", shadowOf(web).getLastLoadedUrl());

        // The company object is edited while the activity runs, so the second open must read the
        // data again to see the blank value.
        company.addProperty("webview", "");
        WebView none = openWebSection(activity);
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("Could not find company's webview"));
        // Null shows that no URL was loaded into the new WebView when both addresses are blank.
        assertEquals(null, shadowOf(none).getLastLoadedUrl());
    }
}
