/*
 * Loads the logged user's notifications. onDataRequested fetches the app Design first. If that
 * fails, it shows the error and still continues with a null design. requestNotifications then
 * fetches the notifications for the user held by the repository and passes them, with the design,
 * to the view. A tapped notification is forwarded to the navigator for its detail screen. Nothing
 * loads until onDataRequested is called.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetNotifications;

import java.util.List;

public class NotificationsPresenter extends Presenter<NotificationsPresenter.MVPView,
        NotificationsPresenter.Navigator> {

    Context context;
    UserRepository userRepository;

    public NotificationsPresenter(Context context, UserRepository userRepository) {
        this.context = context;
        this.userRepository = userRepository;
    }

    @Override
    public void initialize() {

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

    public void onDataRequested() {
        // Unlike a silent fallback, design errors and missing connectivity are reported to the
        // user before the list is requested without a design.
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design obj) {
                requestNotifications(obj);
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
                requestNotifications(null);
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
                requestNotifications(null);
            }
        });
    }

    /**
     * The logged user is read from the repository on each call and passed to the notifications
     * request.
     */
    protected void requestNotifications(final Design design) {
        User user = userRepository.getLoggedUser();
        userRepository.getNotifications(user, new GetNotifications.Listener() {
            @Override
            public void onSuccess(List<CNotification> obj) {
                // The design is passed even when null, so the view's styled method must cope with
                // a null design. showNotifications is not called from this class.
                view.showNotificationsUsingDesign(obj, design);
            }

            @Override
            public void onError(Exception e) {
                // Errors from the notifications fetch replace nothing; only a message is shown.
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
            }
        });
    }

    public void onNotificationClicked(CNotification notification) {
        navigator.navigateToNotificationDetail(notification);
    }

    /**
     * showNotifications is part of the view contract but only the design-aware variant is used
     * here.
     */
    public interface MVPView extends AbsMVPView {
        void showError(String message);
        void showNotifications(List<CNotification> notifications);

        void showNotificationsUsingDesign(List<CNotification> obj, Design design);
    }

    public interface Navigator extends AbsNavigator {
        void navigateToNotificationDetail(CNotification notification);
    }

}
