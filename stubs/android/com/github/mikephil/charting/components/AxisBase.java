// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.AxisBase (not served
// here): the axis settings that LineChart reads when it draws.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

public abstract class AxisBase {
    boolean enabled = true;
    boolean drawGridLines = true;
    boolean drawAxisLine = true;
    boolean drawLabels = true;
    int textColor = Color.BLACK;
    float granularity = 1f;
    IndexAxisValueFormatter valueFormatter;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }
    public void setTextColor(int color) { textColor = color; }
    public int getTextColor() { return textColor; }
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public float getGranularity() { return granularity; }
    public void setValueFormatter(IndexAxisValueFormatter f) { valueFormatter = f; }
    public IndexAxisValueFormatter getValueFormatter() { return valueFormatter; }

    /** The label of an axis value: the formatter's, or the value itself. */
    public String label(float value) {
        // With no formatter the stub prints String.valueOf, so 3 shows as "3.0", where
        // MPAndroidChart's default axis formatter drops the decimals the axis doesn't need.
        return valueFormatter != null ? valueFormatter.getAxisLabel(value, this) : String.valueOf(value);
    }
}
