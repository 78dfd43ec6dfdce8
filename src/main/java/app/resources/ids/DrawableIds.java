package app.resources.ids;

/**
 * Values for drawables in play services.
 */
public final class DrawableIds
{
    /**
     * These fields are static but not final, so they are not compile-time constants. Callers read
     * the current value at run time, and the value can be reassigned. The sign-in entries below
     * run consecutively from 0x7f080212 to 0x7f080223.
     */
    public static int common_full_open_on_phone = 0x7f080211;

    //region SignInButtons

    /**
     * Play Services DrawableId
     */
    public static int common_google_signin_btn_icon_dark = 0x7f080212;
    /**
     * Play Services DrawableId
     */
    public static int common_google_signin_btn_icon_dark_focused = 0x7f080213;
    /**
     * Play Services DrawableId
     */
    public static int common_google_signin_btn_icon_dark_normal = 0x7f080214;
    /**
     * Play Services DrawableId
     */
    public static int common_google_signin_btn_icon_dark_normal_background = 0x7f080215;
    /**
     * Play Services DrawableId
     */
    public static int common_google_signin_btn_icon_disabled = 0x7f080216;
    /**
     * Play Services DrawableId
     */
    public static int common_google_signin_btn_icon_light = 0x7f080217;
    /**
     * Play Services DrawableId
     */
    public static int common_google_signin_btn_icon_light_focused = 0x7f080218;
    /**
     * Play Services DrawableId
     */
    public static int common_google_signin_btn_icon_light_normal = 0x7f080219;
    /**
     * Play Services DrawableId
     */
    public static int common_google_signin_btn_icon_light_normal_background = 0x7f08021a;
    /**
     * Play Services DrawableId
     */
    public static int common_google_signin_btn_text_dark = 0x7f08021b;
    /**
     * Play Services DrawableId
     */
    public static int common_google_signin_btn_text_dark_focused = 0x7f08021c;
    /**
     * Play Services DrawableId
     */
    public static int common_google_signin_btn_text_dark_normal = 0x7f08021d;
    /**
     * Play Services DrawableId
     */
    public static int common_google_signin_btn_text_dark_normal_background = 0x7f08021e;
    /**
     * Play Services DrawableId
     */
    public static int common_google_signin_btn_text_disabled = 0x7f08021f;
    /**
     * Play Services DrawableId
     */
    public static int common_google_signin_btn_text_light = 0x7f080220;
    /**
     * Play Services DrawableId
     */
    public static int common_google_signin_btn_text_light_focused = 0x7f080221;
    /**
     * Play Services DrawableId
     */
    public static int common_google_signin_btn_text_light_normal = 0x7f080222;
    /**
     * Play Services DrawableId
     */
    public static int common_google_signin_btn_text_light_normal_background = 0x7f080223;

    //endregion

    public static int googleg_disabled_color_18 = 0x7f0802b0;
    /**
     * The googleg ids form a separate pair, 0x7f0802b0 and 0x7f0802b1, apart from the sign-in
     * block.
     */
    public static int googleg_standard_color_18 = 0x7f0802b1;
}
