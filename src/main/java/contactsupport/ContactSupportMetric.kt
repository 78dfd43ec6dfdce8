package contactsupport

import app.analytics2.FeatureName

/**
 * The contact-support card's feature name, which its metrics are reported under.
 */
object ContactSupportMetric : FeatureName("ContactSupport")
