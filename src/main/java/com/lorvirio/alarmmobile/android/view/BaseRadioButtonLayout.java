package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.resources2.DimenRes;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.util4.StringUtils;

/**
 * Scrollable column of radio rows, built once from an items array. A row's position is the index
 * used by checkPosition and passed to the listener as items[index].
 */
public abstract class BaseRadioButtonLayout extends ScrollView {

    protected LinearLayout mGroup;
    protected List<RadioButton> mRadioButtons;
    protected Object mValues[];

    private OnItemSelectedListener listener;

    public BaseRadioButtonLayout(Context context) {
        super(context);
        init();
    }

    public BaseRadioButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Checks only the row at index and unchecks all others, then reports items[index]. With a
     * listener set, index must be a valid position in items.
     */
    protected void checkPosition(int index) {
        // Update UI
        for (int i = 0; i < mRadioButtons.size(); i++) {
            if (i == index) {
                mRadioButtons.get(i).setChecked(true);
            } else {
                mRadioButtons.get(i).setChecked(false);
            }
        }

        // Callback.
        if (listener != null)
            listener.onItemSelected(mValues[index]);
    }

    public void init() {
        View v = inflate(getContext(), LayoutIds.radio_buttons_scrollable_content, this);
        mGroup = v.findViewById(ViewIds.radio_buttons_layout);
    }

    /**
     * Runs initWithValues without selecting an item when the items are already populated.
     */
    public void setItems(String[] titles, Object[] items, int selectedIndex, boolean runHtmlParsing) {
        initWithValues(titles, items, selectedIndex, runHtmlParsing, false);
    }

    /**
     * Rows are built only on the first call, while mValues is null. Later calls ignore titles
     * and items and at most move the selection. For example, a first call with 3 items builds 3
     * rows, and a second call with 5 items adds none. titles needs at least items.length entries.
     */
    public void initWithValues(String[] titles, Object[] items, int selectedIndex, boolean runHtmlParsing, boolean allowSelection) {
        if (this.mValues == null) {
            this.mValues = items;
            mRadioButtons = new ArrayList<>();

            for (int i = 0; i < items.length; i++) {

                // Add the radio text.
                View item = LayoutInflater.from(getContext()).inflate(LayoutIds.basic_single_radio_item, mGroup, false);
                TextView radioTextView = item.findViewById(ViewIds.text);

                radioTextView.setText(runHtmlParsing ? StringUtils.fromHtml(titles[i]) : titles[i]);
                LinearLayout.LayoutParams buttonTextParams = (LinearLayout.LayoutParams) radioTextView.getLayoutParams();
                // Zeroing all margins first leaves only the start and end margins set below.
                buttonTextParams.setMargins(0, 0, 0, 0);
                buttonTextParams.setMarginStart(getButtonTextLeftMargin());
                buttonTextParams.setMarginEnd(getButtonTextRightMargin());
                radioTextView.setLayoutParams(buttonTextParams);

                // Add the radio button.
                RadioButton radioButton = item.findViewById(ViewIds.radio_button);
                LinearLayout.LayoutParams radioButtonParams = (LinearLayout.LayoutParams) radioButton.getLayoutParams();
                radioButtonParams.setMargins(0, 0, 0, 0);
                radioButtonParams.setMarginStart(getButtonLeftMargin());
                radioButtonParams.setMarginEnd(getButtonRightMargin());
                radioButton.setLayoutParams(radioButtonParams);
                // Every row starts unchecked. The real initial state is set after the row is
                // added, and no listener callback fires while rows are built.
                radioButton.setChecked(false);

                // Copy of i so the click listener keeps this row's own index.
                final int ii = i;
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkPosition(ii);
                    }
                });

                mGroup.addView(item);
                radioButton.setChecked(i == selectedIndex);
                mRadioButtons.add(radioButton);
            }

            // One layout pass after all rows are added.
            requestLayout();
        } else if (allowSelection) {
            // Only this path notifies the listener when populating. The first build never does.
            checkPosition(selectedIndex);
        }
    }

    /**
     * The radio button's horizontal position
     */
    public int getButtonLeftMargin() {
        // getDimension returns pixels as a float, and the cast drops the fraction. Subclasses
        // override these getters to change spacing.
        return (int) getResources().getDimension(DimenRes.radio_button_default_spacing);
    }

    /**
     * The radio button's horizontal spacing to the start of the text
     */
    public int getButtonRightMargin() {
        return 0;
    }

    /**
     * The radio button text's horizontal position
     */
    public int getButtonTextLeftMargin() {
        return (int) getResources().getDimension(DimenRes.radio_button_default_spacing);
    }

    /**
     * The radio button's horizontal spacing to the end of the view.
     */
    public int getButtonTextRightMargin() {
        return (int) getResources().getDimension(DimenRes.radio_button_default_spacing);
    }

    /**
     * Passing null turns off selection callbacks.
     */
    public void setOnRadioButtonSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(Object item);
    }
}
