package ai.nami.sdk.base

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalContext

/**
 * The context that the SDK's strings are read from: the composition's own context (no file
 * provides one localized otherwise).
 */
internal val localLocalizedContext: ProvidableCompositionLocal<Context> = LocalContext
