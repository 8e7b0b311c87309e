// Stand-in for MPAndroidChart's LineDataSet, 2.x API (chart library, not served here): the entries
// of one line with its label and look.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {

    private final List<Entry> yVals;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private int circleColor = Color.rgb(140, 234, 255);
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private int fillAlpha = 85;
    private boolean drawValues = true;
    private boolean drawCircleHole = true;
    private boolean drawFilled = false;

    public LineDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals;
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getEntryCount() {
        return yVals.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return yVals.get(index);
    }

    @Override
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (Entry entry : yVals) {
            min = Math.min(min, entry.getVal());
        }
        return min;
    }

    @Override
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (Entry entry : yVals) {
            max = Math.max(max, entry.getVal());
        }
        return max;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    @Override
    public int getCircleColor() {
        return circleColor;
    }

    /**
     * The width is kept in dp as given; MPAndroidChart clamps it to the same range but then stores
     * it converted to pixels.
     */
    public void setLineWidth(float widthDp) {
        lineWidth = Math.max(0.2f, Math.min(10f, widthDp));
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * A radius under 1 is raised to 1 here; MPAndroidChart instead ignores such a value and keeps
     * the old radius.
     */
    public void setCircleRadius(float radiusDp) {
        circleRadius = Math.max(1f, radiusDp);
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    @Override
    public int getFillAlpha() {
        return fillAlpha;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }
}
