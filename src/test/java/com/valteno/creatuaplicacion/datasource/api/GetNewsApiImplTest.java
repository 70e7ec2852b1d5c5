/*
 * Drives GetNewsApiImpl twice against BackendServer: first with an app id the server doesn't know,
 * then with a known id after the server is stopped. One listener appends each outcome to a list in
 * arrival order. The list must end with the refusal's message text followed by the offline marker.
 */
package com.valteno.creatuaplicacion.datasource.api;

import static org.junit.Assert.assertEquals;

import backend.BackendServer;
import com.valteno.creatuaplicacion.AppTestBase;
import com.valteno.creatuaplicacion.global.model.News;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetNews;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * How the list data sources (news here; events, offers, coupons, guards and blog posts answer the
 * same way) tell a refusal from the server from a missing network.
 */
public class GetNewsApiImplTest extends AppTestBase {

    @Test
    public void aRefusalGivesItsMessageAndNoNetworkGivesOffline() {
        List<String> got = new ArrayList<>();
        GetNews.Listener listener = new GetNews.Listener() {
            @Override public void onSuccess(List<News> news) { got.add(news.size() + " news"); }
            // Only the exception message is kept; for a refusal it is the server's own message.
            @Override public void onError(Exception e) { got.add(e.getMessage()); }
            @Override public void onNoInternetAvailable() { got.add("offline"); }
        };
        User unknownApp = new User();
        unknownApp.setId(999);
        new GetNewsApiImpl(unknownApp).getNews(listener);
        // Waiting here, before the stop, keeps the first answer from racing the shutdown.
        waitUntil(() -> got.size() == 1);

        // With the server stopped, the call must land in onNoInternetAvailable rather than onError
        // to give the second entry.
        BackendServer.stop();
        User app = new User();
        app.setId(73);
        new GetNewsApiImpl(app).getNews(listener);
        waitUntil(() -> got.size() == 2);
        assertEquals(Arrays.asList("Aplicación no encontrada", "offline"), got);
    }
}
