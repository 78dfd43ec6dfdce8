/*
 * Widget tile sizes whose codes equal their ordinals; any unknown code maps to TWO_BY_ONE.
 */
package app.events.model;

/**
 * Tile sizes of a widget.
 */
public enum TileType {
    TWO_BY_ONE(0),
    ONE_BY_ONE(1);
    private final int value;

    TileType(int value) {
        this.value = value;
    }

    public static TileType fromValue(int value) {
        for (TileType tileType : TileType.values()) {
            if (tileType.getValue() == value)
                return tileType;
        }
        return TWO_BY_ONE;
    }

    public int getValue() {
        return value;
    }
}
