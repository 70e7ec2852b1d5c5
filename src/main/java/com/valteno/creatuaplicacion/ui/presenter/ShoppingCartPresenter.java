/*
 * Runs the shopping cart screen: loads the design and then the stored cart into the view, removes
 * items, and drives checkout through login or registration, order creation, a payment dialog and
 * periodic status checks. orderProducts is the shared state: the cart load fills it, delete and
 * clear trim it, and order lines are built from it. Checkout reaches
 * requestCreateOrderWithProducts in three ways: the address selector for a logged user,
 * registration followed by authentication, or the register screen returning OK. Once an order
 * exists, launchPoolingTimer checks its status on each tick until it completes or is cancelled,
 * and destroy cancels that timer.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;

import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.domain.AbsTimer;
import com.valteno.creatuaplicacion.global.domain.CRedsysUrl;
import com.valteno.creatuaplicacion.global.domain.DemoPaymentUrl;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Order;
import com.valteno.creatuaplicacion.global.model.OrderLine;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.ProductRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetOrderById;
import com.valteno.creatuaplicacion.usecase.get.GetShoppingCart;
import com.valteno.creatuaplicacion.usecase.insert.Authenticate;
import com.valteno.creatuaplicacion.usecase.insert.CreateOrder;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

public class ShoppingCartPresenter extends Presenter<ShoppingCartPresenter.MVPView, ShoppingCartPresenter.Navigator> {

    //----------------------------------------------------------------------------------------------
    // VARIABLES                                                                                    |
    //----------------------------------------------------------------------------------------------
    public static final int BUY_AS_CURRENT_USER = 0;
    /**
     * Values of the address selector result; onAddressSelectorDialogAccepted treats only
     * BUY_AS_A_NEW_USER specially, so BUY_AS_CURRENT_USER and any other value order for the logged
     * user.
     */
    public static final int BUY_AS_A_NEW_USER = 1;
    /**
     * Replaced by the order the server returns from createOrder, and the polling timer is started
     * with that returned object.
     */
    Order order = new Order();
    AbsTimer timer;
    UserRepository userRepository;
    ProductRepository productRepository;
    /**
     * Products that checkout turns into order lines; it starts empty and is swapped for the
     * repository's list on each successful cart load, so a failed load leaves the previous
     * contents in place.
     */
    List<Product> orderProducts = new ArrayList<>();
    /**
     * Starts true, so unless setDemoMode(false) is called the payment dialog gets the
     * DemoPaymentUrl instead of the CRedsysUrl.
     */
    boolean demoMode = true;
    Context context;

    //----------------------------------------------------------------------------------------------
    // METHODS                                                                                      |
    //----------------------------------------------------------------------------------------------
    public ShoppingCartPresenter(Context context, UserRepository userRepository, ProductRepository productRepository, AbsTimer timer) {
        this.context = context;
        this.timer = timer;
        this.userRepository = userRepository;
        this.productRepository = productRepository;
    }

    @Override
    public void initialize() {
        // The icon tint is applied before the design request, so it shows even when the design
        // fails to load.
        view.tintToolbarIcon(CT.WHITE);
        // The cart is requested from every branch, after the design answers, so the list can be
        // drawn with the design when one exists; failures pass null instead.
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design obj) {
                if (obj.hasHeaderColor()) {
                    view.tintToolbar(Color.parseColor(obj.getHeaderColor()));
                    view.tintCheckoutButton(Color.parseColor(obj.getHeaderColor()));
                }
                requestShoppingCart(obj);
            }

            @Override
            public void onError(Exception exception) {
                requestShoppingCart(null);
            }

            @Override
            public void onNoInternetAvailable() {
                requestShoppingCart(null);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 52 is the request code of the register screen
        boolean isRegistrationDialog = requestCode == CT.REQUEST_CODE_REGISTER;
        // Any other request code, or a cancelled result, does nothing here.
        if (isRegistrationDialog && resultCode == Activity.RESULT_OK) {
            // Observations are empty on this path; authentication then builds the order from the
            // current cart.
            authenticateAndPerformOrder(userRepository.getLoggedUser(), "");
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // Stops the status polling so no order callback reaches the view after the screen is gone.
        timer.cancelAll();
    }

    protected void requestShoppingCart(final Design design) {
        productRepository.getShoppingCart(new GetShoppingCart.Listener() {
            @Override
            public void onSuccess(List<Product> obj) {
                orderProducts = obj;
                // The design variant is used only when a design exists and has a header colour,
                // matching the tint check in initialize.
                if (design != null && design.hasHeaderColor()) {
                    view.addProductsUsingDesign(obj, design);
                } else {
                    view.addProducts(obj);
                }
            }

            // Errors and lack of connection are ignored, leaving the list unfilled and
            // orderProducts unchanged.
            @Override
            public void onError(Exception exception) {

            }

            @Override
            public void onNoInternetAvailable() {

            }
        });
    }

    public void setDemoMode(boolean demoMode) {
        this.demoMode = demoMode;
    }

    public void onClearButtonClicked() {
        view.showClearCartDialog();
    }

    public void onClearCartDialogAccept() {
        // Storage is cleared before the list, and checkout has nothing left to send.
        productRepository.clearShoppingCart();
        // Without clearing orderProducts, the send button would still build an order from the
        // removed items.
        orderProducts.clear();
        view.clearList();
    }

    public void onProductClicked(Product product) {
    }

    public void onDeleteButtonClicked(Product product) {
        view.showDeleteProductDialog(product);
    }

    public void onDeleteProductDialogAccepted(Product product) {
        // Dropped from storage, from what checkout sends and from the view.
        productRepository.deleteFromShoppingCart(product);
        orderProducts.remove(product);
        view.removeProduct(product);
    }

    public void onSendButtonClicked() {
        // Login is checked first, so a user who is not logged in is sent to registration before
        // being told the cart is empty; a null list counts as empty.
        if (!userRepository.isUserLogged()) {
            navigator.launchRegisterScreen();
        } else if (orderProducts == null || orderProducts.isEmpty()) {
            view.showNoItemsInCartMessage();
        } else {
            view.showConfirmCheckoutDialog();
        }
    }

    public void onConfirmCheckoutDialogAccepted() {
        // Login is checked again because it can change between pressing send and accepting this
        // confirmation.
        if (userRepository.isUserLogged()) {
            view.showAddressSelectorDialog(userRepository.getLoggedUser());
        } else {
            view.showUserRegistrationFragment();
        }
    }

    public void onRegistrationDialogCanceled() {
    }

    public void onRegistrationDialogAccepted(User user) {
    }

    public void onUserRegistrationCompleted(User user, String observations) {
        // The stored user has the password typed in the form, which the server's answer lacks.
        authenticateAndPerformOrder(userRepository.getLoggedUser(), observations);
    }

    /**
     * Authenticates first; on success the order is built from the repository's logged user rather
     * than the callback's output, and the current orderProducts become its lines.
     */
    private void authenticateAndPerformOrder(final User user, final String observations) {
        userRepository.authenticate(user, new Authenticate.Listener() {
            @Override
            public void onSuccess(User output) {
                Order userOrder = createOrderForUser(userRepository.getLoggedUser());
                userOrder.setObservations(observations);
                requestCreateOrderWithProducts(userOrder, orderProducts);
            }

            @Override
            public void onError(Exception exception) {
                // The prefix tells the user that registration went through but authentication
                // failed, so no order was sent.
                view.showOrderCreationError(new Exception("Registered with auth error: " + exception.getMessage()));
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });
    }

    /**
     * Appends one line per product, with its id and quantity, to the order passed in, not the
     * field; two products with quantities 2 and 1 give two lines, and an empty list sends an order
     * with no lines.
     */
    protected void requestCreateOrderWithProducts(Order order, List<Product> orderProducts) {
        for (Product product : orderProducts) {
            order.addLine(createOrderLine(product.getId(), product.getQuantity()));
        }
        productRepository.createOrder(order, new CreateOrder.Listener() {
            @Override
            public void onSuccess(Order obj) {
                // Stored before polling starts so the timer checks the server's copy, which
                // carries the id.
                ShoppingCartPresenter.this.order = obj;
                view.closeRegisterUserDialog();
                // Both URLs are built from the same base and the new order id; demo mode only
                // swaps the builder.
                String paymentUrl = new CRedsysUrl("https://admin.shopbuilder.example/peticiones/", obj.getId()).get();
                if (demoMode) {
                    paymentUrl = new DemoPaymentUrl("https://admin.shopbuilder.example/peticiones/", obj.getId()).get();
                }
                view.showPaymentDialog(paymentUrl);
                launchPoolingTimer(ShoppingCartPresenter.this.order);
            }

            @Override
            public void onError(Exception exception) {
                // The register dialog is closed on both outcomes so it does not stay open over an
                // error.
                view.closeRegisterUserDialog();
                view.showOrderCreationError(exception);
            }
        });
    }

    private OrderLine createOrderLine(long id, int quantity) {
        OrderLine orderLine = new OrderLine();
        orderLine.setProductId(id);
        orderLine.setQuantity(quantity);
        return orderLine;
    }

    @NonNull
    protected Order createOrderForUser(User user) {
        Order order = new Order();
        order.setUser(user);
        if (user.getAppId() == 0) {
            user.setAppId(CT.DEFAULT_APP_ID);
        }
        return order;
    }

    public void launchPoolingTimer(final Order order) {
        // With no timer, no polling happens and this presenter does not report the payment result.
        if (timer != null) {
            timer.schedulePeriodic(new TimerTask() {
                @Override
                public void run() {
                    // Each tick fetches the order again; an order that is neither completed nor
                    // cancelled leaves the timer running for the next tick.
                    productRepository.getOrderById(order, new GetOrderById.Listener() {
                        @Override
                        public void onSuccess(Order obj) {

                            if (obj.isCompleted()) {
                                // Cancelling first stops further ticks from reporting the same
                                // result again.
                                timer.cancelAll();
                                // Only a completed payment empties the stored cart and the local
                                // list; a cancelled one keeps the cart for another attempt.
                                productRepository.clearShoppingCart();
                                orderProducts.clear();
                                view.closePaymentDialog();
                                view.showPaymentSuccessDialog();
                            } else if (obj.isCancelled()) {
                                timer.cancelAll();
                                view.closePaymentDialog();
                                view.showPaymentError("Payment failed: " + obj.getStatus());
                            }
                        }

                        @Override
                        public void onError(Exception exception) {
                            // Fetch errors only show a message and the timer keeps running, so the
                            // error can appear again on later ticks.
                            view.showPaymentError(exception.getMessage());
                        }

                        @Override
                        public void onNoInternetAvailable() {
                            view.showNoInternetMessage();
                        }
                    });
                }
            }, 10000L, 3000L);
        }
    }

    public void onAddressSelectorDialogAccepted(int result) {
        // Buying as a new user goes through registration and authentication; the other branch
        // orders straight away for the logged user, without authenticating again and with empty
        // observations.
        if (result == BUY_AS_A_NEW_USER) {
            view.showUserRegistrationFragment();
        } else {
            Order userOrder = createOrderForUser(userRepository.getLoggedUser());
            userOrder.setObservations("");
            requestCreateOrderWithProducts(userOrder, orderProducts);
        }
    }

    //----------------------------------------------------------------------------------------------
    // INTERFACES                                                                                   |
    //----------------------------------------------------------------------------------------------

    public interface MVPView extends AbsMVPView {
        void addProductsUsingDesign(List<Product> objs, Design design);

        void addProducts(List<Product> objs);

        void tintToolbar(int color);

        void tintToolbarIcon(String colorKey);

        void tintCheckoutButton(int color);

        void showClearCartDialog();

        void clearList();

        void showDeleteProductDialog(Product product);

        void removeProduct(Product product);

        void closePaymentDialog();

        void closeRegisterUserDialog();

        void showNoItemsInCartMessage();

        void showConfirmCheckoutDialog();

        void showOrderCreationError(Exception ex);

        void showNoInternetMessage();

        void showPaymentError(String message);

        void showPaymentSuccessDialog();

        void showPaymentDialog(String url);

        void showAddressSelectorDialog(User loggedUser);

        void showUserRegistrationFragment();

    }

    public interface Navigator extends AbsNavigator {

        /**
         * Opened when send is pressed without a logged user; its result comes back through
         * onActivityResult.
         */
        void launchRegisterScreen();
    }
}
