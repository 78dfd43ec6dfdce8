/*
 * Holds the shared state and helpers that command managers use to send a list of install commands
 * to a device. The constructor unpacks the provisioner, command listener and ping listener from a
 * CommandHelperWrapper. Subclasses supply the URI scheme, the per-index send step and the
 * connection probe. getFullUri and getFormattedPayload turn a command into a target address and a
 * body with provisioned values filled in. sendCalls reports each outcome as an ActionToTake.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter;

import app.jallenix.wizard.CommandHelperWrapper;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PotentialConnectionInfo;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessJalleNixCommand;
import app.model4.IntStringMap;
import com.lorvirio.alarmmobile.core.util.BaseLogger;

import java.util.List;
import java.util.Map;

public abstract class BaseCommandManager {

    protected BaseWirelessCameraCommandsPresenter.InstallationListener mCommandListener;
    protected BaseWirelessCameraCommandsPresenter.ResultCallback mPingListener;
    protected List<WirelessJalleNixCommand> mCommandList;
    private PotentialConnectionInfo mPotentialConnectionInfo;
    /**
     * Maps a provisioning key to the token name used in payloads; each entry becomes a "$*name*$"
     * wildcard in getFormattedPayload.
     */
    protected Map<Integer, String> mProvisionEnumToPayloadWildcardMap;
    protected BaseWirelessCameraCommandsPresenter.ReplacementSource mProvisioner;

    public BaseCommandManager(List<WirelessJalleNixCommand> commandList,
                              Map<Integer, String> provisionEnumToPayloadWildcardMap,
                              CommandHelperWrapper commandHelperWrapper,
                              PotentialConnectionInfo potentialConnectionInfo) {
        mCommandList = commandList;
        mProvisionEnumToPayloadWildcardMap = provisionEnumToPayloadWildcardMap;
        // The provisioner and both listeners are read from the wrapper once here, so this manager
        // keeps using these objects even if the wrapper later returns different ones.
        mProvisioner = commandHelperWrapper.getProvisioner();
        mCommandListener = commandHelperWrapper.getCommandListener();
        mPingListener = commandHelperWrapper.getPingListener();
        mPotentialConnectionInfo = potentialConnectionInfo;
    }

    protected String getFullUri(WirelessJalleNixCommand command) {
        return getUriPrefix() + mPotentialConnectionInfo.getIp() + ":" +
                mPotentialConnectionInfo.getPort() +  command.getUri();
    }

    /**
     * A null payload becomes "" and a null replacement table leaves the payload untouched.
     * Otherwise every key in the wildcard map is tried: with key 3 mapped to "NAME", each
     * "$*NAME*$" is replaced by the replacement stored for key 3, or by "" with a warning if that
     * lookup is null. Tokens whose name is not in the map stay in the text.
     */
    protected String getFormattedPayload(String payload) {
        if (payload == null) {
            return "";
        }
        IntStringMap elvoRixItem = mProvisioner.getReplacements();
        if (elvoRixItem != null) {
            for (Integer provisionItemEnumValue : mProvisionEnumToPayloadWildcardMap.keySet()) {

                String wildcardString = getWildcardString(mProvisionEnumToPayloadWildcardMap.get(provisionItemEnumValue));

                if (payload.contains(wildcardString)) {
                    //replace with the provisionedItem value, or blank if it was null
                    String replacementValue = elvoRixItem.get(provisionItemEnumValue);
                    if (replacementValue == null) {
                        BaseLogger.w("no replacement value found for the wildcard: " + wildcardString + ", to replace in the payload");
                        replacementValue = "";
                    }

                    // String.replace swaps every occurrence of the token, not just the first.
                    payload = payload.replace(wildcardString, replacementValue);

                }

            }
        }

        return payload;
    }

    private String getWildcardString(String providerItem) {
        return "$*" + providerItem + "*$";
    }

    /**
     * Sends the command at the given index and returns what the caller should do next; each
     * subclass decides what an out-of-range index yields.
     */
    protected abstract ActionToTake sendCalls(int currentCommandIndex);

    protected abstract String getUriPrefix();

    /**
     * Takes its own connection info, so the probe can target a different host or port from the one
     * getFullUri uses.
     */
    protected abstract boolean hasConnection(boolean firstTimeClick, PotentialConnectionInfo connectionInfo);

    protected void cancelRequests() {
        //empty by default; subclasses that can cancel requests override it
    }

    public interface CommandListener {
        void takeCompletedAllCommandsAction();

        void takeParseResponseAction(String resultString);

        void takeParseSystemSerialNumberAction(String serialNumber);

        void takeParseSystemFirmwareVersionAction(String firmwareVersion);

        void takeDisplayWirelessNetworksAction();

        void takeDisplayWirelessNetworksWithPendingCommandAction(String command);

        void handleCommandResponse(ActionToTake actionToTake);

    }

    public interface PingListener {
        void onPingComplete(Boolean success);
    }

    /**
     * Result of one send: the action code, the response text and whether an invalid-response error
     * page should be shown. Fields are set only in the constructor. HttpCommandManager sets the
     * flag when the response code is not among the command's valid ones.
     */
    public static class ActionToTake {

        private int action;
        private String mResultString;
        private boolean mShowInvalidResponseErrorPage;

        public ActionToTake(int action, String resultString, boolean showInvalidResponseErrorPage) {
            this.action = action;
            mResultString = resultString;
            mShowInvalidResponseErrorPage = showInvalidResponseErrorPage;
        }

        public int getAction() {
            return action;
        }

        public String getResultString() {
            return mResultString;
        }

        public boolean isShowInvalidResponseErrorPage() { return mShowInvalidResponseErrorPage; }
    }

    public interface WifiProvisioner {
        IntStringMap getElvoRixItem();
    }

}
