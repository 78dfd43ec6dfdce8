/*
 * Presenter contract for the business-hour view, tied to the login command handler type.
 */
package com.lorvirio.alarmmobile.android.feature.businesshour.presenter

import app.controller.LoginCommandHandler
import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.businesshour.ui.view.BusinessHourView

interface BusinessHourPresenter : BasePresenter<BusinessHourView, LoginCommandHandler>
