/*
 * Maps an event from the API into an Event, parsing its date with DateUtil.parseDateSimple rather
 * than parseDate and keeping the time as a raw string.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Event;
import com.valteno.creatuaplicacion.global.util.DateUtil;

public class EventApiEntry {

	long idEvento = 0;
	String titulo = "";
	String descripcion = "";
	String fecha = "";
	String hora = "";
	String path = "";
	int width = 0;
	int height = 0;


	public Event parseEvent() {

		Event obj = new Event();

		obj.setId(idEvento);
		obj.setDescription(descripcion);
		obj.setTitle(titulo);
		obj.setDate(DateUtil.parseDateSimple(fecha));
		obj.setTimeStr(hora);
		obj.setImagePath(path);
		obj.setWidth(width);
		obj.setHeight(height);


		return obj;

	}

}
