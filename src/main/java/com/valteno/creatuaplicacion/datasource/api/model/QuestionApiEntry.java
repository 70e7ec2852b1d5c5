/*
 * Maps a survey question into a Question, including its response type and the option list built
 * from nested OptionApiEntry entries.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Option;
import com.valteno.creatuaplicacion.global.model.Question;

import java.util.ArrayList;
import java.util.List;

public class QuestionApiEntry {

	long id;
	String titulo;
	int tiporespuesta;
	List<OptionApiEntry> opcionesencuesta;

	public Question parseQuestion() {
		Question obj = new Question();
		obj.setId(id);
		obj.setResponseType(tiporespuesta);
		obj.setTitle(titulo);
		obj.setOptions(parseOptions());

		return obj;
	}


	public List<Option> parseOptions() {

		List<Option> list = new ArrayList<Option>();

		// Missing opcionesencuesta yields an empty option list instead of null, with options kept
		// in their original order.
		if (opcionesencuesta != null) {

			for (OptionApiEntry option: opcionesencuesta) {
				list.add(option.parseOption());
			}
		}
		return list;
	}

}
