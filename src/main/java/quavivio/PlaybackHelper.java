/*
 * Declares an empty final class with no fields or methods.
 */
package quavivio;

public final class PlaybackHelper {

}
