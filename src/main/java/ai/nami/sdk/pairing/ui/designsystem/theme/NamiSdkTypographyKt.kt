/*
 * Declares the shared default font family and the composition local that carries typography.
 */
@file:JvmName("NamiSdkTypographyKt")

package ai.nami.sdk.pairing.ui.designsystem.theme

import androidx.annotation.Keep
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.FontFamily

@Keep
internal val PairingSDKFonts = FontFamily.Default

/**
 * Without an enclosing provider, reads return a default NamiSdkTypography.
 */
@Keep
val LocalNamiSdkTypography: ProvidableCompositionLocal<NamiSdkTypography> =
    staticCompositionLocalOf { NamiSdkTypography() }
