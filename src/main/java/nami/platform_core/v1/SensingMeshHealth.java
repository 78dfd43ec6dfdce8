package nami.platform_core.v1;

import com.google.protobuf.Internal;

/**
 * The wire numbers of a zone's sensing mesh health, as the messages' getters map them;
 * UNRECOGNIZED stands for a number that none of them names.
 */
public enum SensingMeshHealth implements Internal.EnumLite {
    SENSING_MESH_HEALTH_UNSPECIFIED(0),
    SENSING_MESH_HEALTH_UNKNOWN(1),
    SENSING_MESH_HEALTH_HEALTHY(2),
    SENSING_MESH_HEALTH_DEGRADED(3),
    SENSING_MESH_HEALTH_UNHEALTHY(4),
    UNRECOGNIZED(-1);

    private final int value;

    SensingMeshHealth(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
