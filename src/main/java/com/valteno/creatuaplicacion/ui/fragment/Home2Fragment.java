/*
 * Home screen variant that shows the app's sections as Section2ListEntity rows in a
 * pull-to-refresh recycler, with no central logo. A HomePresenter backed by a UserRepository and a
 * SortSectionsImpl fetches the sections on getData or on a pull gesture. It rebuilds the list
 * through clearSections followed by addSection or addSectionUsingDesign, and it stops the spinner
 * with stopRefreshing. Only row background taps are forwarded, through presenter.onRowClicked.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.valteno.creatuaplicacion.ui.renderer.model.Section2ListEntity;

import java.lang.ref.WeakReference;

public class Home2Fragment extends AbsHomeRecyclerFragment implements HomePresenter.MVPView, HomePresenter.Navigator {

    HomePresenter presenter;
    UserRepository userRepository;

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs first so that swipeRefreshLayout is bound before the refresh listener is attached
        // below.
        View v = super.onCreateView(inflater, container, savedInstanceState);

        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());

        presenter = new HomePresenter(getContext(), userRepository, new SortSectionsImpl());
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();


        configurePullToRefreshLayout(swipeRefreshLayout);

        return v;
    }
    protected void configurePullToRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        // The listener hands the pull to the presenter; the spinner stays visible until
        // stopRefreshing clears it.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.onRefresh();
            }
        });
    }


    @Override public void stopRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }
    @Override public void clearSections() {
        // Empties the adapter, so sections added afterwards replace the old rows instead of
        // following them.
        adapter.clear();
    }


    @Override protected int getLayoutId() {
        return R.layout.fragment_home_2;
    }

    @Override protected void getData() {
        presenter.onDataRequested();
    }

    @Override public void onRowBackgroundClicked(ListEntity item) {
        // The cast holds because this fragment only adds Section2ListEntity rows.
        Section s = ((Section2ListEntity) item).getSection();
        presenter.onRowClicked(s);
    }

    /**
     * Widget taps do nothing in this layout.
     */
    @Override
    public void onWidget1Clicked(ListEntity item) {

    }

    @Override
    public void onWidget2Clicked(ListEntity item) {

    }

    @Override
    public void onWidget3Clicked(ListEntity item) {

    }

    @Override
    public void onWidget4Clicked(ListEntity item) {

    }

    @Override
    public void onWidget5Clicked(ListEntity item) {

    }

    // MVP VIEW

    @Override public void addSection(Section s) {
        adapter.add(new Section2ListEntity(s));
        // Every add notifies the whole data set, so each added section triggers a full rebind.
        adapter.notifyDataSetChanged();
    }
    @Override public void addSectionUsingDesign(Section s, Design design) {
        // The row holds the Design only weakly.
        adapter.add(new Section2ListEntity(s, new WeakReference<Design>(design)));
        adapter.notifyDataSetChanged();
    }
    @Override public void paintButtons(String backgroundColor) {
        // THIS METHOD IS USED IN OTHER FRAGMENTS, SO IT MUST BE EMPTY
    }

    @Override public void paintButtonsJellyBean(String backgroundColor) {
        // THIS METHOD IS USED IN OTHER FRAGMENTS, SO IT MUST BE EMPTY
    }

    @Override public void paintButtonsLegacy(String backgroundColor) {
        // THIS METHOD IS USED IN OTHER FRAGMENTS, SO IT MUST BE EMPTY
    }

    /**
     * This layout has no logo view, so the URL is dropped.
     */
    @Override
    public void loadAppCentralLogo(String appLogoURL) {
        // THIS METHOD IS USED IN OTHER FRAGMENTS, SO IT MUST BE EMPTY
    }
}
