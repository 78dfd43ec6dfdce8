/*
 * Adapts DisplayText.forPageViewCall to a one-argument Kotlin function, fixing a WeatherPageView
 * and a DisplayText at construction.
 */
package app.bridge;

import app.classid.CallManager;
import descriptors.WeatherPageView;
import kotlin.jvm.functions.Function1;

class PageViewCallFunction implements Function1 {
    private final WeatherPageView weatherPageView;
    private final DisplayText displayText;

    public PageViewCallFunction(WeatherPageView weatherPageView, DisplayText displayText) {
        this.weatherPageView = weatherPageView;
        this.displayText = displayText;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // The call passes the page view, then the display text, then the argument cast to
        // CallManager; a wrong argument type throws ClassCastException.
        return DisplayText.forPageViewCall(this.weatherPageView, this.displayText, (CallManager) obj);
    }
}
