package com.valteno.creatuaplicacion.repository;

/**
 * Always reports the cache as dirty, so anything that checks it refetches every time.
 */
public class NoCachePolicy implements CachePolicy {
    @Override
    public boolean isCacheDirty() {
        return true;
    }
}
