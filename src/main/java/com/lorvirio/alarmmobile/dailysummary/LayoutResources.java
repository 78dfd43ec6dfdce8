/*
 * Holds integer layout resource ids; the two custom views inflate dsplayer_view and scrubber_view.
 */
package com.lorvirio.alarmmobile.dailysummary;

public final class LayoutResources {

    public static int dsplayer_view = 2131558955;

    public static int scrubber_card_layout = 2131559506;

    public static int scrubber_view = 2131559507;

}
