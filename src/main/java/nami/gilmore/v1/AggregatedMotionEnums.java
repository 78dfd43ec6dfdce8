package nami.gilmore.v1;

/**
 * The enums of AggregatedMotion: which field of its data oneof is set, by field number, as
 * getDataCase maps them (0 when none is).
 */
public final class AggregatedMotionEnums {
    private AggregatedMotionEnums() {
    }

    public enum DataCase {
        TWO_SECS_TUMBLING_MAX_STATS(7),
        DATA_NOT_SET(0);

        private final int value;

        DataCase(int value) {
            this.value = value;
        }

        public int getNumber() {
            return value;
        }
    }
}
