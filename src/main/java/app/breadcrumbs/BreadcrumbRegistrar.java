package app.breadcrumbs;

/**
 * Registers breadcrumb listeners.
 */
public interface BreadcrumbRegistrar {

    /**
     * Registers a breadcrumb event listener that will be notified when breadcrumbs have been posted.
     *
     * @param listener The listener instance.
     */
    void register(BreadcrumbListener listener);

}
