/*
 * Lists device control statuses and maps each to an Int code; DISABLED, OFFLINE and HIDDEN all
 * return 4, so a code does not identify one status.
 */
package app.devicecontrol

enum class DeviceControlStatus {
    STATUS_UNKNOWN,
    STATUS_OK,
    STATUS_NOT_FOUND,
    STATUS_ERROR,
    STATUS_DISABLED,
    STATUS_OFFLINE,
    STATUS_HIDDEN;

  fun getStatusCode(): Int {
    return when (this) {
      STATUS_UNKNOWN -> {
        0
      }
      STATUS_OK -> {
        1
      }
      STATUS_NOT_FOUND -> {
        2
      }
      STATUS_ERROR -> {
        3
      }
      STATUS_DISABLED -> {
        4
      }
      STATUS_OFFLINE -> {
        4
      }
      STATUS_HIDDEN -> {
        4
      }
    }
  }
}
