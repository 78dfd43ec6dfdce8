// Stand-in for com.firebase.jobdispatcher.Constraint (firebase-jobdispatcher, which no registry
// serves). ON_ANY_NETWORK becomes WorkManager's NetworkType.CONNECTED.
package com.firebase.jobdispatcher;

public final class Constraint {
    public static final int ON_ANY_NETWORK = 2;

    private Constraint() {
    }
}
