/*
 * Stateless one-argument Kotlin function casting its argument to WeatherPageView and returning
 * MemberIndex.fromPageView; INSTANCE is shared.
 */
package app.bridge;

import descriptors.WeatherPageView;
import kotlin.jvm.functions.Function1;

class PageViewFunction implements Function1 {
    public static final PageViewFunction INSTANCE = new PageViewFunction();

    public PageViewFunction() {
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return MemberIndex.fromPageView((WeatherPageView) obj);
    }
}
