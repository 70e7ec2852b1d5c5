/*
 * Lists the user's appointments in a RecyclerView, while UserAppointmentsPresenter decides the
 * title, the colors and which rows to show. onCreate makes a red error snackbar on the root view,
 * builds the presenter from a resource locator, the user repository and the stored app id source,
 * registers the activity as view and navigator, and initializes the presenter. The presenter then
 * drives configureRecyclerView, clearList, addUserAppointment and the empty-case toggles.
 * configureRecyclerView must run before clearList or addUserAppointment, because the adapter is
 * null until then. Row and widget clicks are received but not acted on.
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
import com.valteno.creatuaplicacion.global.model.Appointment;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.AndroidResLocator;
import com.valteno.creatuaplicacion.ui.presenter.UserAppointmentsPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRenderer;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRendererBuilder;
import com.valteno.creatuaplicacion.ui.renderer.model.AppointmentListEntity;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;

public class UserAppointmentsActivity extends BaseActivity implements UserAppointmentsPresenter.MVPView, UserAppointmentsPresenter.Navigator, ListEntityRenderer.OnRowClicked {

    @Bind(R.id.recyclerView) RecyclerView recyclerView;
    @Bind(R.id.user_appointments_tv_empty_case) TextView tvEmptyCase;
    @Bind(R.id.rootView) View rootView;

    /**
     * Used by showError to show messages anchored on rootView.
     */
    ShowError showError;

    RVRendererAdapter<ListEntity> adapter;
    UserAppointmentsPresenter presenter;
    UserRepository userRepository;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userRepository = MainModule.getUserRepository(getApplicationContext());
        // This captures rootView as it stands now, so the field must already hold the bound view
        // when this line runs.
        showError = new ShowErrorRedSnackbarImpl(rootView);
        presenter = new UserAppointmentsPresenter(new AndroidResLocator(this),
            userRepository, new GetAppIdSharedPrefImpl(getApplicationContext()));
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
    }

    @Override public int getLayoutId() {
        return R.layout.activity_user_appointments;
    }

    @Override public void showToolbarTitle(String title) {
        setToolbarTitle(title);
    }

    @Override public void tintToolbar(String color) {
        // Color.parseColor takes "#RRGGBB" or "#AARRGGBB" strings and throws
        // IllegalArgumentException for anything it cannot parse. For example, "#FF0000" becomes
        // 0xFFFF0000, and that one int tints both the toolbar and the status bar.
        int resolvedColor = Color.parseColor(color);
        setToolbarBackgroundColor(resolvedColor);
        setStatusBarColor(resolvedColor);
    }

    @Override public void tintToolbarIcon(String color) {
        // This hands the color to the inherited int overload after the same parsing, so the same
        // formats and exceptions apply.
        tintToolbarIcon(Color.parseColor(color));
    }

    @Override public void configureRecyclerView() {
        // The list starts empty and backs the adaptee collection, so the adapter's add and clear
        // work on this list.
        ArrayList<ListEntity> list = new ArrayList<>();
        ListAdapteeCollection<ListEntity> adapteeCollection = new ListAdapteeCollection<>(list);
        ListEntityRendererBuilder builder = new ListEntityRendererBuilder(this, this);
        adapter = new RVRendererAdapter<>(builder, adapteeCollection);
        recyclerView.setAdapter(adapter);
        // LinearLayoutManager lays the rows out as a single vertical column.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override public void clearList() {
        adapter.clear();
    }

    @Override public void addUserAppointment(Appointment appointment, Design design) {
        // The Design is held weakly, so a row does not keep it alive. Code that reads the
        // reference may find it cleared.
        adapter.add(new AppointmentListEntity(appointment, new WeakReference<>(design)));
        // A full refresh follows every add, so adding n appointments redraws the list n times.
        adapter.notifyDataSetChanged();
    }

    @Override public void hideEmptyCase() {
        // The two toggles mirror each other, so exactly one of the label and the list is visible.
        // INVISIBLE keeps the hidden view's space in the layout.
        tvEmptyCase.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override public void showEmptyCase() {
        tvEmptyCase.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
    }

    @Override public void showError(String message) {
        showError.showError(message);
    }

    /**
     * This method and the five widget callbacks below are left empty, so taps on appointment rows
     * do nothing.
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
