/*
 * Declares a single check reporting whether cached data must be refreshed.
 */
package com.valteno.creatuaplicacion.repository;

public interface CachePolicy {
    boolean isCacheDirty();
}
