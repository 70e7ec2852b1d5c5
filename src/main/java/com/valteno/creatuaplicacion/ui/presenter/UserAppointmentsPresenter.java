/*
 * Drives the screen listing the logged-in user's appointments. initialize sets the app id on the
 * logged user, sets up the list and toolbar, then starts two repository requests. The first
 * fetches the app design, which is kept in a field and whose header colour tints the toolbar. The
 * second fetches the appointments, each of which is handed to the view together with whatever
 * design the field holds. Results and errors come back through listener callbacks, and resume,
 * pause and destroy do nothing.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.model.Appointment;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.ResLocator;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetUserAppointments;

import java.util.List;

public class UserAppointmentsPresenter extends Presenter<UserAppointmentsPresenter.MVPView, UserAppointmentsPresenter.Navigator> {

	UserRepository userRepository;
	GetAppId getAppId;
	ResLocator resLocator;

	/**
	 * Starts as an empty Design so that appointments delivered before the design request answers
	 * still get a non-null design to draw with.
	 */
	Design design = new Design();

	public UserAppointmentsPresenter(ResLocator resLocator, UserRepository userRepository, GetAppId getAppId) {
		this.resLocator = resLocator;
		this.userRepository = userRepository;
		this.getAppId = getAppId;
	}

	@Override
	public void initialize() {
		User user = userRepository.getLoggedUser();
		// The app id has to be on the user object before it is passed to getUserAppointments
		// below, so that the request carries it.
		user.setAppId(getAppId.getAppId());

		view.configureRecyclerView();
		view.showToolbarTitle(resLocator.getString(R.string.my_appointments));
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

		// Started straight after the design request without waiting for it, so rows are styled
		// with whichever design the field holds when this callback runs.
		userRepository.getUserAppointments(user, new GetUserAppointments.Listener() {
			@Override
			public void onSuccess(List<Appointment> userAppointments) {
				// Clearing first means a repeated delivery replaces the rows instead of appending
				// to them. An empty list leaves only the empty-case view showing.
				view.clearList();

				if(userAppointments.size() > 0) {
					view.hideEmptyCase();
					for(Appointment appointment : userAppointments) {
						view.addUserAppointment(appointment, design);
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
		void addUserAppointment(Appointment appointment, Design design);
		void showError(String error);
		void showEmptyCase();
		void hideEmptyCase();
		void showToolbarTitle(String title);
		void tintToolbar(String color);
		void tintToolbarIcon(String color);
	}

	public interface Navigator extends AbsNavigator {
	}
}
