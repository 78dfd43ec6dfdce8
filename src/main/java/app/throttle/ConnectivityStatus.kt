/*
 * Three connectivity states; the numeric constructor argument is not kept as a property.
 */
package app.throttle

enum class ConnectivityStatus(value: Int) {
    Unknown(0),
    Offline(1),
    Connected(2)
}
