/*
 * Probes every potential connection to a camera in parallel and keeps the highest-priority one
 * that answers, then builds install commands one at a time for that connection. startTests starts
 * one PingTask per connection entry on its own thread pool, and each task uses a command manager
 * cached by commandType. Each task reports back through onWifiConnectionResult, which updates a
 * PriorityItem. It then waits for higher-priority results, reports failure once every entry has
 * failed, or stores the winning connection and reports success. After that, subscribeToActions
 * builds the command at commandIndex, and advanceCommand and resetCommandIndex move through the
 * list. stopTests cancels the tasks and shuts the pool down.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import android.os.AsyncTask
import androidx.compose.runtime.internal.StabilityInferred
import app.jallenix.wizard.CommandHelperWrapper
import app.jallenix.wizard.DeviceBrand
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PotentialConnectionInfo
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.BaseWirelessCameraCommandsPresenter.CommandRecord
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.BaseInstallationInfoResponse
import app.jallenix.WifiConnectionListener
import app.util4.Logger2
import rx.Observable
import rx.Subscriber
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max

/**
 * Implements WifiConnectionListener so that each PingTask it creates can report its result back to
 * this instance.
 */
@StabilityInferred(parameters = 0)
open class CameraConnectionTester(
    cachedResponse: BaseInstallationInfoResponse,
    commandHelperWrapper: CommandHelperWrapper,
    private val videoDeviceManufacturerEnum: DeviceBrand,
    connectionInfoToUse: PotentialConnectionInfo?,
    private val useAlternateSecurityProviderIfAvailable: Boolean
) : WifiConnectionListener {
    /**
     * These three listeners are passed on to every command manager through a new
     * CommandHelperWrapper in createCommandManager.
     */
    private val resultListener = commandHelperWrapper.pingListener
    private val actionListener = commandHelperWrapper.commandListener
    /**
     * Position in commands; it only changes through advanceCommand and resetCommandIndex, and is
     * read by currentCommandType and actionSubject.
     */
    private var commandIndex = 0

    private val progressListener = commandHelperWrapper.provisioner
    /**
     * Either given to the constructor or set by onWifiConnectionResult to the winning connection;
     * actionSubject needs it to be non-null.
     */
    var currentConnectionInfo: PotentialConnectionInfo? = connectionInfoToUse
        private set
    /**
     * Keys are indices into potentialConnectionInfo, which are also the ids that PingTask reports;
     * toMap keeps the sorted order, so iteration runs from highest priority to lowest.
     */
    private lateinit var sortedPriorityMap: Map<Int, PriorityItem>
    private var responseCount =
        AtomicInteger(0) // number of times that onWifiConnectionResult has been called

    private val commands = cachedResponse.wirelessInstallCommands

    /**
     * Returns -10 once the index has passed the end, for example index 3 with three commands,
     * which is the same marker InstallCommandManager.buildCommand uses.
     */
    open val currentCommandType: Int
        get() {
            if (commandIndex >= commands.size) return -10

            return commands[commandIndex].commandAction
        }
    /**
     * Holds one manager per commandType rather than per connection, so entries that share a
     * commandType share the manager built for the first of them.
     */
    private val commandManagers: HashMap<Int, BaseWirelessCameraCommandsPresenter> = HashMap()
    private val commandManagerFactory = PresenterFactory()
    private lateinit var executor: ExecutorService
    private val pingTasks: MutableList<PingTask> = ArrayList()
    private val installationInfo: BaseInstallationInfoResponse = cachedResponse

    /**
     * Cold observable: each subscription builds the command for whatever commandIndex and
     * currentConnectionInfo hold at that moment.
     */
    private val actionSubject: Observable<CommandRecord> =
        Observable.create<CommandRecord> { subscriber ->
            val connectionInfo = currentConnectionInfo
            // If clearCommandManagers has emptied the map, this lazily builds a new manager for
            // the chosen connection.
            val record =
                getCommandManager(
                    connectionInfo!!
                ).buildCommand(commandIndex)
            subscriber.onNext(record)
            subscriber.onCompleted()
        }

    open fun advanceCommand() {
        commandIndex++
    }

    open fun resetCommandIndex() {
        commandIndex = 0
    }

    private fun clearCommandManagers() {
        Logger2.logVerbose("clearing old command managers")
        commandManagers.clear()
    }

    /**
     * Builds the manager on first use for a commandType; the cast below holds because
     * createCommandManager always stores one under that same key.
     */
    private fun getCommandManager(connectionInfo: PotentialConnectionInfo): BaseWirelessCameraCommandsPresenter {
        val commandType: Int = connectionInfo.commandType

        if (commandManagers[commandType] == null) {
            createCommandManager(
                installationInfo,
                connectionInfo
            )
        }

        return commandManagers[commandType] as BaseWirelessCameraCommandsPresenter
    }

    open fun startTests() {
        val connectionInfos = installationInfo.potentialConnectionInfo

        // Uses at least 20 threads, so every task gets its own thread: 3 entries give 20 threads
        // and 25 entries give 25.
        val threadCount = max(connectionInfos.size, 20)
        executor = Executors.newFixedThreadPool(
            threadCount
        )

        val priorityMap: MutableMap<Int, PriorityItem> = HashMap()
        for (cameraIndex in connectionInfos.indices) {
            val connectionInfo = connectionInfos[cameraIndex]
            priorityMap[cameraIndex] = PriorityItem(connectionInfo)

            val commandManager =
                getCommandManager(connectionInfo)
            val task =
                PingTask(commandManager, cameraIndex, connectionInfo, this)
            // Runs doInBackground on this pool instead of AsyncTask's default serial executor, so
            // all pings run at once.
            task.executeOnExecutor(executor)
            pingTasks.add(task)
        }

        // Sorted by descending priority, so priorities 1, 5, 3 at indices 0, 1, 2 iterate as 1, 2,
        // 0.
        sortedPriorityMap =
            priorityMap.toList().sortedWith(
                PriorityComparator()
            ).toMap()
    }

    /**
     * Walks from highest to lowest priority and skips failures. The first unknown entry means keep
     * waiting, the first success means stop, and all-failed also returns true. For example, [1, 0,
     * 2] keeps waiting and [1, 2, 0] stops.
     */
    private fun isWaitingForHigherPriority(): Boolean {
        for (value in sortedPriorityMap.values) {
            if (value.status == 0) {
                return true
            } else if (value.status == 2) {
                return false
            }
        }
        return true
    }

    override fun onWifiConnectionResult(potentialConnectionInfoId: Int, wasSuccessful: Boolean) {
        // Counted before the check below, so the comparison includes this result.
        this.responseCount.incrementAndGet()

        if (wasSuccessful) {
            // An id missing from the map is ignored here but still counted.
            val priorityItem = sortedPriorityMap[potentialConnectionInfoId]
            priorityItem?.status = 2
        } else {
            val priorityItem = sortedPriorityMap[potentialConnectionInfoId]
            priorityItem?.status = 1
        }

        if (this.isWaitingForHigherPriority()) {
            Logger2.logVerbose("Waiting for higher priority connection.")

            val camerasChecked = this.responseCount.get()
            val camerasToCheck =
                installationInfo.potentialConnectionInfo.size
            // Once every entry has answered and the code is still waiting, no entry succeeded, so
            // overall failure is reported.
            if (camerasChecked == camerasToCheck) {
                Logger2.logVerbose("All connections failed.")
                this.resultListener.onResult(false)
            }
            return
        }

        // A success must exist here, since isWaitingForHigherPriority returned false, so the !!
        // below holds. A later result that arrives after a success also reaches this point.
        this.currentConnectionInfo = this.getSuccessfulConnectionInfo()

        val commandType: Int = this.currentConnectionInfo!!.commandType

        Logger2.logDebugPii(
            "Valid connection found. Using connection info with commandType: " + commandType + ", ip: " + this.currentConnectionInfo!!.ip + ", port: " + this.currentConnectionInfo!!.port
        )

        this.resultListener.onResult(true)

        // Managers are rebuilt lazily afterwards, keyed on the chosen connection's commandType.
        clearCommandManagers()
    }

    /**
     * Returns the highest-priority success, because the map iterates in priority order.
     */
    private fun getSuccessfulConnectionInfo(): PotentialConnectionInfo? {
        for (e in sortedPriorityMap.entries) {
            if (e.value.status == 2) {
                val potentialConnectionInfoId = e.key
                return sortedPriorityMap.getValue(
                    potentialConnectionInfoId
                ).potentialConnectionInfo
            }
        }

        return null
    }

    /**
     * Builds the command off the main thread and delivers it to actionListener on the main thread.
     */
    open fun subscribeToActions() {
        actionSubject
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<CommandRecord>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onNext(actionToTake: CommandRecord) {
                    if (actionListener != null) {
                        actionListener.onCommandReady(actionToTake)
                    }
                }
            })
    }

    /**
     * Cancelling with true interrupts running pings, and connectWithRetries checks isCancelled
     * before each attempt.
     */
    open fun stopTests() {
        Logger2.logVerbose("Stop testing connection to the device")
        for (value in commandManagers.values) {
            value.onStart()
        }

        for (pingTask in pingTasks) {
            pingTask.cancel(true)
        }

        // Guards against calls made before startTests has created the executor.
        if (::executor.isInitialized) {
            executor.shutdown()
        }
    }

    /**
     * Create a new instance of the correct command manager for the provided connection info and
     * put it into the commandManagers map.
     *
     * @param installationInfoResponse The cached installation info response.
     * @param connectionInfo           PotentialConnectionInfo to use to determine what type of
     * command manager to create.
     */
    private fun createCommandManager(
        installationInfoResponse: BaseInstallationInfoResponse,
        connectionInfo: PotentialConnectionInfo
    ) {
        // The commandType chooses the presenter: 1 for the standard presenter, 4 for the web
        // presenter, 0 for a CoAP-based presenter, and any other value for the base presenter.
        val commandType: Int = connectionInfo.commandType

        val commandHelper =
            CommandHelperWrapper(this.resultListener, this.actionListener, this.progressListener)
        val commandManager: BaseWirelessCameraCommandsPresenter

        when (commandType) {
            1 -> {
                commandManager = commandManagerFactory.createPresenter(
                    commands, installationInfoResponse.enumToFlagMap, commandHelper,
                    this.videoDeviceManufacturerEnum, connectionInfo
                )
            }

            4 -> {
                // A HashSet of every candidate IP, so duplicate IPs collapse to one entry.
                val connectionIps = installationInfo.potentialConnectionInfo
                    .asSequence()
                    .map { it.ip }
                    .toHashSet()

                commandManager = commandManagerFactory.createWebPresenter(
                    installationInfo,
                    commandHelper,
                    connectionIps,
                    this.videoDeviceManufacturerEnum,
                    connectionInfo,
                    this.useAlternateSecurityProviderIfAvailable
                )
            }

            0 -> {
                // Installs a standard Californium configuration, built without a properties file,
                // as the process-wide default before the client is created.
                org.eclipse.californium.core.network.config.NetworkConfig.setStandard(org.eclipse.californium.core.network.config.NetworkConfig.createStandardWithoutFile())
                val task: org.eclipse.californium.core.CoapClient = org.eclipse.californium.core.CoapClient()
                // Each CoAP request waits up to 4000 ms.
                task.setTimeout(4000L)
                commandManager = commandManagerFactory.createTaskPresenter(
                    task, installationInfo.wirelessInstallCommands,
                    installationInfoResponse.enumToFlagMap, commandHelper, connectionInfo
                )
            }

            else -> {
                Logger2.logDebug("Unknown commandType: " + commandType)
                commandManager = commandManagerFactory.createBasePresenter(
                    commands, installationInfoResponse.enumToFlagMap, commandHelper, connectionInfo
                )
            }
        }

        // Stored under commandType, which replaces any earlier manager for that type.
        commandManagers[commandType] = commandManager
    }

    /**
     * Pings one connection entry on a pool thread, retrying up to maxRetries times, and reports
     * the result with its index on the main thread.
     */
    private class PingTask(
        private val manager: BaseWirelessCameraCommandsPresenter,
        private val connectionInfoId: Int,
        potentialConnectionInfo: PotentialConnectionInfo,
        private val connectionListener: WifiConnectionListener
    ) : AsyncTask<Void, Void, Boolean>() {
        private val description: String

        private val connectionInfo: PotentialConnectionInfo
        private val maxRetries: Int // number of additional attempts to make after the first attempt fails.
        /**
         * Counts failed attempts; it bounds the retry loop and also tells pingOnce whether this is
         * the first attempt.
         */
        private var attemptCount =
            AtomicInteger(0)

        init {
            this.description =
                "commandType = " + potentialConnectionInfo.commandType + ", ip = " + potentialConnectionInfo.ip + " and port = " + potentialConnectionInfo.port

            this.connectionInfo = potentialConnectionInfo

            // One retry means at most two pings per entry.
            this.maxRetries = 1
        }

        override fun doInBackground(vararg ips: Void): Boolean {
            Logger2.logDebugPii("In doInBackground for " + this.description)
            return this.connectWithRetries(this.connectionInfo)
        }

        /**
         * AsyncTask calls this on the main thread, so onWifiConnectionResult also runs there.
         */
        override fun onPostExecute(isConnected: Boolean) {
            super.onPostExecute(isConnected)
            Logger2.logDebugPii("In onPostExecute " + isConnected + " for " + this.description)

            if (isCancelled) {
                Logger2.logDebugPii("isCancelled is true in onPostExecute for " + this.description)
                return
            }

            if (isConnected) {
                Logger2.logDebugPii(
                    "Camera ping successful for " + this.description + " in attempt #" + (this.attemptCount.get() + 1)
                )

                this.connectionListener.onWifiConnectionResult(this.connectionInfoId, true)
            } else {
                Logger2.logErrorPii(
                    "Camera ping unsuccessful for " + this.description + ".Reached maximum(" + this.maxRetries + ") retries."
                )

                this.connectionListener.onWifiConnectionResult(this.connectionInfoId, false)
            }
        }

        override fun onCancelled() {
            super.onCancelled()

            Logger2.logDebugPii(this.description + " was cancelled")
        }

        /**
         * With maxRetries 1: attempt one fails and the count becomes 1, so it loops; attempt two
         * fails and the count becomes 2, so it exits with false. A cancel breaks out and returns
         * the last result.
         */
        private fun connectWithRetries(potentialConnectionInfo: PotentialConnectionInfo): Boolean {
            var connectionEstablished = false

            do {
                Logger2.logDebugPii("checkConnection commandType = " + this.description + " isCancelled = " + isCancelled)

                if (isCancelled) {
                    Logger2.logDebugPii("isCancelled is true. Stopping connection to " + this.description)
                    break
                }

                connectionEstablished = this.pingOnce(potentialConnectionInfo)

                if (connectionEstablished) {
                    break
                } else {
                    attemptCount.incrementAndGet()
                }
            } while (attemptCount.get() <= this.maxRetries)

            return connectionEstablished
        }

        private fun pingOnce(potentialConnectionInfo: PotentialConnectionInfo): Boolean {
            return this.manager.checkConnection(
                attemptCount.get() == 0,
                potentialConnectionInfo
            )
        }
    }

    /**
     * status is changed in place by onWifiConnectionResult.
     */
    data class PriorityItem(
        val potentialConnectionInfo: PotentialConnectionInfo,
        var status: Int = 0 // 0 == unknown, 1 == connection failed, 2 == connection succeeded
    )

    /**
     * Orders by descending priority; sortedWith is stable, so equal priorities keep their index
     * order.
     */
    private class PriorityComparator : Comparator<Pair<Int, PriorityItem>> {
        override fun compare(item1: Pair<Int, PriorityItem>, item2: Pair<Int, PriorityItem>): Int {
            val p1 = item1.second.potentialConnectionInfo.priority
            val p2 = item2.second.potentialConnectionInfo.priority

            return compareValues(p2, p1)
        }
    }

    companion object
}
