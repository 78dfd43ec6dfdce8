/*
 * Defers ProfileHolder.resolveProfile on the captured holder until invoke, returning whatever that
 * call produces unchanged.
 */
package app.wrap.calls;

import kotlin.jvm.functions.Function0;

class ResolveProfileInvoker implements Function0 {
    private final ProfileHolder profileHolder;

    public ResolveProfileInvoker(ProfileHolder profileHolder) {
        this.profileHolder = profileHolder;
    }

    @Override
    public Object invoke() {
        return ProfileHolder.resolveProfile(this.profileHolder);
    }
}
