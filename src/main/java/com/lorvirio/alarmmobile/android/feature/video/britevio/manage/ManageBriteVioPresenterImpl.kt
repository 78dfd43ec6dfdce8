/*
 * Keeps a working list of rows built from the cached camera-group response and switches it between
 * normal mode and edit mode. Edit mode is stored as a flag on each row. Selected group ids are
 * tracked separately, and tracker callbacks enable or disable delete. Saving sends the ids in
 * displayed order, and deleting sends the selected ids. Server replies arrive through
 * showResultWithState, which updates the cache and the working list before refreshView redraws.
 * Unsaved changes are detected by comparing id order against the cache.
 */
package com.lorvirio.alarmmobile.android.feature.video.britevio.manage

import app.permissions.VideoTabAccessChecker
import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.video.britevio.PostBriteVioResponse
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupItem
import com.lorvirio.alarmmobile.android.webservice.response.GetCameraListResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import video.livecameragroups.BriteVioPermissionRule
import app.core2.AlarmAppContract
import app.sellanor.BriteVioActions
import app.sellanor.BriteVioController
import app.sellanor.DeleteBriteVioRequest
import app.sellanor.ManageBriteVioItem
import app.sellanor.ReorderBriteVioRequest
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.torvavio.RequestClient
import app.resources2.StringResources
import app.camera.settings.CameraSettingsManagerHolder
import app.util2.AnalyticsEvents
import app.util2.SelectionTracker
import app.webservice.coroutine.ResponseBase

class ManageBriteVioPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val editBriteVioPermissionsChecker: BriteVioPermissionRule
) : AlarmPresenterImpl<ManageBriteVioView, BriteVioActions>(
    application,
    msaManager,
    requestProcessor
), ManageBriteVioPresenter,
    SelectionTracker.SelectionListener {
    /**
     * Rows are mutated in place for their edit and selection flags, and the whole list is replaced
     * whenever data loads.
     */
    private var briteVio: List<ManageBriteVioItem> = mutableListOf()
    /**
     * Holds the ids of checked groups. It reports selection start and end back to this presenter,
     * using tag 0.
     */
    private val selectedIds: SelectionTracker<Long> = SelectionTracker(this, 0)

    companion object

    /**
     * Compares group ids position by position with the cache. For example, cache [1,2,3] and
     * working [2,1,3] differ at index 0, so the result is true. With no cache, null != size also
     * gives true.
     */
    private fun hasUnsavedChanges(): Boolean {
        val cachedBriteVio = getCachedCameraList()?.cameraGroupItems

        return when {
            cachedBriteVio?.size != briteVio.size -> true
            else -> {
                briteVio.indices.any { i ->
                    cachedBriteVio?.get(i)?.id != briteVio[i].cameraGroup.id
                }
            }
        }
    }

    /**
     * If there is a cache and the rows are still in edit mode, for example after returning from
     * another screen, the current order and checks are kept and edit mode is re-entered without
     * clearing. Otherwise the rows are rebuilt from the cache, or fetched if there is no cache.
     */
    override fun onStart() = super.onStart().also {
        val cachedBriteVio = getCachedCameraList()
        if (cachedBriteVio != null) {
            if (briteVio.isNotEmpty() && hasSelection()) {
                refreshView()
                enterEditMode(false)
            } else {
                onCameraListLoaded(cachedBriteVio)
            }
        } else {
            // fetch camera groups
            model?.fetchBriteVio()
        }
    }

    private fun toListItems(
        briteVio: List<CameraGroupItem>,
        isEditMode: Boolean = false
    ): List<ManageBriteVioItem> {
        return briteVio.map {
            ManageBriteVioItem(cameraGroup = it, isEditMode = isEditMode)
        }.toList()
    }

    /**
     * Clearing the tracker fires onSelectionEnded, which disables delete. Then the row flags are
     * reset, the normal menu is shown and dragging is detached.
     */
    private fun exitEditMode() {
        with(selectedIds) {
            clearAndNotify()
        }
        briteVio.forEach {
            it.isEditMode = false
            it.isSelected = false
        }
        showNormalMenu()
        view?.setReorderEnabled(false)
    }

    /**
     * onStart passes false so rows checked before leaving the screen stay checked.
     */
    private fun enterEditMode(clearSelection: Boolean = true) {
        if (clearSelection) {
            with(selectedIds) {
                clearAndNotify()
            }
        }
        briteVio.forEach {
            it.isEditMode = true
            if (clearSelection) {
                it.isSelected = false
            }
        }
        showSelectionMenu()
        view?.setReorderEnabled(true)
    }

    private fun getCachedCameraList() =
        mAlarmApplication.getResponse(GetCameraListResponse::class.java)

    /**
     * Keeps existing rows, with their flags and current order, for ids the server still returns,
     * and swaps in the new group objects. Rows whose ids disappeared are dropped, and new ids are
     * appended in server order in edit mode. For example, rows [1,2,3] and server [3,4,1] give
     * [1,3,4].
     */
    private fun mergeBriteVio(
        newBriteVio: List<CameraGroupItem>,
    ): List<ManageBriteVioItem> {
        val newBriteVioMap =
            LinkedHashMap<Long, CameraGroupItem>().apply {
                newBriteVio.forEach { put(it.id, it) }
            }
        return briteVio.mapNotNull {
            when (val newCameraGroup = newBriteVioMap[it.cameraGroup.id]) {
                null -> null
                else -> {
                    it.cameraGroup = newCameraGroup
                    newBriteVioMap.remove(newCameraGroup.id)
                    it
                }
            }
        }.toMutableList().apply {
            addAll(toListItems(newBriteVioMap.values.toList(), isEditMode = true))
        }
    }

    private fun onCameraListLoaded(cameraListResponse: GetCameraListResponse) {
        briteVio = toListItems(cameraListResponse.cameraGroupItems)
        refreshView()
    }

    private fun onPostResponse(response: PostBriteVioResponse, requestClass: String?) {
        // When didSeamlesslyLogin is false, urlToken goes to showError and neither the cache nor
        // the rows change.
        if (!response.didSeamlesslyLogin) {
            view?.showError(response.urlToken)
        } else {
            // Updating the cache keeps later hasUnsavedChanges checks comparing against the
            // server's new state.
            getCachedCameraList()?.cameraGroupItems = response.briteVio
            // The request type comes from the "REQUEST_CLASS" extra and is matched against
            // canonical class names. Any other value only refreshes the view.
            when (requestClass) {
                DeleteBriteVioRequest::class.java.canonicalName -> {
                    briteVio = mergeBriteVio(response.briteVio.toList())
                    selectedIds.clearAndNotify()
                    view?.showBriteVioDeleted(selectedIds.size)
                }

                ReorderBriteVioRequest::class.java.canonicalName -> {
                    // Rebuilds the rows in server order outside edit mode, then leaves edit mode.
                    briteVio = toListItems(response.briteVio)
                    exitEditMode()
                    view?.showMessageResource(StringResources.camera_group_reorder_successful)
                }
            }
            refreshView()
        }
    }

    /**
     * True when any row carries the edit-mode flag. It does not look at the tracker.
     */
    private fun hasSelection(): Boolean {
        return when {
            briteVio.isEmpty() -> false
            else -> briteVio.any { item -> item.isEditMode }
        }
    }

    private fun showNormalMenu() {
        view?.apply {
            // The Edit item needs permission and more than one group. The add button needs
            // permission only.
            val isAuthorized = validate(editBriteVioPermissionsChecker)
            setContentVisible(isAuthorized && briteVio.size > 1)
            setProgressVisible(isAuthorized)
            setLoadingVisible(false)
        }
    }

    private fun showSelectionMenu() {
        view?.apply {
            setContentVisible(false)
            setProgressVisible(false)
            setLoadingVisible(true)
            // Delete starts enabled only if some id is already tracked.
            setDeleteEnabled(!selectedIds.isEmpty)
        }
    }

    private fun refreshView() {
        view?.showBriteVio(briteVio)
        if (hasSelection()) {
            showSelectionMenu()
        } else {
            showNormalMenu()
        }
        view?.setEmptyVisible(briteVio.isEmpty())
    }

    /**
     * Other response types are handled by the superclass alone.
     */
    override fun <T : ResponseBase> showResultWithState(response: T, extras: Bundle?) {
        super.showResultWithState(response, extras)
        when (response) {
            is GetCameraListResponse -> onCameraListLoaded(response)
            is PostBriteVioResponse -> onPostResponse(
                response,
                extras?.getString("REQUEST_CLASS")
            )
        }
    }

    override fun createComponent() = BriteVioController(mAlarmApplication, mRequestProcessor, this)

    /**
     * Updates the item's selection state and selectedIds.
     */
    override fun onItemSelected(position: Int, selected: Boolean) {
        // Rows that are not deletable ignore checks, so their ids never enter the tracker.
        if (!briteVio[position].isDeletable) {
            return
        }
        briteVio[position].isSelected = selected
        briteVio[position].cameraGroup.id.let {
            if (selected) {
                selectedIds.add(it)
            } else {
                selectedIds.remove(it)
            }
        }
    }

    /**
     * Sends the ids in displayed order, for example [2,1,3]. If nothing moved, it just leaves edit
     * mode without a request.
     */
    override fun saveReorder() {
        if (hasUnsavedChanges()) {
            with(model) {
                this?.reorderBriteVio(briteVio.map { it.cameraGroup.id })
            }
        } else {
            exitEditMode()
        }
    }

    override fun refreshToolbar() {
        if (hasSelection()) {
            showSelectionMenu()
        } else {
            showNormalMenu()
        }
    }

    /**
     * Discards the working order by rebuilding the rows from the cache.
     */
    override fun onDismissed() {
        val cachedResponse = getCachedCameraList() as GetCameraListResponse
        onCameraListLoaded(cachedResponse)
        exitEditMode()
    }

    override fun deleteSelected() {
        selectedIds.let {
            // Nothing is sent and nothing is tracked when no group is checked.
            if (it.isEmpty) {
                return
            }
            with(model) {
                this?.deleteBriteVio(it.getItems())
            }
            AnalyticsEvents.trackRemoveGroup()
        }
    }

    override fun onItemClick(position: Int) {
        // Positions outside the list and rows that are not deletable are ignored.
        if (position < briteVio.size) {
            briteVio[position].let { item ->
                if (item.isDeletable) {
                    with(item.cameraGroup) {
                        // With video tab access, this clears the group's stored selection in the
                        // camera settings for the current customer.
                        if (SystemGroupStoreDelegate().checkPermission(VideoTabAccessChecker())) {
                            CameraSettingsManagerHolder.settingsManager
                                .setCameraGroupSelection(mAlarmApplication.customerId, id.toString(), false)
                        }
                        if (validate(editBriteVioPermissionsChecker)) {
                            // Passes position + 1 as the count, so the first row gives 1.
                            view?.showCameraGroupCount(this, position + 1)
                        } else {
                            view?.showDeleteDialog(this)
                        }
                    }
                }
            }
        }
    }

    override fun onBack() {
        if (hasSelection()) {
            // In edit mode, back exits directly when the order is unchanged and otherwise asks
            // before discarding. Outside edit mode it goes to clearFilters.
            when {
                !hasUnsavedChanges() -> exitEditMode()
                else -> view?.showDiscardChangesDialog()
            }
        } else {
            view?.clearFilters()
        }
    }

    /**
     * Always reports the click as handled, but only enters edit mode when permitted.
     */
    override fun onEditRequested(): Boolean = true.also {
        if (validate(editBriteVioPermissionsChecker)) {
            enterEditMode()
        }
    }

    override fun addCameraGroup() {
        exitEditMode()
        // Opens the save screen for a blank group. With two groups listed, count is 3.
        view?.showCameraGroupCount(
            cameraGroup = CameraGroupItem(),
            count = briteVio.size + 1
        )
    }

    override fun onSingleRemaining(tag: Int) {
    }

    /**
     * The first selected id enables delete, and clearing the last id disables it.
     */
    override fun onSelectionStarted(tag: Int) {
        view?.setDeleteEnabled(true)
    }

    override fun onSelectionEnded(tag: Int) {
        view?.setDeleteEnabled(false)
    }

    override fun onPairSelected(tag: Int) {
    }
}
