/*
 * Loads the bold, light, regular and thin fonts from the asset paths in AppConstants; every call
 * creates a new Typeface, with no cache like CustomTypefaceSpan's.
 */
package app.util;

import android.content.Context;
import android.graphics.Typeface;

public class FontUtils {

    public static Typeface getBoldTypeface(Context ctx) {
        return Typeface.createFromAsset(ctx.getAssets(), AppConstants.fontBold);
    }

    /**
     * Loads the same asset as getBoldTypeface.
     */
    public static Typeface getBoldTypefaceAlt(Context context) {
        return Typeface.createFromAsset(context.getAssets(), AppConstants.fontBold);
    }

    public static Typeface getLightTypeface(Context ctx) {
        return Typeface.createFromAsset(ctx.getAssets(), AppConstants.fontLight);
    }

    public static Typeface getRegularTypeface(Context ctx) {
        return Typeface.createFromAsset(ctx.getAssets(), AppConstants.fontRegular);
    }

    public static Typeface getThinTypeface(Context ctx) {
        return Typeface.createFromAsset(ctx.getAssets(), AppConstants.fontThin);
    }
}
