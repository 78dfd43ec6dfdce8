/*
 * Holds a global device id that defaults to -1 when not given.
 */
package credentials

data class CredentialInfo(val globalDeviceId: Long = -1) {
  companion object
}
