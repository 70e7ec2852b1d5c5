/*
 * Lists CNotification items in the inherited recycler screen, serving as view and navigator for a
 * NotificationsPresenter that gets only a UserRepository from MainModule. Loading goes through
 * getData to the presenter, and results return as NotificationListEntity rows via one of the two
 * show methods. Errors are handed to the inherited showError helper. A row tap goes back to the
 * presenter, which can call navigateToNotificationDetail to open the detail activity with the
 * notification id.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.NotificationDetailActivity;
import com.valteno.creatuaplicacion.ui.presenter.NotificationsPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.NotificationListEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NotificationsFragment extends RecyclerFragment implements NotificationsPresenter.MVPView, NotificationsPresenter.Navigator {

    /**
     * Created in onCreateView and used by every callback below.
     */
    NotificationsPresenter presenter;
    UserRepository userRepository;

    /**
     * The base layout is built before the presenter. The view and navigator are attached before
     * initialize so callbacks made during initialization reach this fragment.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Uses the application context of the hosting activity, so the repository does not hold on
        // to this screen's own context.
        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());

        presenter = new NotificationsPresenter(getContext(), userRepository);
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        return view;
    }

    /**
     * Called by RecyclerFragment when rows are needed; the presenter decides what to load.
     */
    @Override protected void getData() {
        presenter.onDataRequested();
    }

    @Override public void onRowBackgroundClicked(ListEntity item) {
        // Safe only because this fragment fills the list solely with NotificationListEntity rows;
        // another ListEntity type would throw ClassCastException.
        CNotification notification = ((NotificationListEntity)item).getNotification();
        presenter.onNotificationClicked(notification);
    }

    @Override public void onWidget1Clicked(ListEntity item) {
        // not implemented yet
    }

    @Override public void onWidget2Clicked(ListEntity item) {
        // not implemented yet
    }

    @Override public void onWidget3Clicked(ListEntity item) {
        // not implemented yet
    }

    @Override public void onWidget4Clicked(ListEntity item) {
        // not implemented yet
    }

    @Override public void onWidget5Clicked(ListEntity item) {
        // not implemented yet
    }

    /**
     * Delegates to the showError object inherited from the base class instead of building a
     * snackbar here.
     */
    @Override public void showError(String error) {
        showError.showError(error);
    }

    /**
     * One NotificationListEntity per notification with the default look, in the given order; an
     * empty list clears to no rows.
     */
    @Override public void showNotifications(List<CNotification> notifications) {
        List<ListEntity> listEntities = new ArrayList<>();
        for (CNotification notification : notifications) {
            listEntities.add(new NotificationListEntity(notification));
        }
        populateList(listEntities);
    }

    @Override public void showNotificationsUsingDesign(List<CNotification> notifications, Design design) {
        List<ListEntity> listEntities = new ArrayList<>();
        for (CNotification notification : notifications) {
            // Every row wraps the shared Design in its own WeakReference, so the rows alone do not
            // keep it alive.
            listEntities.add(new NotificationListEntity(notification, new WeakReference<>(design)));
        }
        populateList(listEntities);
    }

    @Override public void navigateToNotificationDetail(CNotification notification) {
        Intent intent = new Intent(getContext(), NotificationDetailActivity.class);
        // Passes only the id; the detail activity must look the notification up again under the
        // "notificationId" key.
        intent.putExtra("notificationId", notification.getId());
        startActivity(intent);
        // Must follow startActivity directly to swap in the slide animations for this transition.
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

}
