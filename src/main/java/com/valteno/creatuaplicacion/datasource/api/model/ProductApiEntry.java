/*
 * Maps a product from the API into a Product with name, description, image path and size, and both
 * the regular and the discounted price; FamilyApiEntry calls it for each product in a family.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Product;

public class ProductApiEntry {

	long id = 0;
	String nombreProducto = "";
	String descripcion = "";
	float precio = 0;
	float precioOferta = 0;
	String path = "";
	int width = 0;
	int height = 0;



	public Product parseProduct() {

		Product obj = new Product();
		obj.setImagePath(path);
		obj.setId(id);
		obj.setName(nombreProducto);
		obj.setDescription(descripcion);
		obj.setPrice(precio);
		obj.setDiscountPrice(precioOferta);
		obj.setWidth(width);
		obj.setHeight(height);

		return obj;

	}

}
