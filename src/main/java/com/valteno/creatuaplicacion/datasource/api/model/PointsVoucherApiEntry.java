/*
 * Maps a points voucher into a PointsVoucher, parsing fecha through DateUtil.parseDate and using
 * nombre as the voucher code.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.global.util.DateUtil;

public class PointsVoucherApiEntry {

	long id;
	String fecha;
	int puntos;
	String nombre;

	public PointsVoucher parsePointsVoucher() {
		PointsVoucher obj = new PointsVoucher();
		obj.setId(id);
		obj.setDate(DateUtil.parseDate(fecha));
		obj.setPoints(puntos);
		obj.setCode(nombre);
		return obj;
	}

}
