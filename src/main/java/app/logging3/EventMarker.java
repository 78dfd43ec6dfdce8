package app.logging3;

/**
 * Marker type for recorded log events
 */

public interface EventMarker {
}
