/*
 * Maps a news item from the API into a News model, parsing fechaNoticia with DateUtil.parseDate
 * and copying id, title, text and image path.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.News;
import com.valteno.creatuaplicacion.global.util.DateUtil;

public class NewsApiEntry {

	long idNoticia = 0;
	String titulo = "";
	String path = "";
	String textoNoticia = "";
	String fechaNoticia = "";


	public News parseNews() {

		News obj = new News();

		obj.setId(idNoticia);
		obj.setTitle(titulo);
		obj.setText(textoNoticia);
		obj.setDate(DateUtil.parseDate(fechaNoticia));
		obj.setImagePath(path);


		return obj;

	}

}
