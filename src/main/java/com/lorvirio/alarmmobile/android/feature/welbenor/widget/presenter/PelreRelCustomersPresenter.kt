/*
 * Declares the presenter contract for the customer-picking screen, tied to PelreRelCustomersView
 * and able to receive system selections.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.widget.presenter

import app.controller.LoginCommandHandler
import app.mvp.BasePresenter
import app.system.SystemSelectionListener
import com.lorvirio.alarmmobile.android.feature.welbenor.widget.ui.PelreRelCustomersView

interface PelreRelCustomersPresenter :
    BasePresenter<PelreRelCustomersView, LoginCommandHandler>,
    SystemSelectionListener
