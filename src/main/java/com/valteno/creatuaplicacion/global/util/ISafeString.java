package com.valteno.creatuaplicacion.global.util;

public interface ISafeString {
    /**
     * True only for a non-null, non-empty value; whitespace-only counts as valid.
     */
    boolean valid();

    /**
     * Return previously stored string or empty if null
     */
    String str();
}
