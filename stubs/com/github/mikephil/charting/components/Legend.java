// Stand-in for MPAndroidChart (com.github.mikephil.charting): the legend (one label per data set).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
