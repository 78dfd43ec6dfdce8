/*
 * Base presenter for video screens. It passes the host, system store, request client and a
 * dispatcher provider up to AlarmPresenterImpl and offers subclasses protected boolean checks.
 * Each check builds a new gate object on every call and returns what validate reports for it, so
 * nothing is cached between calls.
 */
package com.lorvirio.alarmmobile.android.presenter.video;

import permissionchecks.AppFeatureFlagPermission;

import coroutines.DispatcherProvider;
import coroutines.DefaultDispatcherProvider;

import app.permissions.gates.CameraSettingsViewGate;
import app.permissions.gates.BleVideoRecoveryFeatureGate;
import app.permissions.gates.LiveVideoFeatureGate;
import app.permissions.gates.DeleteZalnoZaFeatureGate;
import gates.SharedFeatureGate;
import app.permissions.gates.DonateAndProtectClipsGate;
import app.permissions.gates.NameAndProtectClipsFeatureGate;

import app.ambient.data.SystemGroupStore;
import app.controller.ViewCallbacks;
import app.capability.MvpView;
import app.core2.AlarmAppContract;
import app.torvavio.RequestClient;

import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl;

public abstract class BaseVideoPresenterMvp<V extends MvpView, C extends ViewCallbacks> extends AlarmPresenterImpl<V, C>
{


    /**
     * Uses DefaultDispatcherProvider; the four-argument constructor takes any other
     * DispatcherProvider instead.
     */
    public BaseVideoPresenterMvp(AlarmAppContract host, SystemGroupStore systemStore, RequestClient requestClient)
    {
        this(host, systemStore, requestClient, new DefaultDispatcherProvider());
    }

    public BaseVideoPresenterMvp(AlarmAppContract host, SystemGroupStore systemStore, RequestClient requestClient, DispatcherProvider dispatcherProvider)
    {
        super(host, systemStore, requestClient, dispatcherProvider);
    }

    /**
     * Each check depends only on the gate it builds: here BleVideoRecoveryFeatureGate,
     * DeleteZalnoZaFeatureGate for stopVideo, DonateAndProtectClipsGate for pauseVideo,
     * NameAndProtectClipsFeatureGate for resumeVideo and CameraSettingsViewGate for seekVideo.
     */
    protected boolean startVideo()
    {
        return validate(new BleVideoRecoveryFeatureGate());
    }

    protected boolean stopVideo()
    {
        return validate(new DeleteZalnoZaFeatureGate());
    }

    protected boolean pauseVideo()
    {
        return validate(new DonateAndProtectClipsGate());
    }

    protected boolean resumeVideo()
    {
        return validate(new NameAndProtectClipsFeatureGate());
    }

    protected boolean seekVideo()
    {
        return validate(new CameraSettingsViewGate());
    }

    protected boolean hasLiveVideoFeature()
    {
        return validate(new LiveVideoFeatureGate());
    }

    /**
     * Checks AppFeatureFlagPermission, which is not one of the app.permissions.gates classes.
     */
    protected boolean isMirrored()
    {
        return validate(new AppFeatureFlagPermission());
    }

    /**
     * isEmpty2 returns whatever validate gives for SharedFeatureGate.
     */
    protected boolean isEmpty2()
    {
        return validate(new SharedFeatureGate());
    }
}
