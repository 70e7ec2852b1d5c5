package com.valteno.creatuaplicacion.global.domain;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The height at which the event, coupon and blog post detail screens draw their picture. */
public class ImageBoundsTest {

    @Test
    public void heightKeepsTheImageProportionOrFallsBack() {
        // 320 × 320 / 480 = 213.33, cut down to 213.
        assertEquals(213, new ImageBounds(480, 320, 1f).calculateHeightBasedOnWidth(320));
        // Size unknown: 350 dp, or 600 px without a density.
        assertEquals(700, new ImageBounds(0, 0, 2f).calculateHeightBasedOnWidth(320));
        assertEquals(600, new ImageBounds(0, 0).calculateHeightBasedOnWidth(320));
        // One side only, or no screen width: a square of the screen width.
        assertEquals(320, new ImageBounds(480, 0, 1f).calculateHeightBasedOnWidth(320));
        assertEquals(0, new ImageBounds(480, 320, 1f).calculateHeightBasedOnWidth(0));
    }
}
