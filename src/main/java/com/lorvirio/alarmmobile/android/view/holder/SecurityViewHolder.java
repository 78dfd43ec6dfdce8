/*
 * ScenesViewHolder card for security arming in a scene. It inflates scenes_edit_security_layout
 * with three arming buttons. The constructor also sets up four arming-option rows: silent arming,
 * no entry delay, bypass and night arming. Each row is hidden, and its row, checkbox and title are
 * stored in maps keyed by ArmingOption. Each title gets its label text.
 */
package com.lorvirio.alarmmobile.android.view.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import security.arming2.ArmingOption;

import java.util.HashMap;

public class SecurityViewHolder extends ScenesViewHolder {
    /**
     * The maps are filled in the constructor body, which runs after super(v) and these
     * initializers. They hold exactly the four options put there, so get() returns null for any
     * other ArmingOption.
     */
    public HashMap<ArmingOption, LinearLayout> mmRows = new HashMap<>();
    public HashMap<ArmingOption, CheckBox> mmCheckBoxes = new HashMap<>();
    public HashMap<ArmingOption, TextView> mmTextViews = new HashMap<>();

    public SecurityViewHolder(LinearLayout v){
        // The option rows are looked up after super(v) has inflated the stub content into v.
        super(v);
        LinearLayout silentArmingRow = (LinearLayout) v.findViewById(R.id.silent_arming);
        LinearLayout noEntryDelayRow = (LinearLayout) v.findViewById(R.id.no_entry_delay);

        // All arming option rows start hidden.
        LinearLayout bypassRow = (LinearLayout) v.findViewById(R.id.bypass);
        LinearLayout nightArmingRow = (LinearLayout) v.findViewById(R.id.night_arming);
        bypassRow.setVisibility(View.GONE);
        nightArmingRow.setVisibility(View.GONE);
        silentArmingRow.setVisibility(View.GONE);
        noEntryDelayRow.setVisibility(View.GONE);

        mmRows.put(ArmingOption.SILENT_ARMING, silentArmingRow);
        mmRows.put(ArmingOption.NO_ENTRY_DELAY, noEntryDelayRow);
        mmRows.put(ArmingOption.BYPASS, bypassRow);
        mmRows.put(ArmingOption.NIGHT_ARMING, nightArmingRow);

        // Every row uses the same child ids, control and title. Each lookup is scoped to its row,
        // because searching from v would return the first match in the card for all four.
        mmCheckBoxes.put(ArmingOption.SILENT_ARMING, (CheckBox)silentArmingRow.findViewById(R.id.control));
        mmCheckBoxes.put(ArmingOption.NO_ENTRY_DELAY, (CheckBox)noEntryDelayRow.findViewById(R.id.control));
        mmCheckBoxes.put(ArmingOption.BYPASS, (CheckBox)bypassRow.findViewById(R.id.control));
        mmCheckBoxes.put(ArmingOption.NIGHT_ARMING, (CheckBox)nightArmingRow.findViewById(R.id.control));

        // The rows are found again through v. These are the same views as the row variables above,
        // so each title belongs to its own row.
        TextView silentArmingText = (TextView) v.findViewById(R.id.silent_arming).findViewById(R.id.title);
        TextView noEntryDelayText = (TextView) v.findViewById(R.id.no_entry_delay).findViewById(R.id.title);
        TextView bypassText = (TextView) v.findViewById(R.id.bypass).findViewById(R.id.title);
        TextView nightArmingText = (TextView) v.findViewById(R.id.night_arming).findViewById(R.id.title);

        silentArmingText.setText(R.string.scenes_silent_arming);
        noEntryDelayText.setText(R.string.scenes_no_entry_delay);
        bypassText.setText(R.string.scenes_bypass);
        nightArmingText.setText(R.string.scenes_night_arming);

        mmTextViews.put(ArmingOption.SILENT_ARMING, silentArmingText);
        mmTextViews.put(ArmingOption.NO_ENTRY_DELAY, noEntryDelayText);
        mmTextViews.put(ArmingOption.BYPASS, bypassText);
        mmTextViews.put(ArmingOption.NIGHT_ARMING, nightArmingText);
    }

    /**
     * Three buttons in the order disarm, arm stay, arm away. Glyph and text ids follow the same
     * order.
     */
    @Override
    protected int[] getButtonResourceIds() {
        return new int[]{R.id.arming_disarm_button, R.id.arming_arm_stay_button, R.id.arming_arm_away_button};
    }

    @Override
    protected int[] getButtonGlyphResourceIds() {
        return new int[]{R.id.arming_disarm_button_glyph, R.id.arming_arm_stay_button_glyph, R.id.arming_arm_away_button_glyph};
    }

    @Override
    protected int[] getButtonTextResourceIds() {
        return new int[]{R.id.arming_button_disarm_text, R.id.arming_button_arm_stay_text, R.id.arming_button_arm_away_text};
    }

    @Override
    protected int getInflateId() {
        return R.id.arming_buttons_layout;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.scenes_edit_security_layout;
    }
}
