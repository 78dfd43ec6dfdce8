package res;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through Layouts; each field is the generated R's. Written by tools/genres.py. */
public final class Layouts {
    private Layouts() {}
    public static final int card_footer_content = R.layout.card_footer_content;
    public static final int card_footer_header = R.layout.card_footer_header;
    public static final int card_footer_layout = R.layout.card_footer_layout;
    public static final int simple_device_view = R.layout.simple_device_view;
    public static final int vertical_line_divider = R.layout.vertical_line_divider;
}
