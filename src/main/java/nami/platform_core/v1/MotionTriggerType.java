package nami.platform_core.v1;

/**
 * Which field of a zone security alert's trigger oneof is set, by field number, as
 * Alert.getTriggerCase maps them (0 when none is).
 */
public enum MotionTriggerType {
    TRIGGER_MOTION(3),
    TRIGGER_DEVICE(4),
    TRIGGER_MOTION_DETECTOR_DEVICE(5),
    TRIGGER_NOT_SET(0);

    private final int value;

    MotionTriggerType(int value) {
        this.value = value;
    }

    public int getNumber() {
        return value;
    }
}
