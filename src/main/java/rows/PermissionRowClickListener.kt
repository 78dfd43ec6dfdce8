package rows

import ambient.voice.flow.PermissionType

/**
 *
 * PermissionRowClickListener:
 *
 * Ambient Voice
 *
 * Passed through [PermissionRowAdapter] into the ViewHolder
 * call.ui.PermissionViewHolder to handle clicks on permission rows.
 *
 */
interface PermissionRowClickListener {

  /**
   * Receives the PermissionType of the permission row that was acted on.
   */
  fun onPermissionChanged(voicePermission: PermissionType)
}
