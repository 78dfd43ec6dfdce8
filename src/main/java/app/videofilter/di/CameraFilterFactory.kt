/*
 * Builds new default helpers for the camera filter code: empty mutable lists and maps for filter
 * members and groups, and new instances of the store, presenter, rule, state and controller types.
 * Each call returns a new object, and the factory keeps no state, so callers never share an
 * instance through it.
 */
package app.videofilter.di

import android.content.Context
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.core2.AlarmAppContract
import app.video.britevio.BriteVioPresenter
import camera.filter.CameraFilterListener
import camerafilter.CameraFilterStore
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraId
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model.FilterCameraGroup
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model.FilterCameraMember
import app.vibration.VibrationController
import app.video.search.GroupNameState
import video.livecameragroups.BriteVioPermissionRule

/**
 * Factory class for providing default implementations.
 * */
class CameraFilterFactory {

   fun createFilterMemberList(): MutableList<FilterCameraMember> = mutableListOf()

   /**
    * Members are keyed by CameraId here, while groups in createFilterGroupMap are keyed by Long.
    */
   fun createFilterMemberMap(): MutableMap<CameraId, FilterCameraMember> = mutableMapOf()

   fun createSelectionState(): BriteVioPermissionRule = BriteVioPermissionRule()

   fun createFilterGroupList(): MutableList<FilterCameraGroup> = mutableListOf()

   fun createFilterGroupMap(): MutableMap<Long, FilterCameraGroup> = mutableMapOf()

   /**
    * The returned object is a VibrationController built from the given context, despite the method
    * name.
    */
   fun createDeviceListLoader(context: Context): VibrationController = VibrationController(context)

   /**
    * The concrete SystemGroupStoreDelegate is returned only as the SystemGroupStore type.
    */
   fun createMultiSystemAccess(): SystemGroupStore = SystemGroupStoreDelegate()

   fun createPanelState(): GroupNameState = GroupNameState()

   /**
    * The application and listener are passed straight to the BriteVioPresenter constructor.
    */
   fun createCameraGroupController(
      alarmApplication: AlarmAppContract,
      listener: CameraFilterListener,
   ): BriteVioPresenter = BriteVioPresenter(alarmApplication, listener)

   fun createAlarmRepository(alarmApplication: AlarmAppContract): CameraFilterStore =
      CameraFilterStore(alarmApplication)
}
