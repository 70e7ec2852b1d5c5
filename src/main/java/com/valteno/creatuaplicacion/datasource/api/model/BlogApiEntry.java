/*
 * Maps a blog post from the API into a BlogPost, converting its date with DateUtil.parseDate and
 * each nested comment entry into a Comment through CommentsApiEntry.parseComments.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.BlogPost;
import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class BlogApiEntry {

	/**
	 * Field initializers give empty strings and id 0 as starting values.
	 */
	long idBlog = 0;
	String titulo = "";
	String texto = "";
	String fecha = "";
	String hora = "";
	String path = "";
	List<CommentsApiEntry> comentarios;



	public BlogPost parseBlogPost() {

		BlogPost obj = new BlogPost();

		obj.setId(idBlog);
		obj.setTitle(titulo);
		obj.setText(texto);
		obj.setDate(DateUtil.parseDate(fecha));
		obj.setTimeStr(hora);
		obj.setImagePath(path);
		obj.setComments(parseComments());

		return obj;

	}

	public ArrayList<Comment> parseComments() {

		ArrayList<Comment> list = new ArrayList<Comment>();

		// A post sent without comentarios yields an empty list rather than null, and comments keep
		// the order they arrived in.
		if (this.comentarios != null) {

			for (CommentsApiEntry comment: comentarios) {

				list.add(comment.parseComments());

			}

		}

		return list;

	}

}
