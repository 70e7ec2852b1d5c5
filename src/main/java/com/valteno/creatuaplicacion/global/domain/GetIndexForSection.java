package com.valteno.creatuaplicacion.global.domain;

import com.valteno.creatuaplicacion.global.model.Section;

/**
 * <pre>
 *  For the moment this class returns always 0 for every section.
 * </pre>
 */

public class GetIndexForSection {

    /**
     * Every section maps to index 0 regardless of its contents.
     */
    public int get(Section section) {
        return 0;
    }
}
