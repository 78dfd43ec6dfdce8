/*
 * Wraps MemberIndex.computeUnique as a no-argument Kotlin function evaluated against the captured
 * index each time invoke runs.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

class UniqueSupplier implements Function0 {
    private final MemberIndex memberIndex;

    public UniqueSupplier(MemberIndex memberIndex) {
        this.memberIndex = memberIndex;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return MemberIndex.computeUnique(this.memberIndex);
    }
}
