/*
 * Lets the logged-in user redeem a points code, either typed or filled in from a scanned QR code.
 * initialize prepares the barcode reader and tints the toolbar from the design. Sending a
 * non-empty code stamps the logged user with the app id and sends an AddPointsRequest through the
 * coupon repository. A loading indicator stays up until a callback arrives.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.AddPointsRequest;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.CouponRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.ResLocator;
import com.valteno.creatuaplicacion.usecase.get.GetAppId;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.insert.AddPoints;

public class AddPointsPresenter extends Presenter<AddPointsPresenter.MVPView, AddPointsPresenter.Navigator> {

	ResLocator resLocator;
	UserRepository userRepository;
	CouponRepository couponRepository;
	GetAppId getAppId;

	public AddPointsPresenter(ResLocator resLocator, UserRepository userRepository, CouponRepository couponRepository, GetAppId getAppId) {
		this.resLocator = resLocator;
		this.userRepository = userRepository;
		this.couponRepository = couponRepository;
		this.getAppId = getAppId;
	}

	@Override
	public void initialize() {
		// The reader is set up before the design request, so it is ready even when the design
		// fails to load.
		view.configureBarcodeReader();

		userRepository.getDesign(new GetDesign.Listener() {
			@Override
			public void onSuccess(Design design) {
				if (design.hasHeaderColor()) view.tintToolbar(design.getHeaderColor());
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
	 * The scanned text only fills the field, and nothing is sent until the user presses send.
	 */
	public void onQRCodeRead(String contents) {
		view.fillCodeField(contents);
	}

	public void onSendButtonClicked(String code) {
		// Only the empty string is rejected, so a code of spaces such as "  " is sent as it is.
		boolean isEmpty = code.isEmpty();

		if (isEmpty) {
			view.showError(resLocator.getString(R.string.code_empty_error));
		} else {
			User user = userRepository.getLoggedUser();
			// The same app id is set on the user and passed to the request.
			user.setAppId(getAppId.getAppId());

			final AddPointsRequest request = new AddPointsRequest(getAppId.getAppId(), code, user);

			view.showLoading();
			couponRepository.addPoints(request, new AddPoints.Listener() {
				@Override
				public void onSuccess(PointsVoucher voucher) {
					// Closing waits 2000 ms, or two seconds, but the indicator is hidden at once.
					navigator.closeAndReturnSuccessAfter(2000);
					view.hideLoading();
				}

				@Override
				public void onError(Exception e) {
					// Failures hide the loading indicator and show the error message.
					view.hideLoading();
					view.showError(e.getMessage());
				}

				@Override
				public void onNoInternetAvailable() {
					// A lost connection only hides the indicator, and no message is shown.
					view.hideLoading();
				}
			});
		}
	}

	public interface MVPView extends AbsMVPView {
		void configureBarcodeReader();

		void fillCodeField(String contents);

		void tintToolbar(String headerColor);

		void showToolbarTitle(String title);

		void showLoading();

		void hideLoading();

		void showError(String message);
	}

	public interface Navigator extends AbsNavigator {
		void closeAndReturnSuccessAfter(long millis);
	}
}
