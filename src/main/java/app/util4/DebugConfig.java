/*
 * Build flags read by DeviceInfo.isDebugOverrideActive, which decides whether TrustManagers
 * returns its trust-all manager.
 */
package app.util4;

import java.util.Set;

public interface DebugConfig {
    boolean isDebug();
    boolean isBeta();
    boolean isInternal();
    boolean isStaging();
    boolean isProduction();
    Set<String> getTrustedHosts();
    boolean isProxied();
}
