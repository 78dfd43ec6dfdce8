/*
 * Lays out a vertical chain in the same way as the horizontal one, using top and bottom. apply()
 * clears each member's vertical constraints and links neighbors both ways. It anchors the first
 * member's top and the last member's bottom to the configured targets or the parent, and sets bias
 * and style on the first member. Unlike the horizontal chain, it has no left/right alternatives to
 * try.
 */
package layout.chain;

import androidx.constraintlayout.core.state.ConstraintReference;
import androidx.constraintlayout.core.state.State;
import androidx.constraintlayout.core.state.helpers.ChainReference;

public class VerticalChain extends ChainReference {
    public VerticalChain(State container) {
        super(container, State.Helper.VERTICAL_CHAIN);
    }

    @Override
    public void apply() {
        for (Object key : mReferences) {
            ConstraintReference w = mHelperState.constraints(key);
            // Cleared in a separate pass before linking, so old vertical constraints do not remain
            // next to the new links.
            w.clearVertical();
        }

        ConstraintReference first = null, last = null;

        for (Object key : mReferences) {
            ConstraintReference w = mHelperState.constraints(key);

            // The first key anchors the chain top. mTopToTop is tried before mTopToBottom, and when
            // neither is set it anchors to State.PARENT.
            if (first == null) {
                first = w;

                if (mTopToTop != null) w.topToTop(mTopToTop).margin(mMarginTop).marginGone(mMarginTopGone);
                else if (mTopToBottom != null) w.topToBottom(mTopToBottom).margin(mMarginTop).marginGone(mMarginTopGone);
                else {
                    String layout = w.getKey().toString();
                    w.topToTop(State.PARENT).margin(getPreMargin(layout))
                                 .marginGone(getPreGoneMargin(layout));
                }
            }

            // For keys A, B, C this links (A,B) then (B,C): the upper member's bottom uses its
            // post margins and the lower member's top uses its pre margins.
            if (last != null) {
                String layoutT = last.getKey().toString(),
                        layoutB = w.getKey().toString();

                last.bottomToTop(w.getKey()).margin(getPostMargin(layoutT))
                                  .marginGone(getPostGoneMargin(layoutT));

                w.topToBottom(last.getKey()).margin(getPreMargin(layoutB))
                                   .marginGone(getPreGoneMargin(layoutB));
            }

            float bias = getWeight(key.toString());

            // -1 is treated as no weight and is skipped.
            if (bias != -1.f) w.setVerticalChainWeight(bias);

            last = w;
        }

        if (last != null) {
            // mBottomToTop is tried before mBottomToBottom, and with neither set the last member
            // is anchored to the parent's bottom; a single-key chain gets both its top and its
            // bottom anchor.
            if (mBottomToTop != null) last.bottomToTop(mBottomToTop).margin(mMarginBottom).marginGone(mMarginBottomGone);
            else if (mBottomToBottom != null) last.bottomToBottom(mBottomToBottom).margin(mMarginBottom).marginGone(mMarginBottomGone);
            else {
                String layout = last.getKey().toString();
                last.bottomToBottom(State.PARENT)
                    .margin(getPostMargin(layout))
                    .marginGone(getPostGoneMargin(layout));
            }
        }

        if (first != null) {
            // An mBias of .5 is never passed on.
            if (mBias != .5f) first.verticalBias(mBias);

            // Any unlisted mStyle value leaves the first widget unchanged.
            switch (mStyle) {
                case SPREAD:
                    first.setVerticalChainStyle(0);
                    break;
                case SPREAD_INSIDE:
                    first.setVerticalChainStyle(1);
                    break;
                case PACKED:
                    first.setVerticalChainStyle(2);
                    break;
            }
        }
    }
}
