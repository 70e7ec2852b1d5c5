/*
 * Maps a coupon from the API into a Coupon, using cupon as title and descripcion as text, and
 * copying the image path and size, the active flag, and both the normal and the reduced price.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Coupon;

public class CouponApiEntry {

	long id = 0;
	String cupon = "";
	String descripcion = "";
	String fecha = "";
	String hora = "";
	String path = "";
	int width = 0;
	int height = 0;
	float precio = 0;
	float preciocupon = 0;
	boolean activa = false;

	public Coupon parseCoupon() {

		Coupon obj = new Coupon();

		obj.setId(id);
		obj.setTitle(cupon);
		obj.setText(descripcion);
		obj.setImagePath(path);
		obj.setWidth(width);
		obj.setHeight(height);
		obj.setActive(activa);
		obj.setPrice(precio);
		obj.setReducedPrice(preciocupon);

		return obj;
	}

}
