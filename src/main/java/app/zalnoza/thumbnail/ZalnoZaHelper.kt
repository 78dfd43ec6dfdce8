package app.zalnoza.thumbnail

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.LruCache
import app.core2.AlarmAppContract
import app.camera.settings.VideoPreferences
import app.doorbell2.DeviceFilter
import app.doorbell2.ItemPresentable
import app.googlesignin.GoogleSignInManagerApi
import app.resources2.StringResources
import app.bralerio.download.ItemStateTracker
import app.bralerio.download.BraleRioFiles
import app.security.WebRequest
import app.util4.DeviceInfo
import app.util4.StringUtils
import app.video.clips.ZalnoZaPreferences
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.BaseGalleryItem
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.BraleRio
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.ZalnoZaFilter
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.ZalnoZaHistoryItem
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.presenter.ZalnoZaVideoPresenterImpl
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetZalnoZaHistoryFiltersResponse
import com.lorvirio.alarmmobile.commonui.view.BrandedCheckBox
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/**
 * Helper class that handles some of the saved clips logic.
 */
object ZalnoZaHelper {

    /**
     * Build a [Bundle] which contains an Array of clip ids.
     *
     * @param clipsIds  The clip ids to build a [Bundle] for.
     * @param protect   if the clips are to be protected or not
     *
     * @return bundle built
     */
    fun buildClipIdsBundle(clipsIds: Set<Long>, protect: Boolean): Bundle {
        // Array order follows the set's iteration order. The keys must match what the receiver
        // reads.
        val bundle = Bundle()
        bundle.putLongArray("EXTRA_CLIP_IDS", clipsIds.toLongArray())
        bundle.putBoolean("EXTRA_PROTECT", protect)
        return bundle
    }

    /**
     * Set the state of the clip to be checked.
     *
     * @param savedVideoClipItems   container of clips
     * @param itemId                clip id
     * @param checked               is clip checked (or unchecked)
     */
    fun setClipChecked(savedVideoClipItems: List<ItemPresentable>, itemId: String, checked: Boolean) {
        // An unknown id or a non-thumbnail item is ignored without error.
        findClipItem(savedVideoClipItems, itemId)?.setSelected(checked)
    }

    /**
     * Marks an alarm clip as donated if its id is in [clipIds].
     *
     * @param baseBraleRio saved clip to mark
     */
    fun markSelected(baseBraleRio: BaseGalleryItem, clipIds: ArrayList<Long>) {
        // Non-alarm clips are skipped. An alarm clip must be a ZalnoZaHistoryItem, or the cast
        // throws ClassCastException.
        baseBraleRio.takeIf { it.isAlarmClip }?.let { normalClip ->
            (normalClip as ZalnoZaHistoryItem).takeIf { clipIds.contains(it.eventIdValue) }?.isDonated = true
        }
    }

    /**
     * Sets the protected state of an alarm clip if its id is in [clipIds].
     *
     * @param baseBraleRio saved clip to protect or unprotect
     */
    fun markProtected(baseBraleRio: BaseGalleryItem, clipIds: ArrayList<Long>, protecting: Boolean) {
        // Same cast rule as markSelected. Clips whose id is not in clipIds keep their current
        // protected state.
        baseBraleRio.takeIf { it.isAlarmClip }?.let { normalClip ->
            (normalClip as ZalnoZaHistoryItem).takeIf { clipIds.contains(it.eventIdValue) }?.isProtected = protecting
        }
    }

    /**
     * Shown at most once per the stored flag, and only while visible.
     */
    fun shouldShowTutorial(prefs: VideoPreferences, isVisibleToUser: Boolean): Boolean =
        !prefs.wasTutorialShown() && isVisibleToUser

    fun shouldShowGoogleSignIn(
        googleSignInManager: GoogleSignInManagerApi,
        isFragmentVisibleToUser: Boolean,
        didUserRefuseGoogleSignIn: Boolean
    ) = !googleSignInManager.isSignedIn() && isFragmentVisibleToUser && !didUserRefuseGoogleSignIn

    /**
     * Compares by class name, not instance, so any request of the same class as a presenter
     * request matches. A null request is false.
     */
    fun <T : WebRequest<*>> isPresenterRequest(request: T?): Boolean =
        request != null && ZalnoZaVideoPresenterImpl.savedVideoWebRequests.any { request.javaClass.canonicalName == it.javaClass.canonicalName }

    /**
     * Create the [ZalnoZaFilter] for the given filter type
     *
     * @param mAlarmApplication Needed to get the previous responses
     * @param videoClipFilterType pass filter type to find corresponding saved clip filter
     * @return [ZalnoZaFilter] for the given filter type
     */
    fun createFilter(
        mAlarmApplication: AlarmAppContract,
        videoClipFilterType: DeviceFilter,
        clientId: AtomicReference<String>
    ): ZalnoZaFilter {
        val context = mAlarmApplication.context
        // Loaded before applyFilterResponse so its emptiness check sees any previously saved
        // selection.
        val zalnoZaFilter = ZalnoZaPreferences.loadFilter(context, videoClipFilterType)
        val historyFiltersResponse = mAlarmApplication.getResponse(GetZalnoZaHistoryFiltersResponse::class.java)
        //populate options only if there is no previous selection saved
        applyFilterResponse(historyFiltersResponse, zalnoZaFilter, clientId)
        return zalnoZaFilter
    }

    fun buildDonateClipsBundle(selectedUnselectedClipSet: ItemStateTracker) = Bundle().apply {
        // Only tertiaryIds are sent. An empty set yields an empty array, not a missing key.
        val clipIds: List<Long> = selectedUnselectedClipSet.tertiaryIds.value.toList()
        putLongArray("DONATE_CLIP_IDS", clipIds.toLongArray())
    }

    /**
     * On Android 10+ this is a MediaStore lookup that returns null when nothing matches. Older
     * versions build a file Uri without checking that the file exists.
     */
    fun resolveClipUri(context: Context, braleRioHistoryItem: BraleRio): Uri? =
        if (DeviceInfo.isAtLeastAndroid10()) {
            queryVideoUri(context, BraleRioFiles.buildFileName(braleRioHistoryItem))
        } else {
            fileVideoUri(braleRioHistoryItem)
        }

    private fun queryVideoUri(context: Context, displayName: String): Uri? {
        val projection = arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.MIME_TYPE)
        val selection = MediaStore.Video.Media.DISPLAY_NAME + " = ?"
        val selectionArgs = arrayOf(displayName)
        // A null cursor means the query could not run, treated as not found.
        val cursor = context.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null)
            ?: return null
        // When several videos share the display name, only the first row is used.
        if (cursor.moveToFirst()) {
            val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
            val uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
            cursor.close()
            return uri
        }
        cursor.close()
        return null
    }

    private fun fileVideoUri(braleRioHistoryItem: BraleRio): Uri {
        val moviesDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
        val file = File(moviesDirectory, BraleRioFiles.buildFileName(braleRioHistoryItem))
        return Uri.fromFile(file)
    }

    /**
     * The argument order (time, camera name, description) must match the placeholders in both
     * templates.
     */
    fun buildCheckboxDescription(context: Context, checkbox: BrandedCheckBox, itemDetails: ItemPresentable.GalleryItemDetails): String {
        val template = if (checkbox.isChecked) {
            StringResources.gallery_item_content_description_checked_template
        } else {
            StringResources.gallery_item_content_description_unchecked_template
        }
        return context.getString(template, TimeFormatter.formatTime(context, itemDetails.time), itemDetails.cameraName, itemDetails.description)
    }

    /**
     * A missing or empty cache entry leaves the item's current thumbnails in place rather than
     * clearing them.
     */
    fun applyCachedBitmaps(baseBraleRioItem: ItemPresentable.ThumbnailItemPresentable, bitmapCache: LruCache<String, List<Bitmap>>) {
        val cachedBitmaps = bitmapCache[baseBraleRioItem.key]
        if (!cachedBitmaps.isNullOrEmpty()) {
            baseBraleRioItem.bitmapThumbnails = cachedBitmaps
        }
    }

    fun clipIdStrings(selectedUnselectedClipSet: ItemStateTracker): ArrayList<String> {
        return ArrayList(
            selectedUnselectedClipSet.selectedClips.map { it.toString() }
        )
    }

    /**
     * True only when the held value is neither null nor empty.
     */
    fun hasClientId(clientId: AtomicReference<String>): Boolean =
        !StringUtils.isNullOrEmpty(clientId.get())

    /**
     * Only the first item with itemId is considered. If it is not a ThumbnailItemPresentable the
     * result is null, even if a later item matches.
     */
    private fun findClipItem(
        savedVideoClipItems: List<ItemPresentable>,
        itemId: String
    ): ItemPresentable.ThumbnailItemPresentable? =
        savedVideoClipItems.firstOrNull { it.id == itemId } as? ItemPresentable.ThumbnailItemPresentable

    fun applyFilterResponse(
        response: GetZalnoZaHistoryFiltersResponse?,
        zalnoZaFilter: ZalnoZaFilter,
        clientId: AtomicReference<String>
    ) {
        // Order matters. A non-empty clientId always wins and clears both option lists, even over
        // a saved selection. Otherwise the response fills options only when none are saved. A null
        // response leaves the filter unchanged.
        when {
            hasClientId(clientId) ->
                zalnoZaFilter.setFilterOptions(ArrayList(), ArrayList())

            zalnoZaFilter.filterOptions.isEmpty() && response != null ->
                zalnoZaFilter.setFilterOptions(
                    response.selectedOptionIds, response.analyticEventTypeIds
                )
        }
    }
}
