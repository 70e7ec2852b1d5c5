package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Reservation;
import com.valteno.creatuaplicacion.global.util.DateUtil;

/**
 * Maps a reservation; nombre is copied as the name that the reservation row shows.
 */
public class ReservationApiEntry {

	long id;
	String fecha;
	String nombre;
	String telefono;
	String email;
	String textoreserva;
	int estado;

	public Reservation parseReservation() {
		Reservation obj = new Reservation();
		obj.setId(id);
		obj.setDate(DateUtil.parseDate(fecha));
		obj.setName(nombre);
		obj.setEmail(email);
		obj.setTelephone(telefono);
		obj.setText(textoreserva);
		obj.setStatus(estado);
		return obj;
	}

}
