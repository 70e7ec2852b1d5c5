package com.valteno.creatuaplicacion.ui.view;

import android.support.v7.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * This is used to specify which span size to use for which row or column in recycler view
 * based on the row number
 */
public class FamilySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    protected GridLayoutManager layoutManager = null;

    /**
     * Span sizes indexed by adapter position, in the order they were added.
     */
    List<Integer> spans = new ArrayList<>();

    public FamilySpanSizeLookup(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Add a span to the list for specification
     *
     * The spans are used to determine the span size based on the row number supplied to
     * getSpanSize. So, if you call addSpan twice then you should pass in a 0 and 1 to getSpanSize,
     * with the first span being used for the first row and the second span used for the second row
     *
     * @param value
     */
    public void addSpan(int value) {

        spans.add(value);

    }

    @Override
    public int getSpanSize(int position) {

        // Positions beyond the added spans take a span of 1.
        return position<spans.size() ? spans.get(position) : 1;

    }
}
