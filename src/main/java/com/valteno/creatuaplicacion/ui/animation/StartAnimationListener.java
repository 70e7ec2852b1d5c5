/*
 * Gives empty repeat and end callbacks, so a subclass only has to implement onAnimationStart.
 */
package com.valteno.creatuaplicacion.ui.animation;

import android.view.animation.Animation;

public abstract class StartAnimationListener implements Animation.AnimationListener {

  @Override public void onAnimationRepeat(Animation animation) { }

  @Override public void onAnimationEnd(Animation animation) { }
}
