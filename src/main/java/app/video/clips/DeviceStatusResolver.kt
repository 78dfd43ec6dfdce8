/*
 * Turns lists of device items into one ItemButtonImageAndStatusModel per device type, using the
 * numeric types in the note below. resolveStatus and resolveLightStatus sort each item into a
 * state group. When every item shares a state they report that state with count -1. Otherwise they
 * pick one group by priority and report its size. getPollingStatus instead reads the ids that
 * uberPollingManager still tracks and reports an opening or closing state. Every model's enabled
 * flag comes from isDeviceTypeEnabled, which asks msaManager for the permission that matches the
 * type. msaManager also decides whether index 13 counts as malfunction.
 */
package app.video.clips

import accesscontrol2.ReaderUtils
import app.ambient.data.SystemGroupStore
import app.device.ItemButtonImageAndStatusModel
import app.device.ToggleState
import app.lights4.LightsInAppSetting
import app.permissions.gates.MobileOfflineStatusGate
import app.permissions4.ElnoRelWithReadChecker
import app.permissions4.VideoIntercomDirectoryChecker
import app.permissions6.JalnoLioRationaleCheck
import app.remote.arming.RemoteArmingAllowed
import app.shades.ShadeRepository
import com.lorvirio.alarmmobile.android.feature.accesscontrol.ReaderItem
import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem
import app.model2.MenuItem2 as MultiStateItem
import app.model2.Switchable
import dravivo.LocksInAppScreen
import arming.ArmingState
import ui.permissions.ControlAnyPermissionCheck
import ui.permissions.DoorsAnyPermissionCheck

// Device types: 18 system, 21 locks, 28 lights, 36 garage door, 73 access control, 108 BMX
class DeviceStatusResolver(
    private val msaManager: SystemGroupStore,
    private val uberPollingManager: ShadeRepository
) : DeviceStatusProvider {
    /**
     * Picks one path by item count and type. A single item goes straight to buildSingleItemStatus,
     * and type 18 is summarized over its ArmingStateItem partitions only. Otherwise an
     * all-malfunction list yields 13, a list sharing one state yields the first item's index with
     * count -1, and a mixed list is reduced by summarizeDevices. For example, locks with indices
     * 2, 3 and 3 are mixed and give count 2 and status 3. An empty list of a type other than 18
     * fails every check and returns null.
     */
    override fun resolveStatus(
        deviceType: Int,
        items: List<MultiStateItem>
    ): ItemButtonImageAndStatusModel? {
        // single device
        if (items.size == 1) {
            return buildSingleItemStatus(items, deviceType)
        }

        // multiple devices
        if (deviceType == 18) {
            // different logic for partitions
            val partitions = ArrayList<ArmingStateItem>()
            // Items of any other class in a type 18 list are dropped, so buildArmingStatus sees
            // partitions only.
            items.forEach {
                if (it is ArmingStateItem) {
                    partitions.add(it)
                }
            }
            return buildArmingStatus(partitions)
        } else if (areAllInMalfunction(items) && msaManager.checkPermission(MobileOfflineStatusGate())) {
            return ItemButtonImageAndStatusModel(deviceType, -1, 13, false, true, true,
                isDeviceTypeEnabled(deviceType)
            )
        } else if (areAllActive(items) || areAllInactive(items) || areAllUnknown(items)) {
            return ItemButtonImageAndStatusModel(
                deviceType,
                -1,
                items.first().index,
                false,
                true,
                true,
                isDeviceTypeEnabled(deviceType)
            )
        } else {
            // summarizeDevices returns null only for an empty list, which then ends at the final
            // return null.
            summarizeDevices(items)?.let {
                val (count: Int, status: Int) = it
                return ItemButtonImageAndStatusModel(
                    deviceType,
                    count,
                    status,
                    false,
                    false,
                    true,
                    isDeviceTypeEnabled(deviceType)
                )
            }
        }

        return null
    }

    /**
     * Keeps only armed partitions from the type 18 entry: entries that are not ArmingStateItem are
     * skipped, and deviceIsActive keeps ARM_STAY, ARM_AWAY and ARM_NIGHT. A map without key 18
     * gives an empty list.
     */
    override fun getArmingStateItems(devices: Map<Int, List<MultiStateItem>>): ArrayList<ArmingStateItem> =
        arrayListOf<ArmingStateItem>().apply {
            val armingItems = ArrayList<ArmingStateItem>()
            devices[18]?.forEach {
                if (it is ArmingStateItem) {
                    armingItems.add(it)
                }
            }
            addAll(armingItems.filter { deviceIsActive(it) })
        }

    override fun getDeviceTypeName(deviceType: Int): String {
        // Each known type maps to a fixed label, and any other number gets a sentence that embeds
        // the number, so the result is never empty.
        val stringLog = when (deviceType) {
            18 -> "System"
            21 -> "Locks"
            28 -> "Lights"
            36 -> "Garage_Door"
            73 -> "Access_Control"
            108 -> "BMX"
            else -> "Unknown associated device type: $deviceType action was clicked"
        }
        return stringLog
    }

    /**
     * Returns a model only while some id of the type is still being polled. Types with no id
     * source, such as 28, get an empty set and return null. The opening check runs first, so a set
     * holding both an opening id and a closing id reports opening.
     */
    override fun getPollingStatus(deviceType: Int): ItemButtonImageAndStatusModel? {
        val pollingIds: Set<Int> = getPollingIds2(deviceType)

        if (pollingIds.isNotEmpty()) {

            val opening = computeOpenStatus(deviceType, pollingIds)
            if(opening.arePollingToOpen) {
                return ItemButtonImageAndStatusModel(
                    deviceType,
                    -1,
                    opening.status,
                    true,
                    false,
                    true,
                    isDeviceTypeEnabled(deviceType)
                )
            }
            // Reached only when no polled id reads as an opening state.
            val closing = computeCloseStatus(deviceType, pollingIds)
            if(closing.arePollingToClose) {
                return ItemButtonImageAndStatusModel(
                    deviceType,
                    -1,
                    closing.status,
                    true,
                    false,
                    true,
                    isDeviceTypeEnabled(deviceType)
                )
            }
        }

        // Also reached when ids exist but none reads as an opening or a closing state.
        return null
    }

    /**
     * Lights use their own categories rather than summarizeDevices. A single light reports its own
     * index with count 1.
     */
    override fun resolveLightStatus(items: List<LightItem>): ItemButtonImageAndStatusModel {
        if (items.size == 1) {
            return ItemButtonImageAndStatusModel(
                28,
                1,
                items.first().index,
                false,
                true,
                true,
                isDeviceTypeEnabled(28)
            )
        }

        val onLights = ArrayList<LightItem>()
        val noStateLights = ArrayList<LightItem>()
        val unknownLights = ArrayList<LightItem>()
        val offLights = ArrayList<LightItem>()
        // Each light lands in exactly one list, since lightCategory returns only 0, 2, 3 or 30.
        for (item in items) {
            when (lightCategory(item)) {
                3 -> onLights.add(item)
                2 -> offLights.add(item)
                0 -> unknownLights.add(item)
                30 -> noStateLights.add(item)
            }
        }

        return buildLightStatus(
            items,
            onLights,
            unknownLights,
            noStateLights,
            offLights
        )
    }

    /**
     * A lone item reports its own index, with two overrides. Index 13 becomes 0 unless the offline
     * status gate is granted, and an enabled Switchable reports the fixed code 1000001 instead of
     * its index. The count is always 1.
     */
    private fun buildSingleItemStatus(
        items: List<MultiStateItem>,
        type: Int
    ): ItemButtonImageAndStatusModel {
        val firstItem = items.first()
        val status = if (firstItem.index == 13) {
            if (msaManager.checkPermission(MobileOfflineStatusGate())) {
                13
            } else {
                0
            }
        } else if (firstItem is Switchable && firstItem.isEnabled()) {
            1000001
        } else {
            firstItem.index
        }

        return ItemButtonImageAndStatusModel(
            type,
            1,
            status,
            false,
            true,
            true,
            isDeviceTypeEnabled(type)
        )
    }

    /**
     * Only the three arm modes count as armed; DISARM, UNKNOWN and any other state do not.
     */
    private fun isArmedState(item: ArmingStateItem): Boolean {
        return item.status == ArmingState.ARM_STAY ||
                item.status == ArmingState.ARM_AWAY ||
                item.status == ArmingState.ARM_NIGHT
    }

    /**
     * Each listed type is guarded by its own msaManager check; unlisted types, including unknown
     * numbers, are always enabled.
     */
    private fun isDeviceTypeEnabled(deviceType: Int): Boolean {
        when (deviceType) {
            18 -> return msaManager.checkPermission(RemoteArmingAllowed())
            108 -> return msaManager.checkPermission(ElnoRelWithReadChecker())
            36 -> return msaManager.checkPermission(JalnoLioRationaleCheck())
            73 -> {
                // Taken together, the two door variants reduce to the control check alone. Type 73
                // is therefore enabled when ControlAnyPermissionCheck or
                // VideoIntercomDirectoryChecker passes.
                val controlWithoutDoors = !msaManager.checkPermission(DoorsAnyPermissionCheck()) &&
                        msaManager.checkPermission(ControlAnyPermissionCheck())
                val controlWithDoors = msaManager.checkPermission(DoorsAnyPermissionCheck()) &&
                        msaManager.checkPermission(ControlAnyPermissionCheck())
                val hasVideoIntercom = msaManager.checkPermission(VideoIntercomDirectoryChecker())
                return controlWithoutDoors || controlWithDoors || hasVideoIntercom
            }
            28 -> return msaManager.checkPermission(LightsInAppSetting())
            21 -> return msaManager.checkPermission(LocksInAppScreen())
            else -> return true
        }
    }

    private fun areAllInactive(devices: List<MultiStateItem>): Boolean {
        return allDevicesMatch(devices, ::deviceIsInactive)
    }

    private fun areAllActive(devices: List<MultiStateItem>): Boolean {
        return allDevicesMatch(devices, ::deviceIsActive)
    }

    private fun areAllInMalfunction(devices: List<MultiStateItem>): Boolean {
        return allDevicesMatch(devices, ::deviceIsInMalfunction)
    }

    /**
     * Shared by all the areAll helpers. An empty list never matches, which keeps an empty list out
     * of the same-state branch in resolveStatus.
     */
    private fun allDevicesMatch(devices: List<MultiStateItem>, deviceStateFunction: (MultiStateItem) -> Boolean): Boolean {
        return devices.isNotEmpty() && devices.all { deviceStateFunction(it) }
    }


    private fun areAllUnknown(devices: List<MultiStateItem>): Boolean {
        return allDevicesMatch(devices, ::deviceIsUnknown)
    }


    /**
     * Lights are active when on; readers, garage doors and locks are active at index 2; partitions
     * are active when armed. Items of any other class are never active.
     */
    private fun deviceIsActive(item: MultiStateItem): Boolean {
        return when (item) {
            is LightItem -> item.lightOnState
            is ReaderItem, is GarageDoorItem, is LockItem -> item.index == 2
            is ArmingStateItem -> isArmedState(item)
            else -> false
        }
    }

    /**
     * Depends only on index 13 and the gate, so it applies to every item class alike.
     */
    private fun deviceIsInMalfunction(item: MultiStateItem): Boolean {
        return item.index == 13 && msaManager.checkPermission(
            MobileOfflineStatusGate()
        )
    }

    /**
     * Index 3 is inactive for readers, garage doors and locks, the counterpart of index 2 in
     * deviceIsActive.
     */
    private fun deviceIsInactive(item: MultiStateItem): Boolean {
        return when (item) {
            is LightItem -> !item.lightOnState
            is ReaderItem, is GarageDoorItem, is LockItem -> item.index == 3
            is ArmingStateItem -> item.status == ArmingState.DISARM
            else -> false
        }
    }

    /**
     * A light counts as unknown only when it is off and has neither a status nor a set state, so
     * every such light also satisfies deviceIsInactive.
     */
    private fun deviceIsUnknown(item: MultiStateItem): Boolean {
        return when (item) {
            is LightItem -> !item.lightOnState && !item.hasStatus && !item.isLightStateSet
            is ReaderItem, is GarageDoorItem, is LockItem -> item.index == 0
            is ArmingStateItem -> item.status == ArmingState.UNKNOWN
            else -> false
        }
    }

    /**
     * status holds the reading of the first matching id, or of the last id read when none matched.
     */
    inner class PollingCloseResult(
        val arePollingToClose: Boolean,
        val status: Int
    )

    /**
     * any stops at the first id whose state is 2 or one of the arm values, so the captured status
     * belongs to that id. For example, readings 0 then 2 stop at the second id with status 2.
     */
    private fun computeCloseStatus(type: Int, pollingIds: Set<Int>): PollingCloseResult {
        var status = 0
        var arePollingToClose = false
        if (pollingIds.any {
                status = readItemState(type, it)
                listOf(
                    2,
                    ArmingState.ARM_STAY.value,
                    ArmingState.ARM_AWAY.value,
                    ArmingState.ARM_NIGHT.value
                ).contains(status)
            }) {
            arePollingToClose = true
        }
        return PollingCloseResult(arePollingToClose, status)
    }

    /**
     * Mirrors PollingCloseResult for opening states.
     */
    inner class PollingOpenResult(
        val arePollingToOpen: Boolean,
        val status: Int
    )

    /**
     * Runs the same scan as computeCloseStatus but matches 3, 3523, 123 or the DISARM value. 123
     * is what readItemState returns for a type 108 id that is still moving.
     */
    private fun computeOpenStatus(type: Int, pollingIds: Set<Int>): PollingOpenResult {
        var status = 0
        var arePollingToOpen = false
        if (pollingIds.any {
                status = readItemState(type, it)
            listOf(
                3,
                3523,
                123,
                ArmingState.DISARM.value
            ).contains(status)
            }) {
            arePollingToOpen = true
        }
        return PollingOpenResult(arePollingToOpen, status)
    }

    /**
     * Partitions that all share one status report it with count -1. At the first partition whose
     * status differs from the first one, the list is mixed. If every partition is armed, just in
     * different modes, the result is ARM_AWAY with count -1. Otherwise summarizeDevices picks a
     * group: one armed and two disarmed partitions give count 2 and the first disarmed partition's
     * index.
     */
    private fun buildArmingStatus(partitions: List<ArmingStateItem>): ItemButtonImageAndStatusModel? {
        if (partitions.isNotEmpty()) {
            for (item in partitions) {
                if (item.status != partitions.first().status) {
                    if (areAllActive(partitions)) {
                        return ItemButtonImageAndStatusModel(
                            18,
                            -1,
                            ArmingState.ARM_AWAY.value,
                            false,
                            true,
                            true,
                            isDeviceTypeEnabled(18)
                        )
                    } else {
                        summarizeDevices(partitions)?.let {
                            val (count: Int, status: Int) = it
                            return ItemButtonImageAndStatusModel(
                                18,
                                count,
                                status,
                                false,
                                false,
                                true,
                                isDeviceTypeEnabled(18)
                            )
                        }
                        return null
                    }
                }
            }
        }
        // All partitions have the same status
        return ItemButtonImageAndStatusModel(
            18,
            -1,
            partitions.first().status.value,
            false,
            true,
            true,
            isDeviceTypeEnabled(18)
        )
    }

    /**
     * Reads the live state of one polled id from uberPollingManager, using a different getter per
     * type, and type 73 delegates to ReaderUtils. Unlisted types read as 0, which matches neither
     * the opening list nor the closing list.
     */
    private fun readItemState(type: Int, key: Int): Int {

        var status = 0

        when (type) {
            21 -> {
                status = uberPollingManager.getCurrentPosition(key)
            }
            36 -> {
                status = uberPollingManager.getCurrentPosition(key)
            }
            18 -> {
                status = uberPollingManager.getShadeFirmware(key)
            }
            108 -> {
                // A moving id reports 123, which computeOpenStatus treats as opening, and its
                // limit is not read.
                if (uberPollingManager.getMovingIds().contains(key)) {
                    status = 123
                } else {
                    status = uberPollingManager.getShadeLimit(key)
                }
            }
            73 -> {
                status = ReaderUtils.getDesiredReaderStateIncludingBuzzOpen(uberPollingManager, key)
            }
        }

        return status
    }

    /**
     * Buckets the items, then reports the size and first index of the first non-empty group in the
     * order malfunction, inactive, active, unknown. For example, two armed and one disarmed
     * partition give Pair(1, that disarmed partition's index), since inactive outranks active.
     * Returns null only for an empty list.
     */
    private fun summarizeDevices(devices: List<MultiStateItem>): Pair<Int, Int>? {
        val activeItems = ArrayList<MultiStateItem>()
        val inactiveItems = ArrayList<MultiStateItem>()
        val unknownItems = ArrayList<MultiStateItem>()
        val malfunctionItems = ArrayList<MultiStateItem>()

        sortItemsByState(devices, activeItems, inactiveItems, unknownItems, malfunctionItems)

        if (malfunctionItems.isNotEmpty()) {
            return Pair(malfunctionItems.size, malfunctionItems.first().index)
        }

        if (inactiveItems.isNotEmpty()) {
            return Pair(inactiveItems.size, inactiveItems.first().index)
        }

        if (activeItems.isNotEmpty()) {
            return Pair(activeItems.size, activeItems.first().index)
        }

        if (unknownItems.isNotEmpty()) {
            return Pair(unknownItems.size, unknownItems.first().index)
        }
        return null
    }

    /**
     * Each item goes into exactly one list. Malfunction is tested first, so an index 13 item with
     * the gate granted is never counted as active or inactive. A null list leaves all four lists
     * untouched.
     */
    private fun sortItemsByState(
        items: List<MultiStateItem>?,
        activeItems: ArrayList<MultiStateItem>,
        inactiveItems: ArrayList<MultiStateItem>,
        unknownItems: ArrayList<MultiStateItem>,
        malfunctionItems: ArrayList<MultiStateItem>
    ) {
        items?.let {
            it.forEach {
                when {
                    deviceIsInMalfunction(it) -> malfunctionItems.add(it)
                    deviceIsActive(it) -> activeItems.add(it)
                    deviceIsInactive(it) -> inactiveItems.add(it)
                    else -> unknownItems.add(it)
                }
            }
        }
    }

    /**
     * A light with neither a status nor a set state is 30 when its lastCommand is negative and 0
     * otherwise; any other light is 3 when on and 2 when off. For example, hasStatus false,
     * isLightStateSet false and lastCommand -1 give 30.
     */
    private fun lightCategory(item: LightItem): Int {
        // 0 unknown, 30 no state, 3 on, 2 off
        return when {
            !item.hasStatus && !item.isLightStateSet -> if (item.lastCommand < 0) 30 else 0
            item.lightOnState -> 3
            else -> 2
        }

    }

    /**
     * Chooses the source of still-polling ids for each type. Unlisted types, including 28, get a
     * new empty set, so getPollingStatus returns null for them.
     */
    private fun getPollingIds2(type: Int): Set<Int> {

        return when (type) {
            21 ->
                uberPollingManager.getUnverifiedIds()
            36 ->
                uberPollingManager.getOnlineIds()
            73 ->
                ReaderUtils.getPollingIds(uberPollingManager)
            18 ->
                uberPollingManager.getStaleIds()
            108 -> {
                uberPollingManager.getMovingIds()
            }
            else -> HashSet()
        }

    }

    /**
     * Groups are checked in the order on, unknown, no-state, off, and only the first non-empty
     * group is reported. When that group covers every light, the count is -1, both flags are true
     * and the state is the all-variant; otherwise the count is the group size. For example, four
     * lights with one on give count 1 and MIXED_STATE_ON. An empty items list reaches the off
     * branch with 0 equal to 0 and reports ALL_OFF.
     */
    private fun buildLightStatus(
        items: List<LightItem>,
        onLights: ArrayList<LightItem>,
        unknownLights: ArrayList<LightItem>,
        noStateLights: ArrayList<LightItem>,
        offLights: ArrayList<LightItem>
    ): ItemButtonImageAndStatusModel {

        val listSize = items.size

        if (onLights.isNullOrEmpty().not()) {
            val count = onLights.size
            val allItems = listSize == count

            return ItemButtonImageAndStatusModel(
                28,
                if (allItems) -1 else count,
                if (allItems) ToggleState.ALL_ON.getValue() else ToggleState.MIXED_STATE_ON.getValue(),
                false,
                allItems,
                allItems,
                isDeviceTypeEnabled(28)
            )
        } else if (unknownLights.isNullOrEmpty().not()) {
            // Unknown lights report NO_STATE whether or not they cover the whole list; only the
            // count and the flags change.
            val count = unknownLights.size
            val allItems = listSize == count
            return ItemButtonImageAndStatusModel(
                28,
                if (allItems) -1 else count,
                ToggleState.NO_STATE.getValue(),
                false,
                allItems,
                allItems,
                isDeviceTypeEnabled(28)
            )
        } else if (noStateLights.isNullOrEmpty().not()) {
            // No-state lights likewise report ALL_NO_STATE in both the full and the partial case.
            val count = noStateLights.size
            val allItems = listSize == count

            return ItemButtonImageAndStatusModel(
                28,
                if (allItems) -1 else count,
                ToggleState.ALL_NO_STATE.getValue(),
                false,
                allItems,
                allItems,
                isDeviceTypeEnabled(28)
            )
        } else {
            val count = offLights.size
            val allItems = listSize == count
            return ItemButtonImageAndStatusModel(
                28,
                if (allItems) -1 else count,
                if (allItems) ToggleState.ALL_OFF.getValue() else ToggleState.MIXED_STATE_OFF.getValue(),
                false,
                allItems,
                allItems,
                isDeviceTypeEnabled(28)
            )
        }
    }

}
