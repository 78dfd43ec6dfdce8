/*
 * Pairs the single camera group view with the activity request actions component.
 */
package com.lorvirio.alarmmobile.android.feature.video.britevio.single

import app.activity.requests.ActivityRequestActions
import app.mvp.BasePresenter

interface SingleCameraGroupPresenter : BasePresenter<SingleCameraGroupView, ActivityRequestActions>
