/*
 * Eases animation progress out along a quintic curve that starts fast and slows to rest.
 */
package app.ui.panel;

import android.view.animation.Interpolator;

public final class QuinticEaseOutInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        // Java applies t -= 1 first, so this computes (t-1)^5 + 1; for example 0 gives 0, 0.5
        // gives 0.96875 and 1 gives 1.
        return (t -= 1.0f) * t * t * t * t + 1.0f;
    }
}
