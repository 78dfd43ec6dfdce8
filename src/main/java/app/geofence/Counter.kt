/*
 * Open holder of a mutable integer count that starts at zero, meant to be subclassed.
 */
package app.geofence

open class Counter {

    var count = 0

}
