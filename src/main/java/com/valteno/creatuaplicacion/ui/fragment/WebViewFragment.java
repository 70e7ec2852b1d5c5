package com.valteno.creatuaplicacion.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.WebViewPresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;

/**
 * Shows the company's web address in a web view; the presenter finds the address and reports
 * errors through showError.
 */
public class WebViewFragment extends BaseFragment implements WebViewPresenter.MVPView, WebViewPresenter.Navigator {

    @Bind(R.id.webview_rootView)
    View rootView;
    @Bind(R.id.webview_webView)
    WebView webView;

    WebViewPresenter presenter;
    UserRepository userRepository;
    ShowError showError;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView inflates the layout and binds rootView and webView, which are used
        // below.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // getActivity() must be non-null here, so this only works while the fragment is attached.
        // The repository gets the application context, not the activity.
        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());
        // Built after super.onCreateView, since the snackbar needs the bound rootView.
        showError = new ShowErrorRedSnackbarImpl(rootView);

        // Pages open inside this web view; the presenter hears when each one has loaded.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // presenter is assigned below, but no page loads until initialize leads to
                // loadWebViewUrl, so it is set by the time this runs.
                presenter.onPageLoadFinished(url);
            }
        });

        // The view and navigator are set before initialize, which asks for the company's address.
        presenter = new WebViewPresenter(getContext(), userRepository);
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        return view;
    }

    @Override
    public void loadWebViewUrl(String url) {
        // Called through the presenter once the company's address is known.
        webView.loadUrl(url);
    }

    @Override
    public void showError(String error) {
        showError.showError(error);
    }
}
