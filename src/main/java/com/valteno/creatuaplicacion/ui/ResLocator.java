package com.valteno.creatuaplicacion.ui;

/**
 * Abstraction over string resources, so presenters can resolve text without holding an Android
 * Context.
 */
public interface ResLocator {

    /**
     * Returns the string defined in the res/values/strings.xml given the id if found
     */
    String getString(int resId);

    /**
     * Returns the string defined in the res/values/strings.xml given the id and formatting arguments
     */
    String getString(int resId, Object... formatArgs);
}
