/*
 * Drives the cart flow end to end under Robolectric. Products go straight into the product
 * repository, and the cart screen is opened by clicking the toolbar button of a fresh
 * MainActivity. Checkout is then driven through its dialogs until a payment dialog fragment
 * appears. Orders are read from, and edited in, the backend's JSON data, and the payment outcome
 * is awaited through the payment dialog's own polling. Every cart screen opened is kept in carts
 * so the @After method can destroy it, and results between screens are handed over by hand with
 * receiveResult.
 */
package com.valteno.creatuaplicacion.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import backend.BackendServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valteno.creatuaplicacion.AppTestBase;
import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.LoginActivity;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.RegisterActivity;
import com.valteno.creatuaplicacion.ui.activity.ShoppingCartActivity;
import com.valteno.creatuaplicacion.usecase.get.GetShoppingCart;
import com.valteno.creatuaplicacion.usecase.insert.Authenticate;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The toolbar cart button, the cart screen, the order and its payment. */
public class ShoppingCartTest extends AppTestBase {

    @Test
    public void guestLogsInAtCheckoutThenOrderIsCreatedAndPaid() {
        putInCart(2, "Miel de romero", 6.0f);
        putInCart(3, "Jabón de Marsella", 3.5f);
        ShoppingCartActivity cart = openCartFromToolbar();
        // Each product gives two rows: quantity and name, then the price with two decimals and a
        // euro sign, in the order the products were added.
        assertEquals(Arrays.asList("1 x Miel de romero", "6.00 €", "1 x Jabón de Marsella", "3.50 €"), rows(cart));

        // No user yet: the register screen opens, and the user logs in from it.
        cart.findViewById(R.id.shopping_cart_btn_send).performClick();
        // The request intent is kept now because receiveResult needs it later to deliver the
        // register screen's result back to the cart.
        Intent toRegister = shadowOf(cart).peekNextStartedActivityForResult().intent;
        RegisterActivity register = startNextActivity(cart);
        register.findViewById(R.id.register_btn_log_in).performClick();
        // Kept for the same reason, so that the login result can be delivered back to the register
        // screen.
        Intent toLogin = shadowOf(register).peekNextStartedActivityForResult().intent;
        LoginActivity login = startNextActivity(register);
        ((EditText) login.findViewById(R.id.login_et_email)).setText("cliente@demo-shop.example");
        ((EditText) login.findViewById(R.id.login_et_password)).setText("secreto123");
        login.findViewById(R.id.login_btn_send).performClick();
        // Results go back innermost first: the login screen's to the register screen, then the
        // register screen's to the cart, after which the cart carries on to the payment dialog
        // awaited below.
        passResultBack(login, register, toLogin);
        passResultBack(register, cart, toRegister);

        DialogFragment payment = waitForPaymentDialog(cart);
        JsonObject order = lastOrder();
        // The order belongs to the user who just logged in, id 1 in the backend data, and not to a
        // guest.
        assertEquals(1, order.get("iduserapp").getAsLong());
        assertEquals("[2, 3]", productIds(order));
        // 6.0 + 3.5 = 8.5, read back as a double with a small tolerance because the prices started
        // as floats.
        assertEquals(8.5, order.get("importe").getAsDouble(), 0.001);
        WebView web = (WebView) payment.getDialog().findViewById(R.id.redsys_webview);
        // The payment page URL ends with the order id, which ties the web view to the order just
        // created.
        assertEquals("https://admin.shopbuilder.example/peticiones/pedido-bienvenida/" + order.get("id") + "/",
                shadowOf(web).getLastLoadedUrl());

        BackendServer.markPaid(order.get("id").getAsLong());
        // The dialog only notices the payment by polling the order, so this uses the 25 s wait
        // rather than waitUntil.
        waitLong(() -> payment.getDialog() == null);
        assertEquals("Payment completed", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle().toString());

        // The paid products leave the stored cart and the next order.
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        // After accepting, a second checkout finds nothing to order and a newly opened cart shows
        // no rows, so the paid products left storage and not only this screen.
        cart.findViewById(R.id.shopping_cart_btn_send).performClick();
        idle();
        assertTrue(texts(cart.getWindow().getDecorView()).contains("There are no items in the shopping cart."));
        assertTrue(rows(openCartFromToolbar()).isEmpty());
    }

    @Test
    public void removedAndClearedProductsLeaveTheCartAndTheOrder() {
        putInCart(2, "Miel de romero", 6.0f);
        putInCart(3, "Jabón de Marsella", 3.5f);
        logIn();
        ShoppingCartActivity cart = openCartFromToolbar();
        RecyclerView list = (RecyclerView) cart.findViewById(R.id.recyclerView);
        // Deletes the first row, the honey; the positive button then confirms the removal.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cart_product_btn_delete).performClick();
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("1 x Jabón de Marsella", "3.50 €"), rows(cart));
        // A freshly opened cart shows the same single product, so the removal reached the stored
        // cart.
        assertEquals(Arrays.asList("1 x Jabón de Marsella", "3.50 €"), rows(openCartFromToolbar()));

        // Checkout of the logged user, to his own address: the removed product is not ordered.
        // A choice tapped in an earlier, cancelled selector is not what a later accept sends.
        cart.findViewById(R.id.shopping_cart_btn_send).performClick();
        // The first dialog after send is accepted; then item 1 of the selector that follows is
        // tapped and that selector is cancelled.
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        clickLatestDialog(DialogInterface.BUTTON_NEGATIVE);
        cart.findViewById(R.id.shopping_cart_btn_send).performClick();
        // Accepted without tapping an item, so the selector's initial choice is what goes out, and
        // the order must hold only product 3.
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        waitForPaymentDialog(cart);
        assertEquals("[3]", productIds(lastOrder()));

        cart.findViewById(R.id.shopping_cart_btn_clear).performClick();
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        // Clearing empties the adapter at once, before any new checkout is tried.
        assertEquals(0, list.getAdapter().getItemCount());
        cart.findViewById(R.id.shopping_cart_btn_send).performClick();
        idle();
        assertTrue(texts(cart.getWindow().getDecorView()).contains("There are no items in the shopping cart."));
        assertTrue(rows(openCartFromToolbar()).isEmpty());
    }

    @Test
    public void buyingForSomeoneElseRegistersThemInTheDialogFirst() {
        putInCart(1, "Aceite de oliva 1 l", 9.5f);
        putInCart(4, "Estropajo vegetal", 2.0f);
        logIn();
        ShoppingCartActivity cart = openCartFromToolbar();
        cart.findViewById(R.id.shopping_cart_btn_send).performClick();
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);

        // Item 1 of the selector leads to this registration dialog fragment, looked up by its tag.
        DialogFragment register = (DialogFragment) cart.getFragmentManager().findFragmentByTag("RegisterUserDialogFragment");
        Dialog form = register.getDialog();
        form.findViewById(R.id.register_user_btn_send).performClick();
        idle();
        // Sending the empty form lists one line per required field; observations are not among
        // them.
        assertTrue(texts(form.getWindow().getDecorView()).contains("Enter your address.\nEnter your postcode.\n"
                + "Enter your e-mail address.\nEnter your telephone number.\nEnter your full name."));

        fillNewUser(form);
        fill(form, R.id.register_user_et_observations, "Por la tarde");
        form.findViewById(R.id.register_user_btn_send).performClick();

        waitForPaymentDialog(cart);
        // By the time the payment dialog is there, the registration fragment has been removed.
        assertFalse(register.isAdded());
        JsonObject order = lastOrder();
        // The order is placed for the newly registered user, id 3, and not for the seeded user 1
        // who was logged in. It also carries the observations typed into the form.
        assertEquals(3, order.get("iduserapp").getAsLong());
        assertEquals("Por la tarde", order.get("observaciones").getAsString());
        assertEquals("[1, 4]", productIds(order));
        // The new user also becomes the logged user, matched here by the telephone typed into the
        // form.
        assertEquals("600111222", MainModule.getUserRepository(org.robolectric.RuntimeEnvironment.getApplication())
                .getLoggedUser().getTelephone());
    }

    /** A registration form that the system brings back after a rotation can still be sent. */
    @Test
    public void aRegistrationFormRecreatedByTheSystemStillRegisters() {
        putInCart(1, "Aceite de oliva 1 l", 9.5f);
        logIn();
        openCartFromToolbar().findViewById(R.id.shopping_cart_btn_send).performClick();
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);

        // recreate rebuilds the first cart screen as after a configuration change; the dialog
        // fragment comes back through the fragment manager under the same tag.
        ShoppingCartActivity cart = carts.get(0).recreate().get();
        Dialog form = ((DialogFragment) cart.getFragmentManager().findFragmentByTag("RegisterUserDialogFragment")).getDialog();
        fillNewUser(form);
        form.findViewById(R.id.register_user_btn_send).performClick();
        UserRepository users = MainModule.getUserRepository(cart);
        // Only the login switch is awaited: once the e-mail typed by fillNewUser is the logged
        // user's, the restored form has reached the repository.
        waitUntil(() -> "marta@demo-shop.example".equals(users.getLoggedUser().getEmail()));
    }

    @Test
    public void refusedPaymentIsShownAsAnError() {
        putInCart(3, "Jabón de Marsella", 3.5f);
        putInCart(4, "Estropajo vegetal", 2.0f);
        logIn();
        ShoppingCartActivity cart = openCartFromToolbar();
        cart.findViewById(R.id.shopping_cart_btn_send).performClick();
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        DialogFragment payment = waitForPaymentDialog(cart);

        // Setting state 3 on the stored order makes the next poll see a refused payment.
        lastOrder().addProperty("estado", 3);
        waitLong(() -> payment.getDialog() == null);
        idle();
        // The error text ends with the state code read from the order, 3.
        assertTrue(texts(cart.getWindow().getDecorView()).contains("Payment Error: Payment failed: 3"));
    }

    // ------------------------------------------------------------------------------------------

    /** Puts a product in the cart the way the product screen does. */
    private static void putInCart(long id, String name, float price) {
        Product product = new Product();
        product.setId(id);
        product.setName(name);
        product.setPrice(price);
        // Quantity 1 is what makes each cart row read "1 x name".
        product.setQuantity(1);
        MainModule.getProductRepository().addToShoppingCart(product);
    }

    /** Logs the seeded user in through the app's own login call. */
    private static void logIn() {
        User user = new User();
        // Only app id, e-mail and password are set; no device id or push token is sent.
        user.setAppId(73);
        user.setEmail("cliente@demo-shop.example");
        user.setPassword("secreto123");
        UserRepository users = MainModule.getUserRepository(org.robolectric.RuntimeEnvironment.getApplication());
        // The success callback does nothing, because completion is detected by polling
        // isUserLogged below. Failures surface as an AssertionError thrown from the callback.
        users.authenticate(user, new Authenticate.Listener() {
            @Override public void onSuccess(User u) { }
            @Override public void onError(Exception e) { throw new AssertionError(e); }
            @Override public void onNoInternetAvailable() { throw new AssertionError("no network"); }
        });
        waitUntil(users::isUserLogged);
    }

    /** Cart screens are destroyed after each test, which stops their order polling. */
    private final List<ActivityController<ShoppingCartActivity>> carts = new ArrayList<>();

    @After
    public void destroyCarts() {
        for (ActivityController<ShoppingCartActivity> cart : carts) {
            cart.destroy();
        }
    }

    private ShoppingCartActivity openCartFromToolbar() {
        // Each call starts a new main screen, so the cart is reached the way a user reaches it.
        MainActivity main = startMainActivity();
        View button = main.findViewById(R.id.ab_btn_cart);
        // The button may still be hidden right after start, so the click waits for it to be
        // visible.
        waitUntil(() -> button.getVisibility() == View.VISIBLE);
        button.performClick();
        // The click only records the intent. The cart activity is built from it by hand, and setup
        // takes it through create, start and resume.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ShoppingCartActivity.class.getName(), intent.getComponent().getClassName());
        carts.add(Robolectric.buildActivity(ShoppingCartActivity.class, intent).setup());
        // Cart reads and writes run one after another in the background: once a later read has
        // answered, the screen's own read has too.
        boolean[] read = {false};
        MainModule.getProductRepository().getShoppingCart(new GetShoppingCart.Listener() {
            @Override public void onSuccess(List<Product> products) { read[0] = true; }
            @Override public void onError(Exception e) { }
            @Override public void onNoInternetAvailable() { }
        });
        waitUntil(() -> read[0]);
        // Returns the screen just built, which is the last controller added.
        return carts.get(carts.size() - 1).get();
    }

    private static List<String> rows(ShoppingCartActivity cart) {
        // Texts of the cart's list, two per product, as the tests assert.
        return texts(cart.findViewById(R.id.recyclerView));
    }

    private static void clickLatestDialog(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        // Runs what the click posted, such as the next dialog, before the caller looks for it.
        idle();
    }

    private static void fill(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** Fills the registration form with a new user, Marta Gil. */
    private static void fillNewUser(Dialog form) {
        fill(form, R.id.register_user_et_name, "Marta Gil");
        fill(form, R.id.register_user_et_email, "marta@demo-shop.example");
        fill(form, R.id.register_user_et_password, "clave789");
        fill(form, R.id.register_user_et_telephone, "600111222");
        fill(form, R.id.register_user_et_address, "Calle Luna 3");
        fill(form, R.id.register_user_et_zipCode, "28004");
    }

    private static void passResultBack(Activity from, Activity to, Intent request) {
        waitUntil(() -> {
            // Each poll advances the main looper by 200 ms, so delayed work such as the screen
            // finishing gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return from.isFinishing();
        });
        // Only the result code is passed, with null data; the request intent must be the one
        // captured when the screen was started.
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), null);
    }

    private static DialogFragment waitForPaymentDialog(Activity cart) {
        // The payment dialog fragment is added asynchronously, once the order has been created.
        waitUntil(() -> cart.getFragmentManager().findFragmentByTag("PaymentDialogFragment") != null);
        return (DialogFragment) cart.getFragmentManager().findFragmentByTag("PaymentDialogFragment");
    }

    private static JsonObject lastOrder() {
        JsonArray orders = BackendServer.data().getAsJsonArray("pedidos");
        // The last element of the pedidos array is the newest order.
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    private static String productIds(JsonObject order) {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < order.getAsJsonArray("lineas").size(); i++) {
            // Joins each line's productId with ", ": lines for products 2 and 3 give "[2, 3]", and
            // no lines give "[]".
            ids.append(i == 0 ? "" : ", ").append(order.getAsJsonArray("lineas").get(i).getAsJsonObject().get("productId"));
        }
        return "[" + ids + "]";
    }

    /** The order is first polled 10 s after the payment page opens, then every 3 s. */
    private static void waitLong(BooleanSupplier condition) {
        // 25 s leaves room for the first poll at 10 s plus a few 3 s polls.
        long end = System.currentTimeMillis() + 25000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            // A condition that is already met lets waitUntil do one round of its own processing;
            // the sleep then gives background threads real time.
            waitUntil(() -> true);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
