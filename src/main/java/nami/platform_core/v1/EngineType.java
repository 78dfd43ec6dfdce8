package nami.platform_core.v1;

import com.google.protobuf.Internal;

/**
 * The wire numbers of a zone's sensing engine, as ZoneEngineConfig's getter maps them;
 * UNRECOGNIZED stands for a number that none of them names.
 */
public enum EngineType implements Internal.EnumLite {
    ENGINE_UNSPECIFIED(0),
    ENGINE_OW_MOTION(1),
    ENGINE_OW_SECURITY(2),
    ENGINE_AE_MOTION_V1(3),
    UNRECOGNIZED(-1);

    private final int value;

    EngineType(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
