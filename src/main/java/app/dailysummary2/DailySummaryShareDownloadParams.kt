/*
 * Bundles the inputs for a daily summary share or download request: the application, a download
 * path, a days-back count and a download flag, plus collaborators that are built new when not
 * passed.
 */
package app.dailysummary2

import com.lorvirio.alarmmobile.android.feature.dailysummary.common.DailySummaryUtils
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.torvavio.RequestClient

data class DailySummaryShareDownloadParams(
	val application: AlarmAppContract?,
	val multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
	val requestProcessor: RequestClient = SessionManager2(),
	val downloadPath: String,
	val daysBack: Int,
	val isDownloadType: Boolean,
	val dailySummaryUtils: DailySummaryUtils = object : DailySummaryUtils {}
)
