/*
 * Slide-up panel with a title and a single-choice list of rows, where each row maps a display
 * title to an arbitrary value. initWithValues() fills the rows but rebuilds them only when the
 * value array changes, and row clicks go to the inherited checkPosition(). mValues and
 * mRadioButtons are inherited fields shared with the base class. toggle() and close() slide the
 * panel in and out, and mVisible tracks the requested state rather than the finished animation.
 */
package com.lorvirio.alarmmobile.android.feature.video.svr.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.databinding.BasicSingleRadioItemBinding;
import com.lorvirio.alarmmobile.android.databinding.SvrRadioButtonsLayoutBinding;
import com.lorvirio.alarmmobile.android.view.BaseRadioButtonLayout;

import java.util.ArrayList;
import java.util.Arrays;

public class SVRRadioButtonLayout extends BaseRadioButtonLayout {

    private SvrRadioButtonsLayoutBinding mBinding;
    
    /**
     * Set at the start of a show or hide animation, so it already holds the new state while the
     * slide is running.
     */
    private boolean mVisible;
    
    public SVRRadioButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init() {
        mBinding = SvrRadioButtonsLayoutBinding.inflate(
                LayoutInflater.from(getContext()), this, true);
    }
    
    public void initWithValues(String title, String[] radioButtonTitles, Object[] radioButtonValues, int selectedIndex) {        
        // Selection is applied first so it still changes when the early return below skips the
        // rebuild.
        setSelectedRadioButton(selectedIndex);
        // Arrays.equals compares element by element, so a new array holding equal values counts as
        // unchanged, and the title is not rewritten either.
        if (Arrays.equals(mValues, radioButtonValues)) {
            return;
        }

        mValues = radioButtonValues;
        mBinding.title.setText(title);
        mBinding.title.setTextColor(
                ((AlarmMobile)getContext().getApplicationContext())
                        .getBrandingManager()
                        .getAccentColor());

        initGroupLayout(radioButtonTitles, radioButtonValues, selectedIndex);
        requestLayout();
    }
    
    private void initGroupLayout(String[] radioButtonTitles, Object[] radioButtonValues, int selectedIndex) {
        // The old row list and views are discarded together, which keeps mRadioButtons indexed
        // like the rows on screen.
        mRadioButtons = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mBinding.radioButtonsLayout.removeAllViews();
        
        // Titles are read at the same index, so radioButtonTitles needs at least as many entries
        // as radioButtonValues.
        for (int i = 0; i < radioButtonValues.length; ++i) {
            BasicSingleRadioItemBinding radioItemBinding = BasicSingleRadioItemBinding.inflate(
                    inflater, mBinding.radioButtonsLayout, false);

            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
            radioItemBinding.getRoot().setLayoutParams(params);

            radioItemBinding.text.setText(radioButtonTitles[i]);

            // Copy of the loop index, since the click lambda can only capture an effectively final
            // variable.
            int finalI = i;
            radioItemBinding.getRoot().setOnClickListener(view -> checkPosition(finalI));
            mBinding.radioButtonsLayout.addView(radioItemBinding.getRoot());
            
            if (i == selectedIndex) {
                radioItemBinding.radioButton.setChecked(true);
            }
            mRadioButtons.add(radioItemBinding.radioButton);
        }
        
    }

    public boolean toggle() {
        if (mVisible) {
            hide();
        } else {
            setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_bottom);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}
                @Override
                public void onAnimationEnd(Animation animation) {
                    // Once the panel has slid in, accessibility focus moves to the title so a
                    // screen reader announces the panel.
                    mBinding.title.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                    mBinding.title.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
                }
                @Override
                public void onAnimationRepeat(Animation animation) {}
            });
            startAnimation(animation);
            mVisible = true;
        }
        
        // Returns the new visibility, which callers use to highlight the matching button.
        return mVisible;
    }
    
    private void hide() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_from_bottom);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE is applied only after the slide-out ends, so the animation stays visible.
                setVisibility(GONE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        startAnimation(animation);
        mVisible = false;
    }

    public void close() {
        // Skips the slide-out when the panel is already hidden.
        if (mVisible) {
            hide();
        }
    }
    
    public void setSelectedRadioButton(int position) {
        // Does nothing before the first initWithValues; a position outside the list leaves every
        // row unchecked.
        if (mValues != null && mRadioButtons != null) {
            for (int i = 0; i < mRadioButtons.size(); ++i) {
                mRadioButtons.get(i).setChecked(i == position);
            }
        }
    }
}
