// Stand-in for MPAndroidChart's Description: the chart's description (the app only switches it off).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
