/*
 * Shows the "what's new" list from WhatsNewHelper, where each entry becomes a row with a title, a
 * description and a glyph tinted gray. The dialog has an OK button colored with the account's
 * action color, and pressing it sends result code 1. The title is a formatted string resource.
 */
package com.lorvirio.alarmmobile.android.fragment.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import commonresources.CommonColors;
import commonresources.CommonStrings;
import compat.ContextColors;
import app.util2.WhatsNewEntry;
import app.util2.WhatsNewHelper;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.util4.ColorUtils;

import java.util.List;

/**
 * Dialog describing what's new in the new version.
 */
public class WhatsNewDialogFragment extends AlarmDialogFragmentNew {

    /**
     * The dialog is marked cancelable, and the raw tag string is stored as given instead of being
     * read from a listener.
     */
    public static WhatsNewDialogFragment newInstance(final String tag, final int requestCode) {
        WhatsNewDialogFragment fragment = new WhatsNewDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("cancelable", true);
        args.putString("tag", tag);
        args.putInt("request_code", requestCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        View contentView = createContentView();
        String title = getDialogTitle();

        // The hosting activity must be a MainActivity, or this cast throws ClassCastException
        // before the dialog is built.
        builder.customView(contentView, false)
                .positiveColor(((MainActivity) getActivity()).getAlarmApplication().getAccountInfo().getActionColor(getContext()))
                .positiveText(CommonStrings.okay)
                .onPositive((d, w) -> dismissDialog(d, w))
                .title(title);

        return (Dialog) builder.build();
    }

    private View createContentView() {
        View content = LayoutInflater.from(getActivity()).inflate(LayoutIds.whats_new_dialog, null);
        ListView listView = content.findViewById(ViewIds.whats_new_dialog_item_list);
        listView.setAdapter(new WhatsNewAdapter(WhatsNewHelper.getWhatsNewEntries(getResources())));

        // A fully transparent selector and a cache color hint of 0 stop tapped or scrolled rows
        // from showing any highlight.
        listView.setSelector(new ColorDrawable(0x00000000));
        listView.setCacheColorHint(0);

        return content;
    }

    private class WhatsNewAdapter extends BaseAdapter {
        private final LayoutInflater inflater;
        private final List<WhatsNewEntry> items;

        public WhatsNewAdapter(List<WhatsNewEntry> whatsNewDataItems) {
            inflater = LayoutInflater.from(getActivity());
            items = whatsNewDataItems;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // Unlike the sump pump help adapter, this returns the backing entry. Row ids are all 0
            // either way.
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(LayoutIds.whats_new_item, null);
            }

            TextView title = (TextView) convertView.findViewById(ViewIds.whats_new_item_title);
            TextView entry = (TextView) convertView.findViewById(ViewIds.whats_new_item_entry);
            ImageView glyph = (ImageView) convertView.findViewById(ViewIds.whats_new_item_glyph);

            // Each row reads the title, description and glyph resource id from the same entry at
            // this position.
            title.setText(items.get(position).title);
            entry.setText(items.get(position).description);
            glyph.setImageResource(items.get(position).glyphResId);

            // Every row gets the same gray_80 tint, whatever its glyph.
            ColorUtils.setDrawableTint(glyph, ContextColors.getColor(requireContext(), CommonColors.gray_80));

            return convertView;
        }
    }

    protected String getDialogTitle() {
        // The fixed string "5.10.4" fills the format placeholder of the title resource.
        return String.format(getString(StringResources.whats_new_in_title), "5.10.4");
    }

    /**
     * Both callback parameters are ignored; pressing OK sends result code 1.
     */
    private void dismissDialog(@NonNull MaterialDialog d, @NonNull DialogAction w) {
        sendResult(1);
    }
}
