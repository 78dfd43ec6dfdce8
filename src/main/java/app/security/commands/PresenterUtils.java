/*
 * Declares a final class with no members, so it has nothing to call.
 */
package app.security.commands;

public final class PresenterUtils {
}
