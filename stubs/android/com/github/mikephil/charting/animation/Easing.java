// Stand-in for MPAndroidChart's com.github.mikephil.charting.animation.Easing (not served here):
// only the linear easing function that the app passes to LineChart.animateX.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    public interface EasingFunction extends TimeInterpolator {
        @Override
        float getInterpolation(float input);
    }

    public static final EasingFunction Linear = input -> input;
}
