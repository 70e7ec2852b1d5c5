package com.valteno.creatuaplicacion.global.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The wording of the news and blog post dates ("Published: ..."), relative to the time they are shown at. */
public class DateUtilTest {

    private static final long HOUR = 3600 * 1000L;

    @Test
    public void publishedDateReadsAsDateYesterdayOrTime() {
        // Published at 31/12/2024 23:50. Each call below passes "now" first and the published time
        // second.
        long published = DateUtil.parseDate("31/12/2024 23:50");
        // 49 hours later is two days on, so the full date is shown.
        assertEquals("el 31/12/2024 a las 23:50", DateUtil.formatDateForChat(published + 49 * HOUR, published));
        // 30 hours later falls on the next day, so it reads as yesterday.
        assertEquals("Ayer a las 23:50", DateUtil.formatDateForChat(published + 30 * HOUR, published));
        // Same day, so only the time is shown.
        assertEquals("23:50", DateUtil.formatDateForChat(DateUtil.parseDate("31/12/2024 23:59"), published));
        // Under a day ago, but on the day before (here across a new year).
        assertEquals("Ayer a las 23:50", DateUtil.formatDateForChat(DateUtil.parseDate("01/01/2025 00:30"), published));
        // A published time an hour after "now" is still the same day and shows only the time.
        assertEquals("23:50", DateUtil.formatDateForChat(published - HOUR, published));
        // An unreadable date is 0, which the detail screens take as no date.
        assertEquals(0, DateUtil.parseDate("31/12/2024"));
        assertEquals(0, DateUtil.parseDateSimple(""));
    }
}
