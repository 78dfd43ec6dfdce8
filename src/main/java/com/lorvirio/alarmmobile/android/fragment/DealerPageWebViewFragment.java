/*
 * A web view page whose URL is fetched for a screen id rather than passed in. The factories store
 * the screen id's value, an optional specific id and a title resource id in the arguments. URL
 * results are handled only when they are GetWebViewUrlResponse and no load is pending. The title
 * is hidden and loading is manual.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.webservice.response.GetWebViewUrlResponse;

import app.resources2.StringResources;
import app.screen2.ScreenId;
import app.webservice.coroutine.ResponseBase;

public class DealerPageWebViewFragment extends WebViewBasicFragment{
	//region INITIALIZATION

	public static DealerPageWebViewFragment newInstance(ScreenId screenId, int titleId){
		// Uses an empty string as the specific id.
		return newInstanceWithId(screenId,"",titleId);
	}

	public static DealerPageWebViewFragment newInstanceWithId(ScreenId screenId, String id, int titleId){
		DealerPageWebViewFragment fragment = new DealerPageWebViewFragment();
		
		Bundle bundle = new Bundle();
		bundle.putInt("WEB_VIEW_URL_ENUM",screenId.getValue());
		bundle.putString("SPECIFIC_ID",id);
		bundle.putInt("TITLE_RES_ID",titleId);
		
		fragment.setArguments(bundle);
		return fragment;
	}
	
	//endregion

	//region ACTIONS
	
	@Override
	public <T extends ResponseBase> void onWebViewResult(T result, Bundle successBundle) {
		
		// Other response types, and any result arriving while loadPending is true, are ignored.
		if(result instanceof GetWebViewUrlResponse && !loadPending){
			onUrlResponse((GetWebViewUrlResponse) result);
		}
	}
	
	//endregion

	@Override
	public boolean isTitleHidden() {
		return true;
	}
	
	@Override
	protected String getNoUrlErrorMessage() {
		return getString(StringResources.webview_no_url_error);
	}
	
	@Override
	public boolean needsManualLoad() {
		return true;
	}
}
