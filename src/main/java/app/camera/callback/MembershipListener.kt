/*
 * Receives membership and structure check results, and inherits NestErrorListener's default error
 * handling.
 */
package app.camera.callback

interface MembershipListener : NestErrorListener {
    fun onCheckMembershipReceived(isMember: Boolean = false, isSuccessful: Boolean = true)
    fun onStructureChecked(structureId: String)
}
