/*
 * Defers ProfileOps.profileList on the captured ProfileOps until invoke, returning whatever that
 * call produces unchanged.
 */
package app.wrap.calls;

import kotlin.jvm.functions.Function0;

class ProfileListInvoker implements Function0 {
    private final ProfileHolder.ProfileOps profileOps;

    public ProfileListInvoker(ProfileHolder.ProfileOps profileOps) {
        this.profileOps = profileOps;
    }

    @Override
    public Object invoke() {
        return ProfileHolder.ProfileOps.profileList(this.profileOps);
    }
}
