/*
 * Decides which camera filter the live view uses for the current customer and keeps it in step
 * with the cached camera list. resolveSettings loads the stored FilterCameraSettings, lets
 * syncSettingsWithCameras refresh its selected group in place, then compares it with the last
 * viewed group from the settings manager. Depending on that comparison it returns the stored
 * settings, rebuilds them from the cached group or falls back to defaults, saving whatever it
 * builds. Settings are kept as Gson JSON, one entry per customer id.
 */
package camerafilter

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.camera.settings.CameraSettingsManagerHolder
import app.core2.AlarmAppContract
import app.util3.GsonHolder
import app.video.filtergroups.replaceAll
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model.FilterCameraGroup
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model.FilterCameraMember
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model.FilterCameraSettings
import com.lorvirio.alarmmobile.android.webservice.response.GetCameraListResponse

@StabilityInferred(parameters = 0)
class CameraFilterStore(private val alarmApplication: AlarmAppContract) {

    /**
     * Branches in order: an id missing from the cache resets to defaults; a current group that is
     * neither the default group nor -1 keeps or rebuilds that group's selection; otherwise any
     * stored group selection is cleared. Example: default group 5, current 7 and stored 3 rebuild
     * from group 7; current 5 with stored 3 gives defaults.
     */
    fun resolveSettings(): FilterCameraSettings {
        val rawFilterSettings = syncSettingsWithCameras(loadSettings())
        val currentGroup =
            CameraSettingsManagerHolder.settingsManager
                .getLastViewGroupId(alarmApplication.customerId.toString().toInt())
        val cameraListResponse =
            alarmApplication.getResponse(GetCameraListResponse::class.java)
        // The first group with groupType 1; when none is cached, any current group other than -1
        // takes the second branch.
        val defaultGroup =
            cameraListResponse?.cameraGroupItems
                ?.firstOrNull { it.groupType == 1 }?.id

        return if (hasUnknownGroup(rawFilterSettings, currentGroup)) {
            val newFilterSettings = FilterCameraSettings()
            saveSettings(newFilterSettings)
            newFilterSettings
        } else if ((defaultGroup == null || defaultGroup != currentGroup) && currentGroup != -1L) {
            val selectedGroup = rawFilterSettings.selectedGroup
            // The stored selection already matches the current group, so it is returned unchanged
            // and nothing is saved.
            if (selectedGroup != null && currentGroup == selectedGroup.id) {
                rawFilterSettings
            } else {
                // Cameras of the current group from the cache, or an empty list if the response or
                // the group is missing.
                val cameraList: MutableList<FilterCameraMember> =
                    cameraListResponse?.cameraGroupItems
                        ?.firstOrNull { it.id == currentGroup }?.cameraIds
                        ?.map { FilterCameraMember(cameraId = it) }
                        ?.toMutableList() ?: ArrayList()
                val name =
                    cameraListResponse?.cameraGroupItems
                        ?.firstOrNull { it.id == currentGroup }?.name
                        ?: rawFilterSettings.selectedGroup?.groupName
                        ?: ""
                val newFilterSettings = FilterCameraSettings(
                    allCamerasSelected = false,
                    selectedCameras = cameraList,
                    selectedGroup = FilterCameraGroup(groupName = name, id = currentGroup)
                )
                saveSettings(newFilterSettings)
                newFilterSettings
            }
        } else if (rawFilterSettings.selectedGroup != null) {
            val newFilterSettings = FilterCameraSettings()
            saveSettings(newFilterSettings)
            newFilterSettings
        } else {
            rawFilterSettings
        }
    }

    /**
     * Each customer's settings sit under their customer id in one preferences file; a missing
     * entry yields default settings.
     */
    private fun loadSettings(): FilterCameraSettings {
        val sharedPreferences = alarmApplication
            .context
            .getSharedPreferences(FILTER_CAMERA_SETTINGS_KEY, Context.MODE_PRIVATE)
        val json = sharedPreferences.getString(alarmApplication.customerId.toString(), null)
        val restoredSettings = json?.let { GsonHolder.gson.fromJson(it, FilterCameraSettings::class.java) }

        return restoredSettings ?: FilterCameraSettings()
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background.
     */
    fun saveSettings(filters: FilterCameraSettings) {
        alarmApplication
            .context
            .getSharedPreferences(FILTER_CAMERA_SETTINGS_KEY, Context.MODE_PRIVATE)
            .edit()
            .putString(
                alarmApplication.customerId.toString(),
                GsonHolder.gson.toJson(filters)
            )
            .apply()
    }

    /**
     * Mutates the given settings in place. A changed cached name is saved right away; changed
     * camera ids are passed to replaceAll on both camera lists but are only stored if a later save
     * happens.
     */
    private fun syncSettingsWithCameras(filterSettings: FilterCameraSettings):
            FilterCameraSettings {
        val selectedGroup = filterSettings.selectedGroup
        if (selectedGroup != null) {
            val cacheGroupItem = alarmApplication
                .getResponse(GetCameraListResponse::class.java)
                ?.cameraGroupItems
                ?.firstOrNull { it.id == selectedGroup.id }
            val cacheGroupName = cacheGroupItem?.name
            if (cacheGroupName != null && cacheGroupName != selectedGroup.groupName) {
                selectedGroup.groupName = cacheGroupName
                saveSettings(filterSettings)
            }

            val cacheCameraItem =
                alarmApplication
                    .getResponse(GetCameraListResponse::class.java)
                    ?.cameraGroupItems
                    ?.firstOrNull { it.id == selectedGroup.id }
            // List comparison is by content and order, so the same ids in another order also count
            // as a change.
            if (cacheCameraItem != null &&
                cacheCameraItem.cameraIds != selectedGroup.cameras
            ) {
                selectedGroup.cameras.replaceAll(cacheCameraItem.cameraIds)
                filterSettings.selectedCameras?.replaceAll(
                    cacheCameraItem.cameraIds.map { cameraId -> FilterCameraMember(cameraId = cameraId) }
                )
            }
        }
        return filterSettings
    }

    private fun hasUnknownGroup(
        filterSettings: FilterCameraSettings,
        currentGroup: Long?
    ): Boolean {
        // Without a cached camera list nothing counts as unknown, so stored settings survive until
        // the list is loaded.
        if (alarmApplication.getResponse(GetCameraListResponse::class.java) == null) {
            return false
        }

        // Both the stored selection and the current group must exist in the cached list; null ids
        // and a -1 current group are dropped.
        val groupsRestoredFromSharedPrefs =
            listOfNotNull(filterSettings.selectedGroup?.id, currentGroup?.takeIf { it != -1L })

        // Example: stored selection 3, current group 7 and a cache holding only group 7 give true.
        return groupsRestoredFromSharedPrefs.any { !containsGroup(it) }
    }

    private fun containsGroup(groupId: Long?): Boolean {
        return alarmApplication.getResponse(GetCameraListResponse::class.java)
            ?.cameraGroupItems
            ?.firstOrNull { groupId != null && it.id == groupId } != null
    }

    companion object {
        private const val FILTER_CAMERA_SETTINGS_KEY = "MVTU_FILTER_CAMERA_SETTINGS_KEY"
    }
}
