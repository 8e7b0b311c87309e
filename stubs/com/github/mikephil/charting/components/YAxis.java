// Stand-in for MPAndroidChart's YAxis (chart library, not served here): a value axis at the left
// or right of a chart.
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {
}
