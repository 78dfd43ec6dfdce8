package nami.platform_core.v1;

/**
 * Which field of a panic alert's trigger oneof is set, by field number, as
 * PanicAlert.getTriggerCase maps them (0 when none is).
 */
public enum AlertTriggerType {
    TRIGGER_DEVICE(3),
    TRIGGER_USER(4),
    TRIGGER_NOT_SET(0);

    private final int value;

    AlertTriggerType(int value) {
        this.value = value;
    }

    public int getNumber() {
        return value;
    }
}
