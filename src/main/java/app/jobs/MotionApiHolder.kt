/*
 * Holds the motion API used by the motion jobs; it can be built only inside the module.
 */
package app.jobs

import ai.nami.sdk.data.apis.MotionApi

class MotionApiHolder internal constructor(internal val motionApi: MotionApi): ApiCallWrapper()
