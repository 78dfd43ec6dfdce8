/*
 * Abstract base for MVP fragments on the video screen. It tracks resume state in isResumed and
 * reports each onResume and onPause to onVisibilityChanged, which subclasses may override. The
 * back-arrow flag is read from the arguments, and the title comes from the title field or, when
 * that is empty, from the parent fragment. A LocalCameraSettingsManager is fetched lazily and
 * receives camera-selection calls. In dark theme on a video doorbell, openFragment first unmutes
 * an AlarmTabsFragment parent's video.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.capability.MvpView;
import app.controller.ViewCallbacks;
import app.mvp.BasePresenter;
import app.resources2.StringResources;
import app.session3.NavState;
import app.threading.MainThreadExecutor;
import app.threading.MainThreadHandler2;
import app.ui.DarkThemeState;
import app.util2.BundleUtils;
import app.util4.StringUtils;
import app.camera.settings.CameraSettingsManagerHolder;
import app.camera.settings.LocalCameraSettingsManager;

import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment;

/**
 * Base class for fragments that show camera video.
 */
public abstract class BaseVideoFragmentMvp<C extends ViewCallbacks, V extends MvpView<P>, P extends BasePresenter<V, C>> extends AlarmMvpFragment<C, V, P>
{
    /**
     * Assigned in onCreate ahead of super.onCreate, so it is null before onCreate runs.
     */
    protected MainThreadExecutor playbackHelper;
    protected String title;
    protected boolean showBackArrow;
    protected boolean isResumed;
    /**
     * Filled on first use by getLogger.
     */
    private LocalCameraSettingsManager logger;

    public BaseVideoFragmentMvp(int layoutId)
    {
        super(layoutId);
    }

    public BaseVideoFragmentMvp()
    {
        super();
        showBackArrow = false;
    }

    @Override
    public void openFragment(AlarmFragment fragment, boolean animate)
    {
        // Both conditions must hold and the parent must be an AlarmTabsFragment; otherwise nothing
        // is unmuted before navigation.
        if (DarkThemeState.isDarkThemeActive() && NavState.INSTANCE.isVideoDoorbell())
        {
            Fragment parent = getParentFragment();
            if (parent instanceof  AlarmTabsFragment)
            {
                ((AlarmTabsFragment) parent).setVideoMuted(false);
            }
        }

        super.openFragment(fragment, animate);
    }

    @Override
    public boolean hasParentFragment()
    {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        playbackHelper = new MainThreadHandler2();
        super.onCreate(savedInstanceState);

        // An empty title makes getTitleString2 defer to the parent until a subclass sets one.
        title = "";
        showBackArrow = BundleUtils.getBoolean(getArguments(), "EXTRA_SHOW_BACK_ARROW");
    }

    @Override

    public int getTitleResId()
    {
        return StringResources.menu_video;
    }

    protected LocalCameraSettingsManager getLogger()
    {
        // The holder's result is cached; if it returns null, the lookup repeats on the next call.
        if (logger == null)
        {
            logger = CameraSettingsManagerHolder.getSettingsManager();
        }

        return logger;
    }

    protected void onVisibilityChanged(boolean isVisible) {}

    /**
     * This sets the flag without calling onVisibilityChanged, unlike onResume.
     */
    public void markVisible()
    {
        isResumed = true;
    }

    protected void logEventWithFlag(int customerId, String deviceId, boolean isLiveView)
    {
        getLogger().setCameraGroupSelection(customerId, deviceId, isLiveView);
    }

    protected void logEvent(int customerId, String deviceId)
    {
        getLogger().setLastLiveCameraMac(customerId, deviceId);
    }

    public void setShowBackArrow(boolean showBackArrow)
    {
        this.showBackArrow = showBackArrow;
        // Only clearing the flag touches the arguments, through consumeBoolean on the key onCreate
        // reads.
        if (!showBackArrow)
        {
            BundleUtils.consumeBoolean(getArguments(), "EXTRA_SHOW_BACK_ARROW");
        }

    }

    @Override
    public String getTitleString2()
    {
        // With no parent, the title field is returned even if it is empty. With a parent and an
        // empty title, the parent's title is used, and the cast throws if that parent is not an
        // AlarmFragment.
        if (super.hasNoParentFragment())
        {
            return title;
        }
        else if (StringUtils.isNullOrEmpty(title))
        {
            return ((AlarmFragment) getParentFragment()).getTitleString2();
        }
        else
        {
            return title;
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        isResumed = true;
        // isResumed is already true when subclasses get the callback.
        onVisibilityChanged(true);
    }

    @Override
    protected boolean shouldRegisterListener()
    {
        return false;
    }

    @Override
    public boolean isTransitionEnabled() {return true;}

    @Override
    public boolean isBackArrowShown()
    {
        return showBackArrow;
    }


    @Override
    public boolean isTouchEnabled() { return false; }

    @Override
    public boolean isCompactLayout()
    {
        return false;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        isResumed = false;
        // isResumed is already false here, mirroring onResume.
        onVisibilityChanged(false);
    }
}
