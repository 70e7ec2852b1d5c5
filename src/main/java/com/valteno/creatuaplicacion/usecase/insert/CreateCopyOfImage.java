/*
 * Takes a local image path and returns a String result directly, with no listener.
 */
package com.valteno.creatuaplicacion.usecase.insert;

public interface CreateCopyOfImage {

    String createCopyOfImage(String localPath);

}
