package nami.platform_core.v1;

import com.google.protobuf.Internal;

/**
 * The wire numbers of a zone security alert's type, as its getter maps them;
 * UNRECOGNIZED stands for a number that none of them names.
 */
public enum AlertType implements Internal.EnumLite {
    ALERT_TYPE_UNSPECIFIED(0),
    ALERT_TYPE_INTRUSION(1),
    ALERT_TYPE_MOTION(2),
    UNRECOGNIZED(-1);

    private final int value;

    AlertType(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
