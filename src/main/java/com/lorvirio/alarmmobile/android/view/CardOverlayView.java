/*
 * Draws a card overlay from the CardOverlayAdapter set on it: a title with its own button,
 * optional check boxes, a row of buttons, and a warning that replaces them when the device is in
 * malfunction. update pulls everything from the adapter in a fixed order, because later steps read
 * the visibility and child counts left by earlier ones. Taps on the title, buttons and check boxes
 * go back to the adapter by position. show and hide run expand and collapse animations on the
 * whole view. An adapter must be set before update or updateButtons is called.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.lorvirio.alarmmobile.android.R;
import app.animation.resize.ExpandAnimation;
import app.animation.resize.CollapseAnimation;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardOverlay;

import java.util.List;
import com.lorvirio.alarmmobile.commonui.view.card.CardButtonView;
import com.lorvirio.alarmmobile.commonui.view.card.CardCheckBoxView;

public class CardOverlayView extends LinearLayout implements CardOverlay {
    private ConstraintLayout mConstraintLayout;
    private TextView mTitle;
    private ImageView mTitleButton;
    private LinearLayout mCheckBoxHolder;
    private LinearLayout mButtonHolder;
    private ImageView mWarningImage;
    private TextView mWarningText;
    private CardOverlayAdapter mCardOverlayAdapter;
    private Context mContext;

    public CardOverlayView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        final View view = View.inflate(context, R.layout.card_overlay, this);
        // Full-size params with bottom gravity for a FrameLayout parent; a parent that adds the
        // view with other params replaces these.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.BOTTOM;
        this.setLayoutParams(params);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.overlay_thick));
        // Clickable from creation so touches are consumed by the overlay; show turns this off once
        // the expand animation ends.
        setClickable(true);
        setOrientation(LinearLayout.VERTICAL);
        mConstraintLayout = view.findViewById(R.id.card_overlay_constraint_Layout);
        mTitle = view.findViewById(R.id.overlay_title_text);
        mTitleButton = view.findViewById(R.id.overlay_title_button);
        mButtonHolder = view.findViewById(R.id.button_holder_layout);
        mCheckBoxHolder = view.findViewById(R.id.check_box_holder_layout);
        mWarningImage = view.findViewById(R.id.warning_message_glyph);
        mWarningText = view.findViewById(R.id.warning_message);
        mContext = context;
    }

    @Override
    public void update() {
        // Check boxes must be rebuilt before updateWarnings, which reads their child count, and
        // warnings before the constraints, which read the check box holder's visibility.
        updateTitle();
        updateCheckBoxes();
        updateButtons();
        updateWarnings();
        updateButtonConstraints();
    }

    private void updateTitle() {
        setContentDescription(mCardOverlayAdapter.getContentDescription());
        mTitle.setText(mCardOverlayAdapter.getTitleText());
        // The listener is replaced on every update and always forwards to the current adapter.
        mTitleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mCardOverlayAdapter.buttonTitleClicked();
            }
        });
    }

    private void updateCheckBoxes() {
        if (mCheckBoxHolder.getChildCount() > 0)
            mCheckBoxHolder.removeAllViews();
        // Null and empty lists both hide the holder; getCardCheckBoxes may be called up to three
        // times here, so it should return the same content each time.
        if (mCardOverlayAdapter.getCardCheckBoxes() == null || mCardOverlayAdapter.getCardCheckBoxes().size() == 0) {
            mCheckBoxHolder.setVisibility(View.GONE);
        } else {
            List<CardOverlayAdapter.CardCheckBox> checkBoxes = mCardOverlayAdapter.getCardCheckBoxes();
            for (int i = 0; i < checkBoxes.size(); i++) {
                final CardOverlayAdapter.CardCheckBox checkBox = checkBoxes.get(i);
                CardCheckBoxView checkBoxView = new CardCheckBoxView(mContext);
                // Copied to a final local so each listener reports its own index.
                final int position = i;
                CompoundButton.OnCheckedChangeListener checkBoxClick = new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean enabled) {
                        mCardOverlayAdapter.checkBoxAtPositionChecked(position, enabled);
                    }
                };
                checkBoxView.setCheckBox(checkBox.getCheckBoxText(), checkBox.isChecked(), checkBoxClick);
                mCheckBoxHolder.addView(checkBoxView);
            }
        }
    }

    @Override
    public void updateButtons() {
        List<CardOverlayAdapter.CardButton> buttons = mCardOverlayAdapter.getCardButtons();
        // The adapter must return a non-null list. When the count matches, existing views are
        // rebound in place and keep their click listeners, which still map to the same positions;
        // a different count rebuilds every view.
        if (mButtonHolder.getChildCount() == buttons.size()) {
            for (int i = 0; i < mButtonHolder.getChildCount(); i++) {
                CardOverlayAdapter.CardButton button = buttons.get(i);
                CardButtonView buttonView = (CardButtonView) mButtonHolder.getChildAt(i);
                buttonView.bindContent(button.getButtonText(), button.getButtonGlyphRes(), button.getButtonColor(), button.getButtonEnabled());
            }
        } else {
            mButtonHolder.removeAllViews();
            for (int i = 0; i < buttons.size(); i++) {
                CardOverlayAdapter.CardButton button = buttons.get(i);
                CardButtonView buttonView = new CardButtonView(mContext);
                buttonView.bindContent(button.getButtonText(), button.getButtonGlyphRes(), button.getButtonColor(), button.getButtonEnabled());
                final int position = i;
                buttonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCardOverlayAdapter.buttonAtPositionClicked(position);
                    }
                });
                mButtonHolder.addView(buttonView);
            }
        }
    }

    private void updateWarnings() {
        boolean isDeviceInMalfunction = mCardOverlayAdapter.isDeviceInMalfunction();
        if (isDeviceInMalfunction) {
            mWarningImage.setVisibility(VISIBLE);
            mWarningText.setVisibility(VISIBLE);
            // A null malfunction text is shown as empty.
            String malfunctionText = mCardOverlayAdapter.deviceMalfunctionText() == null ? "" : mCardOverlayAdapter.deviceMalfunctionText();
            mWarningText.setText(malfunctionText);
            // In malfunction only the warning glyph and text remain; the title, check boxes and
            // buttons are hidden.
            mCheckBoxHolder.setVisibility(GONE);
            mButtonHolder.setVisibility(GONE);
            mTitle.setVisibility(GONE);
        } else {
            mWarningImage.setVisibility(GONE);
            mWarningText.setVisibility(GONE);
            // The check box holder is shown only if updateCheckBoxes added at least one view.
            boolean bool = mCheckBoxHolder.getChildCount() > 0;
            mCheckBoxHolder.setVisibility(bool ? VISIBLE : GONE);
            mButtonHolder.setVisibility(VISIBLE);
            mTitle.setVisibility(VISIBLE);
        }
    }

    private void updateButtonConstraints() {
        final int viewId = mButtonHolder.getId();
        ConstraintSet constraintSet = new ConstraintSet();
        // Starts from the layout's current constraints so only the button holder's top edge
        // changes.
        constraintSet.clone(mConstraintLayout);
        constraintSet.clear(viewId, ConstraintSet.TOP);
        // With check boxes hidden, the buttons attach directly under the title; otherwise they
        // attach under the check boxes.
        if (mCheckBoxHolder.getVisibility() == View.GONE) {
            constraintSet.connect(viewId, ConstraintSet.TOP, mTitle.getId(), ConstraintSet.BOTTOM);
        } else {
            constraintSet.connect(viewId, ConstraintSet.TOP, mCheckBoxHolder.getId(), ConstraintSet.BOTTOM);
        }
        constraintSet.applyTo(mConstraintLayout);
    }

    @Override
    public void setCardOverlayAdapter(CardOverlayAdapter adapter) {
        mCardOverlayAdapter = adapter;
    }

    @Override
    public void show() {
        Animation expandAnimation = new ExpandAnimation(this, 1.5f);
        expandAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Marks the view as having transient state only for the length of the animation.
                setHasTransientState(true);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After expanding, the view stops being clickable and moves accessibility focus to
                // itself, so screen readers reach the overlay's content description.
                setClickable(false);
                performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
                setHasTransientState(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(expandAnimation);
    }

    @Override
    public void hide() {
        // Unlike show, the end of the collapse leaves clickability and accessibility focus
        // unchanged.
        Animation collapseAnimation = new CollapseAnimation(this, 1.5f);
        collapseAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                setHasTransientState(true);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setHasTransientState(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(collapseAnimation);
    }

    @Override
    public View getView() {
        return this;
    }
}
