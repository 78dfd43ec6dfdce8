/*
 * Implements DebugConfig by forwarding each flag query except isDebug to a static
 * AlarmMobileSettings call made at the moment of the query, so every answer follows whatever those
 * settings hold at that time.
 */
package app.util2;

import java.util.Set;

import app.resources2.AlarmMobileSettings;
import app.util4.DebugConfig;

/**
 * Answers DebugConfig from AlarmMobileSettings. isDebug is always false whatever the server settings
 * are.
 */
public class AppFlagsProvider implements DebugConfig {
    /**
     * Holds no state, so any instance gives the same answers as any other.
     */
    public AppFlagsProvider() {
    }

    @Override
    public boolean isProxied() {
        return AlarmMobileSettings.isLocalDebugHost();
    }

    @Override
    public Set<String> getTrustedHosts() {
        return AlarmMobileSettings.getAllowedHosts();
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public boolean isStaging() {
        return AlarmMobileSettings.isQaEnvironment();
    }

    @Override
    public boolean isProduction() {
        return AlarmMobileSettings.isFeatureEnabled();
    }

    @Override
    public boolean isInternal() {
        return AlarmMobileSettings.isSimulated();
    }

    @Override
    public boolean isBeta() {
        return AlarmMobileSettings.isStagingEnvironment();
    }
}
