// Stand-in for MPAndroidChart's YAxis: on a radar chart, the number of rings and their value labels.
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {
    private int labelCount = 6;

    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, count);
    }

    public int getLabelCount() {
        return labelCount;
    }
}
