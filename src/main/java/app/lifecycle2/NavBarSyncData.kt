/*
 * Nav bar effect, built on resume with defaults when no navigation variable exists.
 */
package app.lifecycle2

data class SyncedNavBarData(
    val titlePage: String,
    val isShowBackButton: Boolean,
    val isShowTrailingItem: Boolean,
    val trailingItemLink: String?
) : RemoteTemplateEffect
