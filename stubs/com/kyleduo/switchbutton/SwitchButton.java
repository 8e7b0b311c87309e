// Stand-in for kyleduo's SwitchButton (switch widget library; the served 2.1.0 keeps SavedState
// package-private, which the app's SwitchButtonSavedStateCreator can't reach): a checkable view
// that draws a track and a thumb and flips on a click. Its SavedState carries the checked state
// and is recreated by the app's SwitchButtonSavedStateCreator.
package com.kyleduo.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import app.widget.switchbutton.SwitchButtonSavedStateCreator;

/**
 * Draws fixed colours and reads none of the library's ksw attributes, such as kswThumbColor or
 * kswBackColor, which the real SwitchButton uses to style its thumb and track.
 */
public class SwitchButton extends CompoundButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public SwitchButton(Context context) {
        super(context);
        setClickable(true);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        track.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getPaddingTop() + height);
        paint.setColor(isChecked() ? Color.rgb(0x3F, 0x51, 0xB5) : Color.LTGRAY);
        canvas.drawRoundRect(track, height / 2, height / 2, paint);
        float radius = height / 2 - height / 10;
        // The thumb jumps to its end at once, whereas the library's thumb slides across the track.
        float cx = isChecked() ? track.right - height / 2 : track.left + height / 2;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, track.centerY(), radius, paint);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.checked = isChecked();
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        setChecked(saved.checked);
    }

    public static class SavedState extends View.BaseSavedState {

        public static final Creator<SavedState> CREATOR = new SwitchButtonSavedStateCreator();

        boolean checked;

        SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
            checked = source.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(checked ? 1 : 0);
        }
    }
}
