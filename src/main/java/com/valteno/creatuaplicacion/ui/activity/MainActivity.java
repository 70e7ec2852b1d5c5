/*
 * Runs the app's main screen: a navigation drawer, toolbar buttons and one content container whose
 * fragment is replaced as the user moves between sections. The activity acts as both view and
 * navigator for MainPresenter. Drawer taps, toolbar clicks, lifecycle events and activity results
 * are passed to the presenter. The presenter calls back to hide, show or rename drawer items,
 * recolor the toolbar, status bar and drawer, show the logout dialog, or navigate. Navigation
 * takes a fragment class from one of two index tables, builds it, sets ContactFragment's callback
 * and swaps it into the container, so the presenter created in onCreate must exist before any of
 * this runs.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.sharedpreference.ImageCacheExpiredSharedPrefImpl;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.fragment.AboutUsFragment;
import com.valteno.creatuaplicacion.ui.fragment.AppointmentFragment;
import com.valteno.creatuaplicacion.ui.fragment.BaseFragment;
import com.valteno.creatuaplicacion.ui.fragment.BlogPostsFragment;
import com.valteno.creatuaplicacion.ui.fragment.CommentsFragment;
import com.valteno.creatuaplicacion.ui.fragment.ContactFragment;
import com.valteno.creatuaplicacion.ui.fragment.CouponsFragment;
import com.valteno.creatuaplicacion.ui.fragment.EventsFragment;
import com.valteno.creatuaplicacion.ui.fragment.GuardsFragment;
import com.valteno.creatuaplicacion.ui.fragment.Home10Fragment;
import com.valteno.creatuaplicacion.ui.fragment.Home1Fragment;
import com.valteno.creatuaplicacion.ui.fragment.Home2Fragment;
import com.valteno.creatuaplicacion.ui.fragment.Home3Fragment;
import com.valteno.creatuaplicacion.ui.fragment.Home4Fragment;
import com.valteno.creatuaplicacion.ui.fragment.Home5Fragment;
import com.valteno.creatuaplicacion.ui.fragment.Home6Fragment;
import com.valteno.creatuaplicacion.ui.fragment.Home7Fragment;
import com.valteno.creatuaplicacion.ui.fragment.Home8Fragment;
import com.valteno.creatuaplicacion.ui.fragment.Home9Fragment;
import com.valteno.creatuaplicacion.ui.fragment.LocationFragment;
import com.valteno.creatuaplicacion.ui.fragment.LocationLollipopFragment;
import com.valteno.creatuaplicacion.ui.fragment.NewsFragment;
import com.valteno.creatuaplicacion.ui.fragment.NotificationsFragment;
import com.valteno.creatuaplicacion.ui.fragment.OffersFragment;
import com.valteno.creatuaplicacion.ui.fragment.ProductFamiliesFragment;
import com.valteno.creatuaplicacion.ui.fragment.ProductsFragment;
import com.valteno.creatuaplicacion.ui.fragment.ReservationsFragment;
import com.valteno.creatuaplicacion.ui.fragment.SurveysFragment;
import com.valteno.creatuaplicacion.ui.fragment.UserProfileFragment;
import com.valteno.creatuaplicacion.ui.fragment.WebViewFragment;
import com.valteno.creatuaplicacion.ui.presenter.MainPresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowSuccessSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.valteno.creatuaplicacion.usecase.ShowSuccess;
import com.squareup.picasso.Picasso;

/**
 * Main activity for the application. Represents the main screen. It's responsible
 * of managing all the content.
 */
@SuppressWarnings("unchecked")
public class MainActivity extends AbsHomeActivity
        implements NavigationView.OnNavigationItemSelectedListener,
                   MainPresenter.MVPView, MainPresenter.Navigator {

    /**
     * Each section constant is an index into fragments and must match that array's order: PRODUCTS
     * = 2 selects fragments[2], which starts as ProductsFragment. Index 0 (Home1Fragment) has no
     * constant in this list.
     */
    public static final int ABOUT_US = 1;
    public static final int PRODUCTS = 2;
    public static final int EVENTS = 3;
    public static final int BLOGPOSTS = 4;
    public static final int OFFERS = 5;
    public static final int NEWS = 6;
    public static final int LOCATION = 7;
    public static final int NOTIFICATIONS = 8;
    public static final int CONTACT = 9;
    public static final int RESERVATIONS = 10;
    public static final int APPOINTMENTS = 11;
    public static final int GUARDS = 12;
    public static final int COUPONS = 13;
    public static final int SURVEYS = 14;
    public static final int WEBVIEW = 15;
    public static final int COMMENTS = 16;
    public static final int PROFILE = 17;

    /**
     * These are indices into homeFragments, not into fragments: HOME4 = 3 selects Home4Fragment.
     * They overlap the section values (HOME2 and ABOUT_US are both 1), so each must go to the
     * matching select method.
     */
    private static final int HOME1= 0;
    private static final int HOME2= 1;
    private static final int HOME3= 2;
    private static final int HOME4= 3;
    private static final int HOME5= 4;
    private static final int HOME6= 5;
    private static final int HOME7= 6;
    private static final int HOME8= 7;
    private static final int HOME9= 8;
    private static final int HOME10= 9;

    @Bind(R.id.main_drawer_layout) DrawerLayout drawerLayout;
    @Bind(R.id.main_navigationView) NavigationView navigationView;
    @Bind(R.id.ab_btn_logout) ImageButton ibtnLogout;
    @Bind(R.id.ab_btn_cart) ImageButton ibtnShoppingCart;

    /**
     * The dialog is kept in a field so onDestroy can cancel it if it is still open; each new
     * logout dialog replaces the previous reference.
     */
    AlertDialog dialog;
    ShowError showError;
    ShowSuccess showSuccess;
    UserRepository userRepository;
    MainPresenter presenter;

    /**
     * The position in this array is the HOME constant's value; reordering it changes which home
     * layout every navigateToHomeNScreen shows.
     */
    protected final Class[] homeFragments = new Class[] {
            Home1Fragment.class, // 0
            Home2Fragment.class, // 1
            Home3Fragment.class, // 2
            Home4Fragment.class, // 3
            Home5Fragment.class, // 4
            Home6Fragment.class, // 5
            Home7Fragment.class, // 6
            Home8Fragment.class, // 7
            Home9Fragment.class, // 8
            Home10Fragment.class // 9
    };

    /**
     * The reference is final but the entries are not: showProductsSortedByFamilies overwrites the
     * PRODUCTS slot. Every class listed here must extend BaseFragment, because
     * instantiateFragmentAt casts to it.
     */
    protected final Class[] fragments = new Class[] {
            Home1Fragment.class, // 0
            AboutUsFragment.class, // 1
            ProductsFragment.class, // 2
            EventsFragment.class, // 3
            BlogPostsFragment.class, // 4
            OffersFragment.class, // 5
            NewsFragment.class, // 6
            LocationFragment.class, // 7
            NotificationsFragment.class, // 8
            ContactFragment.class, // 9
            ReservationsFragment.class, // 10
            AppointmentFragment.class, // 11
            GuardsFragment.class, // 12
            CouponsFragment.class, // 13
            SurveysFragment.class, // 14
            WebViewFragment.class, // 15
            CommentsFragment.class, // 16
            UserProfileFragment.class // 17
    };

    // UI ACTIONS
    @OnClick(R.id.ab_btn_cart)
    public void onClickCart(View v){
        // The cart button only forwards to the presenter, which decides whether to call
        // launchShoppingCartScreen.
        presenter.onShoppingCartButtonClicked();
    }

    @OnClick(R.id.ab_btn_logout)
    public void onClickLogout(View v){
        presenter.onLogoutButtonClicked();
    }
    // END UI ACTIONS

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /*-- Get dependencies from main DI Module --*/
        userRepository =  MainModule.getUserRepository(getApplicationContext());

        /*-- Create snackbar helpers --*/
        showError = new ShowErrorRedSnackbarImpl(drawerLayout);
        // The snackbar helpers use drawerLayout as the view they attach to, so the bound field has
        // to be non-null by this point.
        showSuccess = new ShowSuccessSnackbarImpl(drawerLayout);

        /*-- Initialize Presenter --*/
        presenter = new MainPresenter(this, userRepository, new ResolveColorAndroidImpl(),
                new ImageCacheExpiredSharedPrefImpl(this));
        // The view and navigator are set before initialize, so callbacks the presenter makes while
        // initializing reach this activity instead of a null target.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();

        // The device's API level is read at runtime and passed in after initialize.
        presenter.onSdkVersionReceived(Build.VERSION.SDK_INT);

    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from screens started for a result, such as the CT.REQUEST_CODE_REGISTER request
        // in launchRegistrationScreen, are handed on to the presenter unchanged.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An open logout dialog is cancelled and dropped so its window isn't left tied to the
        // destroyed activity.
        presenter.destroy();
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }

    @Override
    protected void configureToolbar() {
        super.configureToolbar();
        // Registering here sends drawer taps to onNavigationItemSelected. The white tint list
        // replaces the menu icons' own colors in every state.
        navigationView.setNavigationItemSelectedListener(this);
        // tint drawer menu item icons white
        navigationView.setItemIconTintList(ColorStateList.valueOf(Color.WHITE));
    }

    @Override
    protected void onToolbarIconClicked(View v) {
        openDrawer();
    }

    @Override
    public void openDrawer() {
        // Gravity.LEFT opens the drawer attached to the left edge; closeDrawer closes any open
        // drawer.
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    @Override
    public void closeDrawer() {
        drawerLayout.closeDrawers();
    }

    @Override
    public void showToolbarTitle(String companyName) {
        setToolbarTitle(companyName);
    }

    @Override
    public void showToolBarCartButton() {
        ibtnShoppingCart.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideToolBarCartButton() {
        ibtnShoppingCart.setVisibility(View.GONE);
    }

    @Override
    public void debugShowRegisterNotificationsError(Exception e) {
    }

    @Override
    public void hideDrawerBlogSection() {
        hideNavDrawerSection(R.id.menu_item_blog);
    }

    @Override
    public void hideDrawerContactSection() {
        hideNavDrawerSection(R.id.menu_item_contact);
    }

    /**
     * An id that isn't in the drawer menu gives a null item, and the call does nothing. Items are
     * only hidden, not removed, so showNavDrawerSection can bring them back.
     */
    protected void hideNavDrawerSection(int id) {
        Menu menu = navigationView.getMenu();
        MenuItem sectionButton = menu.findItem(id);
        if (sectionButton != null){
            sectionButton.setVisible(false);
        }
    }

    /**
     * Mirror of hideNavDrawerSection, with the same no-op for an unknown id.
     */
    protected void showNavDrawerSection(int id) {
        Menu menu = navigationView.getMenu();
        MenuItem sectionButton = menu.findItem(id);
        if (sectionButton != null){
            sectionButton.setVisible(true);
        }
    }

    @Override
    public void hideDrawerProductsSection() {
        hideNavDrawerSection(R.id.menu_item_products);
    }

    @Override
    @SuppressLint("NewApi")
    public void showToolbarBackgroundColor(int resolvedColor) {
        setToolbarBackgroundColor(resolvedColor);
    }

    @Override
    public void showStatusBarColor(int resolvedColor) {
        setStatusBarColor(resolvedColor);
    }

    @Override
    public void loadDrawerImage(String url) {
        // replace the drawer header with a freshly inflated one and load the image into it
        View headerView = navigationView.getHeaderView(0);
        // With no header at index 0, nothing happens and no header is inflated. Otherwise the old
        // header is removed and a fresh one is inflated from view_drawer_header, which becomes the
        // new index 0 used by hideDrawerHeaderLogo.
        if (headerView != null) {
            headerView.setVisibility(View.VISIBLE);
            navigationView.removeHeaderView(headerView);
            headerView = navigationView.inflateHeaderView(R.layout.view_drawer_header);
            ImageView ivPhoto = (ImageView) headerView.findViewById(R.id.drawer_header_iv_photo);
            // Picasso shows the placeholder until the image at url has loaded, and fit() scales it
            // to the ImageView's size. If the inflated layout has no photo view, the image step is
            // skipped but the header is still made clickable.
            if(ivPhoto != null) Picasso.with(this)
                    .load(url)
                    .fit()
                    .placeholder(R.mipmap.sample_breakfast)
                    .into(ivPhoto);
            // The click listener goes on the newly inflated header, because the removed header
            // took its own listeners with it.
            headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onDrawerHeaderClicked();
                }
            });
        }
    }

    @Override
    public void hideDrawerOffersSection() {
        hideNavDrawerSection(R.id.menu_item_offers);
    }

    @Override
    public void hideDrawerNotificationsSection() {
        hideNavDrawerSection(R.id.menu_item_notifications);
    }

    @Override
    public void hideDrawerCompanyInfoSection() {
        hideNavDrawerSection(R.id.menu_item_about_us);
    }

    @Override
    public void hideDrawerReservationsSection() {
        hideNavDrawerSection(R.id.menu_item_reservations);
    }

    @Override
    public void hideDrawerNewsSection() {
        hideNavDrawerSection(R.id.menu_item_news);
    }

    @Override
    public void hideDrawerEventsSection() {
        hideNavDrawerSection(R.id.menu_item_events);
    }

    @Override
    public void customizeDrawerSection(int drawerSectionId, String name, String iconUrl) {
        // update menu item title with the provided value
        Menu menu = navigationView.getMenu();
        // Only the title changes, and an id that isn't in the menu is ignored.
        MenuItem sectionButton = menu.findItem(drawerSectionId);
        if (sectionButton != null){
            sectionButton.setTitle(name);
        }
    }

    @Override
    public void showToolbarTextColor(int resolvedColor) {
        setToolbarTextColor(resolvedColor);
    }

    @Override
    public void showToolbarFont(String headerFontName) {
        setToolbarTextFont(headerFontName);
    }

    @Override
    public void hideDrawerAppointmentsSection() {
        hideNavDrawerSection(R.id.menu_item_appointments);
    }

    @Override
    public void hideDrawerGuardsSection() {
        hideNavDrawerSection(R.id.menu_item_guards);
    }

    @Override
    public void hideDrawerSurveysSection() {
        hideNavDrawerSection(R.id.menu_item_surveys);
    }

    @Override
    public void debugShowTokenSuccess(String firebaseToken) {
    }

    @Override
    public void hideDrawerCouponsSection() {
        hideNavDrawerSection(R.id.menu_item_coupons);
    }

    @Override
    public void showProductsSortedByFamilies() {
        // This swaps the class in the shared fragments table, so every later selectItem(PRODUCTS)
        // in this activity instance opens ProductFamiliesFragment. A products fragment that is
        // already on screen stays until the next navigation.
        fragments[PRODUCTS]= ProductFamiliesFragment.class;
    }

    @Override
    public void hideDrawerWebViewSection() {
        hideNavDrawerSection(R.id.menu_item_webview);
    }

    @Override
    public void hideDrawerCommentsSection() {
        hideNavDrawerSection(R.id.menu_item_comments);
    }

    @Override
    public void hideDrawerRegistrationSection() {
        hideNavDrawerSection(R.id.menu_item_register);
    }

    @Override
    public void hideDrawerProfileSection() {
        hideNavDrawerSection(R.id.menu_item_profile);
    }

    @Override
    public void showDrawerProfileSection() {
        showNavDrawerSection(R.id.menu_item_profile);
    }

    @Override
    public void showLogoutButton() {
        ibtnLogout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLogoutButton() {
        ibtnLogout.setVisibility(View.GONE);
    }

    @Override
    public void showLogoutDialog(String title, String message) {
        // The yes button passes the confirmation to the presenter. The cancel listener does
        // nothing of its own, and the dialog closes on either button as AlertDialog does by
        // default.
        dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.onLogoutDialogAccepted();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create();
        dialog.show();
    }

    @Override
    public void showDrawerRegisterSection() {
        showNavDrawerSection(R.id.menu_item_register);
    }

    @Override
    public void hideDrawerHeaderLogo() {
        View headerView = navigationView.getHeaderView(0);
        if (headerView != null) {
            // INVISIBLE hides the header but keeps its space in the drawer, unlike GONE.
            headerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void hideDrawerHomeSection() {
        hideNavDrawerSection(R.id.menu_item_home);
    }

    @Override
    @SuppressLint("NewApi")
    public void showNavigationDrawerBackgroundColor(int resolvedColor) {
        // The tint with SRC_IN paints the resolved color over the navigation view's background,
        // keeping only the background's shape and alpha.
        navigationView.setBackgroundTintList(ColorStateList.valueOf(resolvedColor));
        navigationView.setBackgroundTintMode(PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void hideDrawerLocationSection() {
        hideNavDrawerSection(R.id.menu_item_location);
    }

    @Override
    public void navigateToAboutScreen() {
        // Each navigateTo…Screen method maps a presenter request to a section constant, and
        // selectItem turns that constant into a fragment swap.
        selectItem(ABOUT_US);
    }

    @Override
    public void navigateToContactScreen() {
        selectItem(CONTACT);
    }

    @Override
    public void navigateToProductsScreen() {
        selectItem(PRODUCTS);
    }

    @Override
    public void navigateToNotificationsScreen() {
        selectItem(NOTIFICATIONS);
    }

    @Override
    public void navigateToOffersScreen() {
        selectItem(OFFERS);
    }

    @Override
    public void navigateToNewsScreen() {
        selectItem(NEWS);
    }

    @Override
    public void navigateToEventsScreen() {
        selectItem(EVENTS);
    }

    @Override
    public void navigateToBlogPostsScreen() {
        selectItem(BLOGPOSTS);
    }

    @Override
    public void navigateToLocationScreen() {
        selectItem(LOCATION);
    }

    @Override
    public void navigateToHome2Screen() {
        // Home screens go through selectHomeItem and the homeFragments table, not the section
        // table.
        selectHomeItem(HOME2);
    }

    @Override
    public void navigateToHome4Screen() {
        selectHomeItem(HOME4);
    }

    @Override
    public void navigateToHome5Screen() {
        selectHomeItem(HOME5);
    }

    @Override
    public void navigateToHome6Screen() {
        selectHomeItem(HOME6);
    }

    @Override
    public void navigateToHome7Screen() {
        selectHomeItem(HOME7);
    }

    @Override
    public void navigateToHome8Screen() {
        selectHomeItem(HOME8);
    }

    @Override
    public void navigateToHome1Screen() {
        selectHomeItem(HOME1);
    }

    @Override
    public void navigateToHome3Screen() {
        selectHomeItem(HOME3);
    }

    @Override
    public void navigateToHome9Screen() {
        selectHomeItem(HOME9);
    }

    @Override
    public void navigateToHome10Screen() {
        selectHomeItem(HOME10);
    }

    @Override
    public void navigateToLocationLollipopScreen() {
        // This path skips both index tables and initFragmentListeners. It uses commit(), which
        // throws IllegalStateException if called after the activity's state has been saved, while
        // the other navigation paths use commitAllowingStateLoss.
        final android.support.v4.app.Fragment f = Fragment.instantiate(this, LocationLollipopFragment.class.getName(), new Bundle());
        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.main_fragment_container, f).commit();
    }

    @Override
    public void launchShoppingCartScreen() {
        Intent intent = new Intent(this, ShoppingCartActivity.class);
        // overridePendingTransition has to come right after startActivity to replace that launch's
        // default animation.
        startActivity(intent);
        // Override the default transition
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each drawer item only tells the presenter what was tapped; navigation and closing the
        // drawer happen through the presenter's callbacks. The home item passes false to the
        // presenter. Unknown ids fall through to default, and true is returned in every case,
        // which marks the tapped item as selected.
        switch(item.getItemId()) {
            case R.id.menu_item_home:
                presenter.onDrawerHomeClicked(false);
                break;
            case R.id.menu_item_about_us:
                presenter.onDrawerAboutUsClicked();
                break;
            case R.id.menu_item_products:
                presenter.onDrawerProductsClicked();
                break;
            case R.id.menu_item_events:
                presenter.onDrawerEventsClicked();
                break;
            case R.id.menu_item_blog:
                presenter.onDrawerBlogPostClicked();
                break;
            case R.id.menu_item_offers:
                presenter.onDrawerOffersClicked();
                break;
            case R.id.menu_item_news:
                presenter.onDrawerNewsClicked();
                break;
            case R.id.menu_item_coupons:
                presenter.onDrawerCouponsClicked();
                break;
            case R.id.menu_item_location:
                presenter.onDrawerLocationlicked();
                break;
            case R.id.menu_item_notifications:
                presenter.onDrawerNotificationsClicked();
                break;
            case R.id.menu_item_contact:
                presenter.onDrawerContactClicked();
                break;
            case R.id.menu_item_reservations:
                presenter.onDrawerReservationsClicked();
                break;
            case R.id.menu_item_appointments:
                presenter.onDrawerAppointmentsClicked();
                break;
            case R.id.menu_item_guards:
                presenter.onDrawerGuardsClicked();
                break;
            case R.id.menu_item_surveys:
                presenter.onDrawerSurveysClicked();
                break;
            case R.id.menu_item_webview:
                presenter.onDrawerWebViewClicked();
                break;
            case R.id.menu_item_comments:
                presenter.onDrawerCommentsClicked();
                break;
            case R.id.menu_item_register:
                presenter.onDrawerRegistryClicked();
                break;
            case R.id.menu_item_profile:
                presenter.onDrawerProfileClicked();
                break;
            default: break;
        }
        return true;
    }

    /*****************************
     * NAVIGATION METHODS
     ****************************/

    /**
     * Update contents of the MainActivity display depending on the user action.
     * @param position Position of the fragment in collection to load.
     */
    private void selectItem(int position) {
        // A call without arguments gives the new fragment an empty Bundle, not null.
        selectItem(position, new Bundle());
    }

    /**
     * Update contents of the MainActivity display depending on the user action.
     * @param position Position of the fragment in collection to load.
     */
    private void selectItem(int position, Bundle args) {
        // The fragment is created and its callbacks are set before the transaction, so
        // ContactFragment already has its callback when it is attached. commitAllowingStateLoss
        // lets the swap go through even after the state has been saved, at the cost of losing it
        // if the activity is later restored.
        final BaseFragment bf = instantiateFragmentAt(position, args);
        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
        initFragmentListeners(bf);

        fragmentManager.beginTransaction().replace(R.id.main_fragment_container, bf).commitAllowingStateLoss();
    }

    /**
     * Update contents of the MainActivity display depending on the user action.
     * @param position Position of the fragment in collection to load.
     */
    private void selectHomeItem(int position) {
        // position has to be 0 to 9; any other value throws ArrayIndexOutOfBoundsException. For
        // example, HOME10 = 9 selects Home10Fragment. No arguments are passed in, so the fragment
        // gets an empty Bundle.
        Class cls =  homeFragments[position];
        BaseFragment bf = (BaseFragment) Fragment.instantiate(this, cls.getName(), new Bundle());
        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
        initFragmentListeners(bf);
        fragmentManager.beginTransaction().replace(R.id.main_fragment_container, bf).commitAllowingStateLoss();
    }

    private BaseFragment instantiateFragmentAt(int position, Bundle args) {
        Class cls =  fragments[position];
        // Fragment.instantiate builds the class by name and attaches args. The cast throws
        // ClassCastException if the table entry isn't a BaseFragment.
        BaseFragment bf = (BaseFragment) Fragment.instantiate(this, cls.getName(), args);
        return  bf;
    }

    private void initFragmentListeners(BaseFragment bf){
        // ContactFragment is the only fragment that gets a callback: when it reports a successful
        // contact, the presenter is told. Other fragment types are passed through unchanged.
        if(bf instanceof ContactFragment){
            ((ContactFragment)bf).setCallbacks(new ContactFragment.Callbacks() {
                @Override
                public void onContactSuccess() {
                    presenter.onContactSuccessDialogAccepted();
                }
            });
        }
    }

    @Override
    public void navigateToReservationsScreen() {
        selectItem(RESERVATIONS);
    }

    @Override
    public void navigateToCouponsScreen() {
        selectItem(COUPONS);
    }

    @Override
    public void navigateToSurveysScreen() {
        selectItem(SURVEYS);
    }

    @Override
    public void navigateToWebViewScreen() {
        selectItem(WEBVIEW);
    }

    @Override
    public void navigateToCommentsScreen() {
        selectItem(COMMENTS);
    }

    @Override
    public void navigateToProfileScreen() {
        selectItem(PROFILE);
    }

    @Override
    public void navigateToAppointmentScreen() {
        selectItem(APPOINTMENTS);
    }

    @Override
    public void navigateToGuardsScreen() {
        selectItem(GUARDS);
    }

    @Override
    public void launchRegistrationScreen() {
        Intent intent = new Intent(this, RegisterActivity.class);
        // The request code lets onActivityResult pass the registration result back to the
        // presenter.
        startActivityForResult(intent, CT.REQUEST_CODE_REGISTER);
        // Override the default transition
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * Callback to call if a child fragment that required login was cancelled.
     */
    public void onChildLoginCanceled() {
        // Public so that a child fragment can report that a login it needed was cancelled; the
        // decision about what to do is left to the presenter.
        presenter.onRequiredLoginCanceled();
    }

    /**
     * Callback to execute if a child fragment requested refresh of the current contents.
     */
    public void onRefreshCalledFromChildFragment() {
        // A child fragment calls this to ask for a refresh; the request goes straight to the
        // presenter.
        presenter.onRefreshCalledFromChildFragment();
    }

}
