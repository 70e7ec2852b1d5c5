/*
 * Maps one answer option of a survey question into an Option with its id and text.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Option;

public class OptionApiEntry {

	int id;
	String texto;

	public Option parseOption(){
		Option obj=new Option();
		obj.setId(id);
		obj.setText(texto);
		return obj;
	}

}
