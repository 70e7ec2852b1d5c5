/*
 * Home screen variant that lists the app's sections in a pull-to-refresh recycler, with a central
 * app logo. A HomePresenter, built with a UserRepository and a SortSectionsImpl, drives the
 * screen. It is asked for data through getData or a pull gesture, and it refills the list through
 * clearSections and addSection. It loads the logo through loadAppCentralLogo and ends the spinner
 * with stopRefreshing. A tap on a row's background is the only click that reaches the presenter.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.SortSectionsImpl;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.HomePresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.Section1ListEntity;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

public class Home1Fragment extends AbsHomeRecyclerFragment implements HomePresenter.MVPView, HomePresenter.Navigator {

    HomePresenter presenter;
    UserRepository userRepository;

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    // UNIQUE: APP CENTRAL LOGO VIEW
    @Bind(R.id.iv_central_logo)
    ImageView ivCentralLogo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This must run first, because swipeRefreshLayout has to be bound before
        // configurePullToRefreshLayout uses it.
        View v = super.onCreateView(inflater, container, savedInstanceState);

        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());

        presenter = new HomePresenter(getContext(), userRepository, new SortSectionsImpl());
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();

        configurePullToRefreshLayout(swipeRefreshLayout);

        return v;
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_home_1;
    }

    @Override protected void getData() {
        presenter.onDataRequested();
    }

    /***************** CALL BACKS *****************/

    @Override public void onRowBackgroundClicked(ListEntity item) {
        // The cast holds because addSection and addSectionUsingDesign only ever add
        // Section1ListEntity rows.
        Section s = ((Section1ListEntity) item).getSection();
        presenter.onRowClicked(s);
    }

    /**
     * Widget taps are ignored in this layout; only the row background leads anywhere.
     */
    @Override public void onWidget1Clicked(ListEntity item) {

    }
    @Override public void onWidget2Clicked(ListEntity item) {

    }
    @Override public void onWidget3Clicked(ListEntity item) {

    }
    @Override public void onWidget4Clicked(ListEntity item) {

    }
    @Override public void onWidget5Clicked(ListEntity item) {

    }


    /***************** MVP VIEW *****************/

    @Override
    public void stopRefreshing() {
        // Hides the spinner shown by the pull gesture; without this call it keeps spinning.
        swipeRefreshLayout.setRefreshing(false);
    }
    @Override public void clearSections() {
        adapter.clear();
    }
    @Override public void addSection(Section s) {
        // Each added section triggers a full notifyDataSetChanged, so n sections cause n complete
        // rebinds of the list.
        adapter.add(new Section1ListEntity(s));
        adapter.notifyDataSetChanged();
    }
    @Override public void addSectionUsingDesign(Section s, Design design) {
        // The row keeps only a weak reference to the Design.
        adapter.add(new Section1ListEntity(s, new WeakReference<Design>(design)));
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

    // UNIQUE: APP LOGO VIEW
    @Override public void loadAppCentralLogo(String appLogoURL) {
        // Picasso fetches the image asynchronously and sets it on ivCentralLogo when it arrives.
        Picasso.with(getContext()).load(appLogoURL).into(ivCentralLogo);
    }


    /***************** CONFIGURE PULL TO REFRESH LAYOUT *****************/

    protected void configurePullToRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        // A pull gesture asks the presenter for fresh data rather than the list reloading itself.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.onRefresh();
            }
        });
    }
}
