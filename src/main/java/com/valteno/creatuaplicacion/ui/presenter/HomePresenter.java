/*
 * Loads the app's design through UserRepository and turns it into home-screen calls on the view:
 * the central logo, the background, a button tint chosen by SDK level, and a sorted, capped list
 * of active sections. onDataRequested does the loading, and onRefresh clears the repository's
 * design before running the same load. The constructor fills sdkVersion from the running device,
 * and onSdkVersionReceived can replace it; the new value only picks the paint method if it arrives
 * before a load. onRowClicked maps a tapped section to at most one navigator screen.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.os.Build;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.SortSections;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePresenter extends Presenter<HomePresenter.MVPView, HomePresenter.Navigator> {

    /* Properties */
    int             sdkVersion;
    Context         context;
    UserRepository  userRepository;
    SortSections    sortSections;

    /**************/
    /** Contract **/
    /**************/

    public interface MVPView extends AbsMVPView {
        void addSection(Section section);
        void addSectionUsingDesign(Section section, Design design);
        void clearSections();
        void notifyRefreshToParentScreen();
        void stopRefreshing();
        void loadAppCentralLogo(String logoPath);
        void loadAppBackground(String bgPath);
        void paintButtonsLegacy(String hexColor);
        void paintButtonsJellyBean(String hexColor);
        void paintButtons(String hexColor);
    }

    public interface Navigator extends AbsNavigator {
        void navigateToOffersScreen();
        void navigateToEventsScreen();
        void navigateToNotificationsScreen();
        void navigateToProductsScreen();
        void navigateToAboutScreen();
        void navigateToGuardsScreen();
        void navigateToReservationsScreen();
        void navigateToContactScreen();
        void navigateToNewsScreen();
        void navigateToAppointmentScreen();
        void navigateToBlogScreen();
        void navigateToCouponsScreen();
        void navigateToWebViewScreen();
        void navigateToSurveysScreen();
        void navigateToCommentsScreen();
        void navigateToLocationScreen();
    }

    /********************************/
    /** Constructors and lifecycle **/
    /********************************/

    public HomePresenter(Context context, UserRepository userRepository, SortSections sortSections) {
        this.sdkVersion         = Build.VERSION.SDK_INT;
        this.context            = context;
        this.userRepository     = userRepository;
        this.sortSections       = sortSections;
    }

    @Override
    public void initialize() {
        // Nothing to do here
    }

    @Override
    public void resume() {
        // Nothing to do here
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

    /**
     * Notify the sdk version to the presenter.
     *
     * @param sdkVersion SDK version
     */
    public void onSdkVersionReceived(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void onDataRequested() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                // Visual configuration setup
                if (design.hasIconPath()) {
                    view.loadAppCentralLogo(design.getIconUrl());
                }
                if (design.hasBackgroundImage()) {
                    view.loadAppBackground(design.getBackgroundImageUrl());
                }
                // Buttons are painted only when the template uses coloured buttons and a colour is
                // set. The SDK check picks one of three view methods: level 21 (Lollipop) or
                // higher uses paintButtons, exactly 16 (Jelly Bean) uses paintButtonsJellyBean,
                // and every other level, including 17 to 20, falls to paintButtonsLegacy.
                if (design.hasTemplateWithColouredButtons() && design.hasButtonBackgroundColor()) {
                    // Paint
                    if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP)
                        view.paintButtons(design.getButtonsBackgroundColor());
                    else if (sdkVersion == Build.VERSION_CODES.JELLY_BEAN)
                        view.paintButtonsJellyBean(design.getButtonsBackgroundColor());
                    else
                        view.paintButtonsLegacy(design.getButtonsBackgroundColor());
                }

                // Draw sections list
                if (design.hasSections()) {
                    // Sections are sorted before the cap is applied, so the limit keeps the first
                    // entries in sorted order rather than in the order the design returned them.
                    List<Section> designSections = sortSections.sort(design.getSections());
                    int maxSections = getSectionLimitForDesign(design);
                    // The view's list is emptied before adding, so a reload replaces the previous
                    // rows instead of appending to them.
                    view.clearSections();
                    // The index counts every sorted section against maxSections, active or not.
                    // Example: template 5 gives a limit of 3; if the second of eight sorted
                    // sections is inactive, only the first and third are added, and nothing after
                    // index 2 is considered.
                    for (int i = 0; i < designSections.size() && i < maxSections; i++) {
                        Section designSection = designSections.get(i);
                        if (designSection.isActive() && design != null) {
                            view.addSectionUsingDesign(designSection, design);
                        } else if (designSection.isActive()){
                            view.addSection(designSection);
                        }
                    }
                    // These two calls run only when the design has sections, so a successful load
                    // without sections leaves the refresh indicator as it is. onError and
                    // onNoInternetAvailable stop it in every case.
                    view.notifyRefreshToParentScreen();
                    view.stopRefreshing();
                }
            }

            @Override
            public void onError(Exception e) {
                view.stopRefreshing();
            }

            @Override
            public void onNoInternetAvailable() {
                view.stopRefreshing();
            }
        });
    }

    // Maximum number of sections shown per template; other templates show all sections
    protected int getSectionLimitForDesign(Design design) {
        // The map is rebuilt on each call. Example: template 7 returns 4. Template 4 has no key,
        // so it returns design.getSections().size(), and the loop in onDataRequested is then
        // bounded only by the list length.
        Map<Integer, Integer> limitsMap = new HashMap<>();
        limitsMap.put(3, 2);
        limitsMap.put(5, 3);
        limitsMap.put(6, 3);
        limitsMap.put(7, 4);
        limitsMap.put(8, 4);
        limitsMap.put(10, 3);
        return limitsMap.containsKey(design.getTemplate()) ?
            limitsMap.get(design.getTemplate()) : design.getSections().size();
    }

    public void onRefresh() {
        // The repository's design is cleared before the reload starts. The view keeps showing the
        // old sections until a successful load clears and refills them.
        userRepository.clearDesign();
        onDataRequested();
    }

    /**
     * The checks run top to bottom and the first true predicate picks the screen, so a section
     * that answers true to several checks goes to the earliest one. A section that matches none
     * causes no navigation.
     */
    public void onRowClicked(Section section) {
        if (section.isOffers()) {
            navigator.navigateToOffersScreen();
        } else if (section.isEvents()) {
            navigator.navigateToEventsScreen();
        } else if (section.isNotifications()) {
            navigator.navigateToNotificationsScreen();
        } else if (section.isProducts()) {
            navigator.navigateToProductsScreen();
        } else if (section.isCompanyInfo()) {
            navigator.navigateToAboutScreen();
        } else if (section.isGuards()) {
            navigator.navigateToGuardsScreen();
        } else if (section.isReservations()) {
            navigator.navigateToReservationsScreen();
        } else if (section.isContact()) {
            navigator.navigateToContactScreen();
        } else if (section.isNews()) {
            navigator.navigateToNewsScreen();
        } else if (section.isAppointment()) {
            navigator.navigateToAppointmentScreen();
        } else if (section.isBlog()) {
            navigator.navigateToBlogScreen();
        } else if (section.isCoupons()) {
            navigator.navigateToCouponsScreen();
        } else if (section.isWebView()) {
            navigator.navigateToWebViewScreen();
        } else if (section.isSurveys()) {
            navigator.navigateToSurveysScreen();
        } else if (section.isComments()) {
            navigator.navigateToCommentsScreen();
        } else if (section.isLocation()) {
            navigator.navigateToLocationScreen();
        }
    }
}
