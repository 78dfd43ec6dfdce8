/*
 * Lays out a horizontal chain over the State's constraint references. apply() clears each member's
 * horizontal constraints and links every neighbor pair in both directions. It anchors the first
 * member's start and the last member's end to the configured targets or the parent, and sets bias
 * and chain style on the first member only. Margins, gone margins and weights are looked up per
 * member by the string form of its key.
 */
package layout.chain;

import androidx.constraintlayout.core.state.ConstraintReference;
import androidx.constraintlayout.core.state.State;
import androidx.constraintlayout.core.state.helpers.ChainReference;

public class HorizontalChain extends ChainReference {
    public HorizontalChain(State container) {
        super(container, State.Helper.HORIZONTAL_CHAIN);
    }

    @Override
    public void apply() {
        // Clearing runs as its own pass before any linking, so no horizontal constraint left from
        // an earlier layout sits next to the new ones.
        for (Object key : mReferences) {
            ConstraintReference w = mHelperState.constraints(key);
            w.clearHorizontal();
        }

        ConstraintReference first = null, last = null;

        for (Object key : mReferences) {
            ConstraintReference w = mHelperState.constraints(key);

            // The first key anchors the chain start. mStartToStart, mStartToEnd, mLeftToLeft and
            // mLeftToRight are tried in that order, and when none is set it anchors to State.PARENT.
            if (first == null) {
                first = w;

                if (mStartToStart != null) w.startToStart(mStartToStart).margin(mMarginStart).marginGone(this.mMarginStartGone);
                else if (mStartToEnd != null) w.startToEnd(mStartToEnd).margin(mMarginStart).marginGone(this.mMarginStartGone);
                else if (mLeftToLeft != null) w.startToStart(mLeftToLeft).margin(mMarginLeft).marginGone(this.mMarginLeftGone);
                else if (mLeftToRight != null) w.startToEnd(mLeftToRight).margin(mMarginLeft).marginGone(this.mMarginLeftGone);
                else {
                    String layout = w.getKey().toString();
                    w.startToStart(State.PARENT).margin(getPreMargin(layout))
                                 .marginGone(getPreGoneMargin(layout));
                }
            }

            // Runs from the second key on: for keys A, B, C it links (A,B) then (B,C), using the
            // left key's post margins for its end and the right key's pre margins for its start.
            if (last != null) {
                String layoutL = last.getKey().toString(),
                       layoutR = w.getKey().toString();

                last.endToStart(w.getKey()).margin(getPostMargin(layoutL))
                                  .marginGone(getPostGoneMargin(layoutL));

                w.startToEnd(last.getKey()).margin(getPreMargin(layoutR))
                        .marginGone(getPreGoneMargin(layoutR));
            }

            float bias = getWeight(key.toString());

            // A weight of -1 is treated as none and leaves the member's chain weight as it is.
            if (bias != -1.f) w.setHorizontalChainWeight(bias);

            last = w;
        }

        // last is null only for an empty reference list, which leaves no end anchor, bias or style
        // set; with a single key, that one widget gets both the start and the end anchor.
        if (last != null) {
            // End targets are tried in the order mEndToStart, mEndToEnd, mRightToLeft, then
            // mRightToRight, falling back to the parent's end.
            if (mEndToStart != null) last.endToStart(mEndToStart).margin(mMarginEnd).marginGone(this.mMarginEndGone);
            else if (mEndToEnd != null) last.endToEnd(mEndToEnd).margin(mMarginEnd).marginGone(this.mMarginEndGone);
            else if (mRightToLeft != null) last.endToStart(mRightToLeft).margin(mMarginRight).marginGone(this.mMarginRightGone);
            else if (mRightToRight != null) last.endToEnd(mRightToRight).margin(mMarginRight).marginGone(this.mMarginRightGone);
            else {
                String layout = last.getKey().toString();
                last.endToEnd(State.PARENT)
                        .margin(getPostMargin(layout))
                        .marginGone(getPostGoneMargin(layout));
            }
        }

        if (first != null) {
            // An mBias of .5 is never passed on, so only other values reach the first widget.
            if (mBias != .5f) first.horizontalBias(mBias);


            // Any mStyle value not listed here leaves the first widget unchanged.
            switch (mStyle) {
                case SPREAD:
                    first.setHorizontalChainStyle(0);
                    break;
                case SPREAD_INSIDE:
                    first.setHorizontalChainStyle(1);
                    break;
                case PACKED:
                    first.setHorizontalChainStyle(2);
                    break;
            }
        }
    }
}
