/*
 * Loads the offer list. onDataRequested fetches the app Design, reports any failure, and always
 * continues to requestOffers. requestOffers fetches the offers, picks the styled or plain view
 * method, and then toggles the empty-state view based on whether the list is empty. A tapped offer
 * is passed to the navigator for its detail screen. Nothing loads until onDataRequested is called.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Offer;
import com.valteno.creatuaplicacion.repository.OfferRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetOffers;

import java.util.List;

public class OffersPresenter extends Presenter<OffersPresenter.MVPView, OffersPresenter.Navigator> {

    Context context;
    OfferRepository offerRepository;
    UserRepository userRepository;

    public OffersPresenter(Context context, OfferRepository offerRepository, UserRepository userRepository) {
        this.context = context;
        this.offerRepository = offerRepository;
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
        // The offers request starts only after the design outcome is known. A failure shows a
        // message and falls back to a null design so the list still appears.
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                requestOffers(design);
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
                requestOffers(null);
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
                requestOffers(null);
            }
        });
    }

    protected void requestOffers(final Design design) {
        offerRepository.getOffers(new GetOffers.Listener() {
            @Override
            public void onSuccess(List<Offer> obj) {

                // Styling is used only when the design exists and defines a header color. A design
                // without a header color gets the plain list, the same as a null design.
                if (design != null && design.hasHeaderColor()) {
                    view.showOffersUsingDesign(obj, design);
                } else {
                    view.showOffers(obj);
                }

                // Runs after the list is handed over, so an empty result still passes an empty
                // list to the view before showEmptyCase. Any non-empty result hides the empty
                // state again.
                if (obj.isEmpty()) {
                    view.showEmptyCase();
                } else {
                    view.hideEmptyCase();
                }
            }

            @Override
            public void onError(Exception e) {
                // On fetch failure the list and empty state are left as they were; only a message
                // is shown.
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
            }
        });
    }

    public void onOfferClicked(Offer offer) {
        navigator.navigateToOfferDetail(offer);
    }

    /**
     * The view renders the list in two ways and controls the empty-state display separately from
     * it.
     */
    public interface MVPView extends AbsMVPView {
        void showError(String message);
        void showOffers(List<Offer> offers);
        void hideEmptyCase();
        void showEmptyCase();

        void showOffersUsingDesign(List<Offer> obj, Design design);
    }

    public interface Navigator extends AbsNavigator {
        void navigateToOfferDetail(Offer offer);
    }

}
