/*
 * Renders one set of cancel/verify options as a vertical card: a title, an optional second title,
 * an image, instruction text and a row of equal-width buttons. Every constructor inflates the
 * content layout into this view, caches its child views, then sets vertical orientation and 8dp
 * margins. setAdapterAndBuildUI, the only public entry, stores the options object and rebuilds the
 * whole screen from it, and each button click is handed back to that object as an index into its
 * buildOptions list.
 */
package com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.ui.DisplayUnits;
import app.ui.ImageViewKt;
import app.util4.StringUtils;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;

import alarm.verification.CynoRelOptions;

import java.util.ArrayList;

public class FeatureScreenWithButtonsView extends LinearLayout {
    /**
     * Kept so buildUI can create the buttons with the same context the view was built with.
     */
    private Context mContext;
    private CynoRelOptions adapter;
    private TextView firstTitle, secondTitle, instructionsText;
    private ImageView image;
    private LinearLayout buttonsLayout;

    public FeatureScreenWithButtonsView(Context context) {
        super(context);
        initViews(context);
    }

    public FeatureScreenWithButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public FeatureScreenWithButtonsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Does nothing while no adapter is set. Each call resets every text and replaces every button,
     * so it can be repeated for a new adapter.
     */
    private void buildUI() {
        if (adapter != null) {
            firstTitle.setText(adapter.getTitle());
            if(StringUtils.isNullOrEmpty(adapter.getKey())){
                // Hidden when there is no key; the else branch shows it again when a later
                // adapter has a key.
                secondTitle.setVisibility(GONE);
            }
            else {
                secondTitle.setVisibility(VISIBLE);
                secondTitle.setText(adapter.getKey());
                secondTitle.setTextColor(adapter.getIconRes());
            }

            image.setImageResource(adapter.getColorRes());
            ImageViewKt.tintDrawable(image, adapter.getIconRes());
            instructionsText.setText(adapter.getMessage());

            // Without clearing first, each rebuild would append a second set of buttons to the
            // row.
            buttonsLayout.removeAllViews();
            ArrayList<CynoRelOptions.Option> list = adapter.buildOptions();
            for (int i = 0; i < list.size(); i++){
                final CynoRelOptions.Option option = list.get(i);
                ActionButton button = new ActionButton(mContext);
                button.setText(option.getLabel());
                // Zero width with weight 1 splits the row evenly among the buttons.
                LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
                layoutParams.weight = 1;
                // Every button except the last gets a gap at its end
                if(list.size() > 1 && i != list.size() - 1){
                    layoutParams.setMargins(0,0,0,0);
                    layoutParams.setMarginStart(0);
                    layoutParams.setMarginEnd(DisplayUnits.dpToPixelsInt(8));
                }

                button.setLayoutParams(layoutParams);

                // The loop index is copied to a final local so each listener keeps its own
                // button's position.
                final int position = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the adapter field at click time, which is the one set by the last
                        // setAdapterAndBuildUI.
                        adapter.selectOption(position);
                    }
                });
                buttonsLayout.addView(button);
            }
        }
    }

    private void initViews(Context context) {
        View view = inflate(context, LayoutIds.cancel_verify_feature_screen_content, this);
        firstTitle = view.findViewById(ViewIds.first_title);
        secondTitle = view.findViewById(ViewIds.second_title);
        image = view.findViewById(ViewIds.image);
        instructionsText = view.findViewById(ViewIds.instructions_text);
        buttonsLayout = view.findViewById(ViewIds.buttons_layout);
        mContext = context;
        setupLayout();
    }

    private void setupLayout() {
        // Fills the parent, with 8dp on every side converted to pixels for the current display.
        MarginLayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.setMargins(0, DisplayUnits.dpToPixelsInt(8), 0, DisplayUnits.dpToPixelsInt(8));
        params.setMarginStart(DisplayUnits.dpToPixelsInt(8));
        params.setMarginEnd(DisplayUnits.dpToPixelsInt(8));

        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(params);
    }

    private void setAdapter(CynoRelOptions adapter) {
        this.adapter = adapter;
    }

    public void setAdapterAndBuildUI(CynoRelOptions adapter) {
        setAdapter(adapter);
        buildUI();
    }
}
