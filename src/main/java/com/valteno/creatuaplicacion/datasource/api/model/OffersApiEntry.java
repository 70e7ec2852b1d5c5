/*
 * Maps an offer from the API into an Offer, using the product name as title and carrying both the
 * regular price and the offer price.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Offer;

public class OffersApiEntry {


	long idOferta= 0;
	String nombreProducto = "";
	String descripcion = "";
	boolean activa = false;
	String path = "";
	float precio = 0;
	float precioOferta = 0;

	public Offer parseOffer() {

		Offer obj = new Offer();

		obj.setText(descripcion);
		obj.setPrice(precio);
		obj.setReducedPrice(precioOferta);
		obj.setActive(activa);
		obj.setTitle(nombreProducto);
		obj.setId(idOferta);
		obj.setImagePath(path);

		return obj;

	}


}
