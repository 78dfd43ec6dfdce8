package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter;

import android.view.Menu;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera;
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.BasePostInstallationStepView;
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl;

import app.controller.ViewCallbacks;

import app.core2.AlarmAppContract;

import app.ambient.data.SystemGroupStore;

import app.torvavio.RequestClient;

public abstract class BasePostInstallationStepPresenterImpl<V extends BasePostInstallationStepView, C extends ViewCallbacks> extends AlarmPresenterImpl<V, C> implements BasePostInstallationStepPresenter<V, C>
{
	/**
	 * Set when the view is missing or not ready, so the work can be replayed from onViewReady.
	 */
	private boolean pendingRefresh = false;
	private boolean pendingAdvance = false;
	
	//By default, the views that extend this base default to the next menu, unless they definitely need the custom one.
	protected boolean useCustomMenu = false;
    
	protected SharedInstallingCamera mCamera;
	/**
	 * Zero-based position in mCamera.getPrerequisites(). The last step is at size -
	 * 1.
	 */
	protected int stepIndex;
	
	public BasePostInstallationStepPresenterImpl( AlarmAppContract alarmAppContract, SystemGroupStore systemGroupStore, RequestClient requestProcessor, SharedInstallingCamera mCamera, int stepIndex )
	{
		super( alarmAppContract, systemGroupStore, requestProcessor );
		this.mCamera = mCamera;
		this.stepIndex = stepIndex;
	}
	
	private void refreshView()
	{
		V view = getView();

		if ( view != null && view.canNavigate() )
		{
			pendingRefresh = false;
			view.returnToConfigure();
		}
		else
		{
			pendingRefresh = true;
		}
	}
	
	private void showNextStep()
	{
		V view = getView();
		if ( view != null && view.canNavigate() )
		{
			pendingAdvance = false;
			view.hideActionButton();
			
			final int nextStepIndex = stepIndex + 1;
			
			//technically this should never happen.
			if ( nextStepIndex >= mCamera.getPrerequisites().size() )
			{
				throw new IllegalStateException( "We should not have a next button here if we are at or passed the last post installation step." );
			}
			
			view.openInstallationStep( mCamera, nextStepIndex );
		}
		else
		{
			pendingAdvance = true;
		}
	}
	
	protected boolean isLastStep()
	{
		// With an empty prerequisite list, size - 1 is -1, so every stepIndex counts as the last
		// step.
		return stepIndex >= mCamera.getPrerequisites().size() - 1;
	}
	
	@Override
	public void finishSetup()
	{
		mCamera.setNeedsPrerequisites( true );
		// Unlike refreshView, this calls the view directly, so it expects a view here. Only the
		// refresh is deferred.
		getView().hideActionButton();
		refreshView();
	}
	
	@Override
	public void prepareMenu( BasePostInstallationStepView view, Menu menu )
	{
		//This can be overridden to show the custom menu.
		if ( useCustomMenu )
		{
			view.addSkipButton( menu );
		}
		else if ( isLastStep() )
		{
			view.addDoneButton( menu );
		}
		else
		{
			view.addNextButton( menu );
		}
	}

	@Override
	public void onDestroyView()
	{

	}
	
	@Override
	public void onViewReady()
	{
		super.onViewReady();
		
		// Run whatever was deferred while the view was unavailable.
		if ( pendingRefresh )
		{
			// The refresh takes precedence. If both flags are set, pendingAdvance stays set and
			// runs on a later onViewReady.
			refreshView();
		}
		else if ( pendingAdvance )
		{
			showNextStep();
		}
	}
	
	@Override
	public void onNextClicked()
	{
		//finish it up.
		if ( isLastStep() )
		{
			finishSetup();
		}
		else
		{
			goToNextStep();
		}
	}
	
	@Override
	public void goToNextStep()
	{
		showNextStep();
	}
}
