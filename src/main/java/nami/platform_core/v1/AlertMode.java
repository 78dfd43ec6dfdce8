package nami.platform_core.v1;

import com.google.protobuf.Internal;

/**
 * The wire numbers of a zone security system's alert mode, as its getter maps them;
 * UNRECOGNIZED stands for a number that none of them names.
 */
public enum AlertMode implements Internal.EnumLite {
    ALERT_MODE_UNSPECIFIED(0),
    ALERT_MODE_RELAXED(1),
    ALERT_MODE_AWARE(2),
    ALERT_MODE_ARMED(3),
    UNRECOGNIZED(-1);

    private final int value;

    AlertMode(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
