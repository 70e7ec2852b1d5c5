/*
 * Shows one guard entry. initialize tints the toolbar from the shared design. onExtrasReceived
 * loads the guard by the id in the intent and splits its start date into weekday, day and month
 * labels. onTelephoneClicked dials the loaded guard's number. The guard field is shared between
 * the load callback and the tap handler and is set only on a successful load. Design failures and
 * offline results make no view call.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Guard;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.repository.GuardRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetGuardById;

public class GuardDetailPresenter extends Presenter<GuardDetailPresenter.MVPView, GuardDetailPresenter.Navigator> {

    /**
     * Null until getGuardById succeeds, and replaced by each later successful load.
     */
    Guard guard;

    Context context;
    GuardRepository guardRepository;
    UserRepository userRepository;

    public GuardDetailPresenter(Context context, GuardRepository guardRepository, UserRepository userRepository) {
        this.context = context;
        this.guardRepository = guardRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void initialize() {


        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design obj) {
                if (obj.hasHeaderColor()) {
                    // Converts the header color string to an int for the toolbar; Color.parseColor
                    // throws IllegalArgumentException for a string it cannot parse.
                    int toolbarBackgroundColor = Color.parseColor(obj.getHeaderColor());
                    view.tintToolbar(toolbarBackgroundColor);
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

    public void onExtrasReceived(Intent extras) {
        // Nothing loads when the intent is null or has no guardId extra, which leaves guard null
        // so telephone taps stay ignored.
        if (extras != null && extras.hasExtra("guardId")) {
            long guardId = extras.getLongExtra("guardId", 0);

            guardRepository.getGuardById(guardId, new GetGuardById.Listener() {
                @Override
                public void onSuccess(Guard guardObj) {
                    guard = guardObj;

                    // The start date string is parsed once into a long and reused for all three
                    // labels: a weekday name, the day of month and a month name from DateUtil.
                    long startDate = DateUtil.parseDateSimple(guardObj.getStartDate());
                    view.showDayOfWeek(DateUtil.getSpanishDayOfWeek(startDate));
                    view.showDayOfMonth(DateUtil.getDayOfMonth(startDate));
                    view.showMonth(DateUtil.getSpanishMonth(startDate));
                    view.showObservations(guardObj.getObservations());
                    view.showTelephoneNumber(guardObj.getTelephone());

                }

                @Override
                public void onError(Exception e) {
                    // A load error goes to the not-found display, not a generic error call, and
                    // carries the exception message.
                    view.showGuardNotFoundError(e.getMessage());
                }

                @Override
                public void onNoInternetAvailable() {

                }
            });
        }
    }


    public interface MVPView extends AbsMVPView {
        void showDayOfWeek(String dayOfWeekStr);

        void showDayOfMonth(String dayOfMonthStr);

        void showMonth(String monthStr);

        void showObservations(String observations);

        void showTelephoneNumber(String telephone);

        void showGuardNotFoundError(String message);

        void tintToolbar(int toolbarBackgroundColor);

        void launchDialerWithTelephone(String telephone);
    }


    public interface Navigator extends AbsNavigator {
    }

    /**
     * guard is null until a successful load, so a tap before then is ignored.
     */
    public void onTelephoneClicked() {
        if (guard == null) {
            return;
        }
        view.launchDialerWithTelephone(guard.getTelephone());
    }
}
