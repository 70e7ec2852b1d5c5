/*
 * Shows the user's reservations in a list and acts as both view and navigator for
 * UserReservationsPresenter. onCreate builds the repository, the error snackbar and the presenter,
 * then hands control to the presenter. The presenter calls back to tint the toolbar, set up the
 * list, add reservations one at a time and switch between the list and the empty text. The
 * activity keeps no list state beyond the adapter.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.sharedpreference.GetAppIdSharedPrefImpl;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Reservation;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.AndroidResLocator;
import com.valteno.creatuaplicacion.ui.presenter.UserReservationsPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRenderer;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRendererBuilder;
import com.valteno.creatuaplicacion.ui.renderer.model.ReservationListEntity;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's reservations, the twin of UserAppointmentsActivity; rows are display only.
 */
public class UserReservationsActivity extends BaseActivity implements UserReservationsPresenter.MVPView, UserReservationsPresenter.Navigator, ListEntityRenderer.OnRowClicked {

    @Bind(R.id.recyclerView) RecyclerView recyclerView;
    @Bind(R.id.user_reservations_tv_empty_case) TextView tvEmptyCase;
    @Bind(R.id.rootView) View rootView;

    /**
     * Set in onCreate; showError must not run before that.
     */
    ShowError showError;

    RVRendererAdapter<ListEntity> adapter;
    UserReservationsPresenter presenter;
    UserRepository userRepository;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built from the application context, as is the app-id store handed to the presenter
        // below.
        userRepository = MainModule.getUserRepository(getApplicationContext());
        // rootView is bound by super.onCreate, so the snackbar gets a view.
        showError = new ShowErrorRedSnackbarImpl(rootView);
        // View and navigator are set before initialize because initialize calls back into this
        // activity.
        presenter = new UserReservationsPresenter(new AndroidResLocator(this),
            userRepository, new GetAppIdSharedPrefImpl(getApplicationContext()));
        presenter.setView(this);
        presenter.setNavigator(this);
        // initialize calls configureRecyclerView before any row is added.
        presenter.initialize();
    }

    @Override public int getLayoutId() {
        return R.layout.activity_user_reservations;
    }

    @Override public void showToolbarTitle(String title) {
        setToolbarTitle(title);
    }

    @Override public void tintToolbar(String colorHex) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot read; a value
        // such as "#FF5722" goes to both the toolbar and the status bar.
        int resolvedColor = Color.parseColor(colorHex);
        setToolbarBackgroundColor(resolvedColor);
        setStatusBarColor(resolvedColor);
    }

    @Override public void tintToolbarIcon(String colorHex) {
        // Hands the parsed int to the base activity's overload of the same name.
        tintToolbarIcon(Color.parseColor(colorHex));
    }

    @Override public void configureRecyclerView() {
        // The backing list starts empty; rows are added and cleared only through the adapter.
        List<ListEntity> list = new ArrayList<>();
        ListAdapteeCollection<ListEntity> adapteeCollection = new ListAdapteeCollection<>(list);
        ListEntityRendererBuilder builder = new ListEntityRendererBuilder(this, this);
        adapter = new RVRendererAdapter<>(builder, adapteeCollection);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override public void clearList() {
        // Needs configureRecyclerView to have run first, or adapter is still null.
        adapter.clear();
    }

    @Override public void addUserReservation(Reservation reservation, Design design) {
        // Design is held weakly, so a row does not keep it alive.
        adapter.add(new ReservationListEntity(reservation, new WeakReference<>(design)));
        // The whole list is redrawn for each added row, so loading n reservations gives n full
        // refreshes.
        adapter.notifyDataSetChanged();
    }

    @Override public void hideEmptyCase() {
        // INVISIBLE instead of GONE keeps each hidden view's space in the layout.
        tvEmptyCase.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override public void showEmptyCase() {
        tvEmptyCase.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
    }

    @Override public void showError(String error) {
        showError.showError(error);
    }

    /**
     * Rows are display only, so every row and widget click callback is left empty; the
     * OnRowClicked interface still requires all of them.
     */
    @Override public void onRowBackgroundClicked(ListEntity listEntity) {
    }

    @Override public void onWidget1Clicked(ListEntity listEntity) {
    }

    @Override public void onWidget2Clicked(ListEntity listEntity) {
    }

    @Override public void onWidget3Clicked(ListEntity listEntity) {
    }

    @Override public void onWidget4Clicked(ListEntity listEntity) {
    }

    @Override public void onWidget5Clicked(ListEntity listEntity) {
    }
}
