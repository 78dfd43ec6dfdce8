/*
 * Holds a single static initialize method with an empty body.
 */
package app.controls.factory;

public final class ControlsNoOpB {
    public static void initialize() {}
}
