/*
 * Shared stateless function that returns InstallationCommandQueueManager.getDefaultItems() as a
 * plain Object on each invoke.
 */
package app.dashboard.ui2;

import kotlin.jvm.functions.Function0;

class DashboardProvider implements Function0<Object> {
    public static final DashboardProvider INSTANCE = new DashboardProvider();

    public DashboardProvider() {
    }

    @Override
    public Object invoke() {
        return InstallationCommandQueueManager.getDefaultItems();
    }
}
