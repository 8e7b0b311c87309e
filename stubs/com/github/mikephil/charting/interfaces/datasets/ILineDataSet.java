// Stand-in for MPAndroidChart's ILineDataSet (chart library, not served here): what a line chart
// reads from one line.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {

    String getLabel();

    int getEntryCount();

    Entry getEntryForIndex(int index);

    float getYMin();

    float getYMax();

    int getColor();

    int getCircleColor();

    float getLineWidth();

    float getCircleRadius();

    int getFillAlpha();

    boolean isDrawValuesEnabled();

    boolean isDrawCircleHoleEnabled();

    boolean isDrawFilledEnabled();
}
