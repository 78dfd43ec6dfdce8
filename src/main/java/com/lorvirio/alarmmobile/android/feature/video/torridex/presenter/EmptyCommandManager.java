package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter;

import app.jallenix.wizard.CommandHelperWrapper;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PotentialConnectionInfo;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessJalleNixCommand;

import java.util.List;
import java.util.Map;

/**
 * Command manager for a connection whose command type is not known: it reaches no camera, so every
 * command is answered as one that cannot be sent (-11, as HttpCommandManager answers an unsupported
 * command action) and no connection is ever found.
 */
public class EmptyCommandManager extends BaseCommandManager {

    public EmptyCommandManager(List<WirelessJalleNixCommand> commandList,
                               Map<Integer, String> provisionEnumToPayloadWildcardMap,
                               CommandHelperWrapper commandHelperWrapper,
                               PotentialConnectionInfo potentialConnectionInfo) {
        super(commandList, provisionEnumToPayloadWildcardMap, commandHelperWrapper, potentialConnectionInfo);
    }

    @Override
    protected ActionToTake sendCalls(int currentCommandIndex) {
        return new ActionToTake(-11, "", false);
    }

    @Override
    protected String getUriPrefix() {
        return "";
    }

    @Override
    protected boolean hasConnection(boolean firstTimeClick, PotentialConnectionInfo connectionInfo) {
        return false;
    }
}
