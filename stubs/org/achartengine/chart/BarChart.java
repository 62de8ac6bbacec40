/*
 * Stand-in for AChartEngine's BarChart (the library is not on Maven Central): only the Type the
 * app names.
 */
package org.achartengine.chart;

public class BarChart {

    public enum Type {
        DEFAULT
    }
}
