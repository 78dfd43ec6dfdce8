package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter;

import android.view.Menu;

import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.BasePostInstallationStepView;

import app.controller.ViewCallbacks;

import app.mvp.BasePresenter;

/**
 * Presenter for one post-installation step. V is the step view type and C is its callbacks type.
 */
public interface BasePostInstallationStepPresenter<V extends BasePostInstallationStepView, C extends ViewCallbacks> extends BasePresenter<V, C>
{
	/**
	 * Shows the next step, or defers it until the view is available again.
	 */
	void goToNextStep();

	void onDestroyView();

	/**
	 * We finished the last step. If the view is not available yet, its refresh is deferred until it is.
	 */
	void finishSetup();

	/**
	 * Shows the custom, finish or next menu, depending on the current step.
	 */
	void prepareMenu( BasePostInstallationStepView view, Menu menu );

	/**
	 * Either navigate to the next step, or finish setup.
	 */
	void onNextClicked();
}
