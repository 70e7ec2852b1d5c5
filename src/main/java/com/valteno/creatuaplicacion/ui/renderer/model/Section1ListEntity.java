/*
 * Adds a Section to the design-reference entry it extends, so the Design reference lives in the
 * parent field and can be replaced through the parent's setter.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Section;

import java.lang.ref.WeakReference;

public class Section1ListEntity extends DesignListEntity {

    Section section;

    public Section getSection() {
        return section;
    }

    public void setSection(Section section) {
        this.section = section;
    }

    public Section1ListEntity(Section section) {
        // Passing null makes the inherited reference null.
        super(null);
        this.section = section;
    }

    public Section1ListEntity(Section section, WeakReference<Design> designRef) {
        super(designRef);
        this.section = section;
    }
}
