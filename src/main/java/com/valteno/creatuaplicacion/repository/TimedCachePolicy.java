/*
 * Marks a cache stale once a given number of milliseconds has passed since a start time, taken at
 * construction or supplied by the caller.
 */
package com.valteno.creatuaplicacion.repository;

public class TimedCachePolicy implements CachePolicy {

    public static final long TEN_SECONDS = 10000L;
    public static final long ONE_MINUTE = 60000L;
    public static final long FIVE_MINUTES = 300000L;
    public static final int MS_PER_MINUTE = 60000;

    long millisecs;
    long limit;

    public TimedCachePolicy(long limit) {
        this.millisecs = System.currentTimeMillis();
        this.limit = limit;
    }

    public TimedCachePolicy(long millisecs, long limit) {
        this.millisecs = millisecs;
        this.limit = limit;
    }

    @Override
    public boolean isCacheDirty() {
        // The comparison is strictly greater: with start 1000 and limit TEN_SECONDS the cache is
        // still clean at 11000 and dirty from 11001.
        return ((System.currentTimeMillis() > (millisecs + limit)));
    }
}
