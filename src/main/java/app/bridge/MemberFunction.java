/*
 * Stateless one-argument Kotlin function casting its argument to Member2 and returning
 * DisplayText.fromMember; INSTANCE is shared.
 */
package app.bridge;

import app.model7.Member2;
import kotlin.jvm.functions.Function1;

class MemberFunction implements Function1 {
    public static final MemberFunction INSTANCE = new MemberFunction();

    public MemberFunction() {
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return DisplayText.fromMember((Member2) obj);
    }
}
