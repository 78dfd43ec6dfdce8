/*
 * Singleton analytics feature name constructed with the label Video.
 */
package app.video

import app.analytics2.FeatureName

object VideoTile : FeatureName("Video")
