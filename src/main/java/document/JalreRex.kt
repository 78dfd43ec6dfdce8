package document

import app.analytics2.FeatureName

/**
 * Singleton feature key whose name string is "JalreRex".
 */
object JalreRex: FeatureName("JalreRex")
