package secureaccess

import featureflag.FeatureFlag

/** Secure access to care recipients; when on, FeatureFlags also checks the alarm-mode permission. Off by default. */
object SecureAccessFlag : FeatureFlag()
