/*
 * Converts integer ids to wizard page states, defaulting to NONE. It also tells whether a state
 * lies outside the two Wi-Fi setup pages.
 */
package app.jallenix.wizard;

public enum PageState {

    NONE(0),
    LOADING_PAGE(1),
    SELECT_WIFI_PAGE(2),
    SETUP_NETWORK_PAGE(3),
    RESTART_PAGE(4),
    CONNECTING_TO_CAMERA_PAGE(5),
    NO_VALID_ACCESS_POINTS_PAGE(6);

    private final int mValue;

    PageState(int value) {
        mValue = value;
    }

    public static PageState fromId(int id) {

        for (PageState value : PageState.values()) {
            if (value.getId() == id) {
                return value;
            }
        }

        return NONE;
    }

    public int getId() {
        return mValue;
    }

    /**
     * Compares ids rather than constants. SELECT_WIFI_PAGE (2) and SETUP_NETWORK_PAGE (3) give
     * false, and every other state, including NONE, gives true.
     */
    public boolean isNotWifiSetupStep() {
        return mValue != SELECT_WIFI_PAGE.getId() && mValue != SETUP_NETWORK_PAGE.getId();
    }
}
