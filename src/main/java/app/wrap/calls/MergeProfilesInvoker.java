/*
 * On invoke, calls ProfileOps.mergeProfiles with the captured ops first and the holder second,
 * matching the constructor order, and returns the result.
 */
package app.wrap.calls;

import kotlin.jvm.functions.Function0;

class MergeProfilesInvoker implements Function0 {
    private final ProfileHolder.ProfileOps profileOps;
    private final ProfileHolder profileHolder;

    public MergeProfilesInvoker(ProfileHolder.ProfileOps profileOps, ProfileHolder profileHolder) {
        this.profileOps = profileOps;
        this.profileHolder = profileHolder;
    }

    @Override
    public Object invoke() {
        return ProfileHolder.ProfileOps.mergeProfiles(this.profileOps, this.profileHolder);
    }
}
