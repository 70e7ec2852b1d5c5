/*
 * Gives subclasses typed view and navigator fields on top of a raw Presenter superclass.
 */
package com.valteno.creatuaplicacion.ui.presenter;

public abstract class BaseRecyclerPresenter<TView extends AbsMVPView, TNavigator extends AbsNavigator> extends Presenter {

	protected TView view;
	protected TNavigator navigator;
}
