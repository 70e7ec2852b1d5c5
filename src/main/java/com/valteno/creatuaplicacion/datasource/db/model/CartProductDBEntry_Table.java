/*
 * Holds typed column properties for the cart table, which are used to build conditions such as the
 * id match in DeleteFromShoppingCartDBImpl. It also resolves a column name string to its property.
 */
package com.valteno.creatuaplicacion.datasource.db.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.FloatProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class CartProductDBEntry_Table {
  /**
   * Lets name-based callers resolve columns through getProperty, with the same quoting and the
   * same exception on unknown names.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return CartProductDBEntry_Table.getProperty(name);
    }
  };

  /**
   * Typed as long so that conditions like id.is(product.getId()) compare against the primary key
   * column.
   */
  public static final LongProperty id = new LongProperty(CartProductDBEntry.class, "id");

  public static final Property<String> name = new Property<String>(CartProductDBEntry.class, "name");

  public static final FloatProperty price = new FloatProperty(CartProductDBEntry.class, "price");

  public static final FloatProperty discountPrice = new FloatProperty(CartProductDBEntry.class, "discountPrice");

  public static final Property<String> description = new Property<String>(CartProductDBEntry.class, "description");

  public static final LongProperty familyId = new LongProperty(CartProductDBEntry.class, "familyId");

  public static final Property<String> imagePath = new Property<String>(CartProductDBEntry.class, "imagePath");

  public static final IntProperty quantity = new IntProperty(CartProductDBEntry.class, "quantity");

  /**
   * A new array is built on each call, in the same order as the insert column list.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id,name,price,discountPrice,description,familyId,imagePath,quantity};
  }

  public static BaseProperty getProperty(String columnName) {
    // quoteIfNeeded adds backticks when they are missing, so "price" and "`price`" both become
    // "`price`" and return the price property.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`price`": {
        return price;
      }
      case "`discountPrice`": {
        return discountPrice;
      }
      case "`description`": {
        return description;
      }
      case "`familyId`": {
        return familyId;
      }
      case "`imagePath`": {
        return imagePath;
      }
      case "`quantity`": {
        return quantity;
      }
      // Matching is case-sensitive, so a name like "Price" falls through to this exception.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
