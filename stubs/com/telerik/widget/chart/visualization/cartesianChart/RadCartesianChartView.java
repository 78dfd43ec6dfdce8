// Stand-in for com.telerik.widget.chart.visualization.cartesianChart.RadCartesianChartView (Telerik UI for Android, a vendor download that no registry serves): a chart view
// that plots its categorical series against a categorical horizontal axis and a linear vertical
// axis, with grid, annotations, axis labels and touch behaviours. Zoom widens the horizontal axis;
// panning scrolls it.
package com.telerik.widget.chart.visualization.cartesianChart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import com.telerik.android.common.math.RadRect;
import com.telerik.widget.chart.engine.axes.AxisLabelModel;
import com.telerik.widget.chart.engine.axes.MajorTickModel;
import com.telerik.widget.chart.engine.axes.common.AxisVerticalLocation;
import com.telerik.widget.chart.engine.dataPoints.DataPoint;
import com.telerik.widget.chart.visualization.annotations.ChartAnnotation;
import com.telerik.widget.chart.visualization.behaviors.ChartBehavior;
import com.telerik.widget.chart.visualization.behaviors.ChartTooltipBehavior;
import com.telerik.widget.chart.visualization.cartesianChart.axes.CategoricalAxis;
import com.telerik.widget.chart.visualization.cartesianChart.axes.LinearAxis;
import com.telerik.widget.chart.visualization.common.CartesianAxis;
import com.telerik.widget.chart.visualization.common.ChartSeries;
import com.telerik.widget.chart.visualization.common.renderers.CartesianAxisLabelRenderer;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class RadCartesianChartView extends View {
    private final List<ChartSeries> series = new ArrayList<>();
    private final List<ChartBehavior> behaviors = new ArrayList<ChartBehavior>() {
        @Override
        public boolean add(ChartBehavior behavior) {
            if (behavior instanceof ChartTooltipBehavior) {
                ((ChartTooltipBehavior) behavior).attach(RadCartesianChartView.this);
            }
            return super.add(behavior);
        }
    };
    private final List<ChartAnnotation> annotations = new ArrayList<>();
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint emptyPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private CartesianAxis horizontalAxis;
    private CartesianAxis verticalAxis;
    private CartesianChartGrid grid;
    private Object emptyContent = "No data";
    private double zoomX = 1;
    private float panX;
    private final RectF plot = new RectF();

    public RadCartesianChartView(Context context) {
        super(context);
        emptyPaint.setTextAlign(Paint.Align.CENTER);
        emptyPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public List<ChartSeries> getSeries() {
        return series;
    }

    public List<ChartBehavior> getBehaviors() {
        return behaviors;
    }

    public List<ChartAnnotation> getAnnotations() {
        return annotations;
    }

    public void setHorizontalAxis(CartesianAxis axis) {
        horizontalAxis = axis;
        invalidate();
    }

    public void setVerticalAxis(CartesianAxis axis) {
        verticalAxis = axis;
        invalidate();
    }

    public void setGrid(CartesianChartGrid grid) {
        this.grid = grid;
        invalidate();
    }

    /** Shown instead of the plot while no series has data; null or "" shows nothing. */
    public void setEmptyContent(Object emptyContent) {
        this.emptyContent = emptyContent;
        invalidate();
    }

    /** Widens the horizontal axis by zoomX; the vertical zoom isn't part of the stand-in. */
    public void setZoom(double zoomX, double zoomY) {
        this.zoomX = Math.max(1, zoomX);
        panBy(0);
    }

    /** Scrolls a zoomed chart horizontally by dx pixels. */
    public void panBy(float dx) {
        float overflow = (float) ((zoomX - 1) * plot.width());
        panX = Math.max(-overflow, Math.min(0, panX + dx));
        invalidate();
    }

    public ChartSeries seriesOf(DataPoint point) {
        for (ChartSeries s : series) {
            if (s.model().dataPoints().contains(point)) {
                return s;
            }
        }
        return null;
    }

    /** The point of the first series with points whose centre is nearest to x, as last laid out. */
    public DataPoint nearestDataPoint(float x) {
        for (ChartSeries s : series) {
            DataPoint nearest = null;
            for (DataPoint point : s.model().dataPoints()) {
                if (nearest == null || Math.abs(point.getCenterX() - x) < Math.abs(nearest.getCenterX() - x)) {
                    nearest = point;
                }
            }
            if (nearest != null) {
                return nearest;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        for (ChartBehavior behavior : new ArrayList<>(behaviors)) {
            handled |= behavior.onTouchEvent(this, event);
        }
        if (handled && event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<ChartSeries> ordered = new ArrayList<>(series);
        ordered.sort(Comparator.comparingInt(ChartSeries::getZIndex));
        boolean empty = true;
        for (ChartSeries s : ordered) {
            empty &= s.model().dataPoints().isEmpty();
        }
        if (empty) {
            if (emptyContent != null && !emptyContent.toString().isEmpty()) {
                canvas.drawText(emptyContent.toString(), getWidth() / 2f, getHeight() / 2f, emptyPaint);
            }
            return;
        }
        final CategoricalAxis categories = horizontalAxis instanceof CategoricalAxis
                ? (CategoricalAxis) horizontalAxis : new CategoricalAxis();
        final LinearAxis values = verticalAxis instanceof LinearAxis ? (LinearAxis) verticalAxis : new LinearAxis();
        categories.update(ordered);
        values.update(ordered);

        // Room for the labels: vertical labels on the left, horizontal ones below or above.
        float labelWidth = 0;
        TextPaint verticalPaint = values.getLabelRenderer().getLabelPaint();
        if (values.getShowLabels()) {
            for (MajorTickModel tick : values.getTicks()) {
                labelWidth = Math.max(labelWidth, verticalPaint.measureText(values.labelText(tick)));
            }
            labelWidth += 2 * values.getLabelMargin();
        }
        TextPaint horizontalPaint = categories.getLabelRenderer().getLabelPaint();
        float labelHeight = categories.getShowLabels()
                ? horizontalPaint.getFontSpacing() + 2 * categories.getLabelMargin() : 0;
        float halfText = verticalPaint.getFontSpacing() / 2;
        boolean top = categories.getVerticalLocation() == AxisVerticalLocation.TOP;
        plot.set(getPaddingLeft() + labelWidth, getPaddingTop() + (top ? labelHeight : halfText),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom() - (top ? halfText : labelHeight));
        if (plot.width() <= 0 || plot.height() <= 0) {
            return;
        }
        panBy(0);

        final List<Object> categoryList = categories.getCategories();
        final float contentWidth = (float) (plot.width() * zoomX);
        ChartSeries.SeriesLayout layout = new ChartSeries.SeriesLayout() {
            @Override
            public float categoryCenter(Object category) {
                int index = categoryList.indexOf(category);
                return plot.left + panX + (index + 0.5f) * categoryWidth();
            }

            @Override
            public float categoryWidth() {
                return contentWidth / Math.max(1, categoryList.size());
            }

            @Override
            public float valueY(double value) {
                double span = values.getActualMaximum() - values.getActualMinimum();
                return (float) (plot.bottom - (value - values.getActualMinimum()) / span * plot.height());
            }
        };

        drawGrid(canvas, values, categoryList, layout);
        canvas.save();
        canvas.clipRect(plot);
        for (ChartSeries s : ordered) {
            s.draw(canvas, plot, layout);
        }
        canvas.restore();

        List<ChartAnnotation> sortedAnnotations = new ArrayList<>(annotations);
        sortedAnnotations.sort(Comparator.comparingInt(ChartAnnotation::getZIndex));
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        for (ChartAnnotation annotation : sortedAnnotations) {
            canvas.save();
            if (annotation.getClipToPlotArea()) {
                canvas.clipRect(plot);
            }
            annotation.draw(canvas, bounds, plot, verticalAxis, layout);
            canvas.restore();
        }

        drawAxisLines(canvas, categories, values, top);
        if (values.getShowLabels()) {
            CartesianAxisLabelRenderer renderer = values.getLabelRenderer();
            List<MajorTickModel> ticks = values.getTicks();
            for (int i = 0; i < ticks.size(); i += values.getLabelInterval()) {
                String text = values.labelText(ticks.get(i));
                AxisLabelModel model = new AxisLabelModel(text, renderer.getLabelPaint());
                float width = model.getLabelSizeInfo().textLayout.getWidth();
                float height = model.getLabelSizeInfo().textLayout.getHeight();
                float y = layout.valueY(ticks.get(i).value());
                renderer.renderLabel(canvas, new RadRect(plot.left - values.getLabelMargin() - width, y - height / 2f,
                        width, height), text, model);
            }
        }
        if (categories.getShowLabels()) {
            CartesianAxisLabelRenderer renderer = categories.getLabelRenderer();
            canvas.save();
            canvas.clipRect(plot.left, 0, plot.right, getHeight());
            for (int i = 0; i < categoryList.size(); i += categories.getMajorTickInterval()) {
                String text = categories.labelText(categoryList.get(i));
                AxisLabelModel model = new AxisLabelModel(text, renderer.getLabelPaint());
                float width = model.getLabelSizeInfo().textLayout.getWidth();
                float height = model.getLabelSizeInfo().textLayout.getHeight();
                float x = layout.categoryCenter(categoryList.get(i));
                float y = top ? plot.top - categories.getLabelMargin() - height : plot.bottom + categories.getLabelMargin();
                renderer.renderLabel(canvas, new RadRect(x - width / 2f, y, width, height), text, model);
            }
            canvas.restore();
        }
    }

    private void drawGrid(Canvas canvas, LinearAxis values, List<Object> categoryList, ChartSeries.SeriesLayout layout) {
        if (grid == null) {
            return;
        }
        if ((grid.majorLinesVisibility & CartesianChartGrid.LINES_Y) != 0) {
            List<MajorTickModel> ticks = values.getTicks();
            for (int i = 0; i < ticks.size(); i++) {
                int flag = i == 0 ? CartesianChartGrid.RENDER_FIRST
                        : i == ticks.size() - 1 ? CartesianChartGrid.RENDER_LAST : CartesianChartGrid.RENDER_INNER;
                if ((grid.majorYLinesRenderMode & flag) != 0) {
                    float y = layout.valueY(ticks.get(i).value());
                    canvas.drawLine(plot.left, y, plot.right, y, grid.paint);
                }
            }
        }
        if ((grid.majorLinesVisibility & CartesianChartGrid.LINES_X) != 0) {
            for (Object category : categoryList) {
                float x = layout.categoryCenter(category);
                if (x >= plot.left && x <= plot.right) {
                    canvas.drawLine(x, plot.top, x, plot.bottom, grid.paint);
                }
            }
        }
    }

    private void drawAxisLines(Canvas canvas, CategoricalAxis categories, LinearAxis values, boolean top) {
        axisPaint.setColor(categories.getLineColor());
        axisPaint.setStrokeWidth(categories.getTickThickness());
        float y = top ? plot.top : plot.bottom;
        canvas.drawLine(plot.left, y, plot.right, y, axisPaint);
        axisPaint.setColor(values.getLineColor());
        axisPaint.setStrokeWidth(values.getTickThickness());
        canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, axisPaint);
    }
}
