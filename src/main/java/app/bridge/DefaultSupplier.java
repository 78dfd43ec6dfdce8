/*
 * Wraps MemberIndex.computeDefault as a no-argument Kotlin function evaluated against the captured
 * index each time invoke runs.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

class DefaultSupplier implements Function0 {
    private final MemberIndex memberIndex;

    public DefaultSupplier(MemberIndex memberIndex) {
        this.memberIndex = memberIndex;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return MemberIndex.computeDefault(this.memberIndex);
    }
}
