/*
 * Flips from one view to another like a card turning over. The first view turns from 0 to 90
 * degrees about its vertical axis, speeding up as it goes, until it is edge-on. A listener then
 * swaps the views and turns the second one from -90 to 0 degrees while slowing down. Each half
 * takes 500 ms.
 */
package app.anim;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

@SuppressLint("NewApi")
public class FlipAnimations {

    public static void flip(View hiddenView, View shownView) {

        final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
        final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

        ObjectAnimator flipOut = ObjectAnimator.ofFloat(hiddenView, "rotationY", 0f, 90f);
        flipOut.setDuration(500);
        flipOut.setInterpolator(accelerateInterpolator);

        ObjectAnimator flipIn = ObjectAnimator.ofFloat(shownView, "rotationY", -90f, 0f);
        flipIn.setDuration(500);
        flipIn.setInterpolator(decelerateInterpolator);

        // Start the second half of the flip once the first animation ends.
        flipOut.addListener(new FlipAnimatorListener(hiddenView, flipIn, shownView));

        flipOut.start();

    }
}
