/*
 * Fetches the guard list and hands it to the view, and routes row taps to the guard detail screen.
 * Loading starts only when the view calls onDataRequested; the lifecycle hooks do nothing, and
 * failed or offline loads make no view call.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.Guard;
import com.valteno.creatuaplicacion.repository.GuardRepository;
import com.valteno.creatuaplicacion.usecase.get.GetGuards;

import java.util.List;

public class GuardsPresenter extends Presenter<GuardsPresenter.MVPView, GuardsPresenter.Navigator> {

    Context context;
    GuardRepository guardRepository;

    public GuardsPresenter(Context context, GuardRepository guardRepository) {
        this.context = context;
        this.guardRepository = guardRepository;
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

        // No design lookup is made here, so the list is shown without design styling.
        guardRepository.getGuards(new GetGuards.Listener() {
            @Override
            public void onSuccess(List<Guard> list) {
                view.showGuards(list);
            }

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onNoInternetAvailable() {

            }
        });
    }

    /**
     * Passes the tapped guard unchanged to the navigator.
     */
    public void onRowClicked(Guard guard) {
        navigator.navigateToGuardDetailScreen(guard);
    }


    public interface MVPView extends AbsMVPView {
        void showGuards(List<Guard> guards);
    }


    public interface Navigator extends AbsNavigator {
        void navigateToGuardDetailScreen(Guard guard);
    }
}
