/*
 * Shows only a central logo that HomePresenter supplies. onCreateView builds the presenter,
 * registers this fragment as view and navigator, initializes it and requests data at once. Of the
 * view callbacks only loadAppCentralLogo does any work, so sections and colours sent by the
 * presenter are not displayed.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.os.Bundle;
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
import com.squareup.picasso.Picasso;

public class Home9Fragment extends AbsHomeFragment
        implements HomePresenter.MVPView, HomePresenter.Navigator {

    UserRepository userRepository;
    HomePresenter presenter;

    @Bind(R.id.iv_central_logo) ImageView ivCentralLogo;

    @Override protected int getLayoutId() {
        return R.layout.fragment_home_9;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());

        // A new repository lookup and a new presenter are created every time the view is created.
        presenter = new HomePresenter(getContext(), userRepository, new SortSectionsImpl());
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        presenter.onDataRequested();

        return view;
    }

    /**
     * Left empty, since no list or section button is bound here, so incoming sections are dropped.
     */
    @Override public void addSection(Section section) {

    }

    @Override public void addSectionUsingDesign(Section section, Design design) {

    }

    @Override public void stopRefreshing() {
        //Nothing to do, this screen has not SwipeToRefreshLayout
    }

    @Override public void clearSections() {
        //Not used
    }

    @Override public void paintButtons(String backgroundColor) {
        //Not used
    }

    @Override public void paintButtonsLegacy(String backgroundColor) {
        //Not used
    }

    @Override public void paintButtonsJellyBean(String backgroundColor) {
        //Not used
    }

    @Override public void loadAppCentralLogo(String url) {
        // Picasso loads the url asynchronously and sets the image on ivCentralLogo once it
        // arrives.
        Picasso.with(getContext()).load(url).into(ivCentralLogo);
    }
}
