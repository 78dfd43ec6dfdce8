/*
 * On invoke, calls ProfileOps.selectProfile with the captured holder first and the ops second, the
 * reverse of MergeProfilesInvoker, and returns the result unchanged.
 */
package app.wrap.calls;

import kotlin.jvm.functions.Function0;

class SelectProfileInvoker implements Function0 {
    private final ProfileHolder profileHolder;
    private final ProfileHolder.ProfileOps profileOps;

    public SelectProfileInvoker(ProfileHolder profileHolder, ProfileHolder.ProfileOps profileOps) {
        this.profileHolder = profileHolder;
        this.profileOps = profileOps;
    }

    @Override
    public Object invoke() {
        return ProfileHolder.ProfileOps.selectProfile(this.profileHolder, this.profileOps);
    }
}
