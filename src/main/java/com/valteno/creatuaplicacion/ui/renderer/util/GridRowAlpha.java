/*
 * Maps an order number to one of two floats: color1 when the order appears in colors1, color2 for
 * every other order.
 */
package com.valteno.creatuaplicacion.ui.renderer.util;

public class GridRowAlpha {
    int[] colors1 = {1, 4, 5, 8, 9, 12, 13};

    float color1;
    float color2;

    public GridRowAlpha(float color1, float color2)  {
        this.color1 = color1;
        this.color2 = color2;
    }

    public float getAlpha(int order) {
        for (int i : colors1) {
            if (i == order) return color1;
        }
        return color2;
    }

}
