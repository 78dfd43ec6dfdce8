/*
 * Creates the objects that run a camera installation: command presenters for plain HTTP, HTTPS and
 * CoAP transports, the HTTP command sender, and the connection testers. The HTTP presenters get
 * their OkHttpClient from NetworkHelper here, a plain one in createPresenter and a lenient one
 * built from the given certificates in createWebPresenter, so callers never build these clients
 * themselves. WirelessJalleNixPresenter calls createClient from its constructor, so handing it a
 * different factory changes the sender it uses.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PotentialConnectionInfo;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PrerequisiteInstallationInfoWrapper;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessJalleNixCommand;
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.BaseInstallationInfoResponse;

import app.jallenix.CameraCommandSender;
import app.jallenix.HttpsDraleRoPresenter;

import app.jallenix.wizard.CommandHelperWrapper;
import app.jallenix.wizard.DeviceBrand;

import org.eclipse.californium.core.CoapClient;

import app.util2.CoapJalleNixPresenter;

import app.util4.NetworkHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Builds the presenters, senders and connection testers for installation. It is passed into
 * WirelessJalleNixPresenter so the sender it creates can be replaced.
 */
public class PresenterFactory {
    InstallCommandManager createBasePresenter(List<WirelessJalleNixCommand> commands, Map<Integer, String> potentialConnectionIps, CommandHelperWrapper helper, PotentialConnectionInfo info) {
        return new InstallCommandManager(commands, potentialConnectionIps, helper, info);
    }

    /**
     * Builds a new plain client from NetworkHelper on each call. The caller supplies the command
     * data and the device brand, and the brand later decides whether a 401 answer gets a retry on
     * an alternate path.
     */
    WirelessJalleNixPresenter createPresenter(List<WirelessJalleNixCommand> commands, Map<Integer, String> potentialConnectionIps , CommandHelperWrapper commandHelper, DeviceBrand productType, PotentialConnectionInfo startingIpInfo) {
        return new WirelessJalleNixPresenter(commands, potentialConnectionIps, commandHelper, NetworkHelper.createPlainClient(), productType, startingIpInfo);
    }

    /**
     * Wraps the given client in a sender. WirelessJalleNixPresenter calls this once, during
     * construction.
     */
    CameraCommandSender createClient(OkHttpClient client) {
        return new CameraCommandSender(client);
    }

    /**
     * The HttpsDraleRoPresenter is built on a lenient client made from the certificate set and the
     * VPN reconnect flag, and it is returned as a WirelessJalleNixPresenter.
     */
    WirelessJalleNixPresenter createWebPresenter(BaseInstallationInfoResponse installInfo, CommandHelperWrapper commandHelper, HashSet<String> certificates, DeviceBrand method, PotentialConnectionInfo potentialConnectionInfo, boolean persistentThroughVPNReconnect) {
        return new HttpsDraleRoPresenter(installInfo, commandHelper, NetworkHelper.createLenientClient(certificates, persistentThroughVPNReconnect), method, potentialConnectionInfo);
    }

    CameraConnectionTester createResponseHandler(BaseInstallationInfoResponse wrapper, CommandHelperWrapper commandHelper, DeviceBrand productType, PotentialConnectionInfo potentialConnectionInfo, boolean isPrerequisitesState) {
        return new CameraConnectionTester(wrapper, commandHelper, productType, potentialConnectionInfo, isPrerequisitesState);
    }

    /**
     * Takes the installation response and the install method of the installable model out of the
     * wrapper, then delegates to createResponseHandler so both entry points build the tester the
     * same way.
     */
    CameraConnectionTester createFromWrapper(PrerequisiteInstallationInfoWrapper wrapper, CommandHelperWrapper commandHelper, PotentialConnectionInfo potentialConnectionInfo, boolean isPrerequisitesState) {
        return createResponseHandler(wrapper.getInstallationInfoResponse(), commandHelper, wrapper.getInstallableModel().getInstallMethod(), potentialConnectionInfo, isPrerequisitesState);
    }

    /**
     * Unlike the HTTP presenters, the CoAP client is passed in rather than built here.
     */
    CoapJalleNixPresenter createTaskPresenter(CoapClient client, List<WirelessJalleNixCommand> commands, Map<Integer, String> potentialConnectionIps, CommandHelperWrapper commandHelper, PotentialConnectionInfo potentialConnectionInfo) {
        return new CoapJalleNixPresenter(client, commands, potentialConnectionIps, commandHelper, potentialConnectionInfo);
    }
}
