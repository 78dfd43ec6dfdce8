/*
 * Implements the SDK's public API mostly by forwarding each call to a repository, the
 * local-connection holder, network service discovery or the thread network helper. Nearly every
 * suspend method switches to the dispatcher of the repository it calls, so callers can use it from
 * any coroutine context. Some methods do work of their own before forwarding: PIN codes are hashed
 * with PBKDF2 using hashing parameters fetched for the place, device URNs are reformatted before
 * local motion processing, and live motion samples are regrouped into place and zone interval
 * lists. The configuration session is created on first use and then kept for later calls.
 */
package app.nsd.pin

import ai.nami.android.protobuf.MessageCreator
import ai.nami.sdk.common.NamiLog
import ai.nami.sdk.common.NamiSdkSession
import ai.nami.sdk.common.formatDeviceUrn
import ai.nami.sdk.data.model.NamiLiveMotionData
import ai.nami.sdk.data.model.NamiMotionIntervalData
import ai.nami.sdk.data.model.datarequest.RemoteDeviceCommand
import ai.nami.sdk.data.model.datarequest.RemoteDeviceCommands
import ai.nami.sdk.data.model.datarequest.UpdatePlaceRequest
import ai.nami.sdk.model.Device
import ai.nami.sdk.model.NamiSavedThreadNetworkInfo
import ai.nami.sdk.model.Place
import ai.nami.sdk.model.PlaceKey
import ai.nami.sdk.model.automation.AutomationModel
import ai.nami.sdk.model.device.DeviceAttributeStateResponse
import ai.nami.sdk.model.device.DeviceAttributeStatesQuery
import ai.nami.sdk.model.device.DeviceCommand
import ai.nami.sdk.model.device.DeviceCommands
import ai.nami.sdk.model.device.PlaceDevicesQuery
import ai.nami.sdk.model.motion.ActivityEvent
import ai.nami.sdk.model.motion.ZoneMotionEvent
import ai.nami.sdk.model.pin_code.PlaceHashingParams
import ai.nami.sdk.publicApis.NamiSdkApi
import android.content.Context
import app.devices.NsdDiscovery
import app.mapper.MotionIntervalMapper
import app.mapper.NamiMotionIntervalComparator
import app.nami.repository.AutomationRepository
import app.nami.repository.ConfigRepository
import app.nami.repository.DataSourceHolder
import app.nami.repository.DeviceRepository
import app.nami.repository.MembersRepositoryDependencies
import app.nami.repository.MotionRepository
import app.nami.repository.PinRepositoryDependencies
import app.nami.repository.PlaceRepository
import app.nami.repository.ZoneMotionNowBuilder
import app.nami.repository.ZoneMotionNowData
import app.nami.repository.ZoneRepository
import app.thread.convertOperationalDataset
import com.calmezo.android.pellevo.model.ZoneDevicesInfo
import crypto.pairing.HashAlgorithm
import crypto.pairing.Pbkdf2Utils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import pairing2.HexUtils
import pairing2.ThreadNetworkHelper
import template.PelleVoHolder
import template.TemplateApiFactory

/**
 * Its only mutable state is the cached session; every dependency is passed in, and each repository
 * supplies the dispatcher that its own calls run on.
 */
class NamiSdkApiImpl(
    private val context: Context,

    private val placeRepository: PlaceRepository,
    private val zoneRepository: ZoneRepository,
    private val deviceRepository: DeviceRepository,
    private val motionRepository: MotionRepository,
    private val invitationRepository: DataSourceHolder,
    private val memberRepository: MembersRepositoryDependencies,
    private val automationRepository: AutomationRepository,
    private val pinCodeRepository: PinRepositoryDependencies,

    private val localConnection: PelleVoHolder,
    private val nsdSdk: NsdDiscovery,

    private val namiThreadDeviceService: ThreadNetworkHelper
) : NamiSdkApi {
    /**
     * Stays null until the first successful getOrLoadSession call and is written only while the
     * mutex is held.
     */
    private var cachedSession: ConfigRepository? = null
    private val mutex = Mutex()
    /**
     * The mutex makes concurrent first callers wait, so the factory runs once. If it throws, the
     * lock is still released, the cache stays null because also() never runs, and the next call
     * tries again.
     */
    private suspend fun getOrLoadSession(): ConfigRepository {
        return mutex.withLock {
            cachedSession ?: TemplateApiFactory.getTemplateUseCase(context).also {
                cachedSession = it
            }
        }
    }
    /**
     * Fails with IllegalStateException if any hashing parameter is null. Each PIN character
     * becomes the byte of its digit value, so "1234" is hashed as bytes 1, 2, 3, 4 rather than
     * their character codes, and a non-digit character makes digitToInt throw. The salt is taken
     * as its UTF-8 bytes, and the derived key is returned as a hex string.
     */
    private fun hashPinCode(params: PlaceHashingParams, pinCode: String): String {
        val algo = params.hashFunction
            ?: throw IllegalStateException("Missing hashing parameter: hashFunction")
        val salt = params.salt
            ?: throw IllegalStateException("Missing hashing parameter: salt")
        val iterations = params.iterations
            ?: throw IllegalStateException("Missing hashing parameter: iterations")
        val algorithm = parseHashAlgorithm(algo)
        return HexUtils.toHexString(
            Pbkdf2Utils.pbkdf2(
                password = pinCode.map { it.digitToInt().toByte() }.toByteArray(),
                salt = salt.toByteArray(Charsets.UTF_8),
                iterations = iterations,
                algorithm = algorithm
            )
        )
    }

    /**
     * The name is trimmed and lowercased first, so " SHA-256 " and "sha256" both select SHA256.
     * Any other name throws IllegalArgumentException, which reaches the PIN methods that call
     * hashPinCode.
     */
    private fun parseHashAlgorithm(name: String): HashAlgorithm {
        return when (name.trim().lowercase()) {
            "sha256" -> HashAlgorithm.SHA256
            "sha512" -> HashAlgorithm.SHA512
            "sha-256" -> HashAlgorithm.SHA256
            "sha-512" -> HashAlgorithm.SHA512
            else -> throw IllegalArgumentException("Unsupported hashing algorithm: $name")
        }
    }

    // Copies each device with its URN in the formatted form
    private fun copyDevicesWithFormattedUrn(devices: List<Device>): List<Device> =
        devices.map { device -> device.copy(urn = formatDeviceUrn(device.urn, true)) }

    /**
     * Loads or reuses the cached session, then looks up the template on the session's own
     * dispatcher.
     */
    override suspend fun getTemplate(toString: String): Any? {
        val session = getOrLoadSession()
        return withContext(session.dispatcher) {
            session.getTemplateJson(id = toString)
        }
    }

    /**
     * Unlike getTemplate, the config fetch runs in the caller's coroutine context, because no
     * dispatcher switch wraps it.
     */
    override suspend fun loadSdkConfig(toString: String) = getOrLoadSession().fetchConfig(
        id = toString)

    override suspend fun acceptInvitation(clientToken: String) {
        withContext(invitationRepository.dispatcher) { invitationRepository.acceptInvitation(clientToken) }
    }

    override suspend fun declineInvitation(clientToken: String) {
        withContext(invitationRepository.dispatcher) { invitationRepository.declineInvitation(clientToken) }
    }

    /**
     * placeKeys is read as a property, but the read still happens on the place repository's
     * dispatcher.
     */
    override suspend fun retrievePlaceKeys(): List<PlaceKey> {
        return withContext(placeRepository.dispatcher) { placeRepository.placeKeys }
    }

    override suspend fun getPlacePinCredentials(placeId: Int) = withContext(pinCodeRepository.dispatcher) {
        pinCodeRepository.getPlacePinCredentials(placeId = placeId)
    }

    override suspend fun getInProgressWifiUpdateSessions() = withContext(zoneRepository.dispatcher) {
        zoneRepository.getInProgressWifiUpdateSessions()
    }

    override suspend fun getZoneMotionDataAggregates(
        zoneId: Int,
    ): Nothing {
        TODO("Not yet implemented")
    }

    override suspend fun getPlaceMotionDataAggregates(
        placeId: Int,
    ): Nothing {
        TODO("Not yet implemented")
    }

    /**
     * The device to remove is named by its unsigned URN inside the given zone.
     */
    override suspend fun deleteWifiUpdateDevice(
        zoneId: Int,
        mURN: ULong
    ): Boolean = withContext(zoneRepository.dispatcher) {
        zoneRepository.deleteWifiUpdateDevice(zoneId = zoneId, mURN = mURN)
    }

    override suspend fun createWifiUpdateSession(zoneId: Int) = withContext(zoneRepository.dispatcher) {
        zoneRepository.createWifiUpdateSession(zoneId = zoneId)
    }

    override suspend fun getWifiUpdateSessionById(zoneId: Int) = withContext(zoneRepository.dispatcher) {
        zoneRepository.getWifiUpdateSessionById(zoneId = zoneId)
    }


    /**
     * Every zone of the place gets the whole formatted device list, not only its own devices. A
     * missing place id becomes 0 and a missing zone URN becomes an empty string. The thread flag
     * is true if any device is a thread device, and the border router URN comes from the first
     * matching device or is null.
     */
    override fun refiningPlaceLocalMotion(
        place: Place,
        devices: List<Device>,
    ) {
        val cleanedDevices = copyDevicesWithFormattedUrn(devices)


        localConnection.pelleVo.refineLocalMotionData(
            place.id ?: 0,
            place.zones.map {
                ZoneDevicesInfo(
                    it.urn ?: "",
                    cleanedDevices.map { dev -> dev.urn },
                    cleanedDevices.any { dev -> dev.isThreadDevice() },
                    cleanedDevices.find { dev -> dev.isThreadBorderRouter() }?.urn,
                    0
                )
            }
        )


    }

    /**
     * Builds a single zone entry for the given URN, with the same thread flag and
     * first-border-router rules as the place version.
     */
    override fun refiningZoneLocalMotion(
        placeId: Int,
        zoneUrn: String,
        devices: List<Device>,
    ) {
        val cleanedDevices = copyDevicesWithFormattedUrn(devices)
        localConnection.pelleVo.refineLocalMotionData(
            placeId,
            listOf(
                ZoneDevicesInfo(
                    zoneUrn,
                    copyDevicesWithFormattedUrn(cleanedDevices).map { dev -> dev.urn },
                    cleanedDevices.any { dev -> dev.isThreadDevice() },
                    cleanedDevices.firstOrNull { dev -> dev.isThreadBorderRouter() }?.urn
                )
            )
        )

    }
    /**
     * Logs at error level on every call. It then passes a mutable ArrayList of copies with
     * formatted URNs and returns whatever list the repository builds.
     */
    override fun updatePeerInfoFor(
        devices: List<Device>,
    ): List<Device>  {
        NamiLog.e("NamiSdkApiImpl updatePeerInfoFor")
        return   motionRepository.updatePeerInfo(
            devices = ArrayList(copyDevicesWithFormattedUrn(devices)),
        )

    }


    /**
     * The flow is cold, so discovery starts only when it is collected, and again for each
     * collector. discoverServices receives the producer scope and sends discovery results into it.
     * Each result is resolved against the given place keys, and results that resolve to null are
     * dropped, so only recognised devices are emitted.
     */
    override fun discoverNearbyDevices(placeKeys: List<PlaceKey>)
    : Flow<Device>
    {
        return callbackFlow { nsdSdk.discoverServices(this) }
            .map { discovery -> discovery.serviceInfo }
            .map { serviceInfo -> nsdSdk.resolveDevice(serviceInfo, placeKeys) }
            .filterNotNull()
    }

    /**
     * Runs on the caller's thread with no dispatcher switch, as does destroyAllLocalConnections
     * below.
     */
    override fun resetDeviceMotionAndMotionNow()= localConnection.pelleVo.resetDeviceMotionAndMotionNow()


    override fun destroyAllLocalConnections() =  localConnection.pelleVo.destroyAllConnections()

    // Place
    override suspend fun updatePlace(
        placeId: Int,
        request: UpdatePlaceRequest,
    ): Boolean = withContext(
        placeRepository.dispatcher) { placeRepository.updatePlace(placeId=placeId,request=request) }

    /**
     * Passes the sensitivity value through unchanged, with no range check here.
     */
    override suspend fun updateSensitivityLevel(
        placeId: Int,
        sensitivity: Int,
    ): Boolean = withContext(placeRepository.dispatcher) { placeRepository.updateSensitivityLevel(placeId=placeId,sensitivity=sensitivity) }

    override suspend fun listPlaceMembers(
        placeId: Int,
    ) = withContext(
        memberRepository.dispatcher
    ) { memberRepository.listPlaceMembers(placeId = placeId) }

    /**
     * Returns null when the repository finds no place with that id.
     */
    override suspend fun getPlaceById(
        placeId: Int,
    ): Place? = withContext(
        placeRepository.dispatcher) { placeRepository.getPlaceById(placeId=placeId) }

    override suspend fun leavePlace(
        placeId: Int,
    ) {
        withContext(placeRepository.dispatcher) { placeRepository.leavePlace(placeId=placeId) }
    }

    override suspend fun deletePlace(
        placeId: Int,
    ) {
        withContext(placeRepository.dispatcher) { placeRepository.deletePlace(placeId=placeId) }
    }

    // Zone

    override suspend fun createZone(
        placeId: Int,
        toString: String,
    ): Boolean = withContext(
        placeRepository.dispatcher) { placeRepository.createZone(placeId, toString =toString) }

    override suspend fun updateZone(
        zoneId: Int,
        name: String,
    ): Boolean = withContext(
        placeRepository.dispatcher) { placeRepository.updateZone(zoneId=zoneId,name= name) }

    override suspend fun deletePlaceZone(
        placeId: Int,
        zoneId: Int,
    ): Boolean = withContext(
        placeRepository.dispatcher) { placeRepository.deletePlaceZone(placeId=placeId,zoneId=zoneId) }

    // Room
    override suspend fun deletePlaceRoom(
        placeId: Int,
        roomId: Int,
    ): Boolean = withContext(
        placeRepository.dispatcher) { placeRepository.deletePlaceRoom(placeId=placeId,roomId = roomId) }

    /**
     * newValue is passed to the repository as the room name.
     */
    override suspend fun updateRoom(
        placeId: Int,
        newValue: String,
        roomId: Int,
    ): Boolean = withContext(
        placeRepository.dispatcher) { placeRepository.updateRoom(placeId=placeId,roomName=newValue,roomId=roomId) }

    override suspend fun createRoom(
        placeId: Int,
        newValue: String,
        zoneId: Int,
    ): Boolean = withContext(
        placeRepository.dispatcher) { placeRepository.createRoom(placeId=placeId,roomName=newValue, zoneId = zoneId) }


    // User
    override suspend fun updatePlaceUser(
        placeId: Int,
        mURN: Long,
        newValue: String,
    ): Boolean = withContext(
        memberRepository.dispatcher) { memberRepository.updatePlaceUser(placeId = placeId,localUserId = mURN,value = newValue) }

    override suspend fun deletePlaceUser(
        placeId: Int,
        mURN: Long,
    ): Boolean = withContext(
        memberRepository.dispatcher) { memberRepository.deletePlaceUser(placeId=placeId,userId = mURN) }
    /**
     * The invite is generated by the invitation holder on its dispatcher, and the repository's
     * string result is returned as is.
     */
    override suspend fun generateInvite(
        placeId: Int,
        email: String,
        role: String,
    ): String = withContext(
        invitationRepository.dispatcher) { invitationRepository.generateInvite(placeId=placeId, email = email, role = role) }
    override suspend fun revokeInvite(
        invitationId: String,
        placeId: Int,
    ) {
        withContext(invitationRepository.dispatcher) { invitationRepository.revokeInvite(placeId=placeId, invitationId = invitationId) }
    }



    // Device
    override suspend fun listDevices(
        query: PlaceDevicesQuery
    ): List<Device> = withContext(deviceRepository.dispatcher) {
        deviceRepository.listDevices(
            placeIds = query.placeIds,
            zoneIds = query.zoneIds,
            roomIds = query.roomIds,
            urns = query.uids
        )
    }

    override suspend fun moveDevices(
        newValue: List<String?>,
        zoneId: Int,
    ): Map<String, String?>? = withContext(
        deviceRepository.dispatcher) { deviceRepository.moveDevices(zoneId=zoneId,urns =newValue) }


    /**
     * Copies the SDK command model into the remote request model, keeping seqTime and the order of
     * every device group and its command list. The request is sent through the place repository,
     * and its map result is returned unchanged.
     */
    override suspend fun sendDeviceCommandRequests(
        placeId: Int,
        commands: DeviceCommands
    ): Map<String, String?> {
        val request = RemoteDeviceCommands(
            seqTime = commands.seqTime,
            commands = commands.commands.map {
                RemoteDeviceCommand(
                    devices = it.devices,
                    commands = it.commands
                )
            }

        )
        return withContext(placeRepository.dispatcher) {
            placeRepository.sendDeviceCommands(
                placeId= placeId,
                request = request
            )
        }
    }

    /**
     * Builds one on/off command and sends it for a single device, using that command's own seqTime
     * as the request's seqTime.
     */
    override suspend fun turnOnOffDevice(
        placeId: Int,
        mURN: Long,
        newValue: Boolean
    ): Map<String, String?> {
        val cmd = MessageCreator.createOnOffCommand(newValue)
        return sendDeviceCommandRequests(
            placeId = placeId,
            commands = DeviceCommands(
                cmd.seqTime, listOf(
                    DeviceCommand(listOf(mURN), listOf(cmd.command))
                )
            )
        )
    }

    /**
     * The siren may need several commands; if none are produced the method returns false instead
     * of a result map. Otherwise all commands go to the device in one group, in the order created,
     * and the request uses the seqTime of the first command.
     */
    override suspend fun sirenDevice(placeId: Int, mURN: Long, newValue: Boolean, duration: Int): Any {
        val cmds = MessageCreator.createSirenCommand(newValue, duration)
        if (cmds.isEmpty()) return false
        return sendDeviceCommandRequests(
            placeId = placeId,
            commands = DeviceCommands(
                cmds[0].seqTime, listOf(
                    DeviceCommand(listOf(mURN), cmds.map { it.command })
                )
            )
        )
    }

    override suspend fun deleteDevice(
        mURN: Int,
    ) {
        withContext(deviceRepository.dispatcher) { deviceRepository.deleteDevice(placeId=mURN) }
    }

    /**
     * The device is named by an Int that is passed to the repository as its URN.
     */
    override suspend fun renameDevice(
        newValue: Int,
        newName: String,
    ): Boolean = withContext(
        deviceRepository.dispatcher) { deviceRepository.renameDevice(urn=newValue,name=newName) }


    /**
     * Regroups live samples into one place list and one list per zone key. For example, samples t1
     * {A: 3} and t2 {A: 5, B: 1} give place intervals [t1, t2] and zones A -> [t1:3, t2:5], B ->
     * [t2:1]. Only building the result object runs on the motion dispatcher; reading samples and
     * grouping run in the caller's context. A missing place id is looked up as 0.
     */
    override suspend fun getMotionNow(
        place : Place,
        devices: List<Device>
    ): Any {
        val cleanedDevices = copyDevicesWithFormattedUrn(devices)

        val motionNow = motionRepository.namiPelleVo.motionNowFor(
            place.id ?: 0
        )
        val placeMotionList = mutableListOf<NamiMotionIntervalData>()
        val zoneMotionMap = HashMap<String, List<NamiMotionIntervalData>>()

        motionNow.forEach {
            placeMotionList.add(
                NamiMotionIntervalData(
                    it.time,
                    it.placeMotion
                )
            )
            it.zoneMotion.forEach { zone ->
                val zoneIntervals = zoneMotionMap[zone.key]?.toMutableList() ?: mutableListOf()
                zoneIntervals.add(
                    NamiMotionIntervalData(
                        it.time,
                        zone.value
                    )
                )
                zoneMotionMap[zone.key] = zoneIntervals
            }
        }

        // Sort place motion history with the interval comparator
        val sortedPlaceMotionList = ArrayList(placeMotionList.sortedWith(NamiMotionIntervalComparator()))

        // Keep the empty list if there is no place motion history

        val placeMotionHistory = if (sortedPlaceMotionList.isNotEmpty()) {
            // limitAndPadIntervals is called only on a non-empty list, so an empty history stays
            // an empty ArrayList.
            ArrayList(MotionIntervalMapper.limitAndPadIntervals(sortedPlaceMotionList))
        } else {
            sortedPlaceMotionList
        }

        // Limit and pad intervals for zone motion history
        zoneMotionMap.entries.forEach { (key, values) ->
            if (values.isNotEmpty()) {
                // Assigning to a key that already exists does not change the map's structure, so
                // replacing values inside the entries loop does not disturb the iteration.
                zoneMotionMap[key] = MotionIntervalMapper.limitAndPadIntervals(values.toMutableList())
            }
        }


        val liveMotionData = NamiLiveMotionData(
            placeMotionHistory,
            zoneMotionMap
        )

        // Each zone gets connection info built only from the devices whose zoneId equals that
        // zone's id.
        val zoneConnectionInfo = place.zones.map { zone ->
            val devices = cleanedDevices.filter { device -> device.zoneId == zone.id }
            motionRepository.buildConnectionInfo(
                devices = devices,
                zoneId = zone.id,
            )
        }

        return withContext(motionRepository.dispatcher) {

            ZoneMotionNowBuilder(
                motionList = liveMotionData,
                connectionInfo = zoneConnectionInfo
            )
        }
    }

    /**
     * A sample with no value for this zone URN is recorded as -1, so the list holds one interval
     * per sample. Unlike the place path, the intervals are not sorted before limiting and padding.
     */
    override suspend fun getMotionNowForZone(
        placeId: Int,
        zoneUrn: String,
        devices: List<Device>
    ): Any {
        val cleanedDevices = copyDevicesWithFormattedUrn(devices)
        val motionNow = motionRepository.namiPelleVo.motionNowFor(placeId)
        val zoneMotionList = motionNow.map {
            NamiMotionIntervalData(
                it.time,
                it.zoneMotion[zoneUrn] ?: -1
            )
        }
        val zoneMotionHistory = if (zoneMotionList.isNotEmpty()) {
            MotionIntervalMapper.limitAndPadIntervals(zoneMotionList)
        } else {
            emptyList()
        }
        // Connection info is built from every passed device, keyed by the zone URN instead of a
        // zone id.
        val zoneConnectionInfo = motionRepository.buildConnectionInfo(
            devices = cleanedDevices,
            zoneUrn = zoneUrn,
        )

        return withContext(motionRepository.dispatcher) {

            ZoneMotionNowData(
                zoneMotionHistory = zoneMotionHistory,
                zoneConnectionInfo = zoneConnectionInfo
            )
        }
    }

    override suspend fun getPlaceMotionHistory(
        placeId: Int,
        timeframeWeeks: Long
    ) = withContext(motionRepository.dispatcher) {
        motionRepository.getPlaceMotionHistory(placeId = placeId, timeframeWeeks = timeframeWeeks)
    }


    /**
     * The history is fetched first, and only then does the method check that the session place is
     * set, throwing a plain Exception if it is not. Zones without a URN are mapped under the
     * empty-string key, and if two zones share a URN, associate keeps the last one. A history key
     * with no matching zone gets a null zone id, and a null entry gives null motion and occupancy
     * lists.
     */
    override suspend fun getZoneMotionHistory(
        devices: List<Device>,
        startDate: Long,
        endDate: Long
    ): List<ZoneMotionEvent> {
        val zoneMotionHistory = withContext(motionRepository.dispatcher) {
            motionRepository.getZoneMotionHistory(devices, startDate, endDate)
        }
        val sdkPlace = NamiSdkSession.place ?: throw Exception("You have to init SDK first.")

        val zoneUrnToIdMap = sdkPlace.zones.associate {
            (it.urn ?: "") to it.id
        }
        val zoneMotionEvents = zoneMotionHistory.zoneMotionEvents.map {
            ZoneMotionEvent(
                zoneUrnToIdMap[it.key],
                it.value?.motionEvents?.map { motionEventData ->
                    ActivityEvent(
                        motionEventData.uuid,
                        motionEventData.start,
                        motionEventData.end,
                        motionEventData.detection,
                        motionEventData.health,
                    )
                },
                it.value?.occupancyEvents?.map { occupancyEventData ->
                    ActivityEvent(
                        occupancyEventData.uuid,
                        occupancyEventData.start,
                        occupancyEventData.end,
                        occupancyEventData.detection,
                        occupancyEventData.health,
                    )
                },
            )
        }
        return zoneMotionEvents

    }

    override suspend fun getRestHistory(
        placeId: Int,
        startDate: Long,
        endDate: Long
    ) = withContext(motionRepository.dispatcher) {
        motionRepository.getRestHistory(placeId=placeId,startDate=startDate,endDate=endDate)
    }


    /**
     * baseDate is read as epoch milliseconds and formatted as yyyy-MM-dd using the default time
     * zone and locale. For example, 0 ms gives "1970-01-01" in UTC but "1969-12-31" in a zone west
     * of UTC. A new formatter is created on each call.
     */
    override suspend fun getRestInsights(
        placeId: Int,
        baseDate: Long
    ): Any? {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val currentDate = Calendar.getInstance()
        currentDate.timeInMillis = baseDate
        val dateFormatted = simpleDateFormat.format(currentDate.time)
        return withContext(motionRepository.dispatcher) {
            motionRepository.getRestInsights(placeId=placeId,baseDate=dateFormatted)
        }
    }
    /**
     * The date string is passed through unchanged, with no format check here.
     */
    override suspend fun getDeviceMotionEvents(
        deviceIds: List<String>,
        date: String
    ) = withContext(motionRepository.dispatcher) {
        motionRepository.getDeviceMotionEvents(deviceIds = deviceIds,date=date)
    }


    /**
     * Every query filter and the paging cursor are passed to the repository unchanged.
     */
    override suspend fun getDeviceAttributeStatesRecent(
        query: DeviceAttributeStatesQuery
    ): DeviceAttributeStateResponse = withContext(deviceRepository.dispatcher) {
        deviceRepository.getDeviceAttributeStatesRecent(
            placeIds = query.placeIds,
            zoneIds = query.zoneIds,
            roomIds = query.roomIds,
            uids = query.uids,
            cursor = query.cursor
        )

    }

    /**
     * Same as the recent query, with the query's from and to mapped to the repository's start and
     * end.
     */
    override suspend fun getDeviceAttributeStatesHistory(
        query: DeviceAttributeStatesQuery
    ): DeviceAttributeStateResponse = withContext(deviceRepository.dispatcher) {
        deviceRepository.getDeviceAttributeStatesHistory(
            placeIds = query.placeIds,
            zoneIds = query.zoneIds,
            roomIds = query.roomIds,
            uids = query.uids,
            start = query.from,
            end = query.to,
            cursor = query.cursor
        )

    }

    /**
     * The pan id comes from the first device connected to thread; if there is none, the result is
     * false and no fetch is tried. When network info is already saved for that place and pan id,
     * the method returns true without fetching.
     */
    override suspend fun isThreadCredentialAvailable(placeId: Int): Boolean {
        val devices = withContext(deviceRepository.dispatcher) { deviceRepository.getPlaceDevices(placeId = placeId) }
        val deviceInfo = devices.firstOrNull { it.isConnectedToThread }?.deviceInfo ?: return false
        val panId = deviceInfo.panId
        val savedNetworkInfo = namiThreadDeviceService.getSavedNetworkInfo(placeId, panId)
        if (savedNetworkInfo != null) {
            return true
        }
        // No saved network yet: fetch the credential from the place's thread devices and save it
        val threadDevices = devices.filter { it.isThreadDevice }
        val placeKeys = withContext(placeRepository.dispatcher) { placeRepository.placeKeys }
        val keys = placeKeys.map { it.keyInByteArray }
        val credential = namiThreadDeviceService.getThreadCredential(placeId, threadDevices, keys)
        // A credential without an operational dataset is saved with an empty byte array in its
        // place.
        val networkInfo = NamiSavedThreadNetworkInfo(
            credential.networkName,
            credential.panId,
            credential.operationalDataset?.let { convertOperationalDataset(it) } ?: ByteArray(0)
        )
        namiThreadDeviceService.saveNetworkInfo(networkInfo)
        return true
    }


    override suspend fun deletePinCredential(placeId: Int, credentialId: Int) {
        withContext(pinCodeRepository.dispatcher) { pinCodeRepository.deletePinCredential(placeId = placeId, credentialId = credentialId) }
    }

    /**
     * A null or blank PIN sends a null hash and skips fetching hashing parameters, so a name-only
     * change never touches the hashing code. Otherwise the parameters are fetched and the PIN is
     * hashed in the caller's context before the update goes to the repository's dispatcher.
     */
    override suspend fun updatePinCredential(placeId: Int, credentialId: Int, newName: String?, pinCode: String?): Boolean {
        val pinCodeHash = if(pinCode.isNullOrBlank()){
            null
        }else{
            val hashingParams = withContext(pinCodeRepository.dispatcher) { pinCodeRepository.getHashingParams(placeId = placeId) }
            hashPinCode(hashingParams, pinCode)
        }
        return withContext(pinCodeRepository.dispatcher) {
            pinCodeRepository.updatePinCredential(placeId = placeId, credentialId = credentialId,newName = newName,pinCodeHash = pinCodeHash)
        }
    }

    /**
     * The PIN is always hashed, even when empty; an empty PIN becomes an empty password byte
     * array. Missing or unsupported hashing parameters throw before anything is created.
     */
    override suspend fun createPinCode(placeId: Int, name: String, pinCode: String) {
        val hashingParams = withContext(pinCodeRepository.dispatcher) { pinCodeRepository.getHashingParams(placeId = placeId) }
        val pinCodeHash = hashPinCode(hashingParams, pinCode)
        withContext(pinCodeRepository.dispatcher) { pinCodeRepository.createPinCode(placeId = placeId, userName = name,pinCode=pinCodeHash) }
    }

    /**
     * Uses the same null-or-blank rule as updatePinCredential, so uniqueness can be checked on the
     * name alone with a null hash.
     */
    override suspend fun verifyPinCredentialUnique(placeId: Int, newName: String, pinCode: String?): Boolean {
        val pinCodeHash = if(pinCode.isNullOrBlank()){
            null
        }else{
            val hashingParams = withContext(pinCodeRepository.dispatcher) { pinCodeRepository.getHashingParams(placeId = placeId) }
            hashPinCode(hashingParams, pinCode)
        }
        return withContext(pinCodeRepository.dispatcher) { pinCodeRepository.verifyPinCredentialUnique(placeId = placeId, userName = newName, pinCodeHash = pinCodeHash) }
    }

    override suspend fun listAutomation(currentPlaceId: Int) = withContext(automationRepository.dispatcher){
        automationRepository.listAutomation(placeId = currentPlaceId)
    }

    /**
     * The integer i is passed as the automation id whose active flag changes.
     */
    override suspend fun changeAutomationActive(placeId: Int, i: Int, isActive: Boolean) = withContext(automationRepository.dispatcher){
        automationRepository.changeAutomationActive(placeId=placeId,id=i,isActive=isActive)
    }

    override suspend fun updateAutomation(placeId: Int, body: AutomationModel) = withContext(automationRepository.dispatcher){
        automationRepository.updateAutomation(placeId=placeId,body = body)
    }

    override suspend fun createAutomation(placeId: Int, body: AutomationModel) = withContext(automationRepository.dispatcher){
        automationRepository.createAutomation(placeId=placeId,body=body)
    }

    /**
     * The integer i is passed as the id of the automation to delete.
     */
    override suspend fun deleteAutomation(placeId: Int, i: Int) = withContext(automationRepository.dispatcher){
        automationRepository.deleteAutomation(placeId=placeId,automationId=i)
    }

}
