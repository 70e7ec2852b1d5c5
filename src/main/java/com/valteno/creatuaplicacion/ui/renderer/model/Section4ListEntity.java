/*
 * Attaches one Section to the design-reference entry it extends, leaving storage of the weak
 * design reference to the parent constructor.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Section;

import java.lang.ref.WeakReference;

public class Section4ListEntity extends DesignListEntity {

    Section section;

    public Section getSection() {
        return section;
    }

    public void setSection(Section section) {
        this.section = section;
    }

    public Section4ListEntity(Section section) {
        // Leaves the inherited reference null.
        super(null);
        this.section = section;
    }

    public Section4ListEntity(Section section, WeakReference designRef) {
        super(designRef);
        this.section = section;
    }
}
