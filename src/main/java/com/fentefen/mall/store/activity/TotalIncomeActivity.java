/*
 * Draws an income line chart from fixed arrays, where yValues gives the point heights and
 * xAxisLabels the bottom-axis labels, paired by index. initView colors the toolbar, then
 * initCharts builds the points and chart data and afterwards fills the axisValues list that the
 * bottom axis was given. The chart zooms horizontally up to 2x, and its viewport is set to start
 * at x = 0.
 */
package com.fentefen.mall.store.activity;

import android.graphics.Color;
import android.view.View;

import com.fentefen.mall.R;
import com.fentefen.mall.StoreTotalIncomeActivityBinding;
import com.fentefen.mall.base.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;

public class TotalIncomeActivity extends BaseActivity<StoreTotalIncomeActivityBinding> {
    /**
     * Ten labels for ten y values; label i belongs to x position i.
     */
    String[] xAxisLabels = {"10-22", "11-22", "12-22", "1-22", "6-22", "5-23", "5-22", "6-22", "5-23", "5-22"};
    int[] yValues = {5, 4, 9, 3, 1, 7, 2, 1, 7, 2};

    private List<PointValue> pointValues = new ArrayList<>();
    private List<AxisValue> axisValues = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.store_total_income_activity;
    }

    @Override
    protected void initView() {
        initTitleBar();
        initCharts();
    }

    private void initCharts() {
        initLineData();
        initAxisValues();

    }

    private void initAxisValues() {
        for (int i = 0; i < xAxisLabels.length; i++) {
            axisValues.add(new AxisValue(i).setLabel(xAxisLabels[i]));
        }
    }

    private void initLineData() {
        // Each pass appends one point, then rebuilds the line, axes and chart data and resets the
        // viewport. The last setLineChartData call therefore runs after all ten points are in
        // pointValues; on the third pass, for example, the points are (0,5), (1,4) and (2,9).
        for (int i = 0; i < yValues.length; i++) {
            pointValues.add(new PointValue(i, yValues[i]));
            // A straight, unfilled line in the accent color, with circle points and value labels.
            Line line = new Line(pointValues).setColor(getResources().getColor(R.color.colorAccent));

            List<Line> lines = new ArrayList<Line>();
            line.setShape(ValueShape.CIRCLE);//点的形状为圆点
            line.setCubic(false);
            line.setFilled(false);
            line.setHasLabels(true);
            line.setHasLines(true);
            line.setHasPoints(true);
            lines.add(line);

            LineChartData data = new LineChartData();
            data.setLines(lines);

            //坐标轴
            Axis axisX = new Axis();//X轴
            axisX.setHasTiltedLabels(false);
            axisX.setTextColor(Color.BLUE);
            axisX.setTextSize(10);
            axisX.setMaxLabelChars(8);
            // axisValues is still empty on every pass; initAxisValues fills it only after
            // initLineData returns.
            axisX.setValues(axisValues);//X轴上的值
            data.setAxisXBottom(axisX);
            axisX.setHasLines(true);

            //Y轴
            Axis axisY = new Axis();
            axisY.setName("");
            axisY.setTextSize(10);

            data.setAxisYLeft(axisY);

            binding.lineChart.setInteractive(true);
            // Zoom acts only on the x axis, capped at 2x.
            binding.lineChart.setZoomType(ZoomType.HORIZONTAL);
            binding.lineChart.setMaxZoom(2);
            binding.lineChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
            binding.lineChart.setLineChartData(data);
            binding.lineChart.setVisibility(View.VISIBLE);

            // Copies the maximum viewport and pins its left edge to x = 0, so the view starts at
            // the first point.
            Viewport viewport = new Viewport(binding.lineChart.getMaximumViewport());
            viewport.left = 0;

            binding.lineChart.setCurrentViewport(viewport);
        }
    }


    private void initTitleBar() {
        binding.toolbar.setTitleColor(R.color.white);
        binding.toolbar.setBackCRes(R.drawable.common_icon_back_white);
    }

    @Override
    public void initImmersionBar() {
        // The status bar uses the accent color, and fitsSystemWindows keeps the content below it.
        immersionBar = ImmersionBar.with(this)
                .statusBarColor(R.color.colorAccent)
                .fitsSystemWindows(true);
        immersionBar.init();
    }
}
