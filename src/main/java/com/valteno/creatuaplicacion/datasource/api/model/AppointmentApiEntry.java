/*
 * Maps an appointment record from the API into the app's Appointment model, turning the fecha
 * string into a date through DateUtil.parseDate and copying contact details, text and status.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Appointment;
import com.valteno.creatuaplicacion.global.util.DateUtil;

public class AppointmentApiEntry {
	long id;
	String fecha;
	String nombre;
	String telefono;
	String email;
	String textocita;
	int estado;

	public Appointment parseAppointment(){
		Appointment obj=new Appointment();
		obj.setId(id);
		obj.setDate(DateUtil.parseDate(fecha));
		obj.setEmail(email);
		obj.setTelephone(telefono);
		obj.setText(textocita);
		obj.setStatus(estado);


		return obj;
	}

}
