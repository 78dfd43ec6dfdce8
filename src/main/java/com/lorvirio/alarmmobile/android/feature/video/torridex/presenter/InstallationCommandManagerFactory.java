/*
 * Builds the command managers and helpers used during camera installation, picking the HTTP client
 * and device brand for each. Plain HTTP managers get a plain client, and HTTPS managers get a
 * lenient client built from certificate hashes. CoAP and empty managers take the same command
 * list, wildcard map, wrapper and connection info. Queue managers take the installation info
 * response and the wrapper's three callbacks unpacked. Every method is package-private, so only
 * classes in this package can call them.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraModel;
import app.jallenix.wizard.DeviceBrand;
import app.jallenix.wizard.CommandHelperWrapper;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.DeviceModel;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PotentialConnectionInfo;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PrerequisiteInstallationInfoWrapper;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessJalleNixCommand;
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.BaseInstallationInfoResponse;
import com.lorvirio.alarmmobile.android.util.CoapManager;
import app.util4.NetworkHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.eclipse.californium.core.CoapClient;

public class InstallationCommandManagerFactory {

    /**
     * The plain client goes to the six-argument constructor, which creates a default factory and
     * gets its helper from it.
     */
    HttpCommandManager makeHttpCommandManager(List<WirelessJalleNixCommand> commandList,
                                              Map<Integer, String> provisionEnumToPayloadWildcardMap,
                                              CommandHelperWrapper commandHelperWrapper,
                                              DeviceBrand cameraType,
                                              PotentialConnectionInfo potentialConnectionInfo) {
        return new HttpCommandManager(commandList,
                provisionEnumToPayloadWildcardMap,
                commandHelperWrapper,
                NetworkHelper.createPlainClient(),
                cameraType,
                potentialConnectionInfo);
    }

    /**
     * Returns an HttpsCommandManager typed as HttpCommandManager. It takes the info response
     * instead of a command list and wildcard map, and its client comes from
     * NetworkHelper.createLenientClient with the given certificate hashes.
     */
    HttpCommandManager makeHttpsCommandManager(BaseInstallationInfoResponse installationInfoResponse,
                                               CommandHelperWrapper commandHelperWrapper,
                                               HashSet<String> certificateHashes,
                                               DeviceBrand cameraType,
                                               PotentialConnectionInfo potentialConnectionInfo) {
        return new HttpsCommandManager(installationInfoResponse,
                commandHelperWrapper,
                NetworkHelper.createLenientClient(certificateHashes, false),
                cameraType,
                potentialConnectionInfo);
    }

    /**
     * Wraps the given CoapClient with the same command list, wildcard map, wrapper and connection
     * info that the HTTP managers receive.
     */
    CoapManager makeTempCoapCommandManager(CoapClient coapClient,
                                                 List<WirelessJalleNixCommand> commandList,
                                                 Map<Integer, String> provisionEnumToPayloadWildcardMap,
                                                 CommandHelperWrapper commandHelperWrapper,
                                                 PotentialConnectionInfo potentialConnectionInfo) {
        return new CoapManager(coapClient,
                commandList,
                provisionEnumToPayloadWildcardMap,
                commandHelperWrapper,
                potentialConnectionInfo);
    }

    /**
     * Takes the same inputs as the HTTP manager minus the client and the brand.
     */
    EmptyCommandManager makeEmptyCommandManager(List<WirelessJalleNixCommand> commandList,
                                                Map<Integer, String> provisionEnumToPayloadWildcardMap,
                                                CommandHelperWrapper commandHelperWrapper,
                                                PotentialConnectionInfo potentialConnectionInfo) {
        return new EmptyCommandManager(commandList,
                provisionEnumToPayloadWildcardMap,
                commandHelperWrapper,
                potentialConnectionInfo);
    }

    /**
     * A DeviceModel always gets the SERCOMM brand. Any other installable model is cast to
     * CameraModel and its install method becomes the brand, so a model of some third type throws
     * ClassCastException here.
     */
    InstallationCommandQueueManager makeInstallationCommandQueueManagerWithInstallableModel(PrerequisiteInstallationInfoWrapper prerequisiteInstallationInfoWrapper,
                                                                                            CommandHelperWrapper commandHelperWrapper,
                                                                                            PotentialConnectionInfo potentialConnectionInfo) {
        InstallationCommandQueueManager installationCommandQueueManager;
        if (prerequisiteInstallationInfoWrapper.getInstallableModel() instanceof DeviceModel) {
            installationCommandQueueManager = makeInstallationCommandQueueManager(prerequisiteInstallationInfoWrapper.getInstallationInfoResponse(),
                    commandHelperWrapper,
                    DeviceBrand.SERCOMM,
                    potentialConnectionInfo);
        } else { //ipCamera
            installationCommandQueueManager = makeInstallationCommandQueueManager(prerequisiteInstallationInfoWrapper.getInstallationInfoResponse(),
                    commandHelperWrapper,
                    ((CameraModel) prerequisiteInstallationInfoWrapper.getInstallableModel()).getInstallMethod(),
                    potentialConnectionInfo);
        }

        return installationCommandQueueManager;
    }

    /**
     * Passes the wrapper's ping listener, command listener and provisioner as separate arguments
     * instead of the wrapper itself.
     */
    InstallationCommandQueueManager makeInstallationCommandQueueManager(BaseInstallationInfoResponse infoResponse,
                                                                        CommandHelperWrapper commandHelperWrapper,
                                                                        DeviceBrand cameraType,
                                                                        PotentialConnectionInfo potentialConnectionInfo) {
        return new InstallationCommandQueueManager(infoResponse,
                commandHelperWrapper.getPingListener(),
                commandHelperWrapper.getCommandListener(),
                commandHelperWrapper.getProvisioner(),
                cameraType,
                potentialConnectionInfo);
    }

    /**
     * HttpCommandManager's constructor calls this to get its helper, so a factory subclass can
     * return a different helper.
     */
    HttpCommandManagerHelper makeHttpCommandManagerHelper(OkHttpClient okHttpClient) {
        return new HttpCommandManagerHelper(okHttpClient);
    }
}
