/*
 * Base for every screen presenter. It holds the view and navigator from the two setters, which
 * must run before any lifecycle method, since subclasses use both without a null check.
 */
package com.valteno.creatuaplicacion.ui.presenter;

/**
 * Abstract Presenter, every presenter must extend from this.
 */
public abstract class Presenter<T extends AbsMVPView, T2 extends AbsNavigator> {

  protected T view;
  protected T2 navigator;

  public abstract void initialize();

  public abstract void resume();

  public abstract void pause();

  public abstract void destroy();

  public void setView(T view) {
    this.view = view;
  }

  public void setNavigator(T2 navigator) {
    this.navigator = navigator;
  }
}
