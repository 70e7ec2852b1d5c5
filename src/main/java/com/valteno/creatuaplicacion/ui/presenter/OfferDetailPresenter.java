/*
 * Drives the offer detail screen along the same lines as the news detail. initialize fetches the
 * app Design and applies header color, title and description fonts, and description color.
 * onExtrasReceived reads an offer id from the Intent, fetches the offer, and shows its title,
 * text, both prices formatted through a currency string resource, and its image with the given
 * dimensions. The fetched Offer is stored so onImageClicked can open its image in the zoomable
 * viewer. Errors from either fetch are ignored and leave the screen as it is.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.content.Intent;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Offer;
import com.valteno.creatuaplicacion.repository.OfferRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetOfferById;

import java.util.ArrayList;

public class OfferDetailPresenter extends Presenter<OfferDetailPresenter.MVPView, OfferDetailPresenter.Navigator> {

    /**
     * Begins as an empty Offer so an image tap before loading finishes has something to query. It
     * is replaced on a successful fetch.
     */
    Offer offer = new Offer();
    Context context;
    OfferRepository offerRepository;
    UserRepository userRepository;
    ResolveColor resolveColor;

    public OfferDetailPresenter(Context context, OfferRepository offerRepository, UserRepository userRepository,
                                ResolveColor resolveColor) {
        this.context = context;
        this.offerRepository = offerRepository;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
    }

    @Override
    public void initialize() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design obj) {
                // Only attributes the design defines are applied. The header color tints both the
                // toolbar and the text stripe.
                if (obj.hasHeaderColor()) {
                    int color = resolveColor.resolveColor(obj.getHeaderColor());
                    view.tintToolbar(color);
                    view.tintTextStripe(color);
                }
                if (obj.hasTitleFontName()) {
                    view.updateTitleFont(obj.getTitleFontName());
                }
                if (obj.hasDescriptionFontName()) {
                    view.updateDescriptionFont(obj.getDescriptionFontName());
                }
                if (obj.hasDescriptionFontColor()) {
                    // The description color is resolved to an int before it reaches the view.
                    int color = resolveColor.resolveColor(obj.getDescriptionFontColor());
                    view.updateDescriptionFontColor(color);
                }
            }

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onNoInternetAvailable() {

            }
        });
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

    public void onExtrasReceived(Intent intent) {
        // Without an offerId extra nothing is requested; a non-long extra makes the id default to
        // 0.
        if (intent != null && intent.hasExtra("offerId")) {
            final long offerId = intent.getLongExtra("offerId", 0);
            offerRepository.getOfferById(offerId, new GetOfferById.Listener() {
                @Override
                public void onSuccess(Offer obj) {
                    // Kept before updating the view so onImageClicked uses this offer's image URL.
                    offer = obj;
                    view.showOfferTitle(obj.getTitle());
                    view.showOfferText(obj.getText());
                    // Both prices go through the euro_param resource with the raw price as its
                    // argument, so currency formatting lives in resources rather than here.
                    view.showOfferReducedPrice(context.getString(R.string.euro_param, obj.getReducedPrice()));
                    view.showOfferNormalPrice(context.getString(R.string.euro_param, obj.getPrice()));

                    // Width and height are passed along with the URL, presumably so the view can
                    // size the image. Without an image no load is requested, and nothing is shown
                    // in its place.
                    if (obj.hasImage()) {
                        view.loadOfferImage(obj.getImageUrl(), obj.getWidth(), obj.getHeight());
                    }
                }

                @Override
                public void onError(Exception e) {

                }

                @Override
                public void onNoInternetAvailable() {

                }
            });
        }
    }

    public interface MVPView extends AbsMVPView {
        void showOfferTitle(String title);
        void showOfferNormalPrice(String formattedPrice);
        void showOfferText(String text);
        void loadOfferImage(String imageRemoteUrl, int width, int height);
        void showOfferReducedPrice(String formattedPrice);

        void tintToolbar(int color);
        void tintTextStripe(int color);
        void updateTitleFont(String fontName);
        void updateDescriptionFont(String fontName);
        void updateDescriptionFontColor(int color);
    }

    /**
     * Declared with the image viewer route used by onImageClicked below.
     */
    public interface Navigator extends AbsNavigator {
        void navigateToZoomableImageScreen(ArrayList<String> remoteUrls, int position);
    }

    /**
     * Wraps the stored offer's single image URL in a one-item list and forwards position
     * unchanged. Does nothing when the offer has no image.
     */
    public void onImageClicked(int position) {
        if (offer != null &&  offer.hasImage()) {
            String imageRemoteUrl = offer.getImageUrl();
            ArrayList<String> remoteUrls = new ArrayList<>();
            remoteUrls.add(imageRemoteUrl);
            navigator.navigateToZoomableImageScreen(remoteUrls, position);
        }
    }
}
