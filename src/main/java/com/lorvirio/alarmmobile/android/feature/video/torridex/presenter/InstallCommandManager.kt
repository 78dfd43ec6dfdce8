/*
 * Supplies a command presenter that never reports a reachable connection and never produces a
 * runnable command. checkConnection always answers false. buildCommand returns action -10 for
 * positions past the end of the list and -11 for every other position, both with success set to
 * false.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import androidx.compose.runtime.internal.StabilityInferred
import app.jallenix.wizard.CommandHelperWrapper
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PotentialConnectionInfo
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessJalleNixCommand
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.BaseWirelessCameraCommandsPresenter.CommandRecord

@StabilityInferred(parameters = 0)
class InstallCommandManager(
    commandList: List<WirelessJalleNixCommand>,
    provisionEnumToPayloadWildcardMap: Map<Int, String>,
    commandHelperWrapper: CommandHelperWrapper,
    potentialConnectionInfo: PotentialConnectionInfo
) : BaseWirelessCameraCommandsPresenter(
    commandList,
    provisionEnumToPayloadWildcardMap,
    commandHelperWrapper,
    potentialConnectionInfo
) {
    override fun getBaseUrl(): String {
        return ""
    }

    /**
     * Always false, so a PingTask using this manager uses up its retries and reports failure.
     */
    override fun checkConnection(
        isFirstTime: Boolean,
        potentialConnectionInfo: PotentialConnectionInfo
    ): Boolean {
        return false
    }

    override fun buildCommand(position: Int): CommandRecord {
        // The -10 past-the-end marker matches CameraConnectionTester.currentCommandType.
        if (position >= commands.size) return CommandRecord(
            -10, "", false
        )
        // The command's type is read, but every existing command gets the same result.
        commands[position].commandType
        return CommandRecord(-11, "", false)
    }
}
