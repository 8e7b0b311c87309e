/*
 * Gives a list or a grid a layout animation built from the wave_scale resource, so each child runs
 * it as the container lays out its items. The 0.5 delay starts each child half of the animation's
 * duration after the one before it, which gives a staggered wave.
 */
package app.anim;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.GridView;
import android.widget.ListView;

import app.res.ResourceIds;

public class ListAnimations {

    public static void animateListLayout(Context context, ListView listView) {
        Animation animation = AnimationUtils.loadAnimation(context,ResourceIds.AnimIds.wave_scale);
        LayoutAnimationController controller = new LayoutAnimationController(animation,.5f);
        listView.setLayoutAnimation(controller);
    }

    public static void animateGridLayout(Context context, GridView listView) {
        Animation animation = AnimationUtils.loadAnimation(context,ResourceIds.AnimIds.wave_scale);
        LayoutAnimationController controller = new LayoutAnimationController(animation,.5f);
        listView.setLayoutAnimation(controller);
    }



}
