/*
 * Maps a single comment from the API into a Comment, carrying its visible flag as the active state
 * and its date as an unparsed string.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Comment;

public class CommentApiEntry {

	long idComentario = 0;
	String autor = "";
	String fecha = "";
	String comentario = "";
	boolean visible = false;
	String path = "";


	public Comment parseComment() {

		Comment obj = new Comment();

		obj.setComment(comentario);
		obj.setUser(autor);
		obj.setActive(visible);
		obj.setId(idComentario);
		obj.setDateStr(fecha);

		return obj;

	}

}
