/*
 * Wraps MemberIndex.computeInherited as a no-argument Kotlin function evaluated against the
 * captured index each time invoke runs.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

class InheritedSupplier implements Function0 {
    private final MemberIndex memberIndex;

    public InheritedSupplier(MemberIndex memberIndex) {
        this.memberIndex = memberIndex;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return MemberIndex.computeInherited(this.memberIndex);
    }
}
