/*
 * Holds named int values in public static fields of one final class, so other code can look each
 * one up by name; nothing here reads or changes them. The fields are not final, so callers read
 * each value from the field at run time instead of copying it in at compile time. Any code can
 * also reassign a field, so a later read may differ from the value written here. Values rise
 * strictly in declaration order, so no two fields in this table share a number.
 */
package app.messaging.ui;

/**
 * Non-final static fields are not constant expressions, so none of these can serve as a case label
 * in a switch; comparisons against them must use if/else.
 */
public final class AnimationResources {
    /**
     * Values run up by one from 2130771968 here to 2130771991 on the
     * btn_radio_to_on_mtrl_ring_outer_path_animation line.
     */
    public static int abc_fade_in = 2130771968;
    public static int abc_fade_out = 2130771969;
    public static int abc_grow_fade_in_from_bottom = 2130771970;
    public static int abc_popup_enter = 2130771971;
    public static int abc_popup_exit = 2130771972;
    public static int abc_shrink_fade_out_from_bottom = 2130771973;
    public static int abc_slide_in_bottom = 2130771974;
    public static int abc_slide_in_top = 2130771975;
    public static int abc_slide_out_bottom = 2130771976;
    public static int abc_slide_out_top = 2130771977;
    public static int abc_tooltip_enter = 2130771978;
    public static int abc_tooltip_exit = 2130771979;
    public static int btn_checkbox_to_checked_box_inner_merged_animation = 2130771980;
    public static int btn_checkbox_to_checked_box_outer_merged_animation = 2130771981;
    public static int btn_checkbox_to_checked_icon_null_animation = 2130771982;
    public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771983;
    public static int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771984;
    public static int btn_checkbox_to_unchecked_icon_null_animation = 2130771985;
    public static int btn_radio_to_off_mtrl_dot_group_animation = 2130771986;
    public static int btn_radio_to_off_mtrl_ring_outer_animation = 2130771987;
    public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771988;
    public static int btn_radio_to_on_mtrl_dot_group_animation = 2130771989;
    public static int btn_radio_to_on_mtrl_ring_outer_animation = 2130771990;
    public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771991;
    /**
     * Resumes at 2130771994 after 2130771991, and similar gaps follow. A new entry therefore
     * cannot take the previous value plus one without first checking that the number is unused.
     */
    public static int design_bottom_sheet_slide_in = 2130771994;
    public static int design_bottom_sheet_slide_out = 2130771995;
    public static int design_snackbar_in = 2130771996;
    public static int design_snackbar_out = 2130771997;
    public static int fragment_fast_out_extra_slow_in = 2130772005;
    public static int linear_indeterminate_line1_head_interpolator = 2130772006;
    public static int linear_indeterminate_line1_tail_interpolator = 2130772007;
    public static int linear_indeterminate_line2_head_interpolator = 2130772008;
    public static int linear_indeterminate_line2_tail_interpolator = 2130772009;
    public static int m3_bottom_sheet_slide_in = 2130772010;
    public static int m3_bottom_sheet_slide_out = 2130772011;
    public static int m3_motion_fade_enter = 2130772012;
    public static int m3_motion_fade_exit = 2130772013;
    public static int m3_side_sheet_enter_from_left = 2130772014;
    public static int m3_side_sheet_enter_from_right = 2130772015;
    public static int m3_side_sheet_exit_to_left = 2130772016;
    public static int m3_side_sheet_exit_to_right = 2130772017;
    public static int mtrl_bottom_sheet_slide_in = 2130772022;
    public static int mtrl_bottom_sheet_slide_out = 2130772023;
    public static int mtrl_card_lowers_interpolator = 2130772024;
    /**
     * The four smi_ values are consecutive, 2130772039 to 2130772042. That top value is still
     * below DrawableResources' smallest value, 2131230883, so no number here also appears in that
     * table.
     */
    public static int smi_enter_anim = 2130772039;
    public static int smi_enter_static_fade = 2130772040;
    public static int smi_exit_anim = 2130772041;
    public static int smi_exit_static_fade = 2130772042;
}
