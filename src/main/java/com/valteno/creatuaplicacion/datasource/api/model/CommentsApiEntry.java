/*
 * Maps one entry of a blog post's comentarios list into a Comment, keeping date and time as
 * separate unparsed strings; BlogApiEntry calls it once for each comment.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Comment;

public class CommentsApiEntry {

	long idComentario = 0;
	String usuario = "";
	String textoComentario = "";
	String fechaComentario = "";
	String horaComentario = "";


	public Comment parseComments() {

		Comment obj = new Comment();

		obj.setId(idComentario);
		obj.setUser(usuario);
		obj.setComment(textoComentario);
		obj.setDateStr(fechaComentario);
		obj.setTimeStr(horaComentario);

		return obj;

	}

}
