/*
 * A schedule-or-program type with integer codes; an unknown code maps to SCHEDULE.
 */
package app.events.model;

/**
 * Schedule or program type
 */
public enum ProgramType {
    SCHEDULE(0),
    PROGRAM(1);

    private final int value;

    ProgramType(int value) {
        this.value = value;
    }

    public static ProgramType fromValue(int value) {
        for (ProgramType programType : ProgramType.values()) {
            if (programType.getValue() == value)
                return programType;
        }
        return SCHEDULE;
    }

    public int getValue() {
        return value;
    }
}
