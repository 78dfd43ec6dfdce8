/*
 * Answers per-customer playback permission questions by handing one of five injected
 * PermissionCheck objects to msaManager.hasPermissionForCustomer. Each checker has a default rule
 * object that the constructor lets callers replace. hasAllPermissions combines the four SVR and SD
 * read/write checks, and the history check stands apart from them.
 */
package app.playback

import activityhistory.permissions.ActivityHistoryAccessRule
import activityhistory.permissions.NvrClipsAccessRule
import activityhistory.permissions.NvrClipsDevicePermission
import activityhistory.permissions.SdFootageAccessRule
import activityhistory.permissions.SdFootageDevicePermission
import app.ambient.data.SystemGroupStore
import permissions6.PermissionCheck

/**
 * This class keeps no results, so each call queries msaManager again with the matching checker and
 * the given customer id.
 */
class PlaybackPermissions(
    private val msaManager: SystemGroupStore,
    private val viewSvrClipsReadPermissionChecker: PermissionCheck = NvrClipsAccessRule(),
    private val viewSvrClipsWritePermissionChecker: PermissionCheck = NvrClipsDevicePermission(),
    private val viewFootageFromSdReadPermissionChecker: PermissionCheck = SdFootageAccessRule(),
    private val viewFootageFromSdWritePermissionChecker: PermissionCheck = SdFootageDevicePermission(),
    private val getHistoryActivityPermissionChecker: PermissionCheck = ActivityHistoryAccessRule()
) {

    /**
     * listOf evaluates all four arguments before all runs, so every lookup happens even after an
     * earlier one returns false. The result is true only when each of the four is true.
     */
    fun hasAllPermissions(customerId: Int) = listOf(
        canViewSvrClipsRead(customerId),
        canViewSvrClipsWrite(customerId),
        canViewSdRead(customerId),
        canViewSdWrite(customerId)
    ).all { it }


    fun canViewSvrClipsRead(customerId: Int) =
        msaManager.hasPermissionForCustomer(
            viewSvrClipsReadPermissionChecker,
            customerId
        )

    fun canViewSvrClipsWrite(customerId: Int) =
        msaManager.hasPermissionForCustomer(
            viewSvrClipsWritePermissionChecker,
            customerId
        )

    fun canViewSdRead(customerId: Int) =
        msaManager.hasPermissionForCustomer(
            viewFootageFromSdReadPermissionChecker,
            customerId
        )

    fun canViewSdWrite(customerId: Int) =
        msaManager.hasPermissionForCustomer(
            viewFootageFromSdWritePermissionChecker,
            customerId
        )

    /**
     * Not included in hasAllPermissions, so a customer can pass that check while this one fails.
     */
    fun canGetHistory(customerId: Int) =
        msaManager.hasPermissionForCustomer(getHistoryActivityPermissionChecker, customerId)
}
