/*
 * Runs the second half of a flip. When the first rotation ends, it removes the edge-on view from
 * layout, starts the queued rotation and shows the other view.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

public final class FlipAnimatorListener extends AnimatorListenerAdapter {
  public final View hiddenView;
  public final ObjectAnimator nextAnimator;
  public final View shownView;

  public FlipAnimatorListener(View hiddenView, ObjectAnimator nextAnimator, View shownView) {
    this.hiddenView = hiddenView;
    this.nextAnimator = nextAnimator;
    this.shownView = shownView;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    // GONE also gives up the view's layout space.
    hiddenView.setVisibility(View.GONE);

    nextAnimator.start();

    shownView.setVisibility(View.VISIBLE);
  }
}
