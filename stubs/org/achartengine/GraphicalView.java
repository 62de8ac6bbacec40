/*
 * Stand-in for AChartEngine's GraphicalView: draws each series of the dataset as its points
 * joined by lines, in its renderer's colour, scaled to the view (y from 0 or below).
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class GraphicalView extends View {

    private final XYMultipleSeriesDataset dataset;

    private final XYMultipleSeriesRenderer renderer;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
    }

    /**
     * Invalidates at once on the calling thread; AChartEngine's repaint posts the invalidate to
     * the UI thread.
     */
    public void repaint() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = 0, maxY = -Double.MAX_VALUE;
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            for (int i = 0; i < series.getItemCount(); i++) {
                minX = Math.min(minX, series.getX(i));
                maxX = Math.max(maxX, series.getX(i));
                minY = Math.min(minY, series.getY(i));
                maxY = Math.max(maxY, series.getY(i));
            }
        }
        double rangeX = maxX > minX ? maxX - minX : 1;
        double rangeY = maxY > minY ? maxY - minY : 1;
        float pad = 10;
        float width = getWidth() - 2 * pad;
        float height = getHeight() - 2 * pad;
        for (int s = 0; s < dataset.getSeriesCount() && s < renderer.getSeriesRendererCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            XYSeriesRenderer seriesRenderer = renderer.getSeriesRendererAt(s);
            paint.setColor(seriesRenderer.getColor());
            paint.setStrokeWidth(seriesRenderer.getLineWidth());
            // Only straight segments are drawn here, with no axes, labels or grid, unlike
            // AChartEngine's cube line chart, which draws curves and axes.
            for (int i = 1; i < series.getItemCount(); i++) {
                canvas.drawLine(
                        pad + (float) ((series.getX(i - 1) - minX) / rangeX * width),
                        pad + height - (float) ((series.getY(i - 1) - minY) / rangeY * height),
                        pad + (float) ((series.getX(i) - minX) / rangeX * width),
                        pad + height - (float) ((series.getY(i) - minY) / rangeY * height),
                        paint);
            }
        }
    }
}
