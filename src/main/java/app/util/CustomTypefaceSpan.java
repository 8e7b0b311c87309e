/*
 * Span that sets a font from assets/fonts/<name> on text both when measuring and when drawing, so
 * layout and rendering agree. Loaded fonts live in one shared LruCache of 12 entries keyed by
 * name.
 */
package app.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.LruCache;

public class CustomTypefaceSpan extends MetricAffectingSpan {
    public static LruCache<String, Typeface> typefaceCache = new LruCache<String, Typeface>(12);

    public Typeface typeface;

    public CustomTypefaceSpan(Context context, String typefaceName) {
        // A hit skips the asset load; a miss loads through the application context's assets and
        // caches the result, and past 12 names the least recently used entry is dropped.
        typeface = typefaceCache.get(typefaceName);

        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getApplicationContext()
                    .getAssets(), String.format("fonts/%s", typefaceName));

            typefaceCache.put(typefaceName, typeface);
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(typeface);
        // OR-ing keeps the paint's other flags while adding subpixel positioning.
        paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(typeface);
        paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
