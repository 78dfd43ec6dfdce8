package app.breadcrumbs;

/**
 * Listens for breadcrumb events.
 */
public interface BreadcrumbListener {

    /**
     * Callback when the message is posted.
     *
     * @param message The breadcrumb message.
     */
    void accept(String message);
}
