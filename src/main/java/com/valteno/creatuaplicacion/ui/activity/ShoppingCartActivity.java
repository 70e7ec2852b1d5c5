/*
 * Shows the cart's products in a RecyclerView and serves as both view and navigator for
 * ShoppingCartPresenter. Button clicks, row clicks, dialog answers and activity results are
 * forwarded to the presenter, which calls back into the list, dialog, snackbar and tint methods
 * here. All alert dialogs share one field, so only the most recent is held and cancelled on
 * destroy. The fragment dialogs for registration and payment are kept in their own fields so they
 * can be dismissed later.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.TaskTimer;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.ProductRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.behaviour.RegisterBehavior;
import com.valteno.creatuaplicacion.ui.dialog.PaymentDialogFragment;
import com.valteno.creatuaplicacion.ui.dialog.RegisterUserDialogFragment;
import com.valteno.creatuaplicacion.ui.presenter.ShoppingCartPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRenderer;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRendererBuilder;
import com.valteno.creatuaplicacion.ui.renderer.model.CartProductListEntity;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowSuccessSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.valteno.creatuaplicacion.usecase.ShowSuccess;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import es.voghdev.progressbuttonview.ProgressButtonView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ShoppingCartActivity extends BaseActivity implements ShoppingCartPresenter.MVPView, ShoppingCartPresenter.Navigator, ListEntityRenderer.OnRowClicked {

    @Bind(R.id.shopping_cart_rootView) View rootView;
    @Bind(R.id.recyclerView) RecyclerView recyclerView;
    @Bind(R.id.shopping_cart_btn_send) ProgressButtonView btnCheckout;

    ProductRepository productRepository;
    UserRepository userRepository;
    ShowError showError;
    ShowSuccess showSuccess;

    RVRendererAdapter<ListEntity> adapter;
    /**
     * Each show*Dialog method overwrites this, so onDestroy can only cancel the last dialog
     * opened.
     */
    AlertDialog dialog;

    PaymentDialogFragment paymentDialogFragment;
    RegisterUserDialogFragment registerUserDialogFragment;

    ShoppingCartPresenter presenter;

    /**
     * -1 means no row of the address selector has been tapped since it was opened.
     */
    int selectedDialogIndex = -1;

    @OnClick(R.id.shopping_cart_btn_clear)
    public void onClickClear(View view) {
        presenter.onClearButtonClicked();
    }

    @OnClick(R.id.shopping_cart_btn_send)
    public void onClickSend(View view) {
        presenter.onSendButtonClicked();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        productRepository = MainModule.getProductRepository();
        // The snackbars are built from rootView, so it must already be bound when super.onCreate
        // returns.
        userRepository = MainModule.getUserRepository(getApplicationContext());
        showError = new ShowErrorRedSnackbarImpl(rootView);
        showSuccess = new ShowSuccessSnackbarImpl(rootView);

        // Initialize adapter
        initRecyclerView();

        // Initialize presenter
        presenter = new ShoppingCartPresenter(this, userRepository, productRepository, new TaskTimer(new Timer()));
        // The adapter is built before this point, so any list callback made during initialize
        // finds it ready.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the registration screen's result, requested with CT.REQUEST_CODE_REGISTER in
        // launchRegisterScreen, so the presenter can react to it.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Dialogs still showing when the activity dies would leak its window. State-loss dismiss is
     * used because state may already be saved by now. Dialog fragments that the activity's
     * destroy has already detached (it runs before onDestroy) closed their dialog with it.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();

        if(dialog != null) {
            dialog.cancel();
            dialog = null;
        }

        // RegisterUserDialogFragment Removing
        if (registerUserDialogFragment != null && registerUserDialogFragment.isAdded()) {
            registerUserDialogFragment.dismissAllowingStateLoss();
            registerUserDialogFragment = null;
        }

        // PaymentDialogFragment Removing
        if (paymentDialogFragment != null && paymentDialogFragment.isAdded()) {
            paymentDialogFragment.dismissAllowingStateLoss();
            paymentDialogFragment = null;
        }
    }

    /*
     * RECYCLERVIEW SETTING
     */

    protected void clearAndPopulateList(List<ListEntity> entries) {
        // Replaces rather than appends, so repeated addProducts calls never duplicate rows.
        adapter.clear();
        populateList(entries);
    }

    protected void populateList(List<ListEntity> entries) {
        for(ListEntity listEntity : entries) {
            adapter.add(listEntity);
        }
        // A single notify after all adds redraws the list once; an empty list only triggers that
        // redraw.
        adapter.notifyDataSetChanged();
    }

    protected void initRecyclerView() {
        // The builder gets this activity as both context and row-click listener, which routes row
        // taps to the onRow and onWidget callbacks below.
        adapter = new RVRendererAdapter<>(new ListEntityRendererBuilder(this, this), new ListAdapteeCollection<ListEntity>(new ArrayList<ListEntity>()));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /*
     * MAIN METHODS
     */

    @Override protected String getToolbarTitle() {
        return getString(R.string.shopping_cart);
    }

    @Override public int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override public void showClearCartDialog() {
        dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.empty_cart)
                .setMessage(R.string.empty_cart_confirmation)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialogInterface, int i) {
                        presenter.onClearCartDialogAccept();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setCancelable(true)
                .create();
        dialog.show();
    }

    @Override public void clearList() {
        adapter.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Rows are matched by product id rather than by the Product object itself, so a different
     * instance with the same id still matches; non-product rows are skipped.
     */
    @Override public void removeProduct(Product product) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ListEntity listEntity = adapter.getItem(i);
            if (listEntity instanceof CartProductListEntity) {
                Product p = ((CartProductListEntity) listEntity).getProduct();
                if (p.getId() == product.getId()) adapter.remove(listEntity);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override public void addProducts(List<Product> products) {
        List<ListEntity> entries = new ArrayList<>();

        for (Product entry : products) {
            entries.add(new CartProductListEntity(entry));
        }

        clearAndPopulateList(entries);
    }

    @Override public void addProductsUsingDesign(List<Product> products, Design design) {
        List<ListEntity> entries = new ArrayList<>();

        for (Product entry : products) {
            // A weak reference keeps the rows from holding the design in memory on their own.
            entries.add(new CartProductListEntity(entry, new WeakReference<>(design)));
        }

        clearAndPopulateList(entries);
    }

    @Override public void tintToolbarIcon(String rgb) {
        // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB", so "#FF0000" becomes
        // opaque red (0xFFFF0000); an unknown string throws IllegalArgumentException.
        int color = Color.parseColor(rgb);
        tintToolbarIcon(color);
    }

    @Override public void showDeleteProductDialog(final Product product) {
        // Cancel or back only closes the dialog, so the product is deleted only through the
        // positive button.
        dialog =  new AlertDialog.Builder(this)
                .setTitle(R.string.delete_product)
                .setMessage(getString(R.string.delete_product_message_param, product.getName()))
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialogInterface, int i) {
                        presenter.onDeleteProductDialogAccepted(product);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setCancelable(true)
                .create();
        dialog.show();
    }

    @Override public void showConfirmCheckoutDialog() {
        dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.confirm_checkout)
                .setMessage(R.string.confirm_checkout_msg)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialogInterface, int i) {
                        presenter.onConfirmCheckoutDialogAccepted();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
    }

    @Override public void showUserRegistrationFragment() {
        registerUserDialogFragment = RegisterUserDialogFragment.newInstance(userRepository);

        // Each of the fragment's three outcomes maps one to one onto a presenter call.
        registerUserDialogFragment.setListener(new RegisterUserDialogFragment.Listener() {
            @Override public void onUserRegistrationCompleted(User loggedUser, String orderDetails) {
                presenter.onUserRegistrationCompleted(loggedUser, orderDetails);
            }

            @Override public void onAcceptClicked(User loggedUser) {
                presenter.onRegistrationDialogAccepted(loggedUser);
            }

            @Override public void onCanceled() {
                presenter.onRegistrationDialogCanceled();
            }
        });

        // The class's simple name is the tag for the fragment transaction.
        registerUserDialogFragment.show(getFragmentManager(), RegisterUserDialogFragment.class.getSimpleName());
    }

    @Override public void showPaymentDialog(String url) {
        paymentDialogFragment = PaymentDialogFragment.newInstance(url);
        paymentDialogFragment.show(getFragmentManager(), PaymentDialogFragment.class.getSimpleName());
    }

    @Override public void showOrderCreationError(Exception e) {
        showError.showError(e.getMessage());
     }

    @Override public void closeRegisterUserDialog() {
        if (registerUserDialogFragment != null && registerUserDialogFragment.isAdded())
            registerUserDialogFragment.dismissAllowingStateLoss();
    }

    @Override public void showPaymentError(String message) {
        showError.showError("Payment Error: " + message);
    }

    @Override public void closePaymentDialog() {
        paymentDialogFragment.dismissAllowingStateLoss();
    }

    @Override public void showPaymentSuccessDialog() {
        dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.payment_success_title)
                .setMessage(R.string.payment_success_msg)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        // Clears the displayed rows; the presenter has already emptied the
                        // stored cart when the order completed.
                        clearList();
                    }
                })
                .create();
        dialog.show();
    }

    @Override public void showNoInternetMessage() {
        showError.showError(getString(R.string.no_internet));
    }

    @Override public void showNoItemsInCartMessage() {
        showError.showError(getString(R.string.no_items_on_cart));
    }

    @Override public void showAddressSelectorDialog(User loggedUser) {
        // Builds "<name> <surname> - <address>" as row 0; row 1 is the localized "another" choice.
        String userStr = String.format("%s %s - %s", loggedUser.getName(), loggedUser.getSurname(), loggedUser.getAddress());
        String[] items = { userStr, getString(R.string.another) };
        // Reset for each opening so a tap from an earlier dialog is not carried over.
        selectedDialogIndex = -1;

        dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.purchase_as)
                .setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        selectedDialogIndex = which;
                    }
                })
                .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        presenter.onAddressSelectorDialogAccepted(selectedDialogIndex);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
    }

    @Override public void tintToolbar(int resolvedColor) {
        setToolbarBackgroundColor(resolvedColor);
        setStatusBarColor(resolvedColor);
    }

    @Override public void tintCheckoutButton(int resolvedColor) {
        btnCheckout.setBackgroundColor(resolvedColor);
    }

    /*
     * NAVIGATOR
     */

    @Override public void launchRegisterScreen() {
        Intent i = new Intent(this, RegisterActivity.class);
        // The enum travels as its ordinal, so the receiving screen maps it back by position and
        // reordering RegisterBehavior would change its meaning.
        i.putExtra("registerBehavior", RegisterBehavior.CLOSE_ON_REGISTER.ordinal());
        // Started for a result so the outcome comes back through onActivityResult to the
        // presenter.
        startActivityForResult(i, CT.REQUEST_CODE_REGISTER);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override public void onRowBackgroundClicked(ListEntity listEntity) {
        // Every row is assumed to be a CartProductListEntity; the product is passed to the
        // presenter.
        Product product = ((CartProductListEntity)listEntity).getProduct();
        presenter.onProductClicked(product);
    }

    @Override public void onWidget1Clicked(ListEntity listEntity) {
        Product product = ((CartProductListEntity)listEntity).getProduct();
        // Widget 1 on a cart row acts as the delete control, and the presenter decides whether to
        // confirm first.
        presenter.onDeleteButtonClicked(product);
    }

    /**
     * Widgets 2 to 5 have no action on this screen.
     */
    @Override public void onWidget2Clicked(ListEntity listEntity) {

    }

    @Override public void onWidget3Clicked(ListEntity listEntity) {

    }

    @Override public void onWidget4Clicked(ListEntity listEntity) {

    }

    @Override public void onWidget5Clicked(ListEntity listEntity) {

    }
}
