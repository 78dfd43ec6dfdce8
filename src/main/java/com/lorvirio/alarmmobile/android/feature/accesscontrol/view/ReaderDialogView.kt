package com.lorvirio.alarmmobile.android.feature.accesscontrol.view

import com.lorvirio.alarmmobile.android.feature.accesscontrol.presenter.ReaderPresenterImpl
import com.lorvirio.alarmmobile.android.view.CommandDialogDeviceView

/**
 * The reader dialog as its presenter's view: a command device dialog for one access control reader.
 */
interface ReaderDialogView : CommandDialogDeviceView<ReaderPresenterImpl>
