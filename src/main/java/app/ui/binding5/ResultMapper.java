/*
 * A stateless one-argument function, shared through INSTANCE, that casts its input to
 * WeatherPageView and returns ChatTextMessage.mapResult of it.
 */
package app.ui.binding5;

import descriptors.WeatherPageView;

class ResultMapper implements kotlin.jvm.functions.Function1 {
    public static final ResultMapper INSTANCE = new ResultMapper();

    public ResultMapper() {
    }

    @Override
    public Object invoke(Object input) {
        return ChatTextMessage.mapResult((WeatherPageView) input);
    }
}
