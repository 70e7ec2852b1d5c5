/*
 * Extends the design-reference entry with one Section; the parent stores the weak Design
 * reference, and the section has its own getter and setter.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Section;

import java.lang.ref.WeakReference;

public class Section2ListEntity extends DesignListEntity {

    Section section;

    public Section getSection() {
        return section;
    }

    public void setSection(Section section) {
        this.section = section;
    }

    public Section2ListEntity(Section section) {
        // The inherited design reference starts null here.
        super(null);
        this.section = section;
    }

    public Section2ListEntity(Section section, WeakReference<Design> designRef) {
        super(designRef);
        this.section = section;
    }
}
