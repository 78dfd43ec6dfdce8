package app.jobs

import ai.nami.sdk.data.apis.MotionApi

/**
 * Shared by the motion fetch jobs, which read motionApi from here.
 */
class MotionApiHolder(val motionApi: MotionApi): ApiCallWrapper()
