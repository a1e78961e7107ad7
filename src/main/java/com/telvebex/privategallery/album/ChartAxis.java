/*
 * Lays out the labels and pixel coordinates for one chart axis. An axisType of 0 places the axis
 * along the inner bottom edge; any other value places it along the inner left edge. computeLabels
 * fills labels (and values, for a custom range) and sets labelCount. layoutLabels then spreads
 * that many positions between two pixel bounds and records their spacing in step, which
 * getPixelForValue uses. So computeLabels must run before layoutLabels, and layoutLabels before
 * getPixelForValue. updateStartPosition must run before updateLabelY, because the label line is
 * offset from startCoordinate.
 */
package com.telvebex.privategallery.album;

import com.db.chart.view.ChartView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class ChartAxis {
    public final int axisType;
    public final int labelPadding;
    public final DecimalFormat formatter;
    public final ChartView chartView;
    public float startPadding;
    /**
     * Spacing between consecutive custom-range values; because it is a final 1, computeLabels
     * emits every integer from minValue to maxValue.
     */
    public final int stepSize = 1;
    public float step;
    public float labelY = 0.0f;
    public int labelCount;
    /**
     * Only 2 and 3 move the label line in updateLabelY; any other value leaves labelY equal to
     * startCoordinate.
     */
    public int labelAlignment;
    public float startCoordinate;
    public ArrayList labels;
    public ArrayList values;
    public ArrayList positions;
    /**
     * A pair of zeros for minValue and maxValue means no range was set, so computeLabels derives
     * one from the data; any other pair is used as given.
     */
    public int minValue = 0;
    public int maxValue = 0;
    /**
     * -1 marks the height as not yet measured; getLabelHeight replaces it on first use.
     */
    public int cachedLabelHeight;
    public boolean centerLabels;
    public boolean useCustomRange = false;

    public ChartAxis(ChartView chartView, int i) {
        this.startCoordinate = 0.0f;
        this.cachedLabelHeight = -1;
        this.centerLabels = true;
        this.axisType = i;
        this.chartView = chartView;
        this.labelPadding = (int) chartView.getResources().getDimension(ChartDimens.axis_dist_from_label);
        this.startPadding = 0.0f;
        this.labelAlignment = 2;
        this.formatter = new DecimalFormat();
    }

    /**
     * With centerLabels set, the axis line shifts by half of OooOOO.OooO0O0: downward past the
     * inner bottom for axis 0, leftward past the inner left for the other axis.
     */
    public final void updateStartPosition() {
        switch (this.axisType) {
            case 0:
                ChartView chartView = this.chartView;
                float innerChartBottom = chartView.getInnerChartBottom();
                this.startCoordinate = innerChartBottom;
                if (this.centerLabels) {
                    this.startCoordinate = (chartView.OooOOO.OooO0O0 / 2.0f) + innerChartBottom;
                    return;
                }
                return;
            default:
                ChartView chartView2 = this.chartView;
                float innerChartLeft = chartView2.getInnerChartLeft();
                this.startCoordinate = innerChartLeft;
                if (this.centerLabels) {
                    this.startCoordinate = innerChartLeft - (chartView2.OooOOO.OooO0O0 / 2.0f);
                    return;
                }
                return;
        }
    }

    /**
     * For axis type 1 the positions are reversed, so the first label gets the largest coordinate;
     * step keeps its positive value.
     */
    public void layoutLabels(float f, float f2) {
        switch (this.axisType) {
            case 1:
                distributeLabels(f, f2);
                Collections.reverse(this.positions);
                return;
            default:
                distributeLabels(f, f2);
                return;
        }
    }

    public final void distributeLabels(float f, float f2) {
        this.positions = new ArrayList(this.labelCount);
        float f3 = this.startPadding;
        // The usable span is the distance between the bounds minus startPadding at both ends,
        // divided into labelCount - 1 gaps. For example, bounds 0 and 100, padding 10 and 5 labels
        // give step 20 and positions 10, 30, 50, 70, 90. With one label the float division by zero
        // makes step infinite or NaN, and only the first position is added.
        float f4 = ((((f2 - f) - 0.0f) - 0.0f) - (2.0f * f3)) / (this.labelCount - 1);
        this.step = f4;
        float f5 = f + 0.0f + f3;
        for (int i = 0; i < this.labelCount; i++) {
            this.positions.add(Float.valueOf(f5));
            f5 += f4;
        }
    }

    /**
     * Reads startCoordinate, so it depends on updateStartPosition having run first.
     */
    public final void updateLabelY() {
        switch (this.axisType) {
            case 0:
                float f = this.startCoordinate;
                this.labelY = f;
                int i = this.labelAlignment;
                ChartView chartView = this.chartView;
                if (i == 3) {
                    // Alignment 3 on the bottom axis puts text above the axis line: it lifts the
                    // baseline by the padding and the font descent, so the glyph bottoms clear the
                    // line.
                    this.labelY = f - this.labelPadding;
                    this.labelY = (this.labelY - chartView.OooOOO.OooO0o0.descent());
                    if (this.centerLabels) {
                        this.labelY = (this.labelY - (chartView.OooOOO.OooO0O0 / 2.0f));
                        return;
                    }
                    return;
                } else if (i == 2) {
                    this.labelY = f + this.labelPadding;
                    // Alignment 2 puts text below the axis line: the baseline sits one label
                    // height minus the descent beyond the padding, so the glyph tops start exactly
                    // labelPadding below the line.
                    this.labelY = ((getLabelHeight() - chartView.OooOOO.OooO0o0.descent()) + this.labelY);
                    if (this.centerLabels) {
                        this.labelY = ((chartView.OooOOO.OooO0O0 / 2.0f) + this.labelY);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            default:
                float f2 = this.startCoordinate;
                this.labelY = f2;
                int i2 = this.labelAlignment;
                ChartView chartView2 = this.chartView;
                // On the left axis, alignment 3 moves the label line right of the axis by the
                // padding and alignment 2 moves it left.
                if (i2 == 3) {
                    this.labelY = f2 + this.labelPadding;
                    if (this.centerLabels) {
                        this.labelY = (this.labelY + (chartView2.OooOOO.OooO0O0 / 2.0f));
                        return;
                    }
                    return;
                } else if (i2 == 2) {
                    this.labelY = f2 - this.labelPadding;
                    if (this.centerLabels) {
                        this.labelY = (this.labelY - (chartView2.OooOOO.OooO0O0 / 2.0f));
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }

    public final void computeLabels() {
        int i = this.stepSize;
        // In custom-range mode the labels are numbers derived from the data extremes; otherwise
        // they are copied from the first series' point labels.
        if (this.useCustomRange) {
            ArrayList arrayList = this.chartView.OooOOO0;
            // These start values are the reverse extremes, so the first point replaces both. With
            // no points at all they survive, and the range becomes 0 to 1.
            float f = -2.14748365E9f;
            float f2 = 2.14748365E9f;
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                Iterator it3 = ((ChartSeries) it2.next()).points.iterator();
                while (it3.hasNext()) {
                    float f3 = ((LabelPoint) it3.next()).value;
                    if (f3 >= f) {
                        f = f3;
                    }
                    if (f3 <= f2) {
                        f2 = f3;
                    }
                }
            }
            float[] fArr = new float[]{f2, f};
            float f4 = fArr[0];
            float f5 = fArr[1];
            // The derived range always includes zero: a negative maximum becomes 0 and a positive
            // minimum becomes 0. For example, data from 2.3 to 7.6 yields 0 to 8, which gives nine
            // values.
            if (this.minValue == 0 && this.maxValue == 0) {
                if (f5 < 0.0f) {
                    this.maxValue = 0;
                } else {
                    this.maxValue = (int) Math.ceil(f5);
                }
                if (f4 > 0.0f) {
                    this.minValue = 0;
                } else {
                    this.minValue = (int) Math.floor(f4);
                }
                int i2;
                int i3;
                // Grows maxValue until the span is a multiple of stepSize; with stepSize 1 the
                // loop exits on its first pass.
                while (true) {
                    i2 = this.maxValue;
                    i3 = this.minValue;
                    if ((i2 - i3) % i == 0) {
                        break;
                    }
                    this.maxValue = i2 + 1;
                }
                // A zero-width range, such as all-zero data, is widened by one step. This leaves
                // values with at least two entries, and getPixelForValue reads the second of them.
                if (i3 == i2) {
                    this.maxValue = i2 + i;
                }
            }
            ArrayList arrayList2 = new ArrayList();
            for (int i4 = this.minValue; i4 <= this.maxValue; i4 += i) {
                arrayList2.add(Integer.valueOf(i4));
            }
            // When the element that WindowUtils.getFromEnd(1, …) returns is below maxValue,
            // maxValue is appended so the range end still gets a value and a label.
            int intValue = ((Integer) WindowUtils.getFromEnd(1, arrayList2)).intValue();
            int i5 = this.maxValue;
            if (intValue < i5) {
                arrayList2.add(Integer.valueOf(i5));
            }
            this.values = arrayList2;
            int size = arrayList2.size();
            ArrayList arrayList3 = new ArrayList(size);
            for (int i6 = 0; i6 < size; i6++) {
                arrayList3.add(this.formatter.format(this.values.get(i6)));
            }
            this.labels = arrayList3;
        } else {
            // Needs at least one series in OooOOO0; an empty list makes get(0) throw. labelCount
            // then equals that series' point count.
            int size2 = ((ChartSeries) this.chartView.OooOOO0.get(0)).points.size();
            this.labels = new ArrayList(size2);
            for (int i7 = 0; i7 < size2; i7++) {
                this.labels.add(((LabelPoint) ((ChartSeries) this.chartView.OooOOO0.get(0)).points.get(i7)).label);
            }
        }
        this.labelCount = this.labels.size();
    }

    public final int getLabelHeight() {
        // Measured once as the descent minus the ascent of OooOOO.OooO0o0. Later changes to that
        // object are not seen unless cachedLabelHeight is reset to -1.
        if (this.cachedLabelHeight == -1) {
            ChartView chartView = this.chartView;
            this.cachedLabelHeight = (int) (chartView.OooOOO.OooO0o0.descent() - chartView.OooOOO.OooO0o0.ascent());
        }
        return this.cachedLabelHeight;
    }

    /**
     * In custom-range mode the position is linear in d: the offset from minValue is scaled by step
     * per value unit, where a unit is values[1] - minValue. Otherwise the index i selects a
     * precomputed position and d is ignored.
     */
    public final float getPixelForValue(int i, double d) {
        float f;
        switch (this.axisType) {
            case 0:
                if (this.useCustomRange) {
                    double innerChartLeft = this.chartView.getInnerChartLeft();
                    int intValue = ((Integer) this.values.get(1)).intValue();
                    int i2 = this.minValue;
                    // Example: minValue 0, values[1] 1, step 20, d 3.5 gives the inner left plus
                    // 70.
                    f = (float) ((((d - i2) * this.step) / (intValue - i2)) + innerChartLeft);
                } else {
                    f = ((Float) this.positions.get(i)).floatValue();
                }
                return f;
            default:
                // The vertical axis measures upward, subtracting the scaled offset from
                // OooOO0O.OooOOOo. Otherwise it looks up positions[i], which layoutLabels
                // reversed.
                return this.useCustomRange ? (float) (this.chartView.OooOO0O.OooOOOo - (((d - this.minValue) * this.step) / (((Integer) this.values.get(1)).intValue() - this.minValue))) : ((Float) this.positions.get(i)).floatValue();
        }
    }
}
