/*
 * Shared function that casts its argument to String and returns BusinessHourFilterData.normalize
 * of it; other types throw ClassCastException.
 */
package app.scheduling;

import kotlin.jvm.functions.Function1;

class TextNormalizer implements Function1<Object, Object> {
    public static final TextNormalizer INSTANCE = new TextNormalizer();

    public TextNormalizer() {
    }

    @Override
    public Object invoke(Object text) {
        return BusinessHourFilterData.normalize((String) text);
    }
}
