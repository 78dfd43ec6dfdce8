package features

import featureflag.FeatureFlag

/**
 * The flag for the video header of dashboard cards (a card without a shown title then describes
 * itself as video for TalkBack); off by default, as the other feature flags.
 */
object VideoHeaderFeature : FeatureFlag()
