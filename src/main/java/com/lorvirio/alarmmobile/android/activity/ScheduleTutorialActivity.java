/*
 * Supplies the four-page schedule walkthrough to the base tutorial. It fixes the page count,
 * builds one inflated page for each description and image pair, and passes the root tutorial
 * layout to the insets delegate. The base onCreate builds the adapter and indicators before this
 * class looks up that layout and calls setVisible(true) on the application's router.
 */
package com.lorvirio.alarmmobile.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import app.insets.InsetConfig;
import app.insets.InsetType;
import app.insets.PanelTabletDelegate;
import app.resources2.DrawableResources;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;

import java.util.EnumSet;

/**
 * Tutorial for schedules
 */
public class ScheduleTutorialActivity extends BaseTutorialActivity {

    // Views
    protected RelativeLayout tutorialLayout;

    @Override
    protected PanelTabletDelegate createInsetsDelegate() {
        // tutorialLayout is assigned in onCreate, which runs before onStart asks for this
        // delegate, so it is set by then.
        return new PanelTabletDelegate(
                kotlin.collections.CollectionsKt.listOf(new InsetConfig(
                        EnumSet.of(
                                InsetType.TOP_PADDING,
                                InsetType.START_END_PADDING,
                                InsetType.BOTTOM_PADDING),
                        this.tutorialLayout)));
    }

    @Override
    protected int getPageCount() {
        // Must match the four entries in each array in loadPages, or indexing those arrays throws.
        return 4;
    }

    @Override
    protected PageAdapter createPageAdapter() {
        return new ScheduleTutorialPageAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base onCreate has already set the content view, so this lookup finds the layout.
        tutorialLayout = (RelativeLayout) findViewById(ViewIds.tutorial_layout);
        getAlarmMobile().getRouter().setVisible(true);
    }

    /**
     * Schedule tutorial page adapter
     */
    class ScheduleTutorialPageAdapter extends PageAdapter {

        @Override
        protected void loadPages() {

            View tutorialPageContentView;

            int[] tutorialHeaderIds = new int[] {
                    StringResources.schedule_tutorial_description_1,
                    StringResources.schedule_tutorial_description_2,
                    StringResources.schedule_tutorial_description_3,
                    StringResources.schedule_tutorial_description_4};

            int[] tutorialImageIds = new int[] {
                    DrawableResources.schedule_tutorial_1,
                    DrawableResources.schedule_tutorial_2,
                    DrawableResources.schedule_tutorial_3,
                    DrawableResources.schedule_tutorial_4};

            for (int i = 0; i < ScheduleTutorialActivity.this.getPageCount(); i++) {
                // The pager parent gives the inflated root its layout params, while attachToRoot
                // false leaves adding the view to onBindViewHolder.
                tutorialPageContentView = inflater.inflate(
                        LayoutIds.schedule_tutorial_page_content,
                        ScheduleTutorialActivity.this.viewPager,
                        false);

                ((TextView) tutorialPageContentView.findViewById(
                        ViewIds.tutorial_image_description)).setText(tutorialHeaderIds[i]);

                ((ImageView) tutorialPageContentView.findViewById(
                        ViewIds.tutorial_page_content_image)).setImageResource(tutorialImageIds[i]);

                // Pages are added in the same order as the arrays, so list index i is pager
                // position i.
                this.pageViews.add(tutorialPageContentView);
            }
        }
    }
}
