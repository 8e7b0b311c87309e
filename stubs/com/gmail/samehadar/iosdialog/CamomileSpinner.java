// Stand-in for CamomileSpinner (iOS-style spinner library, not served here): a View that draws
// twelve spokes and, once started, moves the bright spoke round every 1/12 s while it is shown.
package com.gmail.samehadar.iosdialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CamomileSpinner extends View {

    private static final int SPOKES = 12;
    private static final long FRAME_MILLIS = 1000 / SPOKES;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            frame = (frame + 1) % SPOKES;
            invalidate();
            if (running && isShown()) {
                postDelayed(this, FRAME_MILLIS);
            }
        }
    };
    private boolean running;
    private int frame;

    public CamomileSpinner(Context context) {
        super(context);
    }

    public CamomileSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        if (!running) {
            running = true;
            postDelayed(step, FRAME_MILLIS);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        removeCallbacks(step);
        if (running && isShown()) {
            postDelayed(step, FRAME_MILLIS);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float outer = Math.min(cx, cy);
        paint.setStrokeWidth(outer / 6f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (int i = 0; i < SPOKES; i++) {
            int age = (frame - i + SPOKES) % SPOKES;
            paint.setColor(Color.argb(255 - age * 200 / SPOKES, 80, 80, 80));
            double angle = 2 * Math.PI * i / SPOKES;
            float sin = (float) Math.sin(angle);
            float cos = (float) Math.cos(angle);
            canvas.drawLine(cx + sin * outer * 0.5f, cy - cos * outer * 0.5f,
                    cx + sin * outer * 0.9f, cy - cos * outer * 0.9f, paint);
        }
    }
}
