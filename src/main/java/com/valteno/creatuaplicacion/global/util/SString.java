/*
 * Wraps a possibly null string: valid() needs a non-null, non-empty value, and str() and trimmed()
 * return "" for null.
 */
package com.valteno.creatuaplicacion.global.util;

public class SString implements ISafeString {

    String str;

    public SString(String s) {
        this.str = s;
    }

    @Override
    public boolean valid() {
        return str != null && str.length() > 0;
    }

    @Override
    public String str() {
        return str != null ? str : "";
    }

    public String trimmed(){
        return str().trim();
    }
}
