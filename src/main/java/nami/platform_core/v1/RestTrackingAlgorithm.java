package nami.platform_core.v1;

import com.google.protobuf.Internal;

/**
 * The wire numbers of a rest insight's tracking algorithm, as the messages' getters map them;
 * UNRECOGNIZED stands for a number that none of them names.
 */
public enum RestTrackingAlgorithm implements Internal.EnumLite {
    REST_TRACKING_ALGORITHM_UNSPECIFIED(0),
    REST_TRACKING_ALGORITHM_V1(1),
    REST_TRACKING_ALGORITHM_V2(2),
    UNRECOGNIZED(-1);

    private final int value;

    RestTrackingAlgorithm(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
