/*
 * Adapts MemberIndex.joinCall to a one-argument Kotlin function, combining the captured index with
 * each CallManager argument.
 */
package app.bridge;

import app.classid.CallManager;
import kotlin.jvm.functions.Function1;

class JoinCallFunction implements Function1 {
    private final MemberIndex memberIndex;

    public JoinCallFunction(MemberIndex memberIndex) {
        this.memberIndex = memberIndex;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return MemberIndex.joinCall(this.memberIndex, (CallManager) obj);
    }
}
