/*
 * Shows offers in the inherited recycler screen as both view and navigator of an OffersPresenter,
 * which is built from the offer and user repositories supplied by MainModule. getData forwards
 * loading to the presenter. Results arrive through showOffers or showOffersUsingDesign and become
 * OfferListEntity rows. Errors appear in a red snackbar attached to rootView. A row tap hands the
 * Offer back to the presenter, which can call navigateToOfferDetail to open the detail activity
 * with the offer id.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Offer;
import com.valteno.creatuaplicacion.repository.OfferRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.OfferDetailActivity;
import com.valteno.creatuaplicacion.ui.presenter.OffersPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.OfferListEntity;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class OffersFragment extends RecyclerFragment implements OffersPresenter.MVPView, OffersPresenter.Navigator {

    private static final int COLUMNS = 2;

    /**
     * Assigned in onCreateView; the other methods rely on it being set.
     */
    OffersPresenter presenter;
    OfferRepository offerRepository;
    UserRepository userRepository;

    /**
     * The base layout comes first. The presenter then receives this fragment as view and navigator
     * before initialize, so its first callbacks have somewhere to go.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        offerRepository = MainModule.getOfferRepository();
        userRepository = MainModule.getUserRepository(getContext().getApplicationContext());

        presenter = new OffersPresenter(getContext(), offerRepository, userRepository);
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        return view;
    }

    /**
     * Hook from RecyclerFragment; the fragment loads nothing itself and passes the request to the
     * presenter.
     */
    @Override protected void getData() {
        presenter.onDataRequested();
    }

    @Override public void onRowBackgroundClicked(ListEntity item) {
        // This cast is valid because the list is filled only with OfferListEntity rows by the show
        // methods below; other ListEntity types would throw ClassCastException.
        Offer offer = ((OfferListEntity)item).getOffer();
        presenter.onOfferClicked(offer);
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
     * Converts each Offer to a row with the default look, preserving order; an empty list produces
     * no rows.
     */
    @Override public void showOffers(List<Offer> offers) {
        List<ListEntity> listEntities = new ArrayList<>();
        for (Offer offer : offers) {
            listEntities.add(new OfferListEntity(offer));
        }
        populateList(listEntities);
    }

    @Override public void showOffersUsingDesign(List<Offer> offers, Design design) {
        List<ListEntity> listEntities = new ArrayList<>();
        for (Offer offer : offers) {
            // All rows share one Design through separate WeakReferences, so the rows alone do not
            // keep it reachable.
            listEntities.add(new OfferListEntity(offer, new WeakReference<>(design)));
        }
        populateList(listEntities);
    }

    @Override public void showError(String msg) {
        // Creates a fresh snackbar helper around the inherited rootView for each message rather
        // than keeping one in a field.
        new ShowErrorRedSnackbarImpl(rootView).showError(msg);
    }

    @Override public void navigateToOfferDetail(Offer offer) {
        Intent intent = new Intent(getContext(), OfferDetailActivity.class);
        // Only the id travels in the intent, under the "offerId" key that the detail activity has
        // to read.
        intent.putExtra("offerId", offer.getId());
        startActivity(intent);
        // Applied immediately after startActivity so this launch uses the slide animations instead
        // of the default transition.
        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

}
