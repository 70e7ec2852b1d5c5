/*
 * Declares a check of whether a PDF exists for the given URL.
 */
package com.valteno.creatuaplicacion.usecase.get;

public interface CheckFile {

  boolean pdfExists(String pdfUrl);
}
