/*
 * Stand-in for AChartEngine's XYSeriesRenderer: the colour and line width of one series. Chart
 * values are not written on the chart.
 */
package org.achartengine.renderer;

import android.graphics.Color;

public class XYSeriesRenderer {

    private int color = Color.BLUE;

    private float lineWidth = 3f;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setDisplayChartValues(boolean display) {
    }

    public void setChartValuesSpacing(float spacing) {
    }
}
