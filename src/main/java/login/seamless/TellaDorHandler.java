package login.seamless;

import com.lorvirio.alarmmobile.android.webservice.response.TellaDorNewResponse;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import app.torvavio.RequestClient;

import app.security.WebRequest;
import app.security.ResultCallback;

import app.ambient.data2.SessionManager2;

import app.webservice.request.RequestFactory;

import app.core2.AlarmAppContract;
import app.core2.AppHolder;

import app.ui.UiModeHelper;

import login4.BaseLoginHandler;

import teldezo.request.BaseSessionRequest;

/**
 * Handles the response of a request. When the response asks for a new login, a seamless login is
 * performed with the stored session token and the wrapped request is submitted again.
 */
public abstract class TellaDorHandler<T extends BaseMwsResponse> implements ResultCallback<T>
{

	private final BaseSessionRequest<T> handler;

	public TellaDorHandler(BaseSessionRequest<T> wsRequest)
	{
		handler = wsRequest;
	}

	/**
	 * Lets TellaDorListener reach the wrapped request so it can submit it again.
	 */
	static BaseSessionRequest getHandler(TellaDorHandler tellaDorHandler)
	{
		return tellaDorHandler.handler;
	}

	/**
	 * Called when an error occurs.
	 */
	protected abstract void onError();

	/**
	 * Called when seamless login can't be performed because no valid session is available.
	 */
	protected abstract void onNoSession();

	/**
	 * Called when call was successful.
	 *
	 * @param response the successful response.
	 */
	protected abstract void onSuccess(T response);

	/**
	 * Called when all processing has finished.
	 */
	protected abstract void onFinished();

	@Override
	public void onResult(T response)
	{
		// Status 0 calls onSuccess, 1 starts a seamless login, and 2 or 3 call onError; any other
		// value calls no callback, not even onFinished.
		switch (response.getTokenStatus())
		{
			case 0:
				onSuccess(response);
				onFinished();
				break;
			case 1:
				// For status 1, onFinished is not called here when a token exists; the login
				// listener decides how processing ends.
				AlarmAppContract app = new AppHolder().getAppInstance();

				String sessionToken = new SessionManager2().getRawSessionToken();
				// Without a stored token no login can be tried, so the app is marked logged out
				// and onNoSession is called.
				if (sessionToken != null)
				{
					WebRequest request = RequestFactory.createTellaDorNewRequest(app, 2155, "en-US", sessionToken, UiModeHelper.isResourcesInDarkMode(app.getContext().getResources()));
					request.setListener(new TellaDorListener());

					new SessionManager2().submitPriorityRequest(request);
				}
				else
				{
					new SessionManager2().logout();
					onNoSession();
					onFinished();
				}
				break;
			case 2:
			case 3:
				onError();
				onFinished();
				break;
		}
	}

	@Override
	public final void onFailure(Throwable error)
	{
		onError();
		onFinished();
	}

	private class TellaDorListener extends BaseLoginHandler<TellaDorNewResponse>
	{

		/**
		 * Every refused login path ends the same way as a missing token: the app is logged out,
		 * then onNoSession and onFinished are called.
		 */
		private void finishLogin()
		{
			new SessionManager2().logout();
			onNoSession();
			onFinished();
		}

		@Override
		public void onText(String text)
		{
			onError();
			onFinished();
		}

		@Override
		public void onFailure(Throwable error)
		{
			onError();
			onFinished();
		}

		@Override
		protected void onLoginError(String errorMessage)
		{
			finishLogin();
		}

		@Override
		protected void onLoginRequired()
		{
			finishLogin();
		}

		@Override
		protected void onLoginPending()
		{
			finishLogin();
		}

		@Override
		protected void onLoginDenied()
		{
			finishLogin();
		}

		@Override
		protected void onLoginSuccess(TellaDorNewResponse response)
		{
			RequestClient sessionManager = new SessionManager2();
			// The new token is set before the wrapped request is submitted again.
			sessionManager.setSessionToken(response.getSessionToken());
			sessionManager.submitPriorityRequest(getHandler(TellaDorHandler.this));
		}
	}
}
