/*
 * Starts a fade-in and fade-out blink on a view that repeats with no end. Both methods build an
 * AlphaAnimation from transparent to opaque that reverses on each repeat, and the second method
 * takes its timing from the caller.
 */
package app.anim;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class BlinkAnimations {

    public static void blink(Context context, View v) {
        final Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(50);
        // The first fade waits 20 ms, and each pass lasts 50 ms, which gives a fast flicker.
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        v.startAnimation(anim);
    }

    public static void blinkTimed(Context context, View v , int duration, int offSet) {
        final Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(duration);
        anim.setStartOffset(offSet);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        v.startAnimation(anim);
    }

}
