/*
 * Holds one public static OnAccessTokenListener, null until some code assigns it.
 */
package app.registry;

public abstract class ServiceRegistry {
    public static OnAccessTokenListener instance;
}
