/*
 * Drives the points screen. initialize sets the toolbar title, a white toolbar icon and the list,
 * then asks the user repository for the design and tints the toolbar and buttons with whatever
 * colors the design has. Each resume requests the logged user's point vouchers for the current app
 * id and rebuilds the list. The two buttons only forward to the navigator. Errors from either
 * request are shown as messages, with a fixed text when there is no internet.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.ResLocator;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetPointVouchers;

import java.util.List;

/**
 * Presenter for the points screen.
 */
public class PointsPresenter extends Presenter<PointsPresenter.MVPView,
    PointsPresenter.Navigator> {

  ResLocator resLocator;
  UserRepository userRepository;
  GetAppId getAppId;

  public PointsPresenter(ResLocator resLocator, UserRepository userRepository, GetAppId getAppId) {
    this.resLocator = resLocator;
    this.userRepository = userRepository;
    this.getAppId = getAppId;
  }

  @Override public void initialize() {
    view.showToolbarTitle(resLocator.getString(R.string.points_title));
    view.tintToolbarIcon(CT.WHITE);
    view.configureRecyclerView();
    // The design arrives through a listener, and each color is applied only when the design
    // reports it, so a design without colors leaves the default look.
    userRepository.getDesign(new GetDesign.Listener() {
      @Override public void onSuccess(Design design) {
        if (design.hasHeaderColor()) {
          view.tintToolbar(design.getHeaderColor());
        }
        if (design.hasButtonBackgroundColor()) {
          view.tintButtons(design.getButtonsBackgroundColor());
        }
      }

      @Override public void onError(Exception error) {
        view.showError(error.getMessage());
      }

      @Override public void onNoInternetAvailable() {
        view.showError(resLocator.getString(R.string.no_internet));
      }
    });
  }

  /**
   * This runs on every resume, so the counter and the list are refreshed whenever the screen comes
   * back to the front.
   */
  @Override public void resume() {
    User user = userRepository.getLoggedUser();
    // The app id is set on the logged user right before that user is passed to the voucher
    // request.
    user.setAppId(getAppId.getAppId());
    userRepository.getPointVouchers(user, new GetPointVouchers.Listener() {
      @Override public void onSuccess(List<PointsVoucher> vouchers, int totalPoints) {
        view.showCounter(totalPoints);
        // The list is cleared before the vouchers are added, so repeated resumes don't duplicate
        // entries, and notifyChanges is called once after the whole batch. An empty voucher list
        // gives an empty list, but the counter is still updated.
        view.clearList();
        for (PointsVoucher voucher : vouchers) {
          view.addVoucher(voucher);
        }
        view.notifyChanges();
      }

      @Override public void onFailure(Exception error) {
        view.showError(error.getMessage());
      }

      @Override public void onNoInternetAvailable() {
        view.showError(resLocator.getString(R.string.no_internet));
      }
    });
  }

  @Override public void pause() {

  }

  @Override public void destroy() {

  }

  public void onExchangeButtonClicked() {
    navigator.launchExchangePointsScreen();
  }

  public void onAddButtonClicked() {
    navigator.launchAddPointsScreen();
  }

  public interface MVPView extends AbsMVPView {

    void showToolbarTitle(String text);

    void tintToolbarIcon(String color);

    void configureRecyclerView();

    void tintToolbar(String color);

    void tintButtons(String color);

    void showError(String errorMsg);

    void showCounter(int totalPoints);

    void clearList();

    void addVoucher(PointsVoucher voucher);

    void notifyChanges();
  }

  public interface Navigator extends AbsNavigator {

    void launchExchangePointsScreen();

    void launchAddPointsScreen();
  }
}
