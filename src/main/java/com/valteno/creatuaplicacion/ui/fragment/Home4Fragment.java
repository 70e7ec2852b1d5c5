/*
 * Shows the app's sections as a two-column grid that the user can reload by pulling down.
 * HomePresenter drives it: onCreateView builds the presenter and registers this fragment as both
 * view and navigator. Data requests, pull gestures and row taps go from the fragment to the
 * presenter, and the presenter's callbacks add, clear and stop refreshing on the adapter. The logo
 * and button painting callbacks are left empty here.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.SortSectionsImpl;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.HomePresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRendererBuilder;
import com.valteno.creatuaplicacion.ui.renderer.model.Section4ListEntity;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class Home4Fragment extends AbsHomeRecyclerFragment
        implements HomePresenter.MVPView, HomePresenter.Navigator {

    UserRepository userRepository;
    HomePresenter presenter;

    @Bind(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;

    @Override protected int getLayoutId() {
        return R.layout.fragment_home_2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());

        // A new repository lookup and a new presenter are created every time the view is created.
        presenter = new HomePresenter(getContext(), userRepository, new SortSectionsImpl());
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();

        // configurePullToRefreshLayout dereferences swipeRefreshLayout, so the field must already
        // be bound when this line runs.
        configurePullToRefreshLayout(swipeRefreshLayout);

        return v;
    }

    /**
     * Data loading here goes only through this hook. Unlike the button screens, onCreateView does
     * not call onDataRequested itself.
     */
    @Override protected void getData() {
        presenter.onDataRequested();
    }

    /**
     * Each section becomes one grid cell. notifyDataSetChanged redraws the whole list after every
     * single add.
     */
    @Override public void addSection(Section section) {
        adapter.add(new Section4ListEntity(section));
        adapter.notifyDataSetChanged();
    }

    @Override public void addSectionUsingDesign(Section section, Design design) {
        // The design is held through a WeakReference, so the entity alone does not keep it alive.
        adapter.add(new Section4ListEntity(section, new WeakReference(design)));
        adapter.notifyDataSetChanged();
    }

    @Override public void onRowBackgroundClicked(ListEntity listEntity) {
        // The cast holds as long as the adapter contains only Section4ListEntity items, which is
        // the only type this class adds.
        Section section = ((Section4ListEntity) listEntity).getSection();
        presenter.onRowClicked(section);
    }

    @Override public void onWidget1Clicked(ListEntity listEntity) {
        //Widget1 not clickable
    }

    @Override public void onWidget2Clicked(ListEntity listEntity) {
        //Widget2 not clickable
    }

    @Override public void onWidget3Clicked(ListEntity listEntity) {
        //Widget3 not clickable
    }

    @Override public void onWidget4Clicked(ListEntity listEntity) {
        //Widget4 not clickable
    }

    @Override public void onWidget5Clicked(ListEntity listEntity) {
        //Widget5 not clickable
    }

    @Override protected void initRecyclerView() {
        // The renderer builder is given this fragment, which implements the row and widget click
        // callbacks. The list starts empty and grows through addSection. The 2 is the span count,
        // so cells are placed two per row.
        adapter = new RVRendererAdapter<>(
                new ListEntityRendererBuilder(getActivity(), this),
                new ListAdapteeCollection(new ArrayList<>()));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }

    protected void configurePullToRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        // A pull-down gesture asks the presenter to reload. The spinner stays visible until
        // stopRefreshing calls setRefreshing(false).
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                presenter.onRefresh();
            }
        });
    }

    @Override public void stopRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override public void clearSections() {
        adapter.clear();
    }

    /**
     * No logo or section button fields are bound in this fragment, so the logo callback and the
     * three paint callbacks do nothing.
     */
    @Override public void loadAppCentralLogo(String url) {

    }

    @Override public void paintButtons(String backgroundColor) {
    }

    @Override public void paintButtonsLegacy(String backgroundColor) {
    }

    @Override public void paintButtonsJellyBean(String backgroundColor) {
    }
}
