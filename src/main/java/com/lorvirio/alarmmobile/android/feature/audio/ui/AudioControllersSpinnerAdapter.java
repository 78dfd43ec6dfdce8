/*
 * Adapts a list of strings to a spinner whose closed view shows the selected text beside a
 * dropdown arrow. It passes the branding accent color, the spinner, both layouts and the list to
 * the branded base adapter. getView builds its view from the audio_selector layout. It reuses that
 * view through a view holder kept in the view's tag.
 */
package com.lorvirio.alarmmobile.android.feature.audio.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import ui.adapters.BrandedSpinnerAdapter;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;

import java.util.List;

public class AudioControllersSpinnerAdapter extends BrandedSpinnerAdapter {
    public AudioControllersSpinnerAdapter(AlarmApplication alarmApplication, Spinner spinner, List<String> spinnerItemList) {
        // The accent color is read from the branding manager once, when the adapter is
        // constructed.
        super(alarmApplication.getBrandingManager().getAccentColor(), spinner, R.layout.audio_selector, R.layout.camera_spinner_item, spinnerItemList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a freshly inflated view gets a holder, so a recycled convertView must already carry
        // a ViewHolder in its tag for the cast below.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.audio_selector, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        // The cast requires the base adapter's items to be SpinnerItem objects; any other item
        // type throws ClassCastException.
        SpinnerItem spinnerItem = (SpinnerItem) getItem(position);

        holder.update(spinnerItem.getText());

        return convertView;
    }

    private class ViewHolder {
        TextView mmText;

        /**
         * The arrow image is set once, on inflation, while update changes only the text on each
         * bind.
         */
        public ViewHolder(View convertView) {
            mmText = convertView.findViewById(R.id.audio_item_text);

            ImageView arrow = convertView.findViewById(R.id.audio_item_arrow);
            arrow.setImageResource(R.drawable.icn_dropdown_arrow);
        }

        public void update(String text) {
            mmText.setText(text);
        }
    }
}
