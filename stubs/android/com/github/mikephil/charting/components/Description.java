// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (not served
// here): whether the chart draws its description text.
package com.github.mikephil.charting.components;

public class Description {
    boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
