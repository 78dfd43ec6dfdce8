/*
 * Ties the generic check-box command presenter contract to an arming view type and ArgsHolder
 * arguments, adding no methods of its own.
 */
package com.lorvirio.alarmmobile.android.feature.security.presenter;

import app.armingcontrol.ArgsHolder;

import com.lorvirio.alarmmobile.android.feature.security.ui.view.ArmingView;
import com.lorvirio.alarmmobile.android.presenter.CommandCheckBoxPresenter;

public interface ArmingPresenter<V extends ArmingView> extends CommandCheckBoxPresenter<V, ArgsHolder> {
}
