/*
 * Scene states, whose codes 0 to 3 equal their ordinals, as SceneWidget's index setter relies on.
 */
package app.events.model;

public enum SceneState {
    UNKNOWN(0),
    ACTIVE(1),
    LOGGED_OUT_OF_ACCOUNT(2),
    SCENE_DELETED(3);

    private final int value;

    SceneState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
