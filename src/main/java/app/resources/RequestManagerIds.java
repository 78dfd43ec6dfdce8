/*
 * Holds one mutable static int identifier named coil_request_manager.
 */
package app.resources;

public final class RequestManagerIds {
    public static int coil_request_manager = 2131363042;
}
