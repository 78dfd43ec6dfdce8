/*
 * Probes every candidate camera connection in parallel, picks one by list priority, then drives
 * the install command list through a command manager for the chosen connection. pingCamera starts
 * one ConnectionAsyncTask per candidate on a thread pool. Each task reports back through
 * onConnectionResult, which records the outcome in sortedPriorityMap and, once the highest-ranked
 * candidate still in play succeeds, stores it in connectionInfoToUse and notifies pingListener.
 * Command managers are cached per commandType and cleared after selection, so sendCommands builds
 * a fresh one for the chosen connection. Callers step through commands by moving currentPosition,
 * and sendCommands needs connectionInfoToUse set first.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import android.os.AsyncTask

import app.jallenix.wizard.DeviceBrand
import app.jallenix.wizard.CommandHelperWrapper
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PotentialConnectionInfo
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessJalleNixCommand
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.BaseInstallationInfoResponse
import com.lorvirio.alarmmobile.core.util.BaseLogger

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

import kotlin.math.max

import org.eclipse.californium.core.CoapClient
import org.eclipse.californium.core.network.config.NetworkConfig

import app.resources2.DrawableResources
import devicelocation.DeviceType
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class InstallationCommandQueueManager(private val cachedResponse: BaseInstallationInfoResponse,
                                      private val pingListener: BaseWirelessCameraCommandsPresenter.ResultCallback,
                                      private val commandListener: BaseWirelessCameraCommandsPresenter.InstallationListener?,
                                      private val wifiProvisioner: BaseWirelessCameraCommandsPresenter.ReplacementSource,
                                      private val cameraType: DeviceBrand,
                                      connectionInfoToUse: PotentialConnectionInfo?) : ConnectionListener {

    /**
     * The connection used for sending commands. It may come from the constructor and is replaced
     * in onConnectionResult once a candidate wins. sendCommands dereferences it with !!, so it
     * must be non-null by then.
     */
    var connectionInfoToUse: PotentialConnectionInfo? = connectionInfoToUse
        private set

    /**
     * Index into commandList, read by getNextCommandAction and sendCommands. It moves only through
     * incrementCurrentPosition and resetCurrentPosition.
     */
    private var currentPosition: Int = 0
    /**
     * Keyed by commandType, so all candidates of one type share the manager built for the first of
     * them that was looked up.
     */
    private val commandManagers = HashMap<Int, BaseCommandManager>()
    private val factoryHelper: InstallationCommandManagerFactory = InstallationCommandManagerFactory()
    private val commandList: List<WirelessJalleNixCommand> = cachedResponse.wirelessInstallCommands
    private lateinit var executor: ExecutorService
    private val connectionAsyncTasks = ArrayList<ConnectionAsyncTask>()
    /**
     * Maps each candidate index to its PriorityItem, in the candidates' list order. It is assigned
     * in pingCamera, so onConnectionResult relies on pingCamera having run.
     */
    private lateinit var sortedPriorityMap: Map<Int, PriorityItem>
    /**
     * Counts results of every kind and is compared with the candidate count to detect that all
     * probes failed.
     */
    private val numberOfConnectionResults = AtomicInteger(0)


    /**
     * Probes one candidate in the background with up to two attempts, then reports the outcome
     * with the candidate's index on the main thread.
     */
    private class ConnectionAsyncTask(private val manager: BaseCommandManager, private val connectionInfoId: Int, private val potentialConnectionInfo: PotentialConnectionInfo, private val connectionListener: ConnectionListener) : AsyncTask<Void, Void, Boolean>() {

        private val potentialConnectionInfoDebugString = "commandType = ${potentialConnectionInfo.commandType}, ip = ${potentialConnectionInfo.ip} and port = ${potentialConnectionInfo.port}"
        private val maxPingRetries = 1
        private var pingRetries: AtomicInteger = AtomicInteger(0)


        override fun doInBackground(vararg ips: Void?): Boolean {
            BaseLogger.d("In doInBackground for $potentialConnectionInfoDebugString")
            return checkConnection(potentialConnectionInfo)
        }

        private fun checkConnection(connectionInfo: PotentialConnectionInfo): Boolean {
            // Cancellation is checked before each attempt. Trace: attempt one fails, retries
            // becomes 1, and since 1 <= 1 attempt two runs; if that fails, retries becomes 2 and
            // the loop ends with false.
            do {
                BaseLogger.d("checkConnection commandType = $potentialConnectionInfoDebugString isCancelled = $isCancelled")
                if (isCancelled) {
                    BaseLogger.d("isCancelled is true. Stopping connection to $potentialConnectionInfoDebugString")
                    return false
                }
                if (pingCamera(connectionInfo)) return true
                pingRetries.incrementAndGet()
            } while (pingRetries.get() <= maxPingRetries)

            return false
        }

        private fun pingCamera(connectionInfo: PotentialConnectionInfo): Boolean {
            // The first argument is true only on the first attempt.
            return manager.hasConnection((pingRetries.get() == 0), connectionInfo)
        }

        override fun onPostExecute(result: Boolean) {
            super.onPostExecute(result)
            BaseLogger.d("In onPostExecute $result for $potentialConnectionInfoDebugString")
            // A cancelled task reports nothing, so stopConnection silences results still pending.
            if (isCancelled) {
                BaseLogger.d("isCancelled is true in onPostExecute for $potentialConnectionInfoDebugString")
                return
            }

            if (result) {
                // After a first-attempt success retries is still 0, so this logs attempt #1.
                BaseLogger.d("Camera ping successful for $potentialConnectionInfoDebugString in attempt #${pingRetries.get() + 1}")
                connectionListener.onConnectionResult(connectionInfoId, true)
            } else {
                BaseLogger.e("Camera ping unsuccessful for $potentialConnectionInfoDebugString.Reached maximum($maxPingRetries) retries.")
                connectionListener.onConnectionResult(connectionInfoId, false)
            }
        }

        override fun onCancelled() {
            super.onCancelled()
            BaseLogger.d("$potentialConnectionInfoDebugString was cancelled")

        }
    }

    fun pingCamera() {
        val potentialConnectionInfos = cachedResponse.potentialConnectionInfo

        // The pool has at least MAX_CONNECTION_THREADS threads, or one per candidate when there
        // are more, so every probe can run at once.
        executor = Executors.newFixedThreadPool(max(potentialConnectionInfos.size, MAX_CONNECTION_THREADS))
        val priorityMap = HashMap<Int, PriorityItem>()

        for (index in potentialConnectionInfos.indices) {
            val connectionInfo = potentialConnectionInfos[index]
            // Each item starts at status 0. The same instances end up in sortedPriorityMap, so
            // status changes made there are visible through either map.
            priorityMap[index] = PriorityItem(connectionInfo)
            val commandManager = getCommandManager(connectionInfo)
            val connectionAsyncTask = ConnectionAsyncTask(commandManager, index, connectionInfo, this)
            connectionAsyncTask.executeOnExecutor(executor)
            connectionAsyncTasks.add(connectionAsyncTask)
        }

        // All statuses are still 0 here, sortedByDescending is stable and toMap keeps order, so
        // list order is kept and a lower index means higher priority. With an empty candidate list
        // no task starts and no result ever arrives.
        sortedPriorityMap = priorityMap.toList().sortedByDescending { item ->
            item.second.status
        }.toMap()
    }

    /**
     * Walks candidates in priority order: a pending item (0) ahead of any success means wait, the
     * first success (2) ends waiting, and failures (1) are skipped. For example, statuses [1, 0,
     * 2] wait on index 1, while [1, 2, 0] do not. If every candidate failed it still returns true,
     * and onConnectionResult then reports the overall failure.
     */
    private fun shouldWaitForHigherPriorityConnection(): Boolean {
        for (item in sortedPriorityMap.values) {
            when (item.status) {
                0 -> return true
                2 -> return false
                1 -> continue
            }
        }
        return true
    }

    /**
     * Finds the same highest-priority success that made shouldWaitForHigherPriorityConnection
     * return false, or null if none succeeded.
     */
    private fun getConnectionInfoToUseFromList(): PotentialConnectionInfo? {
        for ((_, item) in sortedPriorityMap) {
            if (item.status == 2) {
                return item.potentialConnectionInfo
            }
        }
        return null
    }

    fun getNextCommandAction(): Int {
        // -10 is returned once currentPosition has passed the end of the list.
        if (currentPosition >= commandList.size) return -10
        return commandList[currentPosition].commandAction
    }

    /**
     * The block runs at each subscription, not at construction, so it reads connectionInfoToUse
     * and currentPosition as they are when sendCommands is called. A null connectionInfoToUse
     * throws here and ends in onError.
     */
    private val sendCommandsObservable: Observable<BaseCommandManager.ActionToTake> = Observable.create {
        val actionToTake = getCommandManager(connectionInfoToUse!!)
                .sendCalls(currentPosition)

        it.onNext(actionToTake)
        it.onCompleted()
    }

    fun sendCommands() {
        // sendCalls runs on an IO thread, and its result is delivered to commandListener on the
        // main thread.
        sendCommandsObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<BaseCommandManager.ActionToTake>() {
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onCompleted() {

                    }

                    override fun onNext(actionToTake: BaseCommandManager.ActionToTake) {
                        commandListener?.onCommandReady(BaseWirelessCameraCommandsPresenter.CommandRecord(actionToTake.action, actionToTake.resultString, actionToTake.isShowInvalidResponseErrorPage))
                    }

                })
    }

    fun resetCurrentPosition() {
        currentPosition = 0
    }

    fun incrementCurrentPosition() {
        currentPosition++
    }

    /**
     * Called after a connection is chosen, so the next getCommandManager builds a manager from the
     * chosen info instead of reusing the one made during probing.
     */
    private fun clearAllCommandManagers() {
        BaseLogger.d("clearing old command managers")
        commandManagers.clear()
    }

    /**
     * If the requisite command manager isn't already initialized, it will be initialized and added to commandManagers for this wireless camera type.
     * @return the command manager for this commandType.
     */
    private fun getCommandManager(potentialConnectionInfo: PotentialConnectionInfo): BaseCommandManager {
        val commandType = potentialConnectionInfo.commandType

        if (commandManagers[commandType] == null) {
            setCommandManagers(cachedResponse, potentialConnectionInfo)
        }
        return commandManagers[commandType] as BaseCommandManager
    }

    /**
     * Initializes the requisite command manager and adds it to commandManagers for this wireless camera type.
     * @param wirelessCameraDetails supplies the provision payload wildcard map
     * @param potentialConnectionInfo [PotentialConnectionInfo]
     */
    private fun setCommandManagers(wirelessCameraDetails: BaseInstallationInfoResponse, potentialConnectionInfo: PotentialConnectionInfo) {
        val commandType = potentialConnectionInfo.commandType

        // Bundles all the listeners into one object for the command manager
        val commandHelperWrapper = CommandHelperWrapper(
                pingListener,
                commandListener,
                wifiProvisioner
        )

        val manager = when (commandType) {
            // CoAP
            0 -> {
                // Installs a default Californium configuration, created without reading a
                // properties file, as the process-wide standard before the client is created.
                NetworkConfig.setStandard(NetworkConfig.createStandardWithoutFile())
                val coapClient = CoapClient()
                // CoAP requests time out after 4000 ms.
                coapClient.setTimeout(4000L)
                // We have to use a temporary CoapCommandManager for the connection attempt before we've decided which IP
                // we're going to use. Once that's decided this will be initialized with the correct IP
                factoryHelper.makeTempCoapCommandManager(
                        coapClient,
                        cachedResponse.wirelessInstallCommands,
                        wirelessCameraDetails.enumToFlagMap,
                        commandHelperWrapper,
                        potentialConnectionInfo)
            }
            // HTTP
            1 -> factoryHelper.makeHttpCommandManager(
                    commandList,
                    wirelessCameraDetails.enumToFlagMap,
                    commandHelperWrapper,
                    cameraType,
                    potentialConnectionInfo)
            // HTTPS
            4 -> {
                // The HTTPS manager receives every candidate's IP, deduplicated in a set, not only
                // this candidate's.
                var listOfPotentialIps = cachedResponse.potentialConnectionInfo.asSequence().map { potentialConnectionInfo -> potentialConnectionInfo.ip }.toHashSet()

                factoryHelper.makeHttpsCommandManager(
                        cachedResponse,
                        commandHelperWrapper,
                        listOfPotentialIps,
                        cameraType,
                        potentialConnectionInfo)
            }
            else -> {
                // Unrecognized types still get a manager, so the cast in getCommandManager is not
                // handed null.
                BaseLogger.e("Unknown commandType: $commandType")
                factoryHelper.makeEmptyCommandManager(
                        commandList,
                        wirelessCameraDetails.enumToFlagMap,
                        commandHelperWrapper,
                        potentialConnectionInfo)
            }
        }

        commandManagers[commandType] = manager
    }

    /**
     * Cancels in-flight manager requests, then cancels each probe task with interruption, then
     * shuts the pool down. The isInitialized guard covers a call made before pingCamera created
     * the executor.
     */
    fun stopConnection() {
        BaseLogger.d("Stop testing connection to the device")
        for (commandManager in commandManagers.values) {
            commandManager.cancelRequests()
        }
        for (task in connectionAsyncTasks) {
            task.cancel(true)
        }
        if (this::executor.isInitialized) {
            executor.shutdown()
        }
    }

    override fun onConnectionResult(connectionInfoId: Int, success: Boolean) {
        // Results arrive on the main thread from onPostExecute. Because the counter includes
        // successes, the all-failed check compares it with the total candidate count: three
        // failing candidates give counts 1, 2 and 3, and only the third reports false.
        numberOfConnectionResults.incrementAndGet()

        if (success) {
            sortedPriorityMap[connectionInfoId]?.status = 2
        } else {
            sortedPriorityMap[connectionInfoId]?.status = 1
        }

        if (shouldWaitForHigherPriorityConnection()) {
            BaseLogger.d("Waiting for higher priority connection.")

            if (numberOfConnectionResults.get() == cachedResponse.potentialConnectionInfo.size) {
                BaseLogger.d("All connections failed.")
                pingListener.onResult(false)
            }
            return
        }

        // This is non-null because shouldWaitForHigherPriorityConnection returns false only after
        // finding a status-2 item.
        val newConnectionInfo = getConnectionInfoToUseFromList()
        connectionInfoToUse = newConnectionInfo

        val commandType = newConnectionInfo!!.commandType
        val ip = newConnectionInfo.ip
        BaseLogger.d("Valid connection found. Using connection info with commandType: $commandType, ip: $ip, port: ${newConnectionInfo.port}")
        pingListener.onResult(true)
        clearAllCommandManagers()
    }

    /**
     * status is 0 while a probe is pending, 1 after a failed probe and 2 after a successful one.
     */
    data class PriorityItem(val potentialConnectionInfo: PotentialConnectionInfo, var status: Int = 0)

    companion object {
        private const val MAX_CONNECTION_THREADS = 20

        /**
         * The icon of an alarm-mode enrolled device by its server "DeviceType" number: a car, else a phone.
         */
        fun getDeviceIcon(deviceType: Int): Int =
            if (DeviceType.fromValue(deviceType) == DeviceType.CAR) DrawableResources.icn_car else DrawableResources.icn_phone
    }
}
