/*
 * Drives a header row that summarizes a car's issues. The constructor binds the row's title and
 * arrow once. Each refreshTroubleConditions call then shows or hides the row, sets its summary
 * text and rebinds the click handler from the given IssuesInterpreter. A click builds the fragment
 * to launch and passes it to the listener.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.cars.businessobject.IssuesInterpreter;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

public class CarTroubleConditionsView {

    private final Context mContext;
    private final LinearLayout mHeaderTroubleContainer;
    private final TextView mHeaderTroubleTitle;
    private final OnTroubleConditionsViewClickedListener mListener;

    public CarTroubleConditionsView(Context context, View view, boolean hasToNavigate, OnTroubleConditionsViewClickedListener listener) {
        this.mContext = context;
        // The row view itself must be a LinearLayout, or this cast throws. It must also contain
        // trouble_description and arrow_more.
        mHeaderTroubleContainer = (LinearLayout) view;
        mHeaderTroubleTitle = view.findViewById(R.id.trouble_description);
        ImageView headerTroubleArrow = view.findViewById(R.id.arrow_more);
        // The arrow is shown only when a tap is meant to navigate.
        headerTroubleArrow.setVisibility(hasToNavigate ? View.VISIBLE : View.GONE);
        mListener = listener;
    }

    public void refreshTroubleConditions(final IssuesInterpreter issuesInterpreter) {
        mHeaderTroubleContainer.setVisibility(issuesInterpreter.hasAnyIssues() ? View.VISIBLE : View.GONE);
        mHeaderTroubleTitle.setText(issuesInterpreter.getIssuesSummary(mContext));
        // The click handler is replaced on each refresh and captures the latest interpreter. The
        // fragment is built only when the row is clicked, and a null listener makes the click do
        // nothing.
        mHeaderTroubleContainer.setOnClickListener(clickedView -> {
            if (mListener != null) {
                mListener.troubleViewClicked(issuesInterpreter.getFragmentToLaunch(mContext));
            }
        });
    }

    public interface OnTroubleConditionsViewClickedListener {
        void troubleViewClicked(AlarmFragment fragmentToLauncher);
    }
}
