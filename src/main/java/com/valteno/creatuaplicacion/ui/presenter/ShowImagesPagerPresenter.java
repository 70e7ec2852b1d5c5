/*
 * Tints the back button of an image pager with the design's header colour and closes the pager
 * when back is pressed.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.os.Build;

import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;

public class ShowImagesPagerPresenter extends Presenter<ShowImagesPagerPresenter.MVPView,
        ShowImagesPagerPresenter.Navigator> {

    /**
     * Turns the design's colour string into the int passed to the view.
     */
    ResolveColor resolveColor;

    Context context;
    UserRepository userRepository;

    public ShowImagesPagerPresenter(Context context, UserRepository userRepository, ResolveColor resolveColor) {
        this.context = context;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
    }

    @Override
    public void initialize() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design obj) {
                if (obj.hasHeaderColor()) {
                    int color = resolveColor.resolveColor(obj.getHeaderColor());
                    // Lollipop and newer get a separate view method; older versions use
                    // tintBackButton with the same colour.
                    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        view.tintBackButtonLollipop(color);
                    } else {
                        view.tintBackButton(color);
                    }
                }
            }

            // Design failures are ignored, so the back button keeps its default look.
            @Override
            public void onError(Exception exception) {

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

    /**
     * Back only goes through the navigator; the presenter holds no state to clean up.
     */
    public void onBackClicked() {
        navigator.closeImagesPager();
    }

    public interface Navigator extends AbsNavigator {

        void closeImagesPager();
    }

    public interface MVPView extends AbsMVPView {
        void tintBackButtonLollipop(int color);

        void tintBackButton(int color);

    }
}
