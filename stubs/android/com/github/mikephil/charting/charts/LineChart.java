// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart (not served here): a
// small view that draws the lines of its LineData with point values, x-axis labels from the axis
// formatter, optional grid and axis lines, and a legend; animateX reveals the lines left to right.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.List;

/**
 * Draws in one onDraw pass with no touch handling, so the touch and zoom flags change nothing,
 * unlike MPAndroidChart, where they govern dragging and zooming.
 */
public class LineChart extends View {
    /**
     * The description is never drawn here, whereas MPAndroidChart draws the description text while
     * it is enabled.
     */
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * The right axis is never drawn, though MPAndroidChart shows a right axis by default.
     */
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private boolean touchEnabled = true, pinchZoom, doubleTapToZoom = true;
    private float extraRightOffset, extraTopOffset;
    private float phaseX = 1f;

    public LineChart(Context context) { super(context); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public LineChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoom = enabled; }
    public Description getDescription() { return description; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public void setExtraRightOffset(float offset) { extraRightOffset = offset; }
    public void setExtraTopOffset(float offset) { extraTopOffset = offset; }
    public LineData getData() { return data; }
    public void setData(LineData data) { this.data = data; }

    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(easing);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> { phaseX = (float) a.getAnimatedValue(); invalidate(); });
        animator.start();
    }

    private float dp(float v) { return v * getResources().getDisplayMetrics().density; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(12));
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        if (data != null) {
            for (ILineDataSet set : data.getDataSets()) {
                for (Entry e : set.getEntries()) {
                    minX = Math.min(minX, e.getX()); maxX = Math.max(maxX, e.getX());
                    minY = Math.min(minY, e.getY()); maxY = Math.max(maxY, e.getY());
                }
            }
        }
        if (minX > maxX) {
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float legendHeight = dp(legend.getTextSize()) * 1.5f * data.getDataSets().size();
        float left = dp(16), right = getWidth() - dp(16) - dp(extraRightOffset);
        float top = dp(8) + dp(extraTopOffset) + legendHeight, bottom = getHeight() - dp(24);
        float spanX = maxX > minX ? maxX - minX : 1f, spanY = maxY > minY ? maxY - minY : 1f;
        // legend: one row per data set, its form in the set's colour and its label
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        float ly = dp(8) + dp(legend.getTextSize());
        // The legend is a vertical list above the plot, where MPAndroidChart's default legend is a
        // horizontal row below it.
        for (ILineDataSet set : data.getDataSets()) {
            float lx = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER ? getWidth() / 2f - dp(40) : left;
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(2));
            canvas.drawLine(lx, ly - dp(4), lx + dp(16), ly - dp(4), paint);
            paint.setColor(legend.getTextColor());
            canvas.drawText(String.valueOf(set.getLabel()), lx + dp(20), ly, paint);
            ly += dp(legend.getTextSize()) * 1.5f;
        }
        paint.setStrokeWidth(dp(1));
        if (axisLeft.isDrawGridLinesEnabled()) {
            paint.setColor(0x33000000);
            for (int i = 0; i <= 4; i++) canvas.drawLine(left, top + (bottom - top) * i / 4f, right, top + (bottom - top) * i / 4f, paint);
        }
        if (xAxis.isDrawAxisLineEnabled()) { paint.setColor(xAxis.getTextColor()); canvas.drawLine(left, bottom, right, bottom, paint); }
        if (axisLeft.isDrawAxisLineEnabled()) { paint.setColor(axisLeft.getTextColor()); canvas.drawLine(left, top, left, bottom, paint); }
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            paint.setColor(axisLeft.getTextColor());
            paint.setTextSize(dp(10));
            canvas.drawText(axisLeft.label(maxY), 0, top, paint);
            canvas.drawText(axisLeft.label(minY), 0, bottom, paint);
        }
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(dp(10));
            paint.setTextAlign(Paint.Align.CENTER);
            float step = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
            // One label for every granularity step, drawn under the plot; MPAndroidChart puts x
            // labels on top by default and caps how many it shows.
            for (float x = (float) Math.ceil(minX); x <= maxX; x += step) {
                canvas.drawText(xAxis.label(x), left + (x - minX) / spanX * (right - left), getHeight() - dp(8), paint);
            }
        }
        float shownMaxX = minX + spanX * phaseX;
        for (ILineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            boolean cubic = set instanceof LineDataSet && ((LineDataSet) set).getMode() == LineDataSet.Mode.CUBIC_BEZIER;
            Path path = new Path();
            float px = 0, py = 0;
            paint.setTextSize(dp(set.getValueTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < entries.size() && entries.get(i).getX() <= shownMaxX; i++) {
                Entry e = entries.get(i);
                float x = left + (e.getX() - minX) / spanX * (right - left);
                float y = bottom - (e.getY() - minY) / spanY * (bottom - top);
                // No circles mark the points, and cubic mode bends at the midpoints, where
                // MPAndroidChart draws circles by default and shapes curves by its cubic
                // intensity.
                if (i == 0) path.moveTo(x, y);
                else if (cubic) path.cubicTo((px + x) / 2, py, (px + x) / 2, y, x, y);
                else path.lineTo(x, y);
                px = x; py = y;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getValueTextColor());
                canvas.drawText(String.valueOf(e.getY()), x, y - dp(6), paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, paint);
        }
    }
}
