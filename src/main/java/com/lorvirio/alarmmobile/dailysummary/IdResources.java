/*
 * Holds integer view ids that DSPlayerView and DSScrubberView pass to findViewById to locate
 * children in their inflated layouts.
 */
package com.lorvirio.alarmmobile.dailysummary;

public final class IdResources {

    public static int animView = 2131362085;

    public static int backgroundView = 2131362340;

    public static int card_view = 2131362888;

    public static int loadingAnimation = 2131364500;

    public static int playStateImage = 2131365356;

    public static int progressBar = 2131365457;

    public static int scrubber_recycler_view = 2131365804;

    public static int thumbNail = 2131366515;

    public static int videoView = 2131366841;

    public static int videoView2 = 2131366842;

}
