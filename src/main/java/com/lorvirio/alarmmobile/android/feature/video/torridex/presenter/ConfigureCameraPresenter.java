/*
 * Declares the presenter contract for the camera configuration screen, binding ConfigureCameraView
 * as the view and InstallActions as the callbacks through BasePresenter. It holds no behavior
 * itself. The installing camera is supplied through setCamera, and individual cameras are
 * addressed by a MAC address string.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter;

import android.widget.ImageView;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera;

import app.mvp.BasePresenter;
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.ConfigureCameraView;
import app.camera.actions.InstallActions;


public interface ConfigureCameraPresenter extends BasePresenter<ConfigureCameraView, InstallActions>
{
	void setCamera( SharedInstallingCamera camera );
	
	void selectCamera( String macAddress );

	void loadImage( ImageView imageView, String url);

	void onSave();

	void onNext();

	void onTabSelected( int position );
	
	void applyCameraSettings( String macAddress, boolean enableMotionSnapshot, boolean enableContinuousRecording );
	
	void loadPreview( ImageView imageView );
	
	void onCancel();

	void onRetry();

    void setProgress( int progressStep );
}
