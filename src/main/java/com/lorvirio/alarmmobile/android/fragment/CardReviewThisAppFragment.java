/*
 * Shows a dashboard card inviting the user to rate the app, visible only while the cached
 * dashboard response asks for a card-style rating prompt. `init` builds a collapsible header whose
 * clicks slide the card open or shut through a `SlideUpDownAnimationHelper` and record the open
 * state on the main activity, so the first layout pass can reopen it. The dismiss and proceed
 * buttons both go through `proceedOrDismissPressed`. That method clears the prompt flag in the
 * cached response, runs a close animation whose listener either hides the card or opens the store,
 * and submits a `ReviewAppRequest` carrying the choice. `init` must run before the buttons or
 * `expandReviewThisApp` are used, since they rely on the helper and views it sets.
 */
package com.lorvirio.alarmmobile.android.fragment;


import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.AlarmMobileSettings;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.businessobject.PromptTypeEnum;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.ReviewThisAppPermissionsChecker;
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions;
import com.lorvirio.alarmmobile.android.util.SlideUpDownAnimationHelper;
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener;
import app.webservice.request.ReviewAppRequest;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;

public class CardReviewThisAppFragment extends AlarmCardFragment
{

    private LinearLayout mRoot;
    private SlideUpDownAnimationHelper mAnimationHelper;
    private TextView mHeaderText;
    private View mCardHeader;
    private ImageView mArrow;

    @Override
    protected void init(View reviewView)
    {
	    // The card loads nothing of its own, so its progress bar is hidden at once.
	    mContainer.findViewById(R.id.card_progress_bar).setVisibility(View.GONE);
        // The content view passed in must be a `LinearLayout`, or this cast throws a
        // `ClassCastException`.
        mRoot = (LinearLayout)reviewView;

        LayoutInflater inflater = LayoutInflater.from(getAlarmActivity());

        // Add header view to the main header layer.
        mMainHeaderLayer.removeAllViews();
        // Inflated with `attachToRoot` false so the child views can be looked up first and the
        // header added explicitly below, while still taking layout params from the header layer.
        mCardHeader = inflater.inflate(R.layout.card_review_app_header, mMainHeaderLayer, false);
        ImageView etLogo = (ImageView) mCardHeader.findViewById(R.id.card_review_app_icon);
        etLogo.setImageResource(R.drawable.icn_favorite);
        this.setGlyphTintColor(etLogo);
        mHeaderText = (TextView) mCardHeader.findViewById(R.id.card_review_app_text);

        mArrow = (ImageView) mCardHeader.findViewById(R.id.card_review_app_arrow);

        mMainHeaderLayer.addView(mCardHeader);
        // The header layer's height is switched to wrap content so it fits the inflated header.
        mMainHeaderLayer.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;

        // Create the animation helper for the full card.
        mAnimationHelper = new SlideUpDownAnimationHelper(mRoot, mCardHeader, mArrow);

        // Each click toggles the slide. Right after `performAnimation`, the footer-open flag is
        // stored as the opposite of `isExpanded`, and the layout listener below reads that flag to
        // decide whether to expand.
        mCardHeader.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mAnimationHelper.performAnimation();

                if (mAnimationHelper.isExpanded())
                {
                    getMainActivity().setFooterOpen(CardReviewThisAppFragment.class, false);
                } else {
                    getMainActivity().setFooterOpen(CardReviewThisAppFragment.class, true);
                }
            }
        });

        // One-shot listener: on the first layout pass it reopens the card if the main activity has
        // recorded this card class as open.
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // Removed before acting so the expansion happens once; otherwise every later
                // layout pass would expand the card again.
                mRoot.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if (getMainActivity().getFooterOpen(CardReviewThisAppFragment.class))
                {
                    expandReviewThisApp();
                }
            }
        });

        TextView dismissButton = (TextView) reviewView.findViewById(R.id.card_review_app_dismiss_button);
        dismissButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                ADCAnalyticsUtilsActions.feature("Review This App", "Smart Panel", "Dismiss Review This App");

                // 0 is the dismiss code; the same value is sent to the server in the request.
                proceedOrDismissPressed(0);
            }
        });

        TextView enableButton = (TextView) reviewView.findViewById(R.id.card_review_app_proceed_button);
        enableButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                ADCAnalyticsUtilsActions.feature("Review This App", "Smart Panel", "Review This App");

                // 1 is the proceed code, which leads to the store once the close animation ends.
                proceedOrDismissPressed(1);
            }
        });

        setButtonDim(dismissButton);
        setButtonDim(enableButton);
    }

    /**
     * Uses the float overload of `performAnimation`; the layout listener calls it to reopen a card
     * recorded as open.
     */
    public void expandReviewThisApp()
    {
        mAnimationHelper.performAnimation(0.0f);
    }


    @Override
    protected int getContentLayoutResource()
    {
        return R.layout.card_review_app_content;
    }

    @Override
    protected void doRefreshCard()
    {
        // This card doesn't need to refresh, so we don't need to do anything here
    }

    /**
     * Besides answering, this shows or hides the card. It is shown only when a dashboard response
     * is cached and asks for a CARD prompt. A missing response, or one already set to NONE by
     * `proceedOrDismissPressed`, hides it.
     */
    @Override
    protected boolean shouldRefreshCard()
    {
        GetDashboardResponse response = getCachedResponse(GetDashboardResponse.class);
        if(response != null && response.shouldPromptToRateApp() == PromptTypeEnum.CARD)
        {
            toggleCard(true);
            return true;
        }
        else
        {
            toggleCard(false);
        }

        return false;
    }


    @Override
    public PermissionsChecker getPermissionsChecker()
    {
        // A new checker instance is returned on every call.
        return new ReviewThisAppPermissionsChecker();
    }

    @Override
    public boolean canRefresh()
    {
        return true;
    }

	@Override
	public int getCardTitleResource()
    {
		return R.string.menu_review;
	}

	@Override
	protected AlarmFragment getFragmentToLaunch()
	{
		// No single card launch available for this card.
		return null;
	}

    @Override
    public int getContainerId()
    {
        return 2113929228;
    }

    @Override
    public int getContainerParentId()
    {
        return 2097152012;
    }

    @Override
    protected boolean usesCardOverlay() {
        return false;
    }

    /**
     * Close listener for the dismiss path; when the whole-card slide finishes, the card is hidden.
     */
    protected Animation.AnimationListener mDismissListener = new Animation.AnimationListener()
    {

        @Override
        public void onAnimationEnd(Animation animation)
        {
            toggleCard(false);
        }

        @Override
        public void onAnimationRepeat(Animation animation)
        {
        }

        @Override
        public void onAnimationStart(Animation animation)
        {
        }
    };

    /**
     * Close listener for the proceed path. When the animation ends, the header click is removed so
     * the card can no longer be toggled, the arrow is stopped and hidden, the header's dim is
     * cleared, and the store is opened.
     */
    protected Animation.AnimationListener mProceedListener = new Animation.AnimationListener()
    {

        @Override
        public void onAnimationEnd(Animation animation)
        {
            mCardHeader.setOnClickListener(null);
            mArrow.clearAnimation();
            mArrow.setVisibility(View.GONE);
            clearButtonDim(mCardHeader);
            goToMarket();
        }

        @Override
        public void onAnimationRepeat(Animation animation)
        {
        }

        @Override
        public void onAnimationStart(Animation animation)
        {
        }
    };

    /**
     * Tries the market URL first. If no activity can handle it, `startActivity` throws
     * `ActivityNotFoundException` and a plain view intent for the Play Store URL is started
     * instead, without the extra flags.
     */
    public void goToMarket()
    {
        Uri uri = Uri.parse(AlarmMobileSettings.getMarketURL());
        Intent PlayStoreappIntent = new Intent(Intent.ACTION_VIEW, uri);
        // `NO_HISTORY` keeps the store screen off the back stack once the user leaves it.
        PlayStoreappIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY  | Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                                     Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        try {
            startActivity(PlayStoreappIntent);
        }
        catch (ActivityNotFoundException exc){
            // This second attempt is not caught, so a device with no handler for either URL lets
            // the exception escape.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AlarmMobileSettings.getPlaystoreURL())));

        }
    }

    /**
     * Handles a press of the dismiss (0) or proceed (1) button.
     */
    public void proceedOrDismissPressed(int preference)
    {
            GetDashboardResponse response = getCachedResponse(GetDashboardResponse.class);
            // Setting the cached prompt to NONE makes the next `shouldRefreshCard` hide the card,
            // so it stays hidden until a new dashboard response asks again.
            response.setShouldPromptToRateApp(PromptTypeEnum.NONE);
            if (preference == 0)
            {
                // The dismiss path replaces the helper from `init` with one over the whole
                // `mContainer`, so the entire card slides away rather than just its content. It is
                // marked expanded before animating so the close listener applies.
                mAnimationHelper = new SlideUpDownAnimationHelper(mContainer, mCardHeader, mArrow);
                mAnimationHelper.setExpanded(true);
                mAnimationHelper.setCloseAnimationListener(mDismissListener);
                mAnimationHelper.performAnimation();
            }
            else
            {
                // The proceed path reuses the content-level helper, so only the content collapses
                // and the header stays, now showing the thank-you text set next.
                mAnimationHelper.setCloseAnimationListener(mProceedListener);
                mAnimationHelper.performAnimation();
                mHeaderText.setText(R.string.card_review_this_app_thank_you_header);
            }

            // Sent on both paths with the preference (0 dismiss, 1 proceed) and CARD as the prompt
            // source. The base listener is attached, so this card does no handling of its own on
            // the reply.
            ReviewAppRequest reviewAppRequest = new ReviewAppRequest(getSelectedCustomerId(), preference, PromptTypeEnum.CARD);
            reviewAppRequest.setListener(new BaseModelRequestListener<>(reviewAppRequest, getApplicationInstance()));
            getApplicationInstance().getRequestProcessor().submitRequest(reviewAppRequest);

    }

}
