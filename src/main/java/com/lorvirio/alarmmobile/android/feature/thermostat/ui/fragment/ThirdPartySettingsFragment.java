/*
 * Shows a single row that links to a third-party settings page. newInstance packs a title, a
 * description text and a URL into the arguments, and onCreateView copies them into fields.
 * onResume then fills in the row's text and click handler. A tap launches an ACTION_VIEW intent
 * for the URL, and the stored title is also what the screen shows through getTitleString.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;

import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

public class ThirdPartySettingsFragment extends AlarmFragment {

    /**
     * Kept so onResume can find the settings row after onCreateView has returned.
     */
    private View rootView;

    private String title;
    private String urlDescription;
    private String url;

    private void onSettingsRowClick(View view) {
        openUrl();
    }


    /**
     * The argument keys written here must match the ones read back in onCreateView.
     */
    public static ThirdPartySettingsFragment newInstance(String title, String note, String url) {
        ThirdPartySettingsFragment fragment = new ThirdPartySettingsFragment();
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putString("THIRD_PARTY_SETTINGS_URL_DESC",  note);
        args.putString("THIRD_PARTY_SETTINGS_URL", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
         rootView = inflater.inflate(LayoutIds.third_party_settings_layout, container, false);

        Bundle args = getArguments();
        // With no arguments, all three fields stay null, so the title, the row text and the URL to
        // open are all null.
        if (args != null) {
            title = args.getString("TITLE");
            urlDescription = args.getString("THIRD_PARTY_SETTINGS_URL_DESC");
            url = args.getString("THIRD_PARTY_SETTINGS_URL");
        }
         return rootView;
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW for that URI.
     */
    public void openUrl() {
        try {
            Intent faunchURL = new Intent(Intent.ACTION_VIEW);
            faunchURL.setData(Uri.parse(url));
            getActivity().startActivity(faunchURL);
        }  catch (ActivityNotFoundException exception) {
            String messageString = getString(StringResources.could_not_launch, urlDescription);
            showErrorText(messageString);
        }
    }

    @Override
    public boolean isBackArrowShown() {
         return true;
    }

    @Override
    public String getTitleString() {
        return title;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Wiring happens on every resume, so the row text and click listener are set again each
        // time the fragment becomes visible.
        ConstraintLayout thirdPartySettingsUrlRow = rootView.findViewById(ViewIds.third_party_settings_row);
        TextView settingsDescView = thirdPartySettingsUrlRow.findViewById(ViewIds.settings_desc);
        settingsDescView.setText(urlDescription);
        thirdPartySettingsUrlRow.setOnClickListener(this::onSettingsRowClick);
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

}
