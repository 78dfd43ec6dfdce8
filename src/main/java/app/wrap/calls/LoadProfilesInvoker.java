/*
 * Defers ProfileOps.loadProfiles on the captured ProfileHolder until invoke, returning whatever
 * that call produces unchanged.
 */
package app.wrap.calls;

import kotlin.jvm.functions.Function0;

class LoadProfilesInvoker implements Function0 {
    private final ProfileHolder profileHolder;

    public LoadProfilesInvoker(ProfileHolder profileHolder) {
        this.profileHolder = profileHolder;
    }

    @Override
    public Object invoke() {
        return ProfileHolder.ProfileOps.loadProfiles(this.profileHolder);
    }
}
