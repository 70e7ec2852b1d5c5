/*
 * Abstract BaseActivity subtype that adds no behavior, only an explicit no-argument constructor.
 */
package com.valteno.creatuaplicacion.ui.activity;

public abstract class AbsHomeActivity extends BaseActivity {


    public AbsHomeActivity() {
    }
}
