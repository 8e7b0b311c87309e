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

        // First half turns the hidden view from flat to edge-on. It accelerates so it is moving
        // fastest at 90 degrees.
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(hiddenView, "rotationY", 0f, 90f);
        oa1.setDuration(500);
        oa1.setInterpolator(accelerateInterpolator);

        // Second half starts edge-on from the opposite side and decelerates to flat. The whole
        // flip takes 1000 ms.
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(shownView, "rotationY", -90f, 0f);
        oa2.setDuration(500);
        oa2.setInterpolator(decelerateInterpolator);

        // Start the second half of the flip once the first animation ends.
        oa1.addListener(new FlipAnimatorListener(hiddenView, oa2, shownView));

        oa1.start();

    }
}
