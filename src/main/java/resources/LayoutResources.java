/*
 * Collects layout resource ids from R.layout for home cards, the nami setup fragments, the safety
 * button timeline, the TV login screen, a status LED layout and a welbenor fragment. Each is the
 * id an inflater takes to build that view tree, and each fails to compile if the layout is
 * removed.
 */
package resources;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through LayoutResources; each field is the generated R's. Written by tools/genres.py. */
public final class LayoutResources {
    private LayoutResources() {}
    public static final int card_home_document = R.layout.card_home_document;
    public static final int card_top_recommendation_layout = R.layout.card_top_recommendation_layout;
    /**
     * The four nami_ ids are separate layouts. They are listed alphabetically, and that order says
     * nothing about the order of setup steps.
     */
    public static final int nami_installation_guide_fragment = R.layout.nami_installation_guide_fragment;
    public static final int nami_name_sensing_zone_layout = R.layout.nami_name_sensing_zone_layout;
    public static final int nami_ready_to_setup_devices_fragment = R.layout.nami_ready_to_setup_devices_fragment;
    public static final int nami_select_zone_or_make_new_one_fragment = R.layout.nami_select_zone_or_make_new_one_fragment;
    public static final int safety_button_timeline_add_note_fragment = R.layout.safety_button_timeline_add_note_fragment;
    public static final int safety_button_timeline_list_fragment = R.layout.safety_button_timeline_list_fragment;
    public static final int tv_activity_login = R.layout.tv_activity_login;
    public static final int tv_progress_dialog = R.layout.tv_progress_dialog;
    public static final int verify_status_led_layout_v2 = R.layout.verify_status_led_layout_v2;
    public static final int welbenor_alarm_canceled_fragment = R.layout.welbenor_alarm_canceled_fragment;
}
