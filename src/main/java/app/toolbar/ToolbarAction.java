/*
 * Lists the actions a web page can ask for through the toolbar bridge, each with a numeric code
 * and three flags: whether it needs non-null data, whether it is supported, and whether its
 * promise is resolved manually. fromValue maps an incoming code back to its constant, and the
 * getters expose the flags.
 */
package app.toolbar;

/**
 * This is an enum that is meant to represent each action available through the toolbar bridge to webpages.
 *
 * Each action has a value, whether it requires non-null data, whether it is supported, and whether
 * its promise is resolved manually (mResolvesPromiseManually).
 */
public enum ToolbarAction {
    /**
     * NO_ACTION is also the fallback that fromValue returns for unknown codes, and it is marked
     * unsupported.
     */
    NO_ACTION(0, false, false, false),
    INITIALIZE(1, true, true, false),
    SET_TITLE(2, true, true, false),
    SET_TOOLBAR_BUTTONS(3, true, true, false),
    SHOW_CONFIRMATION_DIALOG(4, true, true, false),
    GO_BACK(5, false, true, false),
    HANDLE_APPLICATION_ERROR(6, false, true, false),
    REFRESH_WEBVIEW(7, false, true, false),
    RELOAD_ASSOCIATED_SYSTEMS(8, false, false, false),
    LAUNCH_SHARE_ACTION_DIALOG(9, false, true, false),
    TRANSITION_TO_NATIVE_VIEW(10, true, true, false),
    CLOSE_WEB_VIEW(11, false, true, false),
    LAUNCH_CONTACTS_PICKER_SCREEN(12, false, false, false),
    LAUNCH_BROWSER(13, false, true, false),
    CLOSE_WEB_VIEW_V2(14, false, true, false),
    TERMINATE_APP_SESSION(15, false, true, false),
    LAUNCH_NEW_CONTEXT(16, true, true, false),
    PERSIST_SESSION(17, false, true, false),
    /**
     * From here to the end of the list the last flag is true, so these actions resolve their
     * promise manually, while every earlier constant leaves it false.
     */
    ENABLE_PUSH_NOTIFICATIONS(18, false, true, true),
    // Bluetooth actions
    ENABLE_BLUETOOTH(19, false, true, true),
    CHECK_BLUETOOTH_PERMISSIONS(20, false, true, true),
    START_BLE_ADVERTISING(21, false, true, true),
    STOP_BLE_ADVERTISING(22, false, true, true);

    private final int mValue;
    private final boolean mRequiresNonNullData;
    private final boolean mResolvesPromiseManually;
    private final boolean mIsSupported;

    /**
     * Arguments come in the order value, requiresNonNullData, isSupported,
     * resolvesPromiseManually, which differs from the field order above.
     */
    ToolbarAction(final int value, final boolean requiresNonNullData, final boolean isSupported, final boolean resolvesPromiseManually) {
        mValue = value;
        mRequiresNonNullData = requiresNonNullData;
        mIsSupported = isSupported;
        mResolvesPromiseManually = resolvesPromiseManually;
    }

    /**
     * Scans the constants in declaration order and returns the first whose code matches, so 7
     * gives REFRESH_WEBVIEW, while an unmatched code such as 99 gives NO_ACTION rather than null.
     */
    public static ToolbarAction fromValue(final int value) {
        for (ToolbarAction toolbarAction : values()) {
            if (toolbarAction.getValue() == value) {
                return toolbarAction;
            }
        }
        return NO_ACTION;
    }

    public boolean requiresNonNullData() {
        return mRequiresNonNullData;
    }

    public boolean resolvesPromiseManually() {
        return mResolvesPromiseManually;
    }

    public int getValue() {
        return mValue;
    }

    public boolean isSupported() {
        return mIsSupported;
    }
}
