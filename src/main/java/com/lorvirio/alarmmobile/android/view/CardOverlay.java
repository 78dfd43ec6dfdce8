/*
 * A full-size vertical panel, gravity bottom inside a FrameLayout parent, filled from a
 * CardOverlayAdapter with a title, optional checkboxes, action buttons and a malfunction warning.
 * setCardOverlayAdapter must be called before update or updateButtons, because both read the
 * adapter without a null check. update runs in a fixed order: updateWarnings comes last because it
 * reads the checkbox count left by updateCheckBoxes and overrides visibilities set earlier. Clicks
 * and checkbox changes go back to the adapter as list positions. show and hide run expand and
 * collapse animations.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import app.animation.resize.ExpandAnimation;
import app.animation.resize.CollapseAnimation;

import java.util.List;
import com.lorvirio.alarmmobile.commonui.view.card.CardButtonView;
import com.lorvirio.alarmmobile.commonui.view.card.CardCheckBoxView;

public class CardOverlay extends LinearLayout {

    /**
     * Supplies all content and receives every click callback; it must be set before any update.
     */
    private CardOverlayAdapter mCardOverlayAdapter;

    private Context mContext;

    private TextView mTitle;

    private ImageView mTitleButton;

    private LinearLayout mButtonHolder;
    private LinearLayout mCheckBoxHolder;

    private ImageView mWarningImage;

    private TextView mWarningText;

    public CardOverlay(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        View rootView = inflate(context, R.layout.card_overlay, this);
        // FrameLayout.LayoutParams, so the overlay is meant to be added to a FrameLayout.
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams
                (FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.BOTTOM;

        setLayoutParams(params);

        setBackgroundColor(getResources().getColor(R.color.overlay_background));
        // A clickable view consumes touches, so taps do not reach views behind the overlay while
        // this is set.
        setClickable(true);
        setOrientation(VERTICAL);

        mTitle = rootView.findViewById(R.id.overlay_title_text);
        mTitleButton = rootView.findViewById(R.id.overlay_title_button);
        mButtonHolder = rootView.findViewById(R.id.button_holder_layout);
        mCheckBoxHolder = rootView.findViewById(R.id.check_box_holder_layout);
        mWarningImage = rootView.findViewById(R.id.warning_message_glyph);
        mWarningText = rootView.findViewById(R.id.warning_message);

        mContext = context;

    }

    public void update() {
        updateTitle();
        updateCheckBoxes();
        updateButtons();
        updateWarnings();
    }

    private void updateTitle() {
        this.setContentDescription(mCardOverlayAdapter.getContentDescription());
        mTitle.setText(mCardOverlayAdapter.getTitleText());

        // A new listener replaces the previous one on each update.
        mTitleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCardOverlayAdapter.buttonTitleClicked();
            }
        });
    }

    private void updateCheckBoxes() {

        // Checkboxes are always rebuilt from scratch, unlike buttons.
        if (mCheckBoxHolder.getChildCount() > 0) {
            mCheckBoxHolder.removeAllViews();
        }

        // Null or empty hides the holder. It is not shown again here; updateWarnings sets
        // visibility from the child count.
        if (mCardOverlayAdapter.getCardCheckBoxes() == null || mCardOverlayAdapter.getCardCheckBoxes().size() == 0) {
            mCheckBoxHolder.setVisibility(View.GONE);
            return;
        }

        final List<CardOverlayAdapter.CardCheckBox> checkBoxes = mCardOverlayAdapter.getCardCheckBoxes();

        for (int position = 0; position < checkBoxes.size(); position++) {
            final CardOverlayAdapter.CardCheckBox checkBoxData = checkBoxes.get(position);

            // The index into the adapter's list at build time, so the adapter must read positions
            // against the same list order.
            final int finalPosition = position;

            final CardCheckBoxView button = new CardCheckBoxView(mContext);
            button.setCheckBox(checkBoxData.getCheckBoxText(), checkBoxData.isChecked(), new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mCardOverlayAdapter.checkBoxAtPositionChecked(finalPosition, isChecked);
                }
            });

            mCheckBoxHolder.addView(button);
        }

    }

    /**
     * Public so button states can be refreshed alone. If the adapter returns as many buttons as
     * are shown, existing views are only rebound and keep their position-based listeners.
     * Otherwise all are rebuilt. getCardButtons must not return null, because size() is called on
     * it directly.
     */
    public void updateButtons() {

        final List<CardOverlayAdapter.CardButton> buttons = mCardOverlayAdapter.getCardButtons();

        if (mButtonHolder.getChildCount() == buttons.size()) {
            int position;
            for (position = 0; position < mButtonHolder.getChildCount(); position++) {
                final CardOverlayAdapter.CardButton buttonData = buttons.get(position);
                // The cast holds because only this method adds children to the button holder.
                final CardButtonView button = (CardButtonView) mButtonHolder.getChildAt(position);
                button.bindContent(buttonData.getButtonText(), buttonData.getButtonGlyphRes(), buttonData.getButtonColor(), buttonData.getButtonEnabled());
            }

            return;
        }

        mButtonHolder.removeAllViews();

        for (int position = 0; position < buttons.size(); position++) {
            final CardOverlayAdapter.CardButton buttonData = buttons.get(position);

            final int finalPosition = position;

            final CardButtonView button = new CardButtonView(mContext);
            button.bindContent(buttonData.getButtonText(), buttonData.getButtonGlyphRes(), buttonData.getButtonColor(), buttonData.getButtonEnabled());
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCardOverlayAdapter.buttonAtPositionClicked(finalPosition);
                }
            });

            mButtonHolder.addView(button);
        }
    }

    private void updateWarnings() {
        // In malfunction, only the warning is shown. The title, buttons and checkboxes are hidden,
        // and the title button is left as it was.
        if (mCardOverlayAdapter.isDeviceInMalfunction()) {
            mWarningImage.setVisibility(VISIBLE);
            mWarningText.setVisibility(VISIBLE);
            // A null malfunction text is shown as an empty string.
            mWarningText.setText(mCardOverlayAdapter.deviceMalfunctionText() == null ? "" : mCardOverlayAdapter.deviceMalfunctionText());

            mCheckBoxHolder.setVisibility(GONE);
            mButtonHolder.setVisibility(GONE);
            mTitle.setVisibility(GONE);
        }
        else {
            mWarningImage.setVisibility(GONE);
            mWarningText.setVisibility(GONE);
            // Visible only if updateCheckBoxes added at least one checkbox.
            mCheckBoxHolder.setVisibility((mCheckBoxHolder.getChildCount() > 0) ? VISIBLE : GONE);
            mButtonHolder.setVisibility(VISIBLE);
            mTitle.setVisibility(VISIBLE);
        }
    }

    public void setCardOverlayAdapter(CardOverlayAdapter cardOverlayAdapter) {
        mCardOverlayAdapter = cardOverlayAdapter;
    }

    public void show() {

        ExpandAnimation cardExpandAnimation = new ExpandAnimation(this, 1.5f);
        cardExpandAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clickability is dropped once the expand finishes, and accessibility focus moves
                // to the overlay.
                CardOverlay.this.setClickable(false);
                performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        startAnimation(cardExpandAnimation);
    }

    public void hide() {
        // No listener here, so clickability and focus are left as they were after show.
        startAnimation(new CollapseAnimation(this, 1.5f));
    }

}
