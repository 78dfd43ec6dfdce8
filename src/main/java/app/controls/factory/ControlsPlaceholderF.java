/*
 * An empty final class with no fields or methods.
 */
package app.controls.factory;

public final class ControlsPlaceholderF {
}
