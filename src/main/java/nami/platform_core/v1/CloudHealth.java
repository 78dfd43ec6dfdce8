package nami.platform_core.v1;

import com.google.protobuf.Internal;

/**
 * The wire numbers of a zone's cloud health, as the messages' getters map them;
 * UNRECOGNIZED stands for a number that none of them names.
 */
public enum CloudHealth implements Internal.EnumLite {
    CLOUD_HEALTH_UNSPECIFIED(0),
    CLOUD_HEALTH_UNKNOWN(1),
    CLOUD_HEALTH_HEALTHY(2),
    CLOUD_HEALTH_DEGRADED(3),
    CLOUD_HEALTH_UNHEALTHY(4),
    UNRECOGNIZED(-1);

    private final int value;

    CloudHealth(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
