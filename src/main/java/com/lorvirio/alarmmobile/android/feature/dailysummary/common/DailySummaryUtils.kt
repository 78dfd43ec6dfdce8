/*
 * Default helpers for saving highlight videos. They build a file name as Highlights- plus the
 * current date in ONLY_NUMBERS_DATE_FORMAT plus .mp4, report MediaStore use from the version
 * check, and check the external storage state. Sharing as a link defaults to false. Implementers
 * may override any of them.
 */
package com.lorvirio.alarmmobile.android.feature.dailysummary.common

import android.os.Environment
import com.lorvirio.alarmmobile.corewebservice.util.BaseVersionUtils
import java.io.File
import java.util.Date

interface DailySummaryUtils {
    fun getFileName(): String =
        "Highlights-${
            DailySummaryConstants.ONLY_NUMBERS_DATE_FORMAT.format(
                Date()
            )
        }.mp4"

    fun shouldShareVideoAsLink(): Boolean =
        false

    fun shouldUseMediaStore(): Boolean =
        BaseVersionUtils.isVersionAtLeast10()

    fun createFile(parent: String, child: String): File = File(parent, child)

    fun isExternalStorageMounted(): Boolean =
        Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
}
