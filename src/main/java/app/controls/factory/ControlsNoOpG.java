/*
 * Holds a single static initialize method that performs nothing.
 */
package app.controls.factory;

public final class ControlsNoOpG {
    public static void initialize() {}
}
