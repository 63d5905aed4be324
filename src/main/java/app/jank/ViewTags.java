/*
 * Ids of view tags that hold metrics objects. JankStats uses metricsStateHolder.
 */
package app.jank;

public abstract class ViewTags {
    public static int metricsDelegator = R.id.metricsDelegator;
    public static int metricsStateHolder = R.id.metricsStateHolder;
}
