/*
 * Runs the about-us screen. initialize fetches the design and then always fetches the company. The
 * company request gets the design on success, or null after a design error or a lost connection.
 * The design callback sets the schedule tint and the title font and color. The company callback
 * chooses which gallery, schedule, biography and contact rows to show, and tints the contact icons
 * with the button color. Both results are kept in fields so the timetable click can reuse them.
 * Each share callback passes the chosen ShareAppInfo straight to the navigator.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.graphics.Color;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.CImage;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.ShareAppInfo;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;

import java.util.List;

public class AboutUsPresenter extends Presenter<AboutUsPresenter.MVPView, AboutUsPresenter.Navigator> {

	Context context;
	UserRepository userRepository;

	/**
	 * Both start as empty models and are replaced only by a successful load, so onTimetableClicked
	 * sees these defaults until then.
	 */
	Company company = new Company();
	Design design = new Design();

	public AboutUsPresenter(Context context, UserRepository userRepository) {
		this.context = context;
		this.userRepository = userRepository;
	}

	@Override
	public void initialize() {
		// Each of the three design callbacks starts the company request, so it runs once the
		// design attempt ends, whatever the outcome.
		userRepository.getDesign(new GetDesign.Listener() {
			@Override
			public void onSuccess(Design design) {

				AboutUsPresenter.this.design = design;
				// This is called before any color parsing, so a color string that Color.parseColor
				// rejects with IllegalArgumentException cannot stop the company request.
				requestCompanyInfo(design);

				if (design.hasHeaderColor()) {
					int color = Color.parseColor(design.getHeaderColor());
					view.tintOpeningSchedule(color);
				}

				if (design.hasTitleFontName()) {
					view.updateCompanyInfoFont(design.getTitleFontName());
				}

				if (design.hasTitleColor()) {
					int color = Color.parseColor(design.getTitleFontColor());
					view.updateCompanyInfoColor(color);
				}

			}

			@Override
			public void onError(Exception e) {
				view.showError(e.getMessage());
				// Null makes the contact icons fall back to black, and showCompany and
				// showCompanyBiography also receive null.
				requestCompanyInfo(null);
			}

			@Override
			public void onNoInternetAvailable() {
				view.showError(context.getString(R.string.no_internet));
				requestCompanyInfo(null);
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

	protected void requestCompanyInfo(Design design) {
		userRepository.getCompany(new GetCompany.Listener() {
			@Override
			public void onSuccess(Company company) {
				AboutUsPresenter.this.company = company;

				// One of the two branches always runs, so every successful load sets whether the
				// gallery is visible.
				if (company.hasImages()) {
					view.showImages(company.getImages());
				} else {
					view.hideImageGallery();
				}

				view.showCompany(company, design);

				if (company.hasSchedules()) {
					view.showScheduleWidgets();
				}

				// Every load shows or hides the schedule button, but this method only ever shows
				// the schedule widgets.
				if (company.hasSchedules()) {
					view.showScheduleButton();
				} else {
					view.hideScheduleButton();
				}

				// When a biography exists, both the text and its label are shown; when it is
				// absent, only the label is hidden here.
				if (company.hasBiography()) {
					view.showCompanyBiography(company, design);
					view.showBiographyLabel();
				} else {
					view.hideBiographyLabel();
				}

				// Design is null when it could not be loaded; fall back to black icons
				String iconsColor = (design != null && design.hasButtonBackgroundColor()) ? design.getButtonsBackgroundColor() : "#000000";

				// This method only shows contact rows and never hides them. Each field that is
				// present gets its value and the shared iconsColor; for example, with a null
				// design an Instagram URL is shown with a "#000000" icon.
				if (company.hasInstagramUrl()) {
					view.showInstagramField(company.getInstagramUrl());
					view.tintInstagramIcon(iconsColor);
				}

				if (company.hasTwitterUrl()) {
					view.showTwitterField(company.getTwitterUrl());
					view.tintTwitterIcon(iconsColor);
				}

				if (company.hasFacebookUrl()) {
					view.showFacebookField(company.getFacebookUrl());
					view.tintFacebookIcon(iconsColor);
				}

				if (company.hasGooglePlusUrl()) {
					view.showGooglePlusField(company.getGooglePlusUrl());
					view.tintGooglePlusIcon(iconsColor);
				}

				if (company.hasTelephone()) {
					view.showTelephoneField(company.getTelephone());
					view.tintTelephoneIcon(iconsColor);
				}

				if (company.hasYouTubeUrl()) {
					view.showYouTubeField(company.getYouTubeUrl());
					view.tintYouTubeIcon(iconsColor);
				}

				if (company.hasEmail()) {
					view.showEmailField(company.getEmail());
					view.tintEmailIcon(iconsColor);
				}

				if (company.hasWebView()) {
					view.showWebField(company.getWebsite());
					view.tintWebIcon(iconsColor);
				}

				if (company.hasAddress()) {
					view.showAddressField(company.getAddress());
					view.tintAddressIcon(iconsColor);
				}

				if (company.hasLinkedInUrl()) {
					view.showLinkedInField(company.getLinkedInUrl());
					view.tintLinkedInIcon(iconsColor);
				}
			}

			@Override
			public void onError(Exception e) {
				// Unlike a design failure, a company failure leaves every section as it was.
				view.showError(e.getMessage());
			}

			@Override
			public void onNoInternetAvailable() {
				view.showNoInternetMessage();
			}
		});
	}

	/**
	 * The tap only opens the share dialog, and sharing starts when an onShare...Selected call
	 * reports the user's choice.
	 */
	public void onImageClicked() {
		view.showShareAppDialog();
	}

	public void onShareWhatsAppSelected(ShareAppInfo shareAppInfo) {
		navigator.shareOnWhatsapp(shareAppInfo);
	}

	public void onShareFacebookSelected(ShareAppInfo shareAppInfo) {
		navigator.shareOnFacebook(shareAppInfo);
	}

	public void onShareTwitterSelected(ShareAppInfo shareAppInfo) {
		navigator.shareOnTwitter(shareAppInfo);
	}

	public void onShareDialogCanceled() {
		view.closeShareDialog();
	}

	public void onShareOtherSelected(ShareAppInfo shareAppInfo) {
		navigator.shareOnOthers(shareAppInfo);
	}

	public void onTimetableClicked() {
		// This needs a company with schedules, and otherwise the click does nothing. The design
		// passed on may still be the empty default.
		if (company != null && company.hasSchedules()) {
			view.showScheduleDialogUsingDesign(company, design);
		}
	}

	public interface MVPView extends AbsMVPView
	{

		void tintOpeningSchedule(int color);

		void showCompany(Company company, Design design);

		void showAddressField(String address);

		void showEmailField(String email);

		void showTelephoneField(String telephone);

		void showYouTubeField(String url);

		void showFacebookField(String url);

		void showInstagramField(String url);

		void showLinkedInField(String url);

		void showGooglePlusField(String url);

		void showTwitterField(String url);

		void showWebField(String url);

		void showImages(List<CImage> images);

		void showScheduleButton();

		void hideImageGallery();

		void hideScheduleButton();

		void showBiographyLabel();

		void hideBiographyLabel();

		void tintAddressIcon(String color);

		void tintEmailIcon(String color);

		void tintTelephoneIcon(String color);

		void tintYouTubeIcon(String color);

		void tintFacebookIcon(String color);

		void tintInstagramIcon(String color);

		void tintLinkedInIcon(String color);

		void tintGooglePlusIcon(String color);

		void tintTwitterIcon(String color);

		void tintWebIcon(String color);

		void showNoInternetMessage();

		void showError(String message);

		void updateCompanyInfoFont(String fontName);

		void updateCompanyInfoColor(int color);

		void showCompanyBiography(Company company, Design design);

		void showScheduleWidgets();

		void showScheduleDialogUsingDesign(Company company, Design design);

		void showShareAppDialog();

		void closeShareDialog();
	}

	public interface Navigator extends AbsNavigator {
		void shareOnWhatsapp(ShareAppInfo shareAppInfo);

		void shareOnFacebook(ShareAppInfo shareAppInfo);

		void shareOnTwitter(ShareAppInfo shareAppInfo);

		void shareOnOthers(ShareAppInfo shareAppInfo);
	}
}
