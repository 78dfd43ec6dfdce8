/*
 * Channel codes are distinct powers of two: 1, 2, 16 and 32.
 */
package ambient2

enum class DeliveryChannel(val value: Int) {
    MOBILE(1),
    EMAIL(2),
    NOTIFICATION(16),
    SMS_MMS(32)
}
