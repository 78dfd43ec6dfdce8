package quickhelp

import featureflag.FeatureFlag

/** Quick help for cars (the V2 cars card). Off by default. */
object QuickHelpFlag : FeatureFlag()
