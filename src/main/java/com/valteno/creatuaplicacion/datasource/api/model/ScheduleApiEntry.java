/*
 * Maps one day's opening hours into a Schedule, including a second opening and closing pair used
 * for split schedules.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Schedule;

public class ScheduleApiEntry {


	String dia = "";
	int cerrado = 0;
	String apertura = "";
	String cierre = "";
	String horarioPartido = "";
	String aperturaPartido = "";
	String cierrePartido = "";


	public Schedule parseSchedules() {
		Schedule obj = new Schedule();

		obj.setDaySchedule(dia);
		// cerrado is passed on as an int, not converted to a boolean.
		obj.setClosed(cerrado);
		obj.setOpening(apertura);
		obj.setClosing(cierre);
		// Only the exact string "1" turns on the split schedule; null, "0" or "" leave it off.
		obj.setSplitSchedule(horarioPartido != null && horarioPartido.equals("1"));
		obj.setOpening2(aperturaPartido);
		obj.setClosing2(cierrePartido);

		return obj;
	}



}
