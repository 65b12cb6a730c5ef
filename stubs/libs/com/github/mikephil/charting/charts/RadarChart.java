// Stand-in for MPAndroidChart's RadarChart: a View that draws the web, the spoke labels and each data set's polygon.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

/**
 * Unlike MPAndroidChart, this stub never draws the legend or the description, ignores their
 * settings and takes no touch input, so the chart cannot be rotated or highlighted.
 */
public class RadarChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis yAxis = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private RadarData data;
    private float webLineWidth = 1.5f;
    private float webLineWidthInner = 0.75f;
    private int webColor = Color.rgb(122, 122, 122);
    private int webColorInner = Color.rgb(122, 122, 122);
    private int webAlpha = 150;
    private float phase = 1f;

    public RadarChart(Context context) {
        this(context, null);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    public void setWebLineWidth(float width) {
        webLineWidth = width;
    }

    public void setWebColor(int color) {
        webColor = color;
    }

    public void setWebLineWidthInner(float width) {
        webLineWidthInner = width;
    }

    public void setWebColorInner(int color) {
        webColorInner = color;
    }

    public void setWebAlpha(int alpha) {
        webAlpha = alpha;
    }

    public void setData(RadarData data) {
        this.data = data;
    }

    /** Grows the data polygons from the centre over the longer of the two durations. */
    public void animateXY(int durationX, int durationY, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(durationX, durationY));
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = 0;
        float max = 0f;
        if (data != null) {
            for (IRadarDataSet set : data.getDataSets()) {
                count = Math.max(count, set.getEntryCount());
                for (int i = 0; i < set.getEntryCount(); i++) {
                    max = Math.max(max, set.getEntryForIndex(i).getValue());
                }
            }
        }
        paint.setTextSize(xAxis.getTextSize() * density);
        paint.setTextAlign(Paint.Align.CENTER);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The no-data text also shows when a set holds one or two entries. The library shows it
        // only when no data has been set.
        if (count < 3) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            canvas.drawText("No chart data available.", cx, cy, paint);
            return;
        }
        // The rings run from zero to the largest entry itself. The library rounds the axis range
        // to even label steps, so rings and labels differ from the real chart.
        max = max > 0 ? max : 1f;
        float radius = Math.min(cx, cy) - paint.getTextSize() * 2;
        int rings = yAxis.getLabelCount() - 1;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(webLineWidthInner * density);
        paint.setColor(webColorInner);
        paint.setAlpha(webAlpha);
        for (int r = 1; r <= rings; r++) {
            float ring = radius * r / rings;
            canvas.drawPath(polygon(cx, cy, count, i -> ring), paint);
        }
        paint.setStrokeWidth(webLineWidth * density);
        paint.setColor(webColor);
        paint.setAlpha(webAlpha);
        for (int i = 0; i < count; i++) {
            canvas.drawLine(cx, cy, x(cx, radius, i, count), y(cy, radius, i, count), paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(yAxis.getTextColor());
        for (int r = 1; yAxis.isEnabled() && r <= rings; r++) {
            // Ring labels are raw float strings, for example 80.0 times 2 divided by 5 gives
            // "32.0". The library passes them through the axis formatter.
            canvas.drawText(String.valueOf(max * r / rings), cx, cy - radius * r / rings, paint);
        }
        for (IRadarDataSet set : data.getDataSets()) {
            float scale = radius * phase / max;
            Path path = polygon(cx, cy, set.getEntryCount(), i -> set.getEntryForIndex(i).getValue() * scale);
            if (set.isDrawFilledEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density);
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; data.isDrawValuesEnabled() && i < set.getEntryCount(); i++) {
                float v = set.getEntryForIndex(i).getValue();
                // Values are printed with String.valueOf. The library formats them through the
                // data set's value formatter.
                canvas.drawText(String.valueOf(v), x(cx, v * scale, i, count), y(cy, v * scale, i, count), paint);
            }
        }
        paint.setColor(xAxis.getTextColor());
        float labelRadius = radius + paint.getTextSize();
        for (int i = 0; xAxis.isEnabled() && i < count; i++) {
            canvas.drawText(xAxis.getValueFormatter().getFormattedValue(i),
                    x(cx, labelRadius, i, count) + xAxis.getXOffset() * density,
                    y(cy, labelRadius, i, count) + paint.getTextSize() / 3 + xAxis.getYOffset() * density, paint);
        }
    }

    private interface Radius {
        float of(int spoke);
    }

    private Path polygon(float cx, float cy, int count, Radius radius) {
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            float r = radius.of(i);
            if (i == 0) {
                path.moveTo(x(cx, r, i, count), y(cy, r, i, count));
            } else {
                path.lineTo(x(cx, r, i, count), y(cy, r, i, count));
            }
        }
        path.close();
        return path;
    }

    /** Spoke 0 points up; the others follow clockwise. */
    private static float x(float cx, float r, int spoke, int count) {
        return cx + r * (float) Math.sin(2 * Math.PI * spoke / count);
    }

    private static float y(float cy, float r, int spoke, int count) {
        return cy - r * (float) Math.cos(2 * Math.PI * spoke / count);
    }
}
