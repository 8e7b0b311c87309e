// Stand-in for FadingTextView (text view library, not served here): the app only shows and hides
// it, so it is a plain TextView.
package com.tomer.fadingtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The library's texts attribute and setTexts are absent here.
 */
public class FadingTextView extends TextView {

    public FadingTextView(Context context) {
        super(context);
    }

    public FadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
