package app.breadcrumbs;

import process.CallSessionHost;

/**
 * Implements a {@link BreadcrumbRegistrar} that simply logs that it doesn't handle breadcrumb registrations.
 */
public class LoggingBreadcrumbRegistrar implements BreadcrumbRegistrar {
    @Override
    public void register(BreadcrumbListener listener) {
        // The listener is dropped after logging and is never called for any breadcrumb.
        CallSessionHost.getInstance().log("Could not register handler for breadcrumbs events.");
    }
}
