/*
 * Row form of a cart Product for DBFlow. The Product constructor copies eight fields into columns
 * before save(), and parseProduct rebuilds a new Product from a loaded row.
 */
package com.valteno.creatuaplicacion.datasource.db.model;

import com.valteno.creatuaplicacion.global.model.Product;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

@Table(database = AppDatabase.class)
public class CartProductDBEntry extends BaseModel {

  /**
   * Primary key, so the cart holds at most one row per product id.
   */
  @PrimaryKey long id;
  @Column String name;
  @Column float price;
  @Column float discountPrice;
  @Column String description;
  @Column long familyId;
  @Column String imagePath;
  @Column int quantity;

  /**
   * Needed so the adapter's newInstance can create empty rows that loadFromCursor then fills.
   */
  public CartProductDBEntry() {
  }

  public CartProductDBEntry(Product product) {
    this.id = product.getId();
    this.name = product.getName();
    this.price = product.getPrice();
    this.discountPrice = product.getDiscountPrice();
    this.description = product.getDescription();
    this.familyId = product.getFamilyId();
    this.imagePath = product.getImagePath();
    this.quantity = product.getQuantity();
  }

  /**
   * Returns a new Product on each call, and only these eight fields are carried across. Writing a
   * product and reading it back gives the same id, name, prices, description, family, image path
   * and quantity.
   */
  public Product parseProduct() {
    Product product = new Product();
    product.setId(id);
    product.setName(name);
    product.setPrice(price);
    product.setDiscountPrice(discountPrice);
    product.setDescription(description);
    product.setFamilyId(familyId);
    product.setImagePath(imagePath);
    product.setQuantity(quantity);
    return product;
  }
}
