/*
 * Loads the company's web page into a web view. initialize asks the repository for the company
 * and, on success, loads its web view URL if it has one, or shows an error otherwise. Failures
 * show the exception message, or the no-internet string read through the Android Context.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;

public class WebViewPresenter extends Presenter<WebViewPresenter.MVPView, WebViewPresenter.Navigator> {

	Context context;
	UserRepository userRepository;

	public WebViewPresenter(Context context, UserRepository userRepository) {
		this.context = context;
		this.userRepository = userRepository;
	}

	@Override
	public void initialize() {
		userRepository.getCompany(new GetCompany.Listener() {
			@Override
			public void onSuccess(Company company) {
				// hasWebView picks the branch, so a company without a web view URL never reaches
				// loadWebViewUrl.
				if(company.hasWebView()) {
					view.loadWebViewUrl(company.getWebViewUrl());
				}
				else {
					view.showError("Could not find company's webview");
				}
			}

			@Override
			public void onError(Exception e) {
				view.showError(e.getMessage());
			}

			@Override
			public void onNoInternetAvailable() {
				view.showError(context.getString(R.string.no_internet));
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

	public void onPageLoadFinished(String url) {

	}

	public interface MVPView extends AbsMVPView {
		void loadWebViewUrl(String url);
		void showError(String error);
	}

	public interface Navigator extends AbsNavigator {
	}

}
