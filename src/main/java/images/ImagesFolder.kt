/*
 * One shared FeatureName instance that carries the label "Images".
 */
package images

import app.analytics2.FeatureName

object ImagesFolder : FeatureName("Images")
