// Stand-in for com.firebase.jobdispatcher.Lifetime (firebase-jobdispatcher, which no registry
// serves). WorkManager keeps every job across reboots, which is what FOREVER asks for.
package com.firebase.jobdispatcher;

public final class Lifetime {
    public static final int FOREVER = 2;

    private Lifetime() {
    }
}
