package com.valteno.creatuaplicacion.ui.animation;

import android.view.animation.Animation;

/**
 * Leaves only onAnimationEnd for subclasses to implement; repeat and start events are ignored.
 */
public abstract class EndAnimationListener implements Animation.AnimationListener {

  /**
   * These are no-ops, so with a repeating animation subclasses hear only the final end.
   */
  @Override public void onAnimationRepeat(Animation animation) { }

  @Override public void onAnimationStart(Animation animation) { }
}
