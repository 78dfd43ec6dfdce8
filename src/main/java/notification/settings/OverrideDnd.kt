/*
 * Singleton analytics feature that passes its fixed label to the FeatureName base.
 */
package notification.settings

import app.analytics2.FeatureName

data object OverrideDnd : FeatureName("Override_DND")
