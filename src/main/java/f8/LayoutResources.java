package f8;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through LayoutResources; each field is the generated R's. Written by tools/genres.py. */
public final class LayoutResources {
    private LayoutResources() {}
    public static final int activity_create_quick_filter_timeframe_spinner_item = R.layout.activity_create_quick_filter_timeframe_spinner_item;
    public static final int activity_history_filters_fragment_v2 = R.layout.activity_history_filters_fragment_v2;
    public static final int chatbot_chat_fragment = R.layout.chatbot_chat_fragment;
    public static final int seekbar_device_view = R.layout.seekbar_device_view;
    public static final int welbenor_how_to_use_pin_and_contacts_fragment = R.layout.welbenor_how_to_use_pin_and_contacts_fragment;
}
