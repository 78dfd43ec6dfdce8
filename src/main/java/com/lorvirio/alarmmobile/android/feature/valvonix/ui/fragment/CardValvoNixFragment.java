/*
 * Dashboard card that shows a system reminder and hands every user action to its presenter, which
 * decides the card's state and calls back into this view. init binds the views and wires the
 * dismiss, contact and action buttons to presenter callbacks, and a refresh reaches the presenter
 * through doRefreshCard. The presenter then fills text with setText, picks one of four layouts
 * (prompt, running, failed or success), toggles buttons, loads the image and may open a
 * confirmation dialog whose result returns through onDialogFinished. Each layout method first
 * hides all toggleable views and resets alignment, then reveals only the views for its state.
 */
package com.lorvirio.alarmmobile.android.feature.valvonix.ui.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.businessobject.WebViewItemEnum;
import com.lorvirio.alarmmobile.android.feature.valvonix.client.CardValvoNixClient;
import com.lorvirio.alarmmobile.android.feature.valvonix.presenter.CardValvoNixPresenter;
import com.lorvirio.alarmmobile.android.feature.valvonix.presenter.CardValvoNixPresenterImpl;
import com.lorvirio.alarmmobile.android.feature.valvonix.ui.view.CardValvoNixView;
import com.lorvirio.alarmmobile.android.feature.valvonix.webservice.response.SystemReminderItem;
import com.lorvirio.alarmmobile.android.feature.valvonix.webservice.response.TransitionSystemReminderStateResponse;
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.lorvirio.alarmmobile.android.fragment.AlarmMvpCardFragment;
import com.lorvirio.alarmmobile.android.fragment.ReorderableCard;
import com.lorvirio.alarmmobile.android.permission.NoPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.util.CollectionUtils;
import com.lorvirio.alarmmobile.android.util.DialogFactory;
import app.image.ImageLoader;
import app.image.ImageUrl;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;

import java.util.ArrayList;

public class CardValvoNixFragment extends AlarmMvpCardFragment<CardValvoNixClient, CardValvoNixView, CardValvoNixPresenter> implements ReorderableCard, CardValvoNixView {
    // Request code for the confirmation dialog
    private static final int ALARM_SYSTEM_REMINDERS_CONFIRMATION = 1;

    private TextView mHeaderText;
    private TextView mBodyText;
    private LinearLayout mCardBodyLayout;
    private LinearLayout mButtonLayout;
    private ImageView mDismissButton;
    private AlarmButton mContactButton;
    private AlarmButton mActionButton;
    private LinearLayout mImageLayout;
    private ImageView mImage;
    /**
     * Views that resetViews hides before each layout is applied; the header and body text are not
     * in it, since setTextViewText sets their visibility from their content.
     */
    private ArrayList<View> mToggleableViews;

    @Override
    public PermissionsChecker getPermissionsChecker() {
        return new NoPermissionsChecker();
    }

    @Override
    protected void init(View rootView) {
        // Every view is looked up by id in the inflated card layout; the casts rely on the layout
        // declaring these ids with these widget types.
        mHeaderText = (TextView) rootView.findViewById(R.id.system_reminders_header_text);
        mBodyText = (TextView) rootView.findViewById(R.id.system_reminders_body_text);

        mCardBodyLayout = (LinearLayout) rootView.findViewById(R.id.system_reminders_card_body_layout);
        mButtonLayout = (LinearLayout) rootView.findViewById(R.id.system_reminders_button_layout);

        mDismissButton = (ImageView) rootView.findViewById(R.id.card_system_reminders_dismiss);
        mContactButton = (AlarmButton) rootView.findViewById(R.id.system_reminders_contact_button);
        mActionButton = (AlarmButton) rootView.findViewById(R.id.system_reminders_action_button);
        mImageLayout = (LinearLayout) rootView.findViewById(R.id.system_reminders_image_layout);
        mImage = (ImageView) rootView.findViewById(R.id.system_reminders_image);

        // Only the dismiss button, the contact and action buttons and the image layout are toggled
        // by the layout methods.
        mToggleableViews = new ArrayList<>();
        mToggleableViews.add(mDismissButton);
        mToggleableViews.add(mContactButton);
        mToggleableViews.add(mActionButton);
        mToggleableViews.add(mImageLayout);

        // No click is handled here; each listener only reports the click to the presenter, which
        // decides what follows.
        mDismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().dismissButtonClicked();
            }
        });
        mContactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().contactSupportButtonClicked();
            }
        });
        mActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().actionButtonClicked();
            }
        });
    }

    @Override
    protected int getContentLayoutResource() {
        return R.layout.card_system_reminders;
    }

    @Override
    protected AlarmFragment getFragmentToLaunch() {
        return null;
    }

    @Override
    public int getCardTitleResource() {
        // Card header and title not used for this card
        return 0;
    }

    @Override
    public int getContainerId() {
        return R.id.card_system_reminders_container;
    }

    @Override
    public int getContainerParentId() {
        return R.id.card_list;
    }

    @Override
    protected boolean shouldRefreshCard() {
        // Always true; the refresh itself runs through doRefreshCard, which hands it to the
        // presenter.
        return true;
    }

    @Override
    protected boolean shouldShowCardHeader() {
        return false;
    }

    @Override
    protected boolean usesCardOverlay() {
        return false;
    }

    @Override
    protected void doRefreshCard() {
        getPresenter().doRefreshCalled();
    }

    @Override
    public Class getCardDataClass() {
        return TransitionSystemReminderStateResponse.class;
    }

    @Override
    public <T extends BaseMwsResponse> boolean cardHasData(T baseResponse) {
        // The cast is unchecked, so the response must be of the type returned by getCardDataClass;
        // a null or empty reminder list counts as no data.
        TransitionSystemReminderStateResponse response = (TransitionSystemReminderStateResponse) baseResponse;
        return !CollectionUtils.isNullOrEmpty(response.getSystemReminderItems());
    }

    @Override
    public int getCardTypeEnum() {
        return 28;
    }

    @Override
    public CardValvoNixPresenter createPresenter() {
        return new CardValvoNixPresenterImpl(getAlarmApplication());
    }

    @Override
    public void setText(SystemReminderItem systemReminderItem) {
        // Each text goes through setTextViewText, so a missing or empty header, body or button
        // label hides that view instead of leaving a blank gap; the action button is passed as a
        // TextView, which AlarmButton must be for this to compile.
        setTextViewText(mHeaderText, systemReminderItem.getHeaderText());
        setTextViewText(mBodyText, systemReminderItem.getBodyText());
        setTextViewText(mActionButton, systemReminderItem.getButtonText());
    }

    private void setTextViewText(TextView textView, String text) {
        // Clearing the text as well as hiding the view means no stale label remains if the view is
        // shown again later.
        if (BaseStringUtils.isNullOrEmpty(text)) {
            textView.setVisibility(View.GONE);
            textView.setText("");
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    @Override
    public void setButtonsEnabled(boolean isEnabled) {
        // Disabling hides the dismiss button outright but only greys the action button; the
        // contact button is disabled with no alpha change. Example: false gives dismiss GONE,
        // action disabled at alpha 0.5 and contact disabled at full alpha.
        mDismissButton.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
        mActionButton.setEnabled(isEnabled);
        mContactButton.setEnabled(isEnabled);
        mActionButton.setAlpha(isEnabled ? 1.0f : 0.5f);
    }

    @Override
    public void showPromptLayout() {
        // Prompt state: dismiss button, action button and image are shown.
        resetViews();
        mDismissButton.setVisibility(View.VISIBLE);
        mActionButton.setVisibility(View.VISIBLE);
        mImageLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRunningLayout() {
        resetViews();
        // INVISIBLE rather than GONE keeps the dismiss button's space, so the rest of the card
        // does not shift while this state is shown.
        mDismissButton.setVisibility(View.INVISIBLE);
        mActionButton.setVisibility(View.VISIBLE);
        mImageLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFailedLayout() {
        resetViews();
        // Must come after resetViews, which would otherwise put alignment back to inherit and top;
        // this state centres the text and both rows and leaves the image hidden.
        setAlignment(View.TEXT_ALIGNMENT_CENTER, Gravity.CENTER);

        mDismissButton.setVisibility(View.VISIBLE);
        mActionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSuccessLayout() {
        resetViews();
        // Success state: dismiss button and image only, with no action button.
        mDismissButton.setVisibility(View.VISIBLE);
        mImageLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHideContactSupport(boolean isShown) {
        // resetViews hides the contact button on every layout change and only this method shows it
        // again, so to keep it visible call this after the layout call.
        mContactButton.setVisibility(isShown ? View.VISIBLE : View.GONE);
    }

    @Override
    public void launchContactSupport() {
        // The activity's back stack is cleared first, then the help web view titled with the
        // contact-support string is opened through startNewFragment with the true flag.
        getAlarmActivity().clearBackStack();
        startNewFragment(EmberWebViewFragment.newInstance(WebViewItemEnum.EMBER_HELP, R.string.menu_contact_support),
                true);
    }

    private void resetViews() {
        // Restores the default alignment that showFailedLayout replaces, so a later layout is not
        // left centred.
        setAlignment(View.TEXT_ALIGNMENT_INHERIT, Gravity.TOP);

        // Every toggleable view is hidden here; each layout method then re-shows only the ones its
        // state needs.
        for (View view : mToggleableViews) {
            view.setVisibility(View.GONE);
        }
    }

    private void setAlignment(int textAlignment, int gravity) {
        mHeaderText.setTextAlignment(textAlignment);
        mBodyText.setTextAlignment(textAlignment);
        // Text alignment positions the text within the two text views, while horizontal gravity
        // positions the children of the body and button rows.
        mCardBodyLayout.setHorizontalGravity(gravity);
        mButtonLayout.setHorizontalGravity(gravity);
    }

    @Override
    public void toggleCard(boolean isEnabled) {
        // Delegates straight to the base card implementation with no added behaviour.
        super.toggleCard(isEnabled);
    }

    @Override
    public void loadImage(ImageUrl imageUrl) {
        // The drawable download is tied to this fragment; its Boolean completion result is passed
        // on to the presenter.
        final ImageLoader loader = imageUrl.downloadDrawableWith(this);
        loader.onComplete(new ImageLoader.OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Boolean result) {
                getPresenter().onImageLoadComplete(result);
            }
        });

        // The cast relies on downloadDrawableWith returning a DrawableImageLoader, which provides
        // crossFade and into.
        ImageLoader.DrawableImageLoader imageLoader = (ImageLoader.DrawableImageLoader)loader;
        imageLoader.crossFade();

        // The target is the card's image view; its surrounding layout is shown only by the prompt,
        // running and success layouts.
        imageLoader.into(mImage);
    }

    @Override
    public void showConfirmationDialog(SystemReminderItem defaultSystemReminder) {
        // The request code passed here is the one onDialogFinished matches when the dialog returns
        // its result.
        showFragmentDialog(DialogFactory.buildSystemReminderConfirmationDialog(this,
                ALARM_SYSTEM_REMINDERS_CONFIRMATION, defaultSystemReminder));
    }

    @Override
    public void onDialogFinished(int requestCode, int resultCode, Intent data) {
        // Only the confirmation request code is handled; any other request code, and any result
        // code outside 0 to 2, leads to no action.
        switch (requestCode) {
            case ALARM_SYSTEM_REMINDERS_CONFIRMATION:
                // Result codes: 0 negative, 1 positive, 2 neutral
                switch (resultCode) {
                    case 0:
                        getPresenter().negativeConfirmationButtonClicked();
                        break;
                    case 1:
                        getPresenter().positiveConfirmationButtonClicked();
                        break;
                    case 2:
                        getPresenter().neutralConfirmationButtonClicked();
                        break;
                }
        }
    }
}
