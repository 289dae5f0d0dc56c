// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend (not served here):
// the legend settings that LineChart reads when it draws the data set labels.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class Legend {
    public enum LegendOrientation { HORIZONTAL, VERTICAL }
    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }
    public enum LegendForm { NONE, SQUARE, CIRCLE, LINE }

    LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    LegendForm form = LegendForm.SQUARE;
    float textSize = 10f;
    int textColor = Color.BLACK;

    public void setOrientation(LegendOrientation o) { orientation = o; }
    public LegendOrientation getOrientation() { return orientation; }
    public void setVerticalAlignment(LegendVerticalAlignment a) { verticalAlignment = a; }
    public LegendVerticalAlignment getVerticalAlignment() { return verticalAlignment; }
    public void setHorizontalAlignment(LegendHorizontalAlignment a) { horizontalAlignment = a; }
    public LegendHorizontalAlignment getHorizontalAlignment() { return horizontalAlignment; }
    /**
     * Stores and returns the size exactly as given, unlike MPAndroidChart, whose setTextSize
     * clamps the size to 6–24 and converts it from dp to pixels, so its getTextSize returns
     * pixels.
     */
    public void setTextSize(float size) { textSize = size; }
    public float getTextSize() { return textSize; }
    public void setTextColor(int color) { textColor = color; }
    public int getTextColor() { return textColor; }
    public void setForm(LegendForm shape) { form = shape; }
    public LegendForm getForm() { return form; }
}
