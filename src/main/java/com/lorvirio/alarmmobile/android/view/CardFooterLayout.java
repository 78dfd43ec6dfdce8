/*
 * Builds a card footer from a row of tab headers and one content frame whose height is animated
 * open and closed. init inflates the shell, stacks the header row and content frame in either
 * order, and hands both to a SlideUpDownAnimationHelper. setUpWithFooters fills the header row
 * from a list of CardFooter items. It wires each openable header's click to swap the frame's child
 * and animate from the frame's current measured height to the new one. The selected tab index is
 * kept outside this class: an optional FooterTabClickListener reports it and is told of each
 * click.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.fragment.AlarmCardLayout;
import com.lorvirio.alarmmobile.android.util.SlideUpDownAnimationHelper;

import java.util.ArrayList;

public class CardFooterLayout extends LinearLayout {
    private LinearLayout mFooterHeaderLayout;
    private FrameLayout mFooterContentLayout;
    private View mFooterDivider;
    private LayoutInflater mInflater;
    private FooterTabClickListener mTabClickListener;
    private SlideUpDownAnimationHelper mAnimationHelper;
    /**
     * The footers passed to the last setUpWithFooters call; click handlers index into it with the
     * listener's selected tab, so that index must be valid for this list.
     */
    private ArrayList<CardFooter> mFooters;
    /**
     * When true, content sits above the header row, and both init and showFooter keep the divider
     * hidden.
     */
    private boolean mIsContentAboveHeader;

    public CardFooterLayout(Context context, boolean isContentAboveHeader) {
        super(context);
        init(isContentAboveHeader);
    }

    public <T extends AlarmCardLayout> void init(boolean isContentAboveHeader){
        mIsContentAboveHeader = isContentAboveHeader;
        mInflater = LayoutInflater.from(getContext());
        final View view = View.inflate(getContext(), R.layout.card_footer_layout, this);
        mFooterDivider = view.findViewById(R.id.card_footer_view_divider);
        final LinearLayout container = view.findViewById(R.id.card_footer_container);

        // Both layouts are inflated without attaching so the container can be cleared and refilled
        // in the order chosen by isContentAboveHeader.
        mFooterHeaderLayout = (LinearLayout) mInflater.inflate(R.layout.card_footer_header, container, false);
        mFooterContentLayout = (FrameLayout) mInflater.inflate(R.layout.card_footer_content, container, false);

        container.removeAllViews();
        if(mIsContentAboveHeader){
            container.addView(mFooterContentLayout);
            container.addView(mFooterHeaderLayout);
            mFooterDivider.setVisibility(GONE);
        } else{
            container.addView(mFooterHeaderLayout);
            container.addView(mFooterContentLayout);
        }

        // Created after both layouts exist; every later open, close and glyph rotation goes
        // through this helper, so init must run before any other method.
        mAnimationHelper = new SlideUpDownAnimationHelper(mFooterContentLayout, mFooterHeaderLayout, null, null);
    }

    /**
     * Wraps one footer in a one-item list; with startSelectedIndex 0 it opens at once, and with
     * any other value it starts closed.
     */
    public void setUpWithFooter(final CardFooter footer, final int startSelectedIndex) {
        ArrayList<CardFooter> footers = new ArrayList<>();
        footers.add(footer);
        setUpWithFooters(footers, startSelectedIndex);
    }

    public void setUpWithFooters(ArrayList<CardFooter> footers, int startSelectedIndex) {
        mFooters = footers;
        // Clears headers and dividers from an earlier setup; the content frame's child is only
        // replaced when a tab opens.
        mFooterHeaderLayout.removeAllViews();

        for (int i = 0; i < mFooters.size(); i++) {
            final CardFooter footer = mFooters.get(i);
            final View headerView = footer.getHeader();

            // Add a divider to the lefthand side of all non-first tab views
            if (i != 0) {
                // Inflated without attaching and then added, so it lands just before this header;
                // headers therefore sit at child indices 0, 2, 4 and so on.
                FrameLayout headerDivider = (FrameLayout) mInflater.inflate(R.layout.vertical_line_divider, mFooterHeaderLayout, false);
                mFooterHeaderLayout.addView(headerDivider);
            }
            mFooterHeaderLayout.addView(headerView);

            // Footers that cannot open get no click listener and can never be the tab shown at
            // start.
            if (footer.canOpen()) {
                final int finalI = i;
                // init selected tab
                if (startSelectedIndex == i) {
                    // If startSelectedIndex matches no openable footer, for example -1, the frame
                    // starts empty.
                    updateContentLayout(footer.getContent());
                    activateHeader(footer, headerView);
                    slideFooterContent(0f);
                }

                headerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without a listener the selected tab defaults to 0, so tapping tab 0
                        // closes it, and tapping tab 2 deactivates footer 0 and opens footer 2.
                        int currentTabSelected = 0;
                        if (mTabClickListener != null) {
                            // Read before onTabClick so the previously selected tab is captured,
                            // not the one the listener may record for this click.
                            currentTabSelected = mTabClickListener.getSelectedTab();
                            mTabClickListener.onTabClick(finalI);
                        }

                        // Tapping the open tab closes it: the header is deactivated and the frame
                        // slides to height 0 while its child stays in place.
                        if (currentTabSelected == finalI) {
                            footer.deactivateHeader();
                            updateContentLayoutAndAnimate(null);
                        } else {
                            // A negative selected index means no tab is open, so nothing is
                            // deactivated or rotated back.
                            if (currentTabSelected >= 0) {
                                CardFooter prevFooter = mFooters.get(currentTabSelected);
                                prevFooter.deactivateHeader();
                                mAnimationHelper.rotateToStartGlyph();
                            }
                            activateHeader(footer, view);
                            updateContentLayoutAndAnimate(footer.getContent());
                            footer.onOpen();
                        }
                    }
                });
            }
        }
    }

    /**
     * Marks the footer active and, if this header has the open/closed glyph view, has the
     * animation helper update that glyph; headers without it are only activated.
     */
    private void activateHeader(CardFooter footer, View header) {
        footer.activateHeader();
        final ImageView openedClosedView = header.findViewById(R.id.footer_header_open_closed_glyph);
        if (openedClosedView != null) {
            mAnimationHelper.updateToggleButtonGlyph(openedClosedView);
        }
    }

    public LinearLayout getFooterHeaderLayout() {
        return mFooterHeaderLayout;
    }

    public FrameLayout getFooterContentLayout() {
        return mFooterContentLayout;
    }

    /**
     * Hides all three parts; showFooter undoes this, except that the divider stays hidden when
     * content is above the header.
     */
    public void hideFooter() {
        mFooterHeaderLayout.setVisibility(View.GONE);
        mFooterContentLayout.setVisibility(View.GONE);
        mFooterDivider.setVisibility(View.GONE);
    }

    public void showFooter() {
        mFooterHeaderLayout.setVisibility(View.VISIBLE);
        mFooterContentLayout.setVisibility(View.VISIBLE);
        if(!mIsContentAboveHeader){
            mFooterDivider.setVisibility(View.VISIBLE);
        }
    }

    public void setOpenAnimationListener(Animation.AnimationListener listener) {
        mAnimationHelper.setOpenAnimationListener(listener);
    }

    public void setCloseAnimationListener(Animation.AnimationListener listener) {
        mAnimationHelper.setCloseAnimationListener(listener);
    }

    /**
     * Update the Footer container with the view provided
     */
    private void updateContentLayout(View content) {
        mFooterContentLayout.removeAllViews();
        mFooterContentLayout.addView(content);
    }

    /**
     * Update the Footer container with the view provided as well as animating the footer content
     */
    private void updateContentLayoutAndAnimate(View content) {
        // The height from the last measure pass, taken before the swap, is the animation's start
        // point.
        final int currentHeight = mFooterContentLayout.getMeasuredHeight();

        if (content == null) {
            slideFooterContent(currentHeight, 0);
        } else {
            updateContentLayout(content);

            View parent = (View) mFooterContentLayout.getParent();
            // Measuring at the parent's exact width with unspecified height yields the new child's
            // natural height; switching from a 240 px tab to a 120 px tab animates 240 to 120.
            mFooterContentLayout.measure(View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            final int newHeight = mFooterContentLayout.getMeasuredHeight();

            slideFooterContent(currentHeight, newHeight);
        }
    }

    /**
     * Takes care of the heavy lifting to animate our footer opening and closing.
     *
     * @param startHeight The starting height of the footer
     * @param endHeight   The desired ending height of the footer
     */
    private void slideFooterContent(final int startHeight, final int endHeight) {
        mAnimationHelper.performAnimation(startHeight, endHeight);
    }

    /**
     * Animates the footer content to the given open fraction when first displayed.
     */
    private void slideFooterContent(final float percentToOpen) {
        mAnimationHelper.performAnimation(percentToOpen);
    }

    public void setFooterTabClickListener(FooterTabClickListener tabClickListener) {
        mTabClickListener = tabClickListener;
    }

    /**
     * Lets the owner keep the selected tab index; on each tap getSelectedTab is read before
     * onTabClick, and a negative return means no tab is open.
     */
    public interface FooterTabClickListener {
        int getSelectedTab();

        void onTabClick(int i);
    }
}
