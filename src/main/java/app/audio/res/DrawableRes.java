/*
 * Maps drawable names to public static int identifiers. Unlike the color set, these values are not
 * contiguous. For example, favorite jumps to 2131231400 after 2131231027, so each value must be
 * looked up by name rather than reached by an offset.
 */
package app.audio.res;

public final class DrawableRes {
    public static int audio_circle_button_background = 2131231018;
    public static int audio_circle_button_disabled = 2131231019;
    public static int audio_circle_button_normal = 2131231020;
    public static int audio_circle_button_pressed = 2131231021;
    public static int audio_default_thumb = 2131231022;
    public static int audio_gradient_background = 2131231023;
    public static int audio_provisioning = 2131231024;
    public static int audio_provisioning_fail = 2131231025;
    public static int audio_provisioning_success = 2131231026;
    public static int audio_source_thumb = 2131231027;
    public static int favorite = 2131231400;
    public static int icn_audio_next = 2131231538;
    public static int icn_audio_prev = 2131231540;
    public static int icn_speaker = 2131232012;
    public static int legrand = 2131232173;
    public static int sonos = 2131232532;
}
