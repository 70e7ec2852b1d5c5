/*
 * Shows a single event. initialize tints the text stripe from the shared design. onExtrasReceived
 * loads the event by the id carried in the intent and fills the title, date, time, text and
 * optional image. onImageClicked opens that image in a zoomable viewer. The loaded event is kept
 * in a field shared between the load callback and the image handler, and nothing here orders the
 * design lookup relative to the event load.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Event;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.repository.EventRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetEventById;

import java.util.ArrayList;

public class EventDetailPresenter extends Presenter<EventDetailPresenter.MVPView, EventDetailPresenter.Navigator> {

    /**
     * Starts as an empty Event rather than null, so an image tap before the load checks hasImage
     * on this placeholder; a successful load replaces it.
     */
    Event event = new Event();

    Context context;
    EventRepository eventRepository;
    UserRepository userRepository;

    public EventDetailPresenter(Context context, EventRepository eventRepository, UserRepository userRepository) {
        this.context = context;
        this.eventRepository = eventRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void initialize() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design obj) {
                if (obj.hasHeaderColor()) {
                    // The header color string becomes an ARGB int here, e.g. "#FF0000" gives
                    // 0xFFFF0000; Color.parseColor throws IllegalArgumentException for a string it
                    // cannot parse.
                    int textStripeBackgroundColor = Color.parseColor(obj.getHeaderColor());
                    view.tintTextStripe(textStripeBackgroundColor);
                }
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
            }
        });
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    public void onExtrasReceived(Intent extras) {
        // Nothing loads when the intent is null or has no eventId extra, so the event field keeps
        // its placeholder.
        if (extras != null && extras.hasExtra("eventId")) {
            long eventId = extras.getLongExtra("eventId", 0);

            eventRepository.getEventById(eventId, new GetEventById.Listener() {
                @Override
                public void onSuccess(Event obj) {

                    event = obj;

                    view.showEventTitleOnToolbar(obj.getTitle());
                    // The date is formatted through DateUtil.formatDateSimple, while the time text
                    // is taken ready-made from the event.
                    view.showEventDate(DateUtil.formatDateSimple(obj.getDate()));
                    view.showEventTime(obj.getTimeStr());
                    view.showEventText(obj.getDescription());

                    // The image is shown only when the event has one, and the event's width and
                    // height are passed along with the URL.
                    if (obj.hasImage()) {
                        view.showEventImage(obj.getImageUrl(), obj.getWidth(), obj.getHeight());
                    }
                }

                @Override
                public void onError(Exception e) {
                    view.showError(e.getMessage());
                }

                @Override
                public void onNoInternetAvailable() {

                }
            });
        }
    }


    /**
     * index is passed through unchanged, but the viewer receives a one-element list holding only
     * the event image, so 0 is the only index inside it.
     */
    public void onImageClicked(int index) {

        if (event != null && event.hasImage()) {

            String imageUrl = event.getImageUrl();
            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.add(imageUrl);

            ((Navigator) navigator).navigateToZoomableImageScreen(imageUrls, index);
        }


    }



    public interface MVPView extends AbsMVPView {
        void showEventDate(String formatDateSimple);

        void showEventTime(String timeStr);

        void showEventText(String description);

        void showEventTitleOnToolbar(String title);

        void showEventImage(String imageUrl, int width, int height);

        void showError(String message);

        void tintTextStripe(int textStripeBackgroundColor);
    }

    public interface Navigator extends AbsNavigator {
        void navigateToZoomableImageScreen(ArrayList<String> imageUrls, int index);
    }
}
