/*
 * Hosts the configuration screen for a home-screen widget and routes request failures that happen
 * while it is open. onCreate reads the widget id from the launch intent and finishes at once if
 * the id is missing or nobody is logged in. Otherwise it shows a customer list when more than one
 * customer summary is stored, or the scene list for the single stored system. Between onStart and
 * onStop the activity is registered as a TellaDorView delegate. Failed requests are either
 * reported or resubmitted by showDialog, and executeRequest resends each request once before
 * giving up with a dialog that closes the screen.
 */
package com.lorvirio.alarmmobile.android.activity;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.ui.binding2.WidgetScenesBinding;
import app.res.StringRes;
import app.ui2.ErrorMessageFormatter;
import app.http.HttpException2;
import app.insets.InsetConfig;
import app.insets.InsetType;
import app.insets.PanelTabletDelegate;
import app.passcode.CancelWidgetHandler;
import app.network2.NetworkStateHelper;
import app.security.WebRequest;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.mibelia.TellaDorDelegates;
import app.mibelia.TellaDorView;
import app.ambient.data2.SessionManager2;
import app.snackbar.SnackbarUtilsKt;
import app.ambient.data.SystemGroupStoreDelegate;
import systems.SystemInfo;
import app.threading.MainThreadHandler2;

import com.lorvirio.alarmmobile.android.fragment.WidgetCustomerFragment;
import com.lorvirio.alarmmobile.android.fragment.WidgetSceneFragment;
import com.lorvirio.alarmmobile.model.shared.tellador.webservice.response.TellaDorData;
import com.lorvirio.alarmmobile.model.shared.webservice.error.RetryDeniedException;
import com.lorvirio.alarmmobile.android.activity.BaseActivity;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.OutageDialogFactory;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;
import java.util.WeakHashMap;

public class WidgetConfigureActivity extends BaseActivity implements TellaDorView
{
	/**
	 * Stays INVALID_APPWIDGET_ID until onCreate finds the extra; if it is still invalid there, the
	 * activity finishes.
	 */
	private int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
	private WidgetScenesBinding binding;
	/**
	 * Launches the passcode screen from onResume.
	 */
	private final CancelWidgetHandler activityLauncher = new CancelWidgetHandler(this);
	/**
	 * Taken from the binding in onCreate, so the show and hide methods below need onCreate to have
	 * run.
	 */
	private ProgressBar progressBar;
	/** Requests already resent once; a second failure gives up. */
	private final Set<WebRequest> retriedRequests = Collections.newSetFromMap(new WeakHashMap<>());

	@Override
	public void showError(String error) {}

	@Override
	public void onRetry() {}

	@Override
	public void showMessage(final String message)
	{
		// Inside the anonymous Runnable, this would be the Runnable, so the activity is captured
		// first.
		final WidgetConfigureActivity activity = this;

		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				activity.showErrorDialog(message);
			}
		});
	}

	@Override
	public void onCancel() {}

	@Override
	public void onLoginData(TellaDorData data) {}

	/**
	 * A null fragment is ignored. Any dialog already shown under the shared tag is removed in the
	 * same transaction, so at most one such dialog is on screen.
	 */
	public void showDialogFragment(DialogFragment dialogFragment)
	{
		if (dialogFragment != null)
		{
			FragmentTransaction localFt = getSupportFragmentManager().beginTransaction();
			Fragment prev = getSupportFragmentManager().findFragmentByTag("FRAGMENT_DIALOG");
			if (prev != null)
			{
				localFt.remove(prev);
			}

			dialogFragment.show(localFt, "FRAGMENT_DIALOG");
		}
	}

	/**
	 * -1 means no animation. With all four ids set, enter and pop animations are used; with only
	 * enter and exit set, the two-argument form is used; if enter or exit is -1, no animation is
	 * set. The change goes on the back stack, so Back returns to the previous fragment.
	 */
	public void replaceFragmentWithAnimation(Fragment fragment, int enter, int exit, int popEnter, int popExit)
	{
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		if (enter != -1 && exit != -1 && popEnter != -1 && popExit != -1)
		{
			ft.setCustomAnimations(enter, exit, popEnter, popExit);
		}
		else if (enter != -1 && exit != -1)
		{
			ft.setCustomAnimations(enter, exit);
		}
		ft.replace(ViewIds.widget_fragment_container, fragment);
		ft.addToBackStack(null);
		ft.commit();
	}

	@Override
	public String getListenerTag()
	{
		return getClass().getCanonicalName();
	}

	public void registerListener(TellaDorView listener)
	{
		TellaDorDelegates.INSTANCE.registerDelegate(listener);
	}

	public void unregisterListener(TellaDorView listener)
	{
		TellaDorDelegates.INSTANCE.unregisterDelegate(listener);
	}

	public int getWidgetId()
	{
		return widgetId;
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// Registration here is matched by the removal in onStop, so delegate callbacks reach only
		// a started activity.
		registerListener(this);
	}

	@Override
	public void onStop()
	{
		// Unregisters before super.onStop so no callback arrives while the activity is stopping.
		unregisterListener(this);
		super.onStop();
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// Checked on every resume, so returning from the background can ask for the passcode
		// again.
		if (shouldLaunchPasscodeActivity())
		{
			activityLauncher.launchIntent(
							PasscodeLockActivity.createIntent(
											this,
											false));
		}
	}

	@Override
	public void onLoginStarted()
	{
	}

	/**
	 * Reads binding, so it only works while binding is set, from the inflate in onCreate until
	 * onDestroy clears it.
	 */
	@Override
	protected PanelTabletDelegate createInsetsDelegate()
	{
		return new PanelTabletDelegate(
				kotlin.collections.CollectionsKt.listOf(new InsetConfig(
						EnumSet.of(
								InsetType.TOP_PADDING,
								InsetType.BOTTOM_MARGIN,
								InsetType.START_END_PADDING
						),
						binding.getRoot()
				))
		);
	}

	@Override
	public <T extends WebRequest<?>> void showFragment(T request)
	{

	}

	@Override
	public <T extends WebRequest<?>> void showDialog(T request, HttpException2 exception) {
		// When there is a network and the request does not suppress server errors, the formatted
		// error is shown and the request is cancelled by its class name. With no network, or with
		// a suppressed message, the session is refreshed and the same request is submitted again.
		if (NetworkStateHelper.INSTANCE.hasNetwork(this) && !(request.getSuppressServerErrorMessage())) {
			showAlarmSnackbar(ErrorMessageFormatter.INSTANCE.getErrorMessage(exception, this));
			getAppContract().cancelRequest(request.getClass().getCanonicalName());
		} else {
			getAppContract().refreshSession();
			new SessionManager2().submitRequest(request);
		}
	}


	/**
	 * The first call for a request adds it to retriedRequests and resubmits it after the session
	 * manager's timeout. A second call for the same request finds it already in the set, cancels
	 * it, reports RetryDeniedException to its listener if it has one, and shows the no-connection
	 * dialog.
	 */
	public <T extends WebRequest> void executeRequest(final T request)
	{
		if (retriedRequests.add(request))
		{
			SessionManager2 sessionManager = new SessionManager2();
			new MainThreadHandler2().postDelayed2(() -> sessionManager.submitRequest(request) ,
					sessionManager.getTimeoutMillis());
		}
		else
		{
			hideLoading();
			getAppContract().cancelRequest(request.getClass().getCanonicalName());

			if (request.getListener() != null)
			{
				request.getListener().onFailure(new RetryDeniedException());
			}

			// This dialog uses request code -2, so dismissing it ends up in onDialogFinished and
			// finishes the activity.
			AlarmDialogFragmentNew dialog = createAlertDialog(StringResources.alert_dialog_no_connection);
			showDialogFragment(dialog);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);


		// The binding must exist before setContentView and before anything reads progressBar or
		// calls createInsetsDelegate.
		binding = WidgetScenesBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		progressBar = binding.progressBar;

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();

		if (extras != null)
		{
			widgetId = extras.getInt(
					AppWidgetManager.EXTRA_APPWIDGET_ID,
					AppWidgetManager.INVALID_APPWIDGET_ID);
		}

		if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID)
		{
			// The return keeps the login check and the fragment setup from running for an activity
			// that is already finishing.
			finish();
			return;
		}
		if (getAppContract().isLoggedIn())
		{
			showInitialFragment();
		}
		else
		{
			// Not logged in: the user is told that login is needed and the screen closes without
			// showing any fragment.
			showToastFromBackground(getString(StringResources.widget_required_login), true,
					Toast.LENGTH_LONG);
			finish();
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Cleared after super.onDestroy so the view tree is not kept alive by the activity.
		binding = null;
	}

	public void showProgressBar()
	{
		progressBar.setVisibility(View.VISIBLE);
	}

	public void hideLoading()
	{
		hideProgressBar();
	}

	public void hideProgressBar()
	{
		progressBar.setVisibility(View.GONE);
	}

	public AlarmDialogFragmentNew createAlertDialog(int message)
	{
		// -2 is the request code handled in onDialogFinished
		return new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(
				this,
				-2)
				.setMessageResourceId(message)
				.setPositiveButtonResourceId(StringRes.generic_dialog_dismiss)
				.build();
	}

	/**
	 * Unlike replaceFragmentWithAnimation, this replacement is not added to the back stack.
	 */
	private void showFragment(Fragment fragment)
	{
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(
				ViewIds.widget_fragment_container,
				fragment);
		ft.commit();
	}

	private void showErrorDialog(String message)
	{
		hideLoading();
		DialogFragment dialog = OutageDialogFactory.create(this, message);

		showDialogFragment(dialog);
	}

	private void showCustomerFragment()
	{
		WidgetCustomerFragment fragment = new WidgetCustomerFragment();

		showFragment(fragment);
	}

	private void showSceneFragment()
	{
		// Customer id and unit description come from the stored system info, and the widget id is
		// passed on so the scene fragment knows which widget it configures.
		SystemInfo systemInfo = new SystemGroupStoreDelegate().getSystemInfo();
		WidgetSceneFragment fragment = WidgetSceneFragment.newInstance(
				systemInfo.getCustomerId(),
				systemInfo.getUnitDescription(),
				widgetId);

		showFragment(fragment);
	}

	private void showInitialFragment()
	{
		// Example: two customer summaries lead to the customer list, while one or zero lead
		// straight to the scene list.
		if (new SystemGroupStoreDelegate().getCustomerSummaries().size() > 1)
		{
			showCustomerFragment();
		}
		else
		{
			showSceneFragment();
		}
	}

	@Override
	public void onDialogFinished(int requestCode, int resultCode, final Intent data)
	{
		// -1 is ignored, -2 (the code used by createAlertDialog) closes the activity, and any
		// other code is passed to the base class.
		switch (requestCode)
		{
		case -1:
		{
			break;
		}
		case -2:
		{
			finish();
			break;
		}
		default:
		{
			super.onDialogFinished(requestCode, resultCode, data);
		}
		}

	}
}
