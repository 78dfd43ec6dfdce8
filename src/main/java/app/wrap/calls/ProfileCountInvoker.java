/*
 * Defers ProfileOps.profileCount on the captured ProfileOps until invoke, returning whatever that
 * call produces unchanged.
 */
package app.wrap.calls;

import kotlin.jvm.functions.Function0;

class ProfileCountInvoker implements Function0 {
    private final ProfileHolder.ProfileOps profileOps;

    public ProfileCountInvoker(ProfileHolder.ProfileOps profileOps) {
        this.profileOps = profileOps;
    }

    @Override
    public Object invoke() {
        return ProfileHolder.ProfileOps.profileCount(this.profileOps);
    }
}
