package app.location3;

/**
 * Declares no members of its own and keeps no state.
 */
public final class DefaultLocationApi implements x41.c_2 {
    public DefaultLocationApi() {
    }
}
