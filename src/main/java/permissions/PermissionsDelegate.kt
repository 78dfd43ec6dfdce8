package permissions

/** Answers whether the app holds an Android runtime permission, for the video pages that ask. */
fun interface PermissionsDelegate {
    fun hasPermission(permission: String): Boolean
}
