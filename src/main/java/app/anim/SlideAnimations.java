package app.anim;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * Builds animations for view transitions and fits matching pairs onto a ViewFlipper. Each slide
 * factory returns a new TranslateAnimation measured against the view's own size, moving it one
 * full width or height. Each one lasts DEFAULT_DURATION and speeds up as it goes. The two apply
 * methods pair an in-slide with an out-slide, so that going to the next child moves content left
 * and going back moves it right. dropWithBounce instead combines a fall measured in pixels with a
 * bouncing scale-up.
 */
public class SlideAnimations {

    public static Animation slideInFromBottom(){
        // Y moves from +1.0 view heights to 0, so the view rises into place: a 200 px tall view
        // starts 200 px below its layout position.
        Animation inFromBottom = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, +1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f );

        inFromBottom.setDuration(DEFAULT_DURATION);
        inFromBottom.setInterpolator(new AccelerateInterpolator());
        return inFromBottom;
    }

    public static void applyNextTransition(ViewFlipper viewFlipper)
    {
        // The incoming child enters from the right and the outgoing child leaves to the left, so
        // both move the same way and look like one sliding strip.
        viewFlipper.setInAnimation(slideInFromRight());

        viewFlipper.setOutAnimation(slideOutToLeft());
    }

    public static Animation slideInFromLeft(){
    // X starts one view width to the left (-1.0) and ends at the layout position.
    Animation inFromLeft = new TranslateAnimation(
        Animation.RELATIVE_TO_SELF, -1.0f,
        Animation.RELATIVE_TO_SELF, 0.0f,
        Animation.RELATIVE_TO_SELF, 0.0f,
        Animation.RELATIVE_TO_SELF, 0.0f

    );
    inFromLeft.setDuration(DEFAULT_DURATION);
    inFromLeft.setInterpolator(new AccelerateInterpolator());
        return inFromLeft;
    }

    public static Animation slideInFromRight(){
        Animation inFromRight = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, +1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f);
        inFromRight.setDuration(DEFAULT_DURATION);
        inFromRight.setInterpolator(new AccelerateInterpolator());
        return inFromRight;
    }

    public static Animation slideOutToTop() {
        Animation outToTop = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, -1.0f
        );
        outToTop.setDuration(DEFAULT_DURATION);
        outToTop.setInterpolator(new AccelerateInterpolator());
        return outToTop;
    }

    public static Animation slideInFromTop() {
    // Y starts one view height above (-1.0) and ends in place.
    Animation inFromTop = new TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0.0f,
        Animation.RELATIVE_TO_SELF, 0.0f,
        Animation.RELATIVE_TO_SELF, -1f,
        Animation.RELATIVE_TO_SELF, 0.0f
    );

    inFromTop.setDuration(DEFAULT_DURATION);
    inFromTop.setInterpolator(new AccelerateInterpolator());
    return inFromTop;
}
    public static Animation slideOutToLeft(){
        Animation outToLeft = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, -1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f
        );

        outToLeft.setDuration(DEFAULT_DURATION);
        outToLeft.setInterpolator(new AccelerateInterpolator());
        return outToLeft;
    }

    public static void applyPreviousTransition(ViewFlipper flipper){
        // The mirror of applyNextTransition, so the content moves right.
        flipper.setInAnimation(slideInFromLeft());
        flipper.setOutAnimation(slideOutToRight());
    }

    public static Animation slideOutToRight(){
        Animation outToRight = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, +1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f

        );
        outToRight.setDuration(DEFAULT_DURATION);
        outToRight.setInterpolator(new AccelerateInterpolator());
        return outToRight;
    }

    public static Animation slideOutUp(){
        // Same motion as slideOutToTop: Y goes from 0 to -1.0 view heights.
        Animation outToUp = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, -1.0f
        );
        outToUp.setDuration(DEFAULT_DURATION);
        outToUp.setInterpolator(new AccelerateInterpolator());
        return outToUp;
    }

    public static AnimationSet dropWithBounce() {
        // Passing true makes the children share the set's interpolator, so the bounce curve drives
        // the translation too.
        final AnimationSet set = new AnimationSet(true);

        set.setInterpolator(new BounceInterpolator());

        // These values are absolute pixels, not relative ones: the view starts 400 px above its
        // layout position and falls onto it over 800 ms.
        final TranslateAnimation translate = new TranslateAnimation(0.0f, 0.0f, -400.0f, 0.0f);
        translate.setStartOffset(0);
        translate.setDuration(800);
        translate.setFillAfter(true);
        set.addAnimation(translate);

        // Scales both axes from 0 to 1 around the view's center (half its own width and height),
        // in step with the 800 ms drop.
        final ScaleAnimation scale = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        scale.setDuration(800);
        scale.setFillAfter(true);

        final AnimationSet sub = new AnimationSet(true);
        sub.addAnimation(scale);
        sub.setInterpolator(new BounceInterpolator());

        set.addAnimation(sub);

        return set;
    }

    /**
     * Duration in milliseconds used by every slide factory above.
     */
    public static final int DEFAULT_DURATION = 300;
}
