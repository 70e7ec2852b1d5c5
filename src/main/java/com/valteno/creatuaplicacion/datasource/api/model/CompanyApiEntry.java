/*
 * Maps the company profile from the API into a Company: contact details, location, social links,
 * biography and welcome texts, plus image and schedule lists built from nested PictureApiEntry and
 * ScheduleApiEntry entries. parseCompany is the entry point, and its private helpers turn missing
 * lists into empty ones and choose the web view URL.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.CImage;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.Schedule;

import java.util.ArrayList;
import java.util.List;

public class CompanyApiEntry {

	String nombre = "";
	String direccion = "";
	/**
	 * Coordinates arrive as float values and are passed to Company unchanged.
	 */
	float latitud = 0;
	float longitud = 0;
	String nombreZona = "";
	String localidad = "";
	String provincia = "";
	String cp = "";
	String telefono1 = "";
	String telefono2 = "";
	String telefonoreservas = "";
	String emailreservas = "";
	String telefonocitas = "";
	String emailcitas = "";
	String web = "";
	String mail = "";
	String facebook = "";
	String twitter = "";
	String webview_url = "";
	String webview = "";
	String bio = "";
	List<PictureApiEntry> imagenes;
	List<ScheduleApiEntry> horarios;
	String titulobienvenida = "";
	String textobienvenida = "";


	public Company parseCompany() {

		Company obj = new Company();

		obj.setName(nombre);
		obj.setAddress(direccion);
		obj.setLatitude(latitud);
		obj.setLongitude(longitud);
		obj.setTelephone(telefono1);
		obj.setTelephone2(telefono2);
		// The citas fields go to the ForBookings setters and the reservas fields to the
		// ForReservations ones.
		obj.setTelephoneForBookings(telefonocitas);
		obj.setTelephoneForReservations(telefonoreservas);
		obj.setProvince(provincia);
		obj.setLocality(localidad);
		obj.setZipCode(cp);

		obj.setWebsite(web);
		// The web view URL set here is replaced further down by the result of parseWebViewUrl, so
		// that helper decides the final value.
		obj.setWebViewUrl(web);
		obj.setEmail(mail);
		obj.setEmailForBookings(emailcitas);
		obj.setEmailForReservations(emailreservas);

		obj.setFacebookUrl(facebook);
		obj.setTwitterUrl(twitter);

		obj.setImages(parsePictures());

		obj.setSchedules(parseSchedules());

		obj.setWebViewUrl(parseWebViewUrl());

		obj.setBiography(bio);

		obj.setWelcomeTitle(titulobienvenida);

		obj.setWelcomeText(textobienvenida);

		obj.setEmailForReservations(emailreservas);

		obj.setEmailForBookings(emailcitas);

		return obj;

	}

	private String parseWebViewUrl() {

		// Prefers webview_url when it is non-null and non-empty, otherwise falls back to webview;
		// for example webview_url "" with webview "a" returns "a".
		return webview_url != null && !webview_url.isEmpty()?webview_url:webview ;

	}

	private ArrayList<Schedule> parseSchedules() {

		ArrayList<Schedule> list = new ArrayList<Schedule>();

		// Missing horarios gives an empty list, so the Company never receives a null schedule
		// list.
		if (this.horarios != null) {

			for (ScheduleApiEntry schedule: horarios) {

				list.add(schedule.parseSchedules());

			}

		}

		return list;

	}

	private ArrayList<CImage> parsePictures() {

		ArrayList<CImage> list = new ArrayList<CImage>();

		// Missing imagenes likewise gives an empty image list; images keep the order they arrived
		// in.
		if (this.imagenes != null) {

			for (PictureApiEntry picture: imagenes) {

				list.add(picture.parsePicture());

			}
		}

		return list;
	}


}
