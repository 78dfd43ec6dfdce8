package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A settings row of the ambient screens: a main text, a secondary text below it and a toggle at
 * the end. The toggle shows once the row is given a checked state or a checked listener.
 */
public class AmbientSettingsRowItem extends LinearLayout {
    private final TextView mainTextView;
    private final TextView secondaryTextView;
    private final SwitchCompat toggle;

    public AmbientSettingsRowItem(Context context) {
        this(context, null);
    }

    public AmbientSettingsRowItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        mainTextView = new TextView(context);
        secondaryTextView = new TextView(context);
        secondaryTextView.setVisibility(GONE);
        texts.addView(mainTextView);
        texts.addView(secondaryTextView);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        toggle = new SwitchCompat(context);
        toggle.setVisibility(GONE);
        addView(toggle);
    }

    public CharSequence getMainText() {
        return mainTextView.getText();
    }

    public void setMainText(CharSequence text) {
        mainTextView.setText(text);
    }

    public CharSequence getSecondaryText() {
        return secondaryTextView.getText();
    }

    /** An empty or null text hides the secondary line. */
    public void setSecondaryText(CharSequence text) {
        secondaryTextView.setText(text);
        secondaryTextView.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    public boolean isChecked() {
        return toggle.isChecked();
    }

    public void setChecked(boolean checked) {
        toggle.setVisibility(VISIBLE);
        toggle.setChecked(checked);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        toggle.setEnabled(enabled);
    }

    /** The listener hears each change of the toggle, whether made by the user or by setChecked. */
    public void setOnCheckedChangeListener(Function1<? super Boolean, Unit> listener) {
        toggle.setVisibility(VISIBLE);
        toggle.setOnCheckedChangeListener(listener == null ? null : (button, checked) -> listener.invoke(checked));
    }
}
