/*
 * Builds a footer from a row of header tabs and one content frame, one tab per CollapsibleSection.
 * The constructors call init, which inflates both parts and places them in the order set by
 * contentFirst. setUpWithFooters then adds the tabs and gives every expandable one a click
 * handler. Clicking a tab opens or closes its content, and a ViewExpander animates the height of
 * the content frame. The selected tab is not stored here: it is read from the TabClickListener, so
 * the listener should be set before the user can click.
 */
package com.lorvirio.alarmmobile.commonui.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import databinding.CardFooterLayoutBinding;

import app.animation4.ViewExpander;

import ui.cardoverlay.CollapsibleSection;

import java.util.ArrayList;

import res.Layouts;

/**
 * A layout showing footer header tabs together with a collapsible content area.
 */
public class CardFooterLayout extends LinearLayout {

    /**
     * Fixed by init: true puts the content above the header and keeps the divider hidden, even in
     * showFooter.
     */
    private boolean contentFirst;

    /**
     * Created at the end of init from contentLayout and headerLayout; every height, scale and
     * arrow animation goes through it.
     */
    private ViewExpander footerAnimator;
    /**
     * Holds the list exactly as passed in; click handlers index it with the listener's selected
     * index, so that index must stay below its size.
     */
    private ArrayList<CollapsibleSection> footers;
    private LayoutInflater inflater;
    private LinearLayout headerLayout;
    private FrameLayout contentLayout;

    /**
     * Without a listener, the click handler takes tab 0 as the tab that was selected before.
     */
    private TabClickListener tabClickListener;

    private CardFooterLayoutBinding binding;

    /**
     * getSelectedIndex is read before onTabClick on each click, so it must still return the old
     * selection then; a negative value means no tab is open.
     */
    public interface TabClickListener {
        void onTabClick(int index);

        int getSelectedIndex();
    }

    public CardFooterLayout(Context context) {
        super(context);
        init(false);
    }

    public CardFooterLayout(Context context, boolean contentFirst) {
        super(context);
        init(contentFirst);
    }

    public CardFooterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(false);
    }

    public CardFooterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(false);
    }

    /**
     * Used for the default tab at setup and for each tab opened by a click, so the expander always
     * holds the arrow of the latest open footer.
     */
    private void applyFooter(CollapsibleSection footer) {
        footer.onActivated();

        // Hands the footer's arrow, if any, to the footerAnimator.
        final ImageView arrow = footer.getArrowView();
        if (arrow != null) {
            footerAnimator.setArrowView(arrow);
        }
    }

    private void setAlphaProgress(float alphaProgress) {
        footerAnimator.expandWithScale(alphaProgress);
    }

    private void animateHeight(int start, int end) {
        footerAnimator.animateHeights(start, end);
    }

    private void setContent(View view) {
        contentLayout.removeAllViews();
        contentLayout.addView(view);
    }

    /**
     * Gets the target height by measuring the new content and then animates from the current
     * height to it; a null view means collapse to 0.
     */
    private void updateContentHeight(View view) {
        // Read before setContent, so the animation starts from the height of the previous content.
        int startHeight = contentLayout.getMeasuredHeight();

        if (view != null) {
            setContent(view);

            View parent = (View) contentLayout.getParent();

            // The exact parent width with an unspecified height gives the content's natural height
            // at that width.
            int widthSpec = MeasureSpec.makeMeasureSpec(
                    parent.getMeasuredWidth(), MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(
                    0, MeasureSpec.UNSPECIFIED);

            contentLayout.measure(widthSpec, heightSpec);
            animateHeight(startHeight, contentLayout.getMeasuredHeight());
        } else {
            // On collapse the old content view stays in the frame; only its height animates to
            // zero.
            animateHeight(startHeight, 0);
        }
    }

    public void hideFooter() {
        headerLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        binding.footerDivider.setVisibility(View.GONE);
    }

    public FrameLayout getFooterContentLayout() {
        return contentLayout;
    }

    public LinearLayout getFooterHeaderLayout() {
        return headerLayout;
    }

    /**
     * Called by every constructor: inflates the outer layout into this view, then fills
     * footerContainer with the header and content layouts in the order chosen by contentFirst.
     */
    public void init(boolean contentFirst) {
        this.contentFirst = contentFirst;
        inflater = LayoutInflater.from(getContext());
        binding = CardFooterLayoutBinding.bind(View.inflate(getContext(), Layouts.card_footer_layout, this));

        ViewGroup container = binding.footerContainer;

        // Inflating the content and header layouts
        headerLayout = (LinearLayout) inflater.inflate(Layouts.card_footer_header, container, false);
        contentLayout = (FrameLayout) inflater.inflate(Layouts.card_footer_content, container, false);

        container.removeAllViews();
        // Rendering the layouts
        if (this.contentFirst) {
            container.addView(contentLayout);
            container.addView(headerLayout);
            binding.footerDivider.setVisibility(View.GONE);
        } else {
            container.addView(headerLayout);
            container.addView(contentLayout);
        }

        footerAnimator = new ViewExpander(contentLayout, headerLayout, null, null);
    }

    public void showFooter() {
        headerLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.VISIBLE);

        if (!contentFirst) {
            binding.footerDivider.setVisibility(View.VISIBLE);
        }
    }

    public void setCloseAnimationListener(Animation.AnimationListener listener) {
        footerAnimator.setCollapseListener(listener);
    }

    /**
     * Sets the listener that is told when a footer tab is clicked.
     */
    public void setFooterTabClickListener(TabClickListener listener) {
        tabClickListener = listener;
    }

    public void setOpenAnimationListener(Animation.AnimationListener listener) {
        footerAnimator.setExpandListener(listener);
    }

    /**
     * Wraps the one footer in a new list, so it opens at setup only when defaultFooter is 0.
     */
    public void setUpWithFooter(final CollapsibleSection footer, int defaultFooter) {
        ArrayList<CollapsibleSection> footers = new ArrayList<>();
        footers.add(footer);
        setUpWithFooters(footers, defaultFooter);
    }

    /**
     * Create and render the header and content views with the footers provided.
     */
    public void setUpWithFooters(ArrayList<CollapsibleSection> footers, int default_tab) {
        this.footers = footers;

        // Only the headers and dividers are cleared; content from an earlier setup stays until a
        // default tab or a click replaces it.
        headerLayout.removeAllViews();

        // Adding one dynamic header layout for each of the footers
        for (int n = 0; n < this.footers.size(); n++) {
            final int footer_num = n;
            final CollapsibleSection footer = this.footers.get(n);
            final View footerHeader = footer.getHeader();

            // Dividers go before every header except the first, so n footers get n-1 dividers.
            if (footer_num != 0) {
                // Divider between header tabs
                FrameLayout divider = (FrameLayout) inflater.inflate(Layouts.vertical_line_divider, headerLayout, false);
                headerLayout.addView(divider);
            }

            headerLayout.addView(footerHeader);

            // A non-expandable footer gets a header but no click handler, and it cannot open even
            // as the default tab.
            if (footer.isExpandable()) {
                if (default_tab == n) {
                    setContent(footer.getContent());

                    applyFooter(footer);
                    setAlphaProgress(0.0f);
                }

                // Setting the tab click listener for each of the tabs
                footerHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: the listener reports 2 and tab 2 is clicked, so it collapses;
                        // the listener reports 1 and tab 3 is clicked, so footer 1 collapses and
                        // footer 3 opens.
                        int previous_footer = 0;
                        if (tabClickListener != null) {
                            previous_footer = tabClickListener.getSelectedIndex();
                            tabClickListener.onTabClick(footer_num);
                        }

                        if (previous_footer == footer_num) {
                            footer.onCollapsed();

                            updateContentHeight(null);
                        } else {
                            // A negative previous index skips the collapse, so the first tab
                            // opened after everything is closed only expands.
                            if (previous_footer >= 0) {
                                CardFooterLayout.this.footers.get(previous_footer).onCollapsed();
                                footerAnimator.resetArrow();
                            }

                            applyFooter(footer);
                            updateContentHeight(footer.getContent());

                            footer.onExpanded();
                        }
                    }
                });
            }
        }
    }
}
