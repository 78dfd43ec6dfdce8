/*
 * A group row that shows the group arrow instead of on/off buttons and sets only the main glyph
 * icon.
 */
package app.lights5;

import android.content.Context;
import android.view.View;

import com.lorvirio.alarmmobile.android.feature.lights.ui.fragment.LightCommandListener;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightGroupItem;

public class LightGroupSwitchRow extends LightGroupRow {

	public LightGroupSwitchRow(LightCommandListener fragment, Context context, LightGroupItem group, int pos, boolean interactive) {
		super(fragment, context, group, pos, interactive);
	}

	@Override
	protected void setupClickListeners() {

		super.setupClickListeners();

		// Runs from the base constructor. The buttons are hidden but keep the listeners attached
		// by super.
		binding.lightGroupArrow.setVisibility(View.VISIBLE);
		binding.lightRowLightOffButton.setVisibility(View.GONE);
		binding.lightRowLightOnButton.setVisibility(View.GONE);
	}

	protected void updateIcons() {
		// The off and on glyphs are never set here, because their buttons are hidden.
		binding.lightRowLightGlyph.setImageResource(getIconResource());
	}
}
