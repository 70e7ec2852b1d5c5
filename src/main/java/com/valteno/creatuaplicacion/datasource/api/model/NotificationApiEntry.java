/*
 * Maps a notification from the API into a CNotification, with descripcion as text, ruta as path,
 * and the date parsed by DateUtil.parseDate.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.util.DateUtil;

public class NotificationApiEntry {

	long id = 0;
	String titulo = "";
	String descripcion = "";
	String ruta = "";
	/**
	 * Type starts at 1 when the payload does not overwrite it.
	 */
	int tipo = 1;
	String fecha = "";

	public NotificationApiEntry() {

	}


	public CNotification parseNotification() {

		CNotification obj = new CNotification();
		obj.setId(id);
		obj.setTitle(titulo);
		obj.setText(descripcion);
		obj.setPath(ruta);
		obj.setType(tipo);
		obj.setDate(DateUtil.parseDate(fecha));

		return obj;

	}

}
