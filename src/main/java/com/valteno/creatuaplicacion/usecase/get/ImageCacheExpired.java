/*
 * Declares checking image cache expiry against a time, clearing the cache, and recording the
 * caching time.
 */
package com.valteno.creatuaplicacion.usecase.get;

public interface ImageCacheExpired {

  boolean isExpired(long actualTimeInMillis);

  void clearImageCache();

  void setImageCachingTime(long actualTimeInMillis);
}
