/*
 * Draws the grid, spokes, titles and data polygon on each onDraw from public fields; the setters
 * change these fields and then invalidate. onSizeChanged sets the centre and radius that every
 * point depends on, so nothing is placed before the first layout. Every point comes from x and y,
 * which put spoke i at i times angle from straight up.
 */
package com.lb.naming.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 五行雷达图. Five spokes, the first pointing up and the rest clockwise, with five rings. data is
 * drawn as a filled polygon scaled to maxValue and each title sits beyond the end of its spoke.
 */
public class RadarView extends View {
    public int count = 5;
    /**
     * Set once from count's starting value of 5, giving 72 degrees in radians.
     */
    public float angle = (float) (Math.PI * 2 / count);
    public float radius;
    public int centerX;
    public int centerY;
    public List<String> titles = new ArrayList<>();
    public List<Double> data = new ArrayList<>();
    public float maxValue = 100;
    public Paint mainPaint;
    public Paint valuePaint;
    public Paint textPaint;

    public RadarView(Context context) {
        super(context);
        initPaints(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context, attrs);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context, attrs);
    }

    /**
     * (Re)creates the paints and redraws. No attribute is read from attrs, so null is fine.
     */
    public void initPaints(Context context, AttributeSet attrs) {
        float density = context.getResources().getDisplayMetrics().density;
        mainPaint = new Paint();
        mainPaint.setAntiAlias(true);
        mainPaint.setColor(0x66ad8446);
        // One density-independent pixel wide.
        mainPaint.setStrokeWidth(density);
        mainPaint.setStyle(Paint.Style.STROKE);

        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setColor(0x99bd546a);
        valuePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(0xff673e0c);
        // 12 dp: scaled by screen density but not by the user's font size setting.
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        invalidate();
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
        invalidate();
    }

    public void setData(List<Double> data) {
        this.data = data;
        invalidate();
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Leaves room around the chart for the titles.
        radius = Math.min(w, h) / 2f * 0.7f;
        centerX = w / 2;
        centerY = h / 2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPolygon(canvas);
        drawLines(canvas);
        drawTitles(canvas);
        // Drawn last, so the translucent fill lies over the grid and the titles.
        drawRegion(canvas);
    }

    private float x(int i, float r) {
        // Sine for x and minus cosine for y go clockwise from the top, since screen y grows
        // downward; i=1 at 72 degrees lands near (centerX + 0.95r, centerY - 0.31r).
        return (float) (centerX + r * Math.sin(angle * i));
    }

    private float y(int i, float r) {
        return (float) (centerY - r * Math.cos(angle * i));
    }

    private void drawPolygon(Canvas canvas) {
        Path path = new Path();
        // Ring k has radius k * radius / count, so the fifth and outermost ring meets the spoke
        // ends.
        float r = radius / count;
        for (int ring = 1; ring <= count; ring++) {
            path.reset();
            for (int i = 0; i < count; i++) {
                if (i == 0) {
                    path.moveTo(x(i, r * ring), y(i, r * ring));
                } else {
                    path.lineTo(x(i, r * ring), y(i, r * ring));
                }
            }
            path.close();
            canvas.drawPath(path, mainPaint);
        }
    }

    private void drawLines(Canvas canvas) {
        for (int i = 0; i < count; i++) {
            canvas.drawLine(centerX, centerY, x(i, radius), y(i, radius), mainPaint);
        }
    }

    private void drawTitles(Canvas canvas) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float fontHeight = fontMetrics.descent - fontMetrics.ascent;
        // With fewer titles than spokes, the remaining spokes stay unlabelled; extra titles are
        // ignored.
        for (int i = 0; i < count && i < titles.size(); i++) {
            float r = radius + fontHeight;
            // Shifts the baseline by half the font height less the descent, which centres the text
            // vertically on the point.
            canvas.drawText(titles.get(i), x(i, r), y(i, r) + fontHeight / 2 - fontMetrics.descent, textPaint);
        }
    }

    private void drawRegion(Canvas canvas) {
        // Nothing to draw before setData.
        if (data.size() < count) {
            return;
        }
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            // Each value becomes its fraction of maxValue times radius: 50 of 100 with radius 105
            // reaches 52.5 px, and values above maxValue go past the outer ring.
            float r = (float) (data.get(i) / maxValue) * radius;
            if (i == 0) {
                path.moveTo(x(i, r), y(i, r));
            } else {
                path.lineTo(x(i, r), y(i, r));
            }
        }
        path.close();
        canvas.drawPath(path, valuePaint);
    }
}
