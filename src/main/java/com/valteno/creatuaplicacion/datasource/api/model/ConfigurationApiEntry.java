/*
 * Top-level configuration payload holding the company, design and section entries; it builds the
 * domain models from them and substitutes empty defaults when a part is absent. parseDesign
 * combines data from all parts, adding the sections, company name and the company's two contact
 * emails to the Design.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Section;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationApiEntry {

	String nombreEmpresa = "";
	CompanyApiEntry empresa;
	DesignApiEntry diseno;
	List<SectionApiEntry> secciones;


	public String getCompanyName() {

		// A null name becomes an empty string.
		return nombreEmpresa != null ? nombreEmpresa : "";

	}

	public List<Section> parseSections() {

		List<Section> list = new ArrayList<Section>();

		if (secciones != null) {

			for (SectionApiEntry section: secciones) {

				list.add(section.parseSection());

			}
		}

		return list;

	}

	public Company parseCompany() {
		// Without an empresa entry an empty Company is returned instead of null.
		return empresa != null ? empresa.parseCompany() : new Company();
	}

	public Design parseDesign() {
		Design design = diseno != null ? diseno.parseDesign() : new Design();
		// The cast works because parseSections builds its result as an ArrayList.
		design.setSections((ArrayList<Section>) parseSections());
		design.setCompanyName(getCompanyName());
		// Each parseCompany call builds a new Company from empresa, so the two emails are read
		// from separate instances.
		design.setCompanyBookingsEmail(parseCompany().getEmailForBookings());
		design.setCompanyReservationsEmail(parseCompany().getEmailForReservations());
		return design;
	}
}
