/*
 * Diffs SystemInfo by equality for both identity and contents, so any changed field makes DiffUtil
 * treat the entry as a different item.
 */
package app.devicesettings.ui

import androidx.recyclerview.widget.DiffUtil
import systems.SystemInfo

class SystemInfoDiffCallback : DiffUtil.ItemCallback<SystemInfo>() {
    override fun areContentsTheSame(
        oldItem: SystemInfo,
        newItem: SystemInfo
    ) = oldItem == newItem

    override fun areItemsTheSame(
        oldItem: SystemInfo,
        newItem: SystemInfo
    ) = oldItem == newItem
}
