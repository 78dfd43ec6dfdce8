/*
 * Shows a reorderable contact-us card with text from the cached dashboard response and the
 * branding login logo, and opens the help web view when tapped. shouldRefreshCard stores any
 * cached GetDashboardResponse in mLastResponse and doRefreshCard reads it back, so the text and
 * logo change only after a cached response was found. The click listener is set on every refresh,
 * even when no response is held.
 */
package com.lorvirio.alarmmobile.android.fragment;


import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.businessobject.WebViewItemEnum;
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment;
import com.lorvirio.alarmmobile.android.permission.ContactUsPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;

public class CardContactUsFragment extends AlarmCardFragment implements ReorderableCard
{
    private GetDashboardResponse mLastResponse;
    /**
     * Root view kept from init so that the text and logo views can be looked up on each refresh.
     */
    private View mRoot;

    @Override
    protected void init(final View rootView)
    {
        mLastResponse = null;
        mRoot = rootView;
    }

    /**
     * Returns true whenever a dashboard response is cached, with no comparison to the previous
     * one, so each refresh redraws the card.
     */
    @Override
    protected boolean shouldRefreshCard()
    {
        final GetDashboardResponse mDashboardResponse = getCachedResponse(GetDashboardResponse.class);
        if (mDashboardResponse == null)
        {
            return false;
        }
        else
        {
            mLastResponse = mDashboardResponse;
            return true;
        }
    }

    @Override
    protected void doRefreshCard()
    {
        if(mLastResponse != null)
        {
            TextView contactUs = (TextView) mRoot.findViewById(R.id.card_contact_us_text);
            contactUs.setText(mLastResponse.getContactUsText());

            // The logo is decoded from raw bytes. When the branding manager returns null, the
            // image view keeps whatever it showed before.
            byte[] tempByteArray = getApplicationInstance().getBrandingManager()
                    .getLoginLogo();
            if (tempByteArray != null)
            {
                final Bitmap logo = BitmapFactory.decodeByteArray(tempByteArray, 0, tempByteArray.length);
                final ImageView brandingImage = (ImageView) mRoot.findViewById(R.id.logo_contact_us);
                brandingImage.setImageBitmap(logo);
            }
        }
        // Opens the same help web view with the contact-support title that getFragmentToLaunch
        // returns, passing true to startNewFragment.
        View.OnClickListener clickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                startNewFragment(EmberWebViewFragment.newInstance(WebViewItemEnum.EMBER_HELP, R.string.menu_contact_support), true);
            }
        };
        // This lookup goes through getView() rather than mRoot, so the fragment's view must exist
        // when the card refreshes.
        LinearLayout parentContactUs = (LinearLayout) getView().findViewById(R.id.parent_contactus_layout);
        parentContactUs.setOnClickListener(clickListener);
    }

    @Override
    public Class getCardDataClass()
    {
        return GetDashboardResponse.class;
    }

    /**
     * Any GetDashboardResponse counts as data whatever its contents. Null and other response types
     * give false.
     */
    @Override
    public <T extends BaseMwsResponse> boolean cardHasData(T response)
    {
        if(response instanceof GetDashboardResponse)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    protected AlarmFragment getFragmentToLaunch()
    {
        return EmberWebViewFragment.newInstance(WebViewItemEnum.EMBER_HELP, R.string.menu_contact_support);
    }

    @Override
    public int getCardTypeEnum()
    {
        return 11;
    }

    @Override
    public boolean canRefresh()
    {
        return true;
    }

    @Override
    public int getCardTitleResource()
    {
        return R.string.menu_contact_us;
    }

    @Nullable
    @Override
    public PermissionsChecker getPermissionsChecker()
    {
        return new ContactUsPermissionsChecker();
    }

    @Override
    public int getContainerId()
    {
        return 2113929232;
    }

    @Override
    public int getContainerParentId()
    {
        return 2097152016;
    }

    @LayoutRes
    @Override
    protected int getContentLayoutResource()
    {
        return R.layout.card_contact_us;
    }

    @Override
    protected boolean usesCardOverlay()
    {
        return false;
    }
}
