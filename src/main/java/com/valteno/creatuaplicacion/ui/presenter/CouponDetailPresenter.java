/*
 * Drives a coupon detail screen through two asynchronous requests that do not depend on each
 * other. initialize applies optional Design styling (header color, title and description fonts,
 * description color) through ResolveColor. onExtrasReceived loads a coupon by the id in the
 * launching Intent and shows its title, text, both prices and its image. The loaded coupon is kept
 * in a field so that onImageClicked can later open its image on a zoomable screen. Until a coupon
 * arrives, that field holds an empty Coupon, and an image tap is judged against that empty
 * instance.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.content.Intent;

import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Coupon;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.repository.CouponRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetCouponById;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;

import java.util.ArrayList;

public class CouponDetailPresenter extends Presenter<CouponDetailPresenter.MVPView, CouponDetailPresenter.Navigator> {

    Context context;
    CouponRepository couponRepository;
    UserRepository userRepository;
    /**
     * Turns Design color names into int color values before they reach the view.
     */
    ResolveColor resolveColor;
    /**
     * Starts as an empty Coupon so onImageClicked has an object to test before any coupon has
     * loaded; replaced in onExtrasReceived.
     */
    Coupon coupon = new Coupon();

    public CouponDetailPresenter(Context context, CouponRepository couponRepository, UserRepository userRepository, ResolveColor resolveColor){
        this.context = context;
        this.couponRepository = couponRepository;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
    }

    @Override
    public void initialize() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design obj) {
                if(obj.hasHeaderColor()){
                    String colorName = obj.getHeaderColor();
                    int colorValue = resolveColor.resolveColor(colorName);
                    view.tintToolbar(colorValue);
                    // One resolved header color tints both the toolbar and the text stripe, so the
                    // two always match.
                    view.tintTextStripe(colorValue);
                }
                if(obj.hasTitleFontName()){
                    view.updateTitleFont(obj.getTitleFontName());
                }
                if(obj.hasDescriptionFontName()){
                    view.updateDescriptionFont(obj.getDescriptionFontName());
                }
                if(obj.hasDescriptionFontColor()){
                    String colorName = obj.getDescriptionFontColor();
                    int colorValue = resolveColor.resolveColor(colorName);
                    view.updateDescriptionFontColor(colorValue);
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

    public void onExtrasReceived(Intent intent){
        // Without an Intent or the couponId extra, no request is made and the views keep whatever
        // they showed before.
        if(intent == null || !intent.hasExtra("couponId")){
            return;
        }
        // Presence was checked above, so the 0L default only applies if the extra is stored under
        // a type other than long.
        long couponId = intent.getLongExtra("couponId", 0L);
        couponRepository.getCouponById(couponId, new GetCouponById.Listener() {
            @Override
            public void onSuccess(final Coupon obj) {
                // Stored before the view is updated, so a later image tap uses this coupon's image
                // URL.
                coupon = obj;
                view.showCouponTitle(obj.getTitle());
                view.showCouponText(obj.getText());
                // Prices are shown with Float.toString, so a price of 5 appears as 5.0, with no
                // currency sign or locale formatting.
                view.showCouponReducedPrice(Float.toString(obj.getReducedPrice()));
                view.showCouponNormalPrice(Float.toString(obj.getPrice()));
                // Width and height are passed along with the URL; a coupon without an image skips
                // the call, and the image view is left untouched.
                if(obj.hasImage()) view.loadCouponImage(obj.getImageUrl(), obj.getWidth(), obj.getHeight());
            }

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onNoInternetAvailable() {

            }
        });
    }

    public void onImageClicked(int layoutPosition){
        // Navigation happens only for a non-null coupon that reports an image; otherwise the tap
        // does nothing.
        if(coupon != null && coupon.hasImage()){
            String imageUrl = coupon.getImageUrl();
            // The zoom screen takes a list, so the single coupon image is wrapped in a one-element
            // list, and layoutPosition is passed through unchanged.
            ArrayList<String> list = new ArrayList<String>();
            list.add(imageUrl);

            navigator.navigateToZoomableImageScreen(list, layoutPosition);
        }

    }

    public interface MVPView extends AbsMVPView {
        void tintToolbar(int accentColor);

        void tintTextStripe(int headerColor);

        void showCouponTitle(String title);

        void showCouponText(String text);

        void loadCouponImage(String imageUrl, int width, int height);

        void showCouponReducedPrice(String price);

        void showCouponNormalPrice(String price);

        void updateTitleFont(String titleFontName);

        void updateDescriptionFont(String descriptionFontName);

        void updateDescriptionFontColor(int colorValue);
    }

    public interface Navigator extends AbsNavigator{
        void navigateToZoomableImageScreen(ArrayList<String> imageUrlList, int layoutPosition);
    }
}
