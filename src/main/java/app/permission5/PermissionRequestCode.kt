/*
 * Enumerates permission request codes with a reverse lookup by code.
 */
package app.permission5

enum class PermissionRequestCode(val requestCode: Int) {
  OTHER_LOGIN_ACCESS(51),
  ADD_GOOGLE_DEVICE(52),
  UNLINK_GOOGLE_ACCOUNT(53),
  CAMERA_PERMISSIONS(54),
  DEVICE_SETTINGS(55),
  SIGN_OUT(56);

  companion object {
    private val enumMap = entries.associateBy(PermissionRequestCode::requestCode)
    fun fromRequestCode(requestCode: Int): PermissionRequestCode {
      // Unknown codes throw IllegalArgumentException instead of returning a default.
      return enumMap[requestCode] ?: throw IllegalArgumentException()
    }
  }
}
