/*
 * Declares one method that returns the PDF folder path as a string.
 */
package com.valteno.creatuaplicacion.usecase.get;

public interface GetPdfFolder {

  String getPdfFolderPath();
}
