/*
 * Shows a help dialog listing sump pump states, with one row per entry of three parallel resource
 * arrays: a title, a description and a glyph, where the glyph is tinted by the row's position.
 * newInstance packs the OK button text, the listener's tag, the title and the request code into
 * the fragment arguments. onCreateDialog builds the list content, sets it as the dialog's custom
 * view, and then hands those arguments to the inherited button and title helpers.
 */
package com.lorvirio.alarmmobile.android.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvirio.alarmmobile.core.dialog.BaseAlarmDialogFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import commonresources.CommonStrings;
import compat.ContextColors;
import app.util2.FeatureFlags;
import app.dialog.DialogListener;
import app.pelrerel.res.ArrayResources;
import app.resources2.ColorResources;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.util4.ColorUtils;

/**
 Dialog describing help for the sump pump fragment.
 */
public class ObtaViaHelpDialogFragment extends AlarmDialogFragmentNew {

    /**
     * The listener must be non-null, because only its tag string is read here and stored in the
     * arguments. The arguments bundle is the only state the new fragment carries into
     * onCreateDialog.
     */
    public static ObtaViaHelpDialogFragment newInstance(final DialogListener listener, final int requestCode) {
        ObtaViaHelpDialogFragment fragment = new ObtaViaHelpDialogFragment();
        Bundle args = new Bundle();
        args.putInt(BaseAlarmDialogFragment.positiveButtonKey, CommonStrings.okay);
        args.putString("tag", listener.getListenerTag());
        args.putInt("title_resource_id", StringResources.water_sump_pump_help);
        args.putInt("request_code", requestCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The content view is attached before the buttons and title are applied, and all three are
        // set on the same builder before build() creates the dialog.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        Bundle args = getArguments();
        View contentView = createContentView();
        builder.customView(contentView, false);
        applyButtons(args, builder);
        applyTitle(args, builder);
        return (Dialog) builder.build();
    }

    private View createContentView() {
        // A null root means the layout is inflated without a parent, so the root's layout params
        // are not resolved against any container.
        View content = LayoutInflater.from(getActivity()).inflate(LayoutIds.sump_pump_help_dialog, null);
        ListView listView = content.findViewById(ViewIds.sump_pump_help_dialog_item_list);
        // The three arrays are matched by index. getCount uses the title count, so the
        // descriptions and glyphs need at least as many entries, or getView throws
        // ArrayIndexOutOfBoundsException for the later rows.
        listView.setAdapter(new HelpItemAdapter(
                getResources().getStringArray(ArrayResources.water_sump_pump_titles),
                getResources().getStringArray(ArrayResources.water_sump_pump_descriptions),
                FeatureFlags.getResourceIds(ArrayResources.sump_pump_help_glyphs, getResources())));
        return content;
    }

    /**
     * Maps each list position to one help row by reading the same index from the three arrays
     * given to the constructor.
     */
    private class HelpItemAdapter extends BaseAdapter {
        /**
         * These are row positions, not item ids. The tint chosen in getView therefore depends on
         * the order of entries in the resource arrays.
         */
        private final int CRITICAL_ID = 0;
        private final int POSSIBLE_ISSUE_ID = 1;
        private final int NORMAL_ID = 2;
        private final int OFF_ID = 3;
        private final int ON_ID = 4;

        private final LayoutInflater inflater;
        private final String[] titles;
        private final String[] descriptions;
        private final int[] glyphs;

        public HelpItemAdapter(String[] titles, String[] descriptions, int[] glyphs) {
            inflater = LayoutInflater.from(getActivity());
            this.titles = titles;
            this.descriptions = descriptions;
            this.glyphs = glyphs;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused as they are. Every view in the row is set again below, so
            // nothing from the previous position carries over.
            if (convertView == null) {
                convertView = inflater.inflate(LayoutIds.whats_new_item, null);
            }

            TextView title = (TextView) convertView.findViewById(ViewIds.whats_new_item_title);
            TextView entry = (TextView) convertView.findViewById(ViewIds.whats_new_item_entry);
            ImageView glyph = (ImageView) convertView.findViewById(ViewIds.whats_new_item_glyph);

            int colorResId;
            // The switch picks a tint color resource from the row position alone. Any position
            // past the named constants falls to the default; for example, position 5 gets
            // sump_pump_normal.
            switch (position) {
                case CRITICAL_ID:
                case POSSIBLE_ISSUE_ID:
                    colorResId = ColorResources.sump_pump_critical;
                    break;
                case NORMAL_ID:
                    colorResId = ColorResources.sump_pump_possible_issue;
                    break;
                case OFF_ID:
                    colorResId = ColorResources.sump_pump_normal;
                    break;
                case ON_ID:
                    colorResId = ColorResources.sump_pump_idle;
                    break;
                default:
                    colorResId = ColorResources.sump_pump_normal;
                    break;
            }

            title.setText(titles[position]);
            entry.setText(descriptions[position]);
            glyph.setImageResource(glyphs[position]);
            // requireContext throws if the fragment is no longer attached when a row binds. The
            // resolved color tints the glyph that was set just above.
            ColorUtils.setDrawableTint(glyph, ContextColors.getColor(requireContext(), colorResId));

            return convertView;
        }
    }
}
