/*
 * Deprecated callback interface; both methods default to doing nothing, so implementers override
 * only what they need.
 */
package common.version;

@Deprecated
public interface VersionListener {
    default void onVersion(Version version) {}
    default void onChanged(int id, boolean isOld) {}
}
