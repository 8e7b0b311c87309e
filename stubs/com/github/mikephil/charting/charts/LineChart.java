// Stand-in for MPAndroidChart's LineChart, 2.x API (chart library, not served here): a View that
// draws the lines of its LineData on a Canvas, with x labels, min/max value labels, circles at the
// points and an animation that draws the lines in from left to right and from the bottom up.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Handles no touch input, so it never drags, zooms or highlights a value, unlike MPAndroidChart's
 * LineChart, which does all three by default.
 */
public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private LineData data;
    private boolean drawGridBackground = true;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean drawBorders = false;
    private int borderColor = Color.BLACK;
    private boolean doubleTapToZoomEnabled = true;
    private float phaseX = 1f;
    private float phaseY = 1f;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    /** Kept for the caller; this chart does not zoom. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animatePhase(durationMillisX, true);
        animatePhase(durationMillisY, false);
    }

    private void animatePhase(int durationMillis, final boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            if (x) {
                phaseX = (float) animation.getAnimatedValue();
            } else {
                phaseY = (float) animation.getAnimatedValue();
            }
            invalidate();
        });
        animator.start();
    }

    /**
     * Draws no legend, description text, grid lines or axis ticks, and labels the y axes only with
     * their lowest and highest values, unlike MPAndroidChart, which draws a legend, a description
     * and grid lines by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(12f * density);
        if (data == null || data.getDataSets().isEmpty()) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float yMin = 0f;
        float yMax = 0f;
        int xCount = data.getXVals().size();
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() > 0) {
                yMin = Math.min(yMin, set.getYMin());
                yMax = Math.max(yMax, set.getYMax());
                xCount = Math.max(xCount, set.getEntryForIndex(set.getEntryCount() - 1).getXIndex() + 1);
            }
        }
        if (yMax == yMin) {
            yMax = yMin + 1f;
        }
        float xTextSize = xAxis.getTextSize() * density;
        float yTextSize = axisLeft.getTextSize() * density;
        float pad = 8f * density;
        float left = getPaddingLeft() + pad + (axisLeft.isEnabled() ? labelWidth(yMax, yTextSize) : 0f);
        float right = getWidth() - getPaddingRight() - pad - (axisRight.isEnabled() ? labelWidth(yMax, yTextSize) : 0f);
        boolean labelsOnTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float top = getPaddingTop() + pad + (xAxis.isEnabled() && labelsOnTop ? xTextSize * 1.5f : 0f);
        float bottom = getHeight() - getPaddingBottom() - pad - (xAxis.isEnabled() && !labelsOnTop ? xTextSize * 1.5f : 0f);
        float xStep = xCount > 1 ? (right - left) / (xCount - 1) : 0f;

        if (drawGridBackground) {
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(borderColor);
            canvas.drawRect(left, top, right, bottom, paint);
        }

        for (ILineDataSet set : data.getDataSets()) {
            drawLine(canvas, set, left, bottom, xStep, (bottom - top) / (yMax - yMin), yMin, xCount, density);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        if (xAxis.isEnabled()) {
            paint.setTextSize(xTextSize);
            paint.setTextAlign(Paint.Align.CENTER);
            float labelY = labelsOnTop ? top - xTextSize * 0.5f : bottom + xTextSize * 1.2f;
            List<String> xVals = data.getXVals();
            for (int i = 0; i < xVals.size(); i++) {
                canvas.drawText(xVals.get(i), left + i * xStep, labelY, paint);
            }
        }
        paint.setTextSize(yTextSize);
        if (axisLeft.isEnabled()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(format(yMax), left - pad / 2, top + yTextSize, paint);
            canvas.drawText(format(yMin), left - pad / 2, bottom, paint);
        }
        if (axisRight.isEnabled()) {
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(format(yMax), right + pad / 2, top + yTextSize, paint);
            canvas.drawText(format(yMin), right + pad / 2, bottom, paint);
        }
    }

    private void drawLine(Canvas canvas, ILineDataSet set, float left, float bottom, float xStep,
                          float yScale, float yMin, int xCount, float density) {
        float lastX = phaseX * (xCount - 1);
        path.reset();
        int drawn = 0;
        float firstX = 0f;
        float endX = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry entry = set.getEntryForIndex(i);
            if (entry.getXIndex() > lastX) {
                break;
            }
            float x = left + entry.getXIndex() * xStep;
            float y = bottom - (entry.getVal() - yMin) * phaseY * yScale;
            if (drawn == 0) {
                path.moveTo(x, y);
                firstX = x;
            } else {
                path.lineTo(x, y);
            }
            endX = x;
            drawn++;
        }
        if (drawn == 0) {
            return;
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(endX, bottom);
            fill.lineTo(firstX, bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            paint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.getLineWidth() * density);
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(9f * density);
        paint.setTextAlign(Paint.Align.CENTER);
        float radius = set.getCircleRadius() * density;
        for (int i = 0; i < drawn; i++) {
            Entry entry = set.getEntryForIndex(i);
            float x = left + entry.getXIndex() * xStep;
            float y = bottom - (entry.getVal() - yMin) * phaseY * yScale;
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, radius, paint);
            if (set.isDrawCircleHoleEnabled()) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, radius / 2, paint);
            }
            if (set.isDrawValuesEnabled()) {
                paint.setColor(set.getColor());
                canvas.drawText(format(entry.getVal()), x, y - radius - 2 * density, paint);
            }
        }
    }

    private float labelWidth(float value, float textSize) {
        paint.setTextSize(textSize);
        return paint.measureText(format(value)) + 4f;
    }

    private static String format(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
