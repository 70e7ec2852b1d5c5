/*
 * Drives the screen listing the logged-in user's reservations. initialize sets the app id on the
 * logged user, sets up the list, toolbar title and icon tint, then starts two repository requests.
 * The design result is stored and its header colour tints the toolbar. Each returned reservation
 * is added to the view along with the stored design. Errors surface through showError, and the
 * lifecycle methods do nothing.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Reservation;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.ResLocator;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetUserReservations;

import java.util.List;

public class UserReservationsPresenter extends Presenter<UserReservationsPresenter.MVPView, UserReservationsPresenter.Navigator> {

	UserRepository userRepository;
	GetAppId getAppId;
	ResLocator resLocator;

	/**
	 * An empty Design is the fallback for reservations that arrive before the design request has
	 * succeeded. The field is replaced once that request succeeds.
	 */
	Design design = new Design();

	public UserReservationsPresenter(ResLocator resLocator, UserRepository userRepository, GetAppId getAppId) {
		this.resLocator = resLocator;
		this.userRepository = userRepository;
		this.getAppId = getAppId;
	}

	@Override
	public void initialize() {
		User user = userRepository.getLoggedUser();
		// Setting the app id here matters because the same user object is the argument to
		// getUserReservations below.
		user.setAppId(getAppId.getAppId());

		view.configureRecyclerView();
		view.showToolbarTitle(resLocator.getString(R.string.my_reservations));
		view.tintToolbarIcon(CT.WHITE);

		userRepository.getDesign(new GetDesign.Listener() {
			@Override
			public void onSuccess(Design resultDesign) {
				design = resultDesign;
				if(design.hasHeaderColor()) {
					view.tintToolbar(design.getHeaderColor());
				}
			}

			@Override
			public void onError(Exception e) {
				view.showError(e.getMessage());
			}

			@Override
			public void onNoInternetAvailable() {
				view.showError(resLocator.getString(R.string.no_internet));
			}
		});

		// Runs alongside the design request rather than after it, so the rows get the fetched
		// design only if that callback has already run.
		userRepository.getUserReservations(user, new GetUserReservations.Listener() {

			@Override
			public void onSuccess(List<Reservation> userReservations) {
				// Clearing first keeps a repeated delivery from stacking duplicate rows. For
				// example, zero reservations leaves an empty list with the empty case shown.
				view.clearList();

				if(userReservations.size() > 0) {
					view.hideEmptyCase();
					for(Reservation reservation : userReservations) {
						view.addUserReservation(reservation, design);
					}
				}
				else {
					view.showEmptyCase();
				}
			}

			@Override
			public void onError(Exception e) {
				view.showError(e.getMessage());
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

	public interface MVPView extends AbsMVPView {
		void configureRecyclerView();
		void clearList();
		void addUserReservation(Reservation reservation, Design design);
		void showError(String error);
		void showEmptyCase();
		void hideEmptyCase();
		void showToolbarTitle(String title);
		void tintToolbar(String colorHex);
		void tintToolbarIcon(String colorHex);
	}

	public interface Navigator extends AbsNavigator {
	}
}
