/*
 * Maps each protobuf NamiWidarSignalQuality constant to the same-named public NamiSignalQuality;
 * with no else branch, a new protobuf constant stops this from compiling.
 */
@file:JvmName("NamiSignalQualityKt")

package ai.nami.sdk.positioning.model

import ai.nami.android.protobuf.NamiWidarSignalQuality

internal fun NamiWidarSignalQuality.toModel(): NamiSignalQuality =
    when (this) {
        NamiWidarSignalQuality.GOOD -> NamiSignalQuality.GOOD
        NamiWidarSignalQuality.DEGRADED -> NamiSignalQuality.DEGRADED
        NamiWidarSignalQuality.POOR -> NamiSignalQuality.POOR
        NamiWidarSignalQuality.UNSPECIFIED -> NamiSignalQuality.UNSPECIFIED
    }
