// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry here): the legend: a row of each data set's colour and label below the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
