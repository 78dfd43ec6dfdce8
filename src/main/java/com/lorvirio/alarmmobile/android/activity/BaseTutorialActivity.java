/*
 * Runs a paged walkthrough. Subclasses supply the page count and an adapter whose views a
 * ViewPager2 shows, and this class builds one dot indicator per page. A single currentPage index
 * is kept in step with the pager. Swipes, the next button and the back button all change pages
 * through setCurrentItem, and the page callback then swaps the two indicator images, stores the
 * new index and sets the button label to done on the last page. Skip finishes the activity, as
 * does next on the last page. The index survives recreation through saved state, and resuming may
 * first send the user to the passcode lock.
 */
package com.lorvirio.alarmmobile.android.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.insets.PanelTabletDelegate;
import app.insets.WindowInsetsHelper;
import app.passcode.ActivityResultHandler;
import app.resources2.DrawableResources;
import app.resources2.StringResources;
import app.ui.binding2.TutorialActivityBinding;
import app.util4.Logger2;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.activity.BaseActivity;

import java.util.ArrayList;

/**
 * Base class for introduction tutorials
 */
public abstract class BaseTutorialActivity extends BaseActivity {

    // Views
    protected ViewPager2 viewPager;

    /**
     * Its label is set by the page callback: next on every page but the last, and done on the
     * last.
     */
    private TextView nextButton;

    /**
     * Holds one image per page, indexed by page position, and is filled in onCreate before the
     * pager is moved to the restored page.
     */
    private ImageView[] pageIndicators;

    // Internal State
    private int currentPage;

    // Passcode handling
    private final ActivityResultHandler lockGate = new ActivityResultHandler(this);

    // Callback to handle physical device back button
    private OnBackPressedCallback backPressedCallback = null;

    /** {@inheritDoc} */
    @Override
    protected PanelTabletDelegate createInsetsDelegate() {
        // There is no insets delegate by default; onStart passes this result to the window helper,
        // and subclasses may override it.
        return null;
    }

    protected AlarmMobile getAlarmMobile() { return (AlarmMobile) getApplication(); }

    /**
     * Override in subclasses to provide the adapter which supplies the page contents
     *
     * @return PageAdapter of views to display
     */
    protected abstract PageAdapter createPageAdapter();

    /**
     * Override in subclasses to provide the total number of pages to display
     *
     * @return Number of pages, must be non-negative
     */
    protected abstract int getPageCount();

    /**
     * Override in subclasses to adjust the padding around the page indicator buttons
     *
     * @return Padding around the page indicator buttons, must be non-negative
     */
    protected int getIndicatorPadding() {
        // This value is in dp; onCreate scales it by screen density, so 8 becomes 16 px at density
        // 2.0 and 21 px at density 2.625 after rounding.
        return 8;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TutorialActivityBinding binding = TutorialActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewPager = binding.tutorialPager;
        nextButton = binding.tutorialNextButton;
        View skipButton = binding.tutorialSkipButton;
        ViewGroup pageIndicatorLayout = binding.tutorialPageIndicatorLayout;

        if (savedInstanceState != null) {
            // Restores the page shown before recreation; onSaveInstanceState writes it under the
            // same key.
            currentPage = savedInstanceState.getInt("CURRENT_PAGE");
        } else {
            currentPage = 0;
        }

        // Keeps every other page alive beside the current one, so four pages give a limit of
        // three. The max holds the limit at one for zero or one page, since ViewPager2 rejects
        // values below one other than its default.
        viewPager.setOffscreenPageLimit(Math.max(1, getPageCount() - 1));
        viewPager.setAdapter(createPageAdapter());
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // currentPage still holds the previous page at this point, so its dot is cleared
                // before the new dot is marked and the index is updated.
                pageIndicators[currentPage].setImageResource(
                        DrawableResources.page_circle_tutorial_not_selected);

                pageIndicators[position].setImageResource(
                        DrawableResources.page_circle_tutorial_selected);

                currentPage = position;

                // With four pages, positions 0 to 2 show next and position 3 shows done.
                if (currentPage < getPageCount() - 1) {
                    nextButton.setText(StringResources.tutorial_next);
                } else {
                    nextButton.setText(StringResources.tutorial_done);
                }
            }
        });

        skipButton.setOnClickListener(this::onSkipClicked);
        nextButton.setOnClickListener(this::onNextClicked);

        pageIndicators = new ImageView[getPageCount()];

        final int indicatorPadding =
                Math.round(getIndicatorPadding() * getResources().getDisplayMetrics().density);

        for (int i = 0; i < getPageCount(); i++) {
            ImageView indicator = new ImageView(this);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            indicator.setLayoutParams(params);
            indicator.setPaddingRelative(
                    indicatorPadding, indicatorPadding, indicatorPadding, indicatorPadding);
            // Only the dot for the restored page starts selected, which matches what the page
            // callback would set.
            indicator.setImageResource(
                    i == currentPage ?
                            DrawableResources.page_circle_tutorial_selected :
                            DrawableResources.page_circle_tutorial_not_selected);

            pageIndicatorLayout.addView(indicator);
            pageIndicators[i] = indicator;
        }

        // Moves the pager to the restored page; the indicator array is already filled, so any page
        // callback this call triggers can index it.
        viewPager.setCurrentItem(currentPage);
        registerBackCallback();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Handle redirecting to passcode (if necessary)
        if (shouldLaunchPasscodeActivity()) {
            // Shows the lock with its login-with-username button; the launch goes through
            // lockGate, which was built with this activity.
            lockGate.launchIntent(PasscodeLockActivity.createIntent(this, true));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("CURRENT_PAGE", currentPage);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs after onCreate, so subclasses may build their delegate from views they looked up
        // there.
        WindowInsetsHelper.INSTANCE.configureWindow(this, createInsetsDelegate());
    }

    private void onSkipClicked(View v) {
        finish();
    }

    private void onNextClicked(View v) {
        if (currentPage < getPageCount() - 1) {
            viewPager.setCurrentItem(currentPage + 1);
        } else {
            finish();
        }
    }

    /**
     * Registers a callback so pressing back returns you to the previous page.
     */
    private void registerBackCallback() {
        // The callback is created enabled, so it takes every back press: on page 0 it does nothing
        // and the activity stays open, and on later pages it steps back one page.
        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Logger2.logVerbose("Back pressed, current page: " + currentPage);
                if (currentPage > 0) {
                    viewPager.setCurrentItem(currentPage - 1);
                }
            }
        };
        
        // Tied to this activity's lifecycle, so the dispatcher drops the callback when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    /**
     * Base page adapter class that displays the views
     */
    protected abstract class PageAdapter
            extends RecyclerView.Adapter<PageAdapter.PageViewHolder> {

        protected LayoutInflater inflater;
        protected ArrayList<View> pageViews;

        /**
         * loadPages runs inside this constructor, after inflater and pageViews exist but before
         * any subclass field initializers run, so a subclass's loadPages must not rely on its own
         * fields.
         */
        public PageAdapter() {
            this.inflater = LayoutInflater.from(BaseTutorialActivity.this);
            this.pageViews = new ArrayList<>();
            loadPages();
        }

        /**
         * Base view creation method for page contents, adds reference to individual pages into the
         * pageViews field
         */
        protected abstract void loadPages();

        protected static class PageViewHolder extends RecyclerView.ViewHolder {

            LinearLayout itemContainer;

            PageViewHolder(LinearLayout itemContainer) {
                super(itemContainer);
                this.itemContainer = itemContainer;
            }
        }

        @Override
        public void onBindViewHolder(PageViewHolder holder, int position) {
            // pageViews is indexed by pager position, so loadPages must add at least getPageCount
            // views in page order, or get throws.
            View pageItem = pageViews.get(position);
            // A recycled holder may still hold another page. Clearing it first also matters
            // because a view may have only one parent, and addView throws if the page already has
            // one.
            holder.itemContainer.removeAllViews();
            holder.itemContainer.addView(pageItem);
        }

        @Override
        public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ViewPager2 requires each page to fill the pager, so the container uses MATCH_PARENT
            // in both directions.
            LinearLayout container = new LinearLayout(parent.getContext());
            container.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));

            container.setOrientation(LinearLayout.VERTICAL);

            return new PageViewHolder(container);
        }

        @Override
        public int getItemCount() {
            // The count comes from the activity rather than from pageViews, so the page count and
            // the loaded views must agree.
            return getPageCount();
        }
    }
}
