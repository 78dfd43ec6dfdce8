/*
 * Declares an empty final class with no fields or methods.
 */
package ai.nami.sdk.routing.positioning.ui.navigation;

public final class PositioningNavigation {
}
