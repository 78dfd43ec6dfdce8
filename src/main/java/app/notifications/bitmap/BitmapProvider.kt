/*
 * Turns a notification's image download information into bitmaps, using the application for its
 * context.
 */
package app.notifications.bitmap

import android.graphics.Bitmap
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.DownloadImageFromUrlInformation

interface BitmapProvider {
	fun loadBitmaps(
		application: AlarmAppContract,
		downloadImageFromUrlInformation: DownloadImageFromUrlInformation
	): List<Bitmap>
}
