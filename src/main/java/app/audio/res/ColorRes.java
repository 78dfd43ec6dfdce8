/*
 * Names each audio color by a public static int, with values running one apart from 2131099778 to
 * 2131099788. None of the fields is final, so any code can reassign them, and every later read
 * sees the new value.
 */
package app.audio.res;

public final class ColorRes {
    public static int audio_bottom_content_text = 2131099778;
    public static int audio_button_border = 2131099779;
    public static int audio_button_color_selector = 2131099780;
    public static int audio_button_default = 2131099781;
    public static int audio_button_disabled = 2131099782;
    public static int audio_button_pressed = 2131099783;
    public static int audio_menu_customer_button = 2131099784;
    public static int audio_overlay = 2131099785;
    public static int audio_row_primary = 2131099786;
    public static int audio_row_secondary = 2131099787;
    public static int audio_source_text = 2131099788;
}
