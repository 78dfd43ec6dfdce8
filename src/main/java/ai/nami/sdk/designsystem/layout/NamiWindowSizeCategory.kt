/*
 * Five window size classes, declared in order from compact to extra large.
 */
package ai.nami.sdk.designsystem.layout

import androidx.annotation.Keep

/** Window size category. */
@Keep
enum class NamiWindowSizeCategory {
  COMPACT,
  MEDIUM,
  EXPANDED,
  LARGE,
  EXTRA_LARGE,
}
