/*
 * Stateless one-argument Kotlin function that casts its argument to Member2 and returns
 * ProcessingIndicator.fromMember for it; INSTANCE is shared.
 */
package app.bridge;

import app.model7.Member2;
import kotlin.jvm.functions.Function1;

class IndicatorMemberFunction implements Function1 {
    public static final IndicatorMemberFunction INSTANCE = new IndicatorMemberFunction();

    public IndicatorMemberFunction() {
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return ProcessingIndicator.fromMember((Member2) obj);
    }
}
