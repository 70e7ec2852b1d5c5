/*
 * Exercises the products section under Robolectric against the BackendServer's JSON data. Some
 * tests change that data before the app starts, either to switch design options or to add families
 * and products. Each test opens the section from the drawer once the cart button shows, waits for
 * the list to hold an exact number of items, and reads the rows as text. allRows lays the list out
 * 5000 px tall so rows below the screen are bound, and widthsOfFirstRows needs that layout.
 */
package com.valteno.creatuaplicacion.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.BackendServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valteno.creatuaplicacion.AppTestBase;
import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.ProductDetailActivity;
import com.valteno.creatuaplicacion.ui.activity.ShoppingCartActivity;
import com.valteno.creatuaplicacion.ui.fragment.ProductFamiliesFragment;
import com.valteno.creatuaplicacion.ui.fragment.ProductsFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The products section, the product screen and "add to cart". */
public class ProductsTest extends AppTestBase {

    @Test
    public void familiesFromTheDrawerThenProductsAddedToTheCart() {
        MainActivity main = startMainActivity();
        Fragment section = openProductsFromDrawer(main);
        assertTrue(section instanceof ProductFamiliesFragment);
        // Six items: two family rows and four product rows, read as family names and product names
        // with their prices.
        RecyclerView list = list(section, 6);
        assertEquals(Arrays.asList("Alimentación", "Aceite de oliva 1 l", "9.50 €", "Miel de romero", "6.00 €",
                "Droguería", "Jabón de Marsella", "3.50 €", "Estropajo vegetal", "2.00 €"), texts(list));

        ProductDetailActivity detail = null;
        // Positions 2 and 4 are the second product of each family, and after the loop detail holds
        // the last one's screen.
        for (int position : new int[]{2, 4}) {
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
            detail = startNextActivity(main);
            View add = detail.findViewById(R.id.product_detail_ibtn_add_to_cart);
            // The add button becomes visible once the product has loaded.
            waitUntil(() -> add.getVisibility() == View.VISIBLE);
            add.performClick();
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Confirming the dialog adds the product, and the idle lets the snackbar appear.
            idle();
        }
        assertEquals(Arrays.asList("Jabón de Marsella", "Jabón de Marsella", "€ 3.50", "Pastilla de jabón natural, 300 g.",
                "Item added to the shopping cart", "See order"), texts(detail.getWindow().getDecorView()));

        // The snackbar's action opens the cart from the detail screen.
        detail.getWindow().getDecorView().findViewById(R.id.snackbar_action).performClick();
        ShoppingCartActivity cart = startNextActivity(detail);
        // Four texts mean both cart rows, a name and a price each, in the order they were added.
        waitUntil(() -> texts(cart.findViewById(R.id.recyclerView)).size() == 4);
        assertEquals(Arrays.asList("1 x Miel de romero", "6.00 €", "1 x Jabón de Marsella", "3.50 €"),
                texts(cart.findViewById(R.id.recyclerView)));
    }

    /** The product screen reopened for a product that the app no longer holds says so. */
    @Test
    public void aProductThatCannotBeLoadedIsReported() {
        // Started directly, without the drawer, with a product id that the data does not hold.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("productId", 99L);
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        idle();
        assertTrue(texts(detail.getWindow().getDecorView()).contains("Product not found: 99"));
    }

    @Test
    public void allProductsWhenTheDesignDoesNotSortThemByFamilies() {
        // With family sorting off, the drawer opens the plain products fragment, which has four
        // items and no family rows.
        design().addProperty("productosPorFamilias", false);
        MainActivity main = startMainActivity();
        Fragment section = openProductsFromDrawer(main);
        assertTrue(section instanceof ProductsFragment);
        assertEquals(Arrays.asList("Aceite de oliva 1 l", "9.50 €", "Miel de romero", "6.00 €",
                "Jabón de Marsella", "3.50 €", "Estropajo vegetal", "2.00 €"), allRows(list(section, 4)));
    }

    @Test
    public void noNetworkIsToldOnTheFamiliesScreen() {
        MainActivity main = startMainActivity();
        // Waiting for the cart button lets startup finish before the server stops, so the products
        // request is the one that fails.
        waitUntil(() -> main.findViewById(R.id.ab_btn_cart).getVisibility() == View.VISIBLE);
        BackendServer.stop();
        Fragment section = openProductsFromDrawer(main);
        waitUntil(() -> texts(main.getWindow().getDecorView()).contains("No internet connection"));
        assertEquals(0, ((RecyclerView) section.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /**
     * Without a header colour the plain list is shown: a family separator fills a row, a product
     * one of its two cells. The family filter scrolls to the chosen family's separator.
     */
    @Test
    public void familyRowsAndFamilyFilter() {
        // Removing the header colour selects the plain list layout.
        design().remove("colorCabecera");
        JsonArray families = BackendServer.data().getAsJsonArray("familias");
        JsonArray products = BackendServer.data().getAsJsonArray("productos");
        // Adds families 3 to 8, each with one copy of the first product, ids 13 to 18: the 6
        // original items plus 12 gives the 18 awaited.
        for (int i = 3; i <= 8; i++) {
            families.add(new JsonParser().parse("{idFamilia:" + i + ",idApp:73,nombreFamilia:'Familia " + i + "'}"));
            // Parsing the string gives an independent copy, so the first product stays unchanged.
            JsonObject product = new JsonParser().parse(products.get(0).toString()).getAsJsonObject();
            product.addProperty("id", 10 + i);
            product.addProperty("idFamilia", i);
            product.addProperty("nombreProducto", "Producto " + i);
            products.add(product);
        }
        MainActivity main = startMainActivity();
        Fragment section = openProductsFromDrawer(main);
        RecyclerView list = list(section, 18);
        section.getView().findViewById(R.id.product_families_btn_select_family).performClick();
        // With the two original families first, item 5 is Familia 6, the family checked below.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(5);
        // Three seconds let the scroll to the chosen separator finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("Familia 6"));

        allRows(list);
        int width = list.getWidth();
        // The first family's separator, its two products, then the next separator: full, half,
        // half and full width.
        assertEquals(Arrays.asList(width, width / 2, width / 2, width), widthsOfFirstRows(list, 4));
    }

    // ------------------------------------------------------------------------------------------

    private static JsonObject design() {
        // The design object of the backend's first app, changed in place by tests.
        return BackendServer.data().getAsJsonArray("apps").get(0).getAsJsonObject().getAsJsonObject("diseno");
    }

    private static Fragment openProductsFromDrawer(MainActivity main) {
        waitUntil(() -> main.findViewById(R.id.ab_btn_cart).getVisibility() == View.VISIBLE);
        NavigationView drawer = (NavigationView) main.findViewById(R.id.main_navigationView);
        drawer.getMenu().performIdentifierAction(R.id.menu_item_products, 0);
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
    }

    private static RecyclerView list(Fragment section, int items) {
        RecyclerView list = (RecyclerView) section.getView().findViewById(R.id.recyclerView);
        // Waits for the exact count, then idles so rows are bound before they are read.
        waitUntil(() -> list.getAdapter().getItemCount() == items);
        idle();
        return list;
    }

    /** The texts of every row, the list laid out tall enough to hold them all. */
    private static List<String> allRows(RecyclerView list) {
        // Keeps the width and fixes the height at 5000 px EXACTLY, so the list binds rows beyond
        // the visible area.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, list.getWidth(), 5000);
        return texts(list);
    }

    private static List<Integer> widthsOfFirstRows(RecyclerView list, int count) {
        List<Integer> widths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Needs a prior layout such as allRows, because a position that is not laid out has no
            // view holder.
            widths.add(list.findViewHolderForAdapterPosition(i).itemView.getWidth());
        }
        return widths;
    }
}
