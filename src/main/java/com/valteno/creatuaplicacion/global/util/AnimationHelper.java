/*
 * Declares an empty public class with no fields or methods.
 */
package com.valteno.creatuaplicacion.global.util;

public class AnimationHelper {
}
