package app.util2;

import java.util.Set;

import app.resources2.ServerSettings;
import app.util4.DebugConfig;

/**
 * Answers DebugConfig from ServerSettings. isDebug is always false whatever the server settings
 * are.
 */
public class AppFlagsProvider implements DebugConfig {
    public AppFlagsProvider() {
    }

    @Override
    public boolean isProxied() {
        return ServerSettings.isLocalDebugHost();
    }

    @Override
    public Set<String> getTrustedHosts() {
        return ServerSettings.getAllowedHosts();
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public boolean isStaging() {
        return ServerSettings.isQaEnvironment();
    }

    @Override
    public boolean isProduction() {
        return ServerSettings.isFeatureEnabled();
    }

    @Override
    public boolean isInternal() {
        return ServerSettings.isSimulated();
    }

    @Override
    public boolean isBeta() {
        return ServerSettings.isStagingEnvironment();
    }
}
