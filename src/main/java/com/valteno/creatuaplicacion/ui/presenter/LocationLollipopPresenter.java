/*
 * Backs a map screen for one company. initialize attaches the map fragment and fetches the
 * company, then passes it to the view, or passes null on either failure callback. The fetched
 * company is kept so onNavigateClicked can launch navigation to its coordinates. Until a fetch
 * succeeds, the empty placeholder from the constructor stays, and navigation happens only if its
 * coordinates pass hasValidCoordinates. Marker callbacks from the view only show, hide or fill the
 * address box.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;
import com.google.android.gms.maps.model.Marker;

public class LocationLollipopPresenter extends Presenter<LocationLollipopPresenter.MVPView, LocationLollipopPresenter.Navigator> {

    /* Properties */
    Company     company;
    Context     context;
    UserRepository userRepository;

    /**************/
    /** Contract **/
    /**************/

    public interface MVPView extends AbsMVPView {
        void attachMapFragment();
        void notifyCompanyInfo(Company company);
        void fillAddressBox(String companyName, String completeAddress);
        void showAddressBox();
        void hideAddressBox();
    }

    public interface Navigator extends AbsNavigator {
        void launchNavigationIntent(double latitude, double longitude);
    }

    /********************************/
    /** Constructors and lifecycle **/
    /********************************/

    public LocationLollipopPresenter(Context context, UserRepository userRepository) {
        // Starts with an empty Company so onNavigateClicked has one to check; the fetched company
        // replaces it.
        this.company    = new Company();
        this.context    = context;
        this.userRepository = userRepository;
    }

    @Override
    public void initialize() {
        view.attachMapFragment();
        userRepository.getCompany(new GetCompany.Listener() {
            @Override
            public void onSuccess(Company company) {
                // The company is stored before the view is notified, so a navigate tap after this
                // point uses the fetched coordinates.
                LocationLollipopPresenter.this.company = company;
                view.notifyCompanyInfo(company);
            }

            @Override
            public void onError(Exception e) {
                // The view receives null, but the field keeps its current company: the
                // placeholder, unless an earlier fetch succeeded.
                view.notifyCompanyInfo(null);
            }

            @Override
            public void onNoInternetAvailable() {
                view.notifyCompanyInfo(null);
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

    /*****************/
    /** Presentator **/
    /*****************/

    public void onMarkerInfoWindowClicked(Marker marker) {
    }

    public void onMarkerClosed() {
        view.hideAddressBox();
    }

    public void onCompanyInfoReceived(String companyName, String completeAddress) {
        view.fillAddressBox(companyName, completeAddress);
    }

    public void onNavigateClicked() {
        if (company != null && company.hasValidCoordinates()) {
            navigator.launchNavigationIntent(company.getLatitude(), company.getLongitude());
        }
    }

    /**
     * When the marker has an info window, the address box is hidden. A marker without one shows
     * the box instead.
     */
    public void onMarkerClicked(boolean hasInfoWindow) {
        if (hasInfoWindow) {
            view.hideAddressBox();
        } else {
            view.showAddressBox();
        }
    }
}
