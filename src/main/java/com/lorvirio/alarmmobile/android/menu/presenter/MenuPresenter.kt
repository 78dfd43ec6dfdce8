/*
 * Declares the presenter contract for the menu. It is a BasePresenter tied to MenuView and
 * MenuInteractor, and MenuView in turn names MenuPresenter as its presenter type. It also takes on
 * seven listener and delegate roles, and adds four menu methods of its own.
 */
package com.lorvirio.alarmmobile.android.menu.presenter

import com.lorvirio.alarmmobile.android.menu.view.MenuView
import app.customer2.SystemChangeListener
import interactor.MenuInteractor
import app.mvp.BasePresenter
import app.menu2.FeatureMenuAdapterDelegate
import app.menu2.FeatureMenuListener
import app.menu2.PositionCallback
import app.menu2.SelectorClickListener
import app.menu2.SystemMenuFilterDelegate
import ui.systemselection.SystemMenuListener

interface MenuPresenter :
    BasePresenter<MenuView, MenuInteractor>,
    FeatureMenuAdapterDelegate,
    FeatureMenuListener,
    SystemMenuFilterDelegate,
    PositionCallback,
    SelectorClickListener,
    SystemChangeListener,
    SystemMenuListener {

    fun setTitle(titleResourceId: Int)

    fun onDrawerClosed()

    fun onMenuLoaded()

    fun refreshState()
}
