package tracing

import featureflag.FeatureFlag

/** Tracing of the single-sign-on web login. Off by default. */
object TracingFlag : FeatureFlag()
