/*
 * Permission row state; the adapter keys by voicePermissionType and diffs both flags.
 */
package rows

import ambient.voice.flow.PermissionType

data class VoicePermissionRowItem(
  val voicePermissionType: PermissionType,
  var isVisible: Boolean,
  var isChecked: Boolean,
)
