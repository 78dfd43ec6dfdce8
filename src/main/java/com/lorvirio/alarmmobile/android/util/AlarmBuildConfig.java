/*
 * Reports a release build with no temp test server. The dev, test and local server choices are
 * read from AlarmMobileSettings on every call, so they follow its current values.
 */
package com.lorvirio.alarmmobile.android.util;

import com.lorvirio.alarmmobile.android.AlarmMobileSettings;
import com.lorvirio.alarmmobile.core.util.BuildConfigHelper;

/**
 * This app's build configuration: a release build, whose server is the one AlarmMobileSettings names.
 */
public class AlarmBuildConfig implements BuildConfigHelper {

    /**
     * Constant false, so isDebug reports false whenever this class is used.
     */
    private static final boolean DEBUG = false;

    @Override
    public boolean isDebug() {
        return DEBUG;
    }

    @Override
    public boolean debugUsesDevServer() {
        return AlarmMobileSettings.debugUsesDevServer();
    }

    @Override
    public boolean debugUsesTestServer() {
        return AlarmMobileSettings.debugUsesTestServer();
    }

    @Override
    public boolean debugUsesTempTestServer() {
        return false;
    }

    @Override
    public boolean debugUsesLocalServer() {
        return AlarmMobileSettings.debugUsesLocalServer();
    }
}
