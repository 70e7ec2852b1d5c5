/*
 * Drives the main screen and its navigation drawer. It fetches the app's design from the user
 * repository and uses it to style the toolbar, status bar and drawer, to hide or rename drawer
 * sections, and to pick a home template that the navigator opens. initialize hides the home entry,
 * requests the design, clears an expired image cache and registers for push. The fetched design is
 * cached in a field that the click handlers read for custom section titles and home routing; until
 * the first successful fetch they fall back to resource titles or skip navigation. resume and the
 * registration and logout callbacks keep the drawer's profile, registration and logout entries in
 * step with whether a user is logged in.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.delete.UnregisterPush;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.ImageCacheExpired;
import com.valteno.creatuaplicacion.usecase.insert.RegisterPush;

import java.util.HashMap;
import java.util.Map;

/**
 * Typed with the two nested interfaces below: view receives every styling and drawer change, and
 * navigator receives every screen change.
 */
public class MainPresenter extends Presenter<MainPresenter.MVPView, MainPresenter.Navigator> {
    /**
     * Used only to read localized toolbar titles from string resources.
     */
    Context context;

    /**
     * Counter for the debug home cycle; after each doDebugHomeBehavior call it holds 1 to 9, or 0
     * right after Home10 was shown.
     */
    int someValue = 0;

    /**
     * Starts as the running device's API level and can be replaced through onSdkVersionReceived;
     * it decides whether the drawer takes the header color and which location screen opens.
     */
    int sdkVersion = Build.VERSION.SDK_INT;

    UserRepository userRepository;
    ResolveColor resolveColor;
    /**
     * Last design delivered to requestDesignAndConfigureScreen; null until the first success, and
     * a failed fetch leaves the previous value in place.
     */
    Design design;
    /**
     * Asked in initialize whether cached images are stale; it also clears that cache and stores
     * the new caching time.
     */
    ImageCacheExpired imageCacheExpired;

    public MainPresenter(Context context, UserRepository userRepository, ResolveColor resolveColor, ImageCacheExpired imageCacheExpired) {
        this.context = context;
        this.userRepository = userRepository;
        this.resolveColor = resolveColor;
        this.imageCacheExpired = imageCacheExpired;
    }

    @Override
    public void initialize() {
        // Hidden before the design is requested, so the home entry stays hidden whatever the
        // design enables; the drawer header click opens home instead.
        view.hideDrawerHomeSection();
        // The callback may arrive later; passing true makes it also open the home template. The
        // cache and push steps below do not depend on its result.
        requestDesignAndConfigureScreen(true);
        // When the cache is stale it is cleared and restamped with the current time, so the next
        // expiry window starts now.
        if (imageCacheExpired.isExpired(System.currentTimeMillis())) {
            imageCacheExpired.clearImageCache();
            imageCacheExpired.setImageCachingTime(System.currentTimeMillis());
        }
        registerPushIfNeeded();
    }

    /**
     * Registers this install's push token with the backend until a registration has succeeded
     * once; the repository records that success, so later starts skip it.
     */
    private void registerPushIfNeeded() {
        if (!userRepository.isPushRegistered()) {
            // The payload carries the app id, the device id and the current FCM token, all read
            // from the repository; setGcmToken is the field that holds that token.
            User user = new User();
            user.setAppId(userRepository.getAppId());
            user.setDeviceId(userRepository.getDeviceId());
            user.setGcmToken(userRepository.getFcmToken());
            userRepository.registerPush(user, new RegisterPush.Listener() {
                @Override
                public void onSuccess(User registered) {
                    // Both outcomes only reach the view's debug hooks and nothing retries here; a
                    // failed attempt is made again on the next initialize as long as
                    // isPushRegistered still reports false.
                    view.debugShowTokenSuccess(registered.getGcmToken());
                }

                @Override
                public void onError(Exception exception) {
                    view.debugShowRegisterNotificationsError(exception);
                }
            });
        }
    }

    /**
     * navigateHome is true from initialize and false from a child-fragment refresh, so a refresh
     * restyles the screen without leaving the current one.
     */
    private void requestDesignAndConfigureScreen(final boolean navigateHome) {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design obj) {
                // Cached before styling so that the drawer click handlers and
                // onRequiredLoginCanceled can use this design later.
                design = obj;
                //Do UI initialization stuff using the design
                if (design.hasHeaderColor()) {
                    // The drawer background follows the header color only from Lollipop on, and
                    // the check uses sdkVersion rather than the build constant, so
                    // onSdkVersionReceived can change the outcome.
                    view.showToolbarBackgroundColor(resolveColor.resolveColor(obj.getHeaderColor()));
                    view.showStatusBarColor(resolveColor.resolveColor(obj.getHeaderColor()));
                    if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                        view.showNavigationDrawerBackgroundColor(resolveColor.resolveColor(obj.getHeaderColor()));
                    }
                }

                if (design.hasHeaderFontColor()) {
                    view.showToolbarTextColor(resolveColor.resolveColor(obj.getHeaderFontColor()));
                }

                // Title, font and family sorting are applied only when present; absent values
                // leave the view's current settings.
                if (design.hasCompanyName()) {
                    view.showToolbarTitle(design.getCompanyName());
                }

                if (design.hasHeaderFontName()) {
                    view.showToolbarFont(design.getHeaderFontName());
                }
                // Both branches are explicit, so a refreshed design without an online shop removes
                // a cart button that was shown before.
                if (design.hasOnlineShop()) {
                    view.showToolBarCartButton();
                } else {
                    view.hideToolBarCartButton();
                }
                if (design.hasProductsSortedByFamilies()) {
                    view.showProductsSortedByFamilies();
                }
                // Disabled sections are hidden first, then enabled ones get their design names and
                // icons; both steps use the same has...Section flags, so each renamable section
                // gets one treatment or the other.
                hideDisabledSections(design, view);
                renameDrawerSections(design, view);

                // A header image takes precedence; the logo is hidden only when there is no header
                // image and the icon is null or empty, otherwise the drawer header is left as it
                // is.
                if (design.hasHeaderImage()) {
                    view.loadDrawerImage(design.getHeaderImageUrl());
                } else if (obj.hasNullOrEmptyIcon()) {
                    view.hideDrawerHeaderLogo();
                }

                // Runs last, so the home screen opens after the toolbar and drawer are styled.
                if (navigateHome) {
                    navigateHome(obj);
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
        // Checked again on each resume, so a login or logout done on another screen shows up here:
        // logged-in users see profile and logout, others see registration.
        if (userRepository.isUserLogged()) {
            view.hideDrawerRegistrationSection();
            view.showDrawerProfileSection();
            view.showLogoutButton();
        } else {
            view.hideDrawerProfileSection();
            view.showDrawerRegisterSection();
            view.hideLogoutButton();
        }
    }

    /**
     * Only a successful return from the registration screen counts; it switches the drawer to the
     * logged-in state at once instead of waiting for the next resume. Other request codes and
     * cancelled results change nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 52 is the request code of the registration screen
        boolean isForRegistration = requestCode == CT.REQUEST_CODE_REGISTER;
        if (isForRegistration && resultCode == Activity.RESULT_OK) {
            view.hideDrawerRegistrationSection();
            view.showDrawerProfileSection();
            view.showLogoutButton();
        }
    }


    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    /**
     * Replaces the API level used by the Lollipop checks in the design callback and in
     * onDrawerLocationlicked; only checks made after this call see the new value.
     */
    public void onSdkVersionReceived(int sdk) {
        sdkVersion = sdk;
    }

    /**
     * Does nothing when either argument is null. The view parameter is only null-checked, because
     * the customization itself goes to the presenter's own view field through renameDrawerSection.
     */
    protected void renameDrawerSections(Design design, MVPView view) {
        if (design != null && view != null) {
            if (design.hasBlogSection()) {
                renameDrawerSection(Section.BLOG, design);
            }
            if (design.hasNewsSection()) {
                renameDrawerSection(Section.NEWS, design);
            }
            if (design.hasProductsSection()) {
                renameDrawerSection(Section.PRODUCTS, design);
            }
            if (design.hasEventsSection()) {
                renameDrawerSection(Section.EVENTS, design);
            }
            if (design.hasOffersSection()) {
                renameDrawerSection(Section.OFFERS, design);
            }
            if (design.hasCouponsSection()) {
                renameDrawerSection(Section.COUPONS, design);
            }
            if (design.hasCompanyInfoSection()) {
                renameDrawerSection(Section.COMPANY_INFO, design);
            }
            if (design.hasNotificationsSection()) {
                renameDrawerSection(Section.NOTIFICATIONS, design);
            }
            if (design.hasContactSection()) {
                renameDrawerSection(Section.CONTACT, design);
            }
            if (design.hasAppointmentsSection()) {
                renameDrawerSection(Section.APPOINTMENT, design);
            }
            if (design.hasGuardsSection()) {
                renameDrawerSection(Section.GUARDS, design);
            }
            if (design.hasReservationsSection()) {
                renameDrawerSection(Section.RESERVATIONS, design);
            }
            if (design.hasSurveysSection()) {
                renameDrawerSection(Section.SURVEYS, design);
            }
            if (design.hasWebViewSection()) {
                renameDrawerSection(Section.WEBVIEW, design);
            }
            if (design.hasCommentsSection()) {
                renameDrawerSection(Section.COMMENTS, design);
            }
        }
    }

    /**
     * Maps a section id to its drawer menu item id and hands the view that section's name and icon
     * URL from the design. The map is rebuilt on each call, and an id without an entry is still
     * looked up in the design but produces no view call.
     */
    protected void renameDrawerSection(long section, Design design) {
        Map<Long, Integer> sectionMenuItemMapping = new HashMap<Long, Integer>();
        sectionMenuItemMapping.put(Section.BLOG, R.id.menu_item_blog);
        sectionMenuItemMapping.put(Section.COMPANY_INFO, R.id.menu_item_about_us);
        sectionMenuItemMapping.put(Section.CONTACT, R.id.menu_item_contact);
        sectionMenuItemMapping.put(Section.EVENTS, R.id.menu_item_events);
        sectionMenuItemMapping.put(Section.NOTIFICATIONS, R.id.menu_item_notifications);
        sectionMenuItemMapping.put(Section.NEWS, R.id.menu_item_news);
        sectionMenuItemMapping.put(Section.OFFERS, R.id.menu_item_offers);
        sectionMenuItemMapping.put(Section.COUPONS, R.id.menu_item_coupons);
        sectionMenuItemMapping.put(Section.PRODUCTS, R.id.menu_item_products);
        sectionMenuItemMapping.put(Section.RESERVATIONS, R.id.menu_item_reservations);
        sectionMenuItemMapping.put(Section.APPOINTMENT, R.id.menu_item_appointments);
        sectionMenuItemMapping.put(Section.GUARDS, R.id.menu_item_guards);
        sectionMenuItemMapping.put(Section.SURVEYS, R.id.menu_item_surveys);
        sectionMenuItemMapping.put(Section.WEBVIEW, R.id.menu_item_webview);
        sectionMenuItemMapping.put(Section.COMMENTS, R.id.menu_item_comments);

        final Section descendantSection = design.getSectionById(section);
        // Example: for Section.NEWS the view gets R.id.menu_item_news together with the news
        // section's name and icon URL.
        if (sectionMenuItemMapping.containsKey(section)) {
            view.customizeDrawerSection(
                    sectionMenuItemMapping.get(section),
                    descendantSection.getName(),
                    descendantSection.getIconUrl());
        }

    }

    /**
     * Hides every drawer section the design does not enable. Location is hidden here but never
     * renamed.
     */
    protected void hideDisabledSections(Design design, MVPView view) {
        // Null arguments skip all hiding. Otherwise each of the sixteen sections is hidden when
        // its design flag is false; sections are only hidden here, never shown.
        if (design != null && view != null) {
            if (!design.hasBlogSection()) {
                view.hideDrawerBlogSection();
            }
            if (!design.hasAppointmentsSection()) {
                view.hideDrawerAppointmentsSection();
            }
            if (!design.hasGuardsSection()) {
                view.hideDrawerGuardsSection();
            }
            if (!design.hasProductsSection()) {
                view.hideDrawerProductsSection();
            }
            if (!design.hasEventsSection()) {
                view.hideDrawerEventsSection();
            }
            if (!design.hasNewsSection()) {
                view.hideDrawerNewsSection();
            }
            if (!design.hasReservationsSection()) {
                view.hideDrawerReservationsSection();
            }
            if (!design.hasCompanyInfoSection()) {
                view.hideDrawerCompanyInfoSection();
            }
            if (!design.hasNotificationsSection()) {
                view.hideDrawerNotificationsSection();
            }
            if (!design.hasOffersSection()) {
                view.hideDrawerOffersSection();
            }
            if (!design.hasCouponsSection()) {
                view.hideDrawerCouponsSection();
            }
            if (!design.hasSurveysSection()) {
                view.hideDrawerSurveysSection();
            }
            if (!design.hasWebViewSection()) {
                view.hideDrawerWebViewSection();
            }
            if (!design.hasCommentsSection()) {
                view.hideDrawerCommentsSection();
            }
            if (!design.hasLocationSection()) {
                view.hideDrawerLocationSection();
            }
            if (!design.hasContactSection()) {
                view.hideDrawerContactSection();
            }
        }
    }

    /**
     * Header clicks always use the design's real template, never the debug cycle.
     */
    public void onDrawerHeaderClicked() {
        onDrawerHomeClicked(false);
    }

    /**
     * Opens exactly one home screen. Templates 2 and 4 to 10 are checked before 3, and a design
     * matching none of them falls to Home1; for example, a design flagging both template 3 and
     * template 5 opens Home5. A null design opens nothing.
     */
    protected void navigateHome(Design design) {
        if (design != null) {
            if (design.hasTemplateType2()) {
                navigator.navigateToHome2Screen();
            } else if (design.hasTemplateType4()) {
                navigator.navigateToHome4Screen();
            } else if (design.hasTemplateType5()) {
                navigator.navigateToHome5Screen();
            } else if (design.hasTemplateType6()) {
                navigator.navigateToHome6Screen();
            } else if (design.hasTemplateType7()) {
                navigator.navigateToHome7Screen();
            } else if (design.hasTemplateType8()) {
                navigator.navigateToHome8Screen();
            } else if (design.hasTemplateType9()) {
                navigator.navigateToHome9Screen();
            } else if (design.hasTemplateType10()) {
                navigator.navigateToHome10Screen();
            } else if (design.hasTemplateType3()) {
                navigator.navigateToHome3Screen();
            } else {
                navigator.navigateToHome1Screen();
            }
        }
    }

    /**
     * Unlike the other section handlers, this title comes from a fresh design request, not the
     * cached field, and it is set only if that request succeeds with a company name.
     */
    public void onDrawerAboutUsClicked() {
        navigator.navigateToAboutScreen();
        view.closeDrawer();

        updateToolbarWithCompanyName();
    }

    /**
     * The fetched design is not stored in the design field; errors and missing connectivity leave
     * the toolbar title unchanged.
     */
    protected void updateToolbarWithCompanyName() {
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design obj) {
                if (obj.hasCompanyName()) {
                    view.showToolbarTitle(obj.getCompanyName());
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

    public void onDrawerContactClicked() {
        navigator.navigateToContactScreen();
        view.closeDrawer();

        // Contact always shows the resource title; no design name is consulted.
        view.showToolbarTitle(context.getString(R.string.contact_us));
    }

    /**
     * Shared pattern: navigate, close the drawer, show the resource title, then replace it with
     * the design's section name when the cached design enables the section and that section has a
     * name. Example: with design still null, the title stays the products string.
     */
    public void onDrawerProductsClicked() {
        navigator.navigateToProductsScreen();
        view.closeDrawer();
        view.showToolbarTitle(context.getString(R.string.products));
        if (design != null && design.hasProductsSection() && design.getSectionById(Section.PRODUCTS).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.PRODUCTS).getName());
        }
    }

    public void onDrawerNotificationsClicked() {
        navigator.navigateToNotificationsScreen();
        view.closeDrawer();
        view.showToolbarTitle(context.getString(R.string.notifications));
        if (design != null && design.hasNotificationsSection() && design.getSectionById(Section.NOTIFICATIONS).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.NOTIFICATIONS).getName());
        }
    }

    public void onDrawerOffersClicked() {
        navigator.navigateToOffersScreen();
        view.closeDrawer();
        view.showToolbarTitle(context.getString(R.string.offers));
        if (design != null && design.hasOffersSection() && design.getSectionById(Section.OFFERS).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.OFFERS).getName());
        }
    }

    public void onDrawerNewsClicked() {
        navigator.navigateToNewsScreen();
        view.closeDrawer();
        view.showToolbarTitle(context.getString(R.string.news));
        if (design != null && design.hasNewsSection() && design.getSectionById(Section.NEWS).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.NEWS).getName());
        }
    }

    public void onDrawerEventsClicked() {
        navigator.navigateToEventsScreen();
        view.closeDrawer();
        view.showToolbarTitle(context.getString(R.string.events));
        // Same rule as the handlers above, with the section looked up once instead of twice.
        if (design != null && design.hasEventsSection()) {
            Section descendantSection = design.getSectionById(Section.EVENTS);
            if (descendantSection.hasName()) {
                view.showToolbarTitle(descendantSection.getName());
            }
        }
    }

    public void onDrawerBlogPostClicked() {
        navigator.navigateToBlogPostsScreen();
        view.closeDrawer();
        view.showToolbarTitle(context.getString(R.string.blog));
        if (design != null && design.hasBlogSection() && design.getSectionById(Section.BLOG).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.BLOG).getName());
        }
    }

    public void onDrawerLocationlicked() {
        // Below Lollipop, judged by sdkVersion, the older location screen opens. Location never
        // takes a design name, and here the title is set before the drawer closes.
        if (sdkVersion < Build.VERSION_CODES.LOLLIPOP) {
            navigator.navigateToLocationScreen();
        } else {
            navigator.navigateToLocationLollipopScreen();
        }
        view.showToolbarTitle(context.getString(R.string.location_str));
        view.closeDrawer();
    }

    /**
     * With debug true the home screen comes from the cycling counter instead of the design. Either
     * way the title becomes the company name when the cached design has one; with no design loaded
     * and debug false, only the drawer closes.
     */
    public void onDrawerHomeClicked(boolean debug) {
        if (debug) {
            doDebugHomeBehavior();
        } else {
            navigateHome(design);
        }

        if (design != null && design.hasCompanyName()) {
            view.showToolbarTitle(design.getCompanyName());
        }
        view.closeDrawer();
    }

    /**
     * Each call moves on one template: calls 1 to 9 open Home1 to Home9, the tenth opens Home10
     * and resets the counter to 0, so the eleventh opens Home1 again.
     */
    protected void doDebugHomeBehavior() {
        if (++someValue <= 1)
            navigator.navigateToHome1Screen();
        else if (someValue == 2)
            navigator.navigateToHome2Screen();
        else if (someValue == 3)
            navigator.navigateToHome3Screen();
        else if (someValue == 4)
            navigator.navigateToHome4Screen();
        else if (someValue == 5)
            navigator.navigateToHome5Screen();
        else if (someValue == 6)
            navigator.navigateToHome6Screen();
        else if (someValue == 7)
            navigator.navigateToHome7Screen();
        else if (someValue == 8)
            navigator.navigateToHome8Screen();
        else if (someValue == 9)
            navigator.navigateToHome9Screen();
        else {
            navigator.navigateToHome10Screen();
            someValue = 0;
        }
    }

    public void onContactSuccessDialogAccepted() {
        // Returns to Home2 whatever template the design selects.
        navigator.navigateToHome2Screen();
        view.closeDrawer();
    }

    public void onShoppingCartButtonClicked() {
        navigator.launchShoppingCartScreen();
    }

    public void onLogoutButtonClicked() {
        // The confirmation appears only for a logged-in user with an email; otherwise the click
        // does nothing. The message embeds that email through String.format.
        if (userRepository.isUserLogged()) {
            User user = userRepository.getLoggedUser();
            if (user.hasEmail()) {
                view.showLogoutDialog("Cerrar sesión", String.format("Cerrar sesión: %s?", user.getEmail()));
            }
        }
    }

    /**
     * Appointments, guards, reservations, coupons, surveys, web view and comments set no resource
     * title first, so without a design name the toolbar keeps whatever title was shown before.
     */
    public void onDrawerAppointmentsClicked() {
        navigator.navigateToAppointmentScreen();
        view.closeDrawer();
        if (design != null && design.hasAppointmentsSection() && design.getSectionById(Section.APPOINTMENT).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.APPOINTMENT).getName());
        }
    }

    public void onDrawerGuardsClicked() {
        navigator.navigateToGuardsScreen();
        view.closeDrawer();
        if (design != null && design.hasGuardsSection() && design.getSectionById(Section.GUARDS).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.GUARDS).getName());
        }
    }

    public void onDrawerReservationsClicked() {
        navigator.navigateToReservationsScreen();
        view.closeDrawer();
        if (design != null && design.hasReservationsSection() && design.getSectionById(Section.RESERVATIONS).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.RESERVATIONS).getName());
        }
    }

    public void onDrawerCouponsClicked() {
        navigator.navigateToCouponsScreen();
        view.closeDrawer();
        if (design != null && design.hasCouponsSection() && design.getSectionById(Section.COUPONS).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.COUPONS).getName());
        }
    }

    public void onDrawerSurveysClicked() {
        navigator.navigateToSurveysScreen();
        view.closeDrawer();
        if (design != null && design.hasSurveysSection() && design.getSectionById(Section.SURVEYS).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.SURVEYS).getName());
        }
    }

    public void onDrawerWebViewClicked() {
        navigator.navigateToWebViewScreen();
        view.closeDrawer();
        if (design != null && design.hasWebViewSection() && design.getSectionById(Section.WEBVIEW).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.WEBVIEW).getName());
        }
    }

    public void onDrawerCommentsClicked() {
        navigator.navigateToCommentsScreen();
        view.closeDrawer();
        if (design != null && design.hasCommentsSection() && design.getSectionById(Section.COMMENTS).hasName()) {
            view.showToolbarTitle(design.getSectionById(Section.COMMENTS).getName());
        }
    }

    public void onDrawerRegistryClicked() {
        // Unlike the other drawer items, the drawer is not closed here.
        navigator.launchRegistrationScreen();
    }

    public void onDrawerProfileClicked() {
        navigator.navigateToProfileScreen();
        view.closeDrawer();
        view.showToolbarTitle(context.getString(R.string.profile));
    }

    /**
     * Deleting the repository user logs out, and the user's push registration is removed too
     * (notificaciones/baja-json); logout does not wait for that answer. The drawer is switched to
     * the logged-out state directly, without waiting for the next resume.
     */
    public void onLogoutDialogAccepted() {
        // getLoggedUser is evaluated here, before delete below, so the unregister request receives
        // the user who is logging out; both of its outcomes are ignored.
        userRepository.unregisterPush(userRepository.getLoggedUser(), new UnregisterPush.Listener() {
            @Override public void onSuccess(User user) { }

            @Override public void onError(Exception exception) { }
        });
        userRepository.delete();
        view.hideLogoutButton();
        view.showDrawerRegisterSection();
        view.hideDrawerProfileSection();
    }

    public void onRequiredLoginCanceled() {
        // Uses the cached design, so nothing opens while it is still null.
        navigateHome(design);
    }

    public void onRefreshCalledFromChildFragment() {
        // Restyles from a fresh design without navigating, so the child fragment stays on screen.
        requestDesignAndConfigureScreen(false);
    }

    /**
     * Everything the presenter changes on screen; colors arrive as ints already passed through
     * ResolveColor.
     */
    public interface MVPView extends AbsMVPView {
        void showToolbarTitle(String title);

        void closeDrawer();

        void showToolbarTextColor(int headerFontColor);

        void showToolbarBackgroundColor(int headerColor);

        void showStatusBarColor(int headerColor);

        void showToolbarFont(String headerFontName);

        void hideDrawerHomeSection();

        void loadDrawerImage(String headerImageUrl);

        void hideDrawerHeaderLogo();

        void hideDrawerBlogSection();

        void hideDrawerAppointmentsSection();

        void hideDrawerGuardsSection();

        void hideDrawerProductsSection();

        void hideDrawerEventsSection();

        void hideDrawerNewsSection();

        void hideDrawerCompanyInfoSection();

        void hideDrawerNotificationsSection();

        void hideDrawerOffersSection();

        void hideDrawerReservationsSection();

        void showNavigationDrawerBackgroundColor(int headerColor);

        /**
         * menuItem is a drawer menu resource id; iconName receives the section's icon URL.
         */
        void customizeDrawerSection(int menuItem, String name, String iconName);

        void hideDrawerContactSection();

        void hideToolBarCartButton();

        void showToolBarCartButton();

        void showProductsSortedByFamilies();

        void hideDrawerCouponsSection();

        void hideLogoutButton();

        void showLogoutButton();

        void hideDrawerRegistrationSection();

        void hideDrawerProfileSection();

        void showDrawerRegisterSection();

        void showDrawerProfileSection();

        void showLogoutDialog(String title, String message);

        void hideDrawerSurveysSection();

        void hideDrawerWebViewSection();

        void hideDrawerCommentsSection();

        void hideDrawerLocationSection();

        void openDrawer();

        // Debug
        void debugShowTokenSuccess(String token);

        /**
         * Receives the exception from a failed push registration.
         */
        void debugShowRegisterNotificationsError(Exception exception);
    }

    /**
     * Screen changes requested by the presenter; navigateHome maps the design's template types
     * onto Home1 to Home10.
     */
    public interface Navigator extends AbsNavigator {
        void navigateToHome2Screen();

        void navigateToAboutScreen();

        void navigateToContactScreen();

        void launchShoppingCartScreen();

        void navigateToAppointmentScreen();

        void navigateToProductsScreen();

        void navigateToGuardsScreen();

        void navigateToEventsScreen();

        void navigateToNewsScreen();

        void navigateToReservationsScreen();

        void navigateToNotificationsScreen();

        void navigateToOffersScreen();

        void navigateToHome1Screen();

        void navigateToHome3Screen();

        void navigateToHome4Screen();

        void navigateToHome5Screen();

        void navigateToHome6Screen();

        void navigateToHome7Screen();

        void navigateToHome8Screen();

        void navigateToHome9Screen();

        void navigateToHome10Screen();

        void launchRegistrationScreen();

        void navigateToProfileScreen();

        void navigateToCouponsScreen();

        void navigateToSurveysScreen();

        void navigateToWebViewScreen();

        void navigateToCommentsScreen();

        void navigateToLocationScreen();

        void navigateToBlogPostsScreen();

        void navigateToLocationLollipopScreen();
    }
}
