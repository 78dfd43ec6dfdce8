// Stand-in for com.parrot.arsdk.ARSDK (Parrot ARSDK, which no registry serves). The stand-in's
// discovery is plain Java over Android's NSD, so there are no native libraries to load.
package com.parrot.arsdk;

public final class ARSDK {
    private ARSDK() {
    }

    public static void loadSDKLibs() {
    }
}
