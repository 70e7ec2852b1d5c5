/*
 * Exercises the SQLite cart and notification data sources end to end. Writes go through the Add,
 * Delete, Clear and Insert implementations. Reads go through the Get implementations, with a
 * listener whose results are collected and then awaited. The cart helper renders each stored
 * product as one string, so a whole cart compares in a single assertion.
 */
package com.valteno.creatuaplicacion.datasource.db;

import static org.junit.Assert.assertEquals;

import com.valteno.creatuaplicacion.AppTestBase;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.usecase.get.GetNotifications;
import com.valteno.creatuaplicacion.usecase.get.GetShoppingCart;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The cart and the notifications kept in SQLite through the DBFlow stand-in, opened by App. */
public class CartAndNotificationsDBTest extends AppTestBase {

    @Test
    public void cartKeepsOneRowPerProductAndForgetsDeletedAndClearedOnes() {
        AddToShoppingCartDBImpl add = new AddToShoppingCartDBImpl();
        add.addToShoppingCart(product(2, "Miel de romero", 6.0f, 1));
        add.addToShoppingCart(product(3, "Jabón de Marsella", 3.5f, 1));
        // A second add of product 2 replaces its row instead of appending one. Price becomes 5.5
        // and quantity 3, not 1 plus 3, and the row keeps its first position.
        add.addToShoppingCart(product(2, "Miel de romero", 5.5f, 3));
        assertEquals("[2 Miel de romero 5.5/4.0 x3 fam 1 p/2.jpg Desc 2, 3 Jabón de Marsella 3.5/4.0 x1 fam 1 p/3.jpg Desc 3]",
                cart().toString());

        // Deletion matches by product id; the empty name, zero price and zero quantity passed here
        // don't stop the match.
        new DeleteFromShoppingCartDBImpl().deleteFromShoppingCart(product(2, "", 0, 0));
        assertEquals("[3 Jabón de Marsella 3.5/4.0 x1 fam 1 p/3.jpg Desc 3]", cart().toString());

        // After clearing, the reader still answers through onSuccess, with an empty list.
        new ClearShoppingCartDBImpl().clearShoppingCart();
        assertEquals("[]", cart().toString());
    }

    @Test
    public void storedNotificationsAreReadBack() {
        InsertNotificationDBImpl insert = new InsertNotificationDBImpl();
        // Dates are epoch milliseconds and come back unchanged.
        insert.insertNotification(notification(7, "Oferta", 1, 1700000000000L));
        insert.insertNotification(notification(9, "Evento", 2, 1700000500000L));

        List<String> read = new ArrayList<>();
        // With null as the first argument, the read returns both stored rows, in insertion order.
        new GetNotificationDBImpl().getNotifications(null, new GetNotifications.Listener() {
            @Override public void onSuccess(List<CNotification> notifications) {
                for (CNotification n : notifications) {
                    read.add(n.getId() + " " + n.getTitle() + " " + n.getText() + " " + n.getType() + " "
                            + n.getPath() + " " + n.getDate() + " " + n.getUserId() + " " + n.getItemId());
                }
            }
            @Override public void onError(Exception e) { }
            @Override public void onNoInternetAvailable() { }
        });
        // Both rows are added within one onSuccess call, so the list is complete once it is
        // non-empty.
        waitUntil(() -> !read.isEmpty());
        assertEquals("[7 Oferta Texto 7 1 doc7.pdf 1700000000000 5 70, 9 Evento Texto 9 2 doc9.pdf 1700000500000 5 90]",
                read.toString());
    }

    private static Product product(long id, String name, float price, int quantity) {
        Product p = new Product();
        p.setId(id);
        p.setName(name);
        p.setPrice(price);
        // Every product gets the same discount price, family and id-based image and description.
        // The cart string therefore shows which fields were stored.
        p.setDiscountPrice(4.0f);
        p.setDescription("Desc " + id);
        p.setFamilyId(1);
        p.setImagePath("p/" + id + ".jpg");
        p.setQuantity(quantity);
        return p;
    }

    private static CNotification notification(long id, String title, int type, long date) {
        CNotification n = new CNotification();
        n.setId(id);
        n.setTitle(title);
        n.setText("Texto " + id);
        n.setType(type);
        n.setPath("doc" + id + ".pdf");
        n.setDate(date);
        n.setUserId(5);
        // The item id is ten times the id, so each field of the read-back string can be traced to
        // its row.
        n.setItemId(id * 10);
        return n;
    }

    /** The cart as the app reads it back, one "id name price/discount xquantity ..." a product. */
    private static List<String> cart() {
        List<String> rows = new ArrayList<>();
        // A flag rather than a non-empty check, because an empty cart still answers and must end
        // the wait.
        boolean[] answered = {false};
        new GetShoppingCartDBImpl().getShoppingCart(new GetShoppingCart.Listener() {
            @Override public void onSuccess(List<Product> products) {
                for (Product p : products) {
                    rows.add(p.getId() + " " + p.getName() + " " + p.getPrice() + "/" + p.getDiscountPrice() + " x"
                            + p.getQuantity() + " fam " + p.getFamilyId() + " " + p.getImagePath() + " " + p.getDescription());
                }
                answered[0] = true;
            }
            @Override public void onError(Exception e) { }
            @Override public void onNoInternetAvailable() { }
        });
        waitUntil(() -> answered[0]);
        return rows;
    }
}
