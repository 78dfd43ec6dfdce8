/*
 * Public signal-quality levels, mirroring the protobuf NamiWidarSignalQuality constants one to
 * one.
 */
package ai.nami.sdk.positioning.model

public enum class NamiSignalQuality {
    GOOD, DEGRADED, POOR, UNSPECIFIED
}
