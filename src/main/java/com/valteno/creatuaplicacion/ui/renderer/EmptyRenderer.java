/*
 * A renderer that shows nothing: inflate returns null, no listeners are hooked and render leaves
 * everything as is.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class EmptyRenderer extends ListEntityRenderer {

    @Override protected void hookListeners(View view) {
    }

    @Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    @Override public void render() {

    }

}
