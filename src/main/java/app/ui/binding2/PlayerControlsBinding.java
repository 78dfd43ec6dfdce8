/*
 * Wraps the player troubleshooting controls layout so callers get typed references to its buttons,
 * guidelines, background, info text, group and seek-time label instead of looking each one up. The
 * static bind looks up each required child by id in a fixed order and builds the binding only when
 * all eight are present. The view passed to bind becomes the root exactly as given, with no cast.
 * A missing child aborts binding with an exception that names the first id that was not found.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class PlayerControlsBinding implements ViewBinding {
    /**
     * Kept as a plain View because bind passes the inflated view through uncast, so the root's
     * concrete type is never checked.
     */
    private final View root;

    public final AlarmButton troubleshootButton;
    public final AlarmButton retryButton;
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final View background;
    public final AlarmTextView info;
    /**
     * Written with its full package name; the class imports no type called Group.
     */
    public final androidx.constraintlayout.widget.Group layoutElements;
    public final AlarmTextView scrubberSeekTime;

    private PlayerControlsBinding(
        View root,
        AlarmButton troubleshootButton,
        AlarmButton retryButton,
        Guideline guidelineLeft,
        Guideline guidelineRight,
        View background,
        AlarmTextView info,
        androidx.constraintlayout.widget.Group layoutElements,
        AlarmTextView scrubberSeekTime) {
        this.root = root;
        this.troubleshootButton = troubleshootButton;
        this.retryButton = retryButton;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.background = background;
        this.info = info;
        this.layoutElements = layoutElements;
        this.scrubberSeekTime = scrubberSeekTime;
    }

    /**
     * Each lookup runs only after the previous one succeeded, so the first missing view stops the
     * chain and later ids are never searched. A child found under an id but of another type makes
     * its cast throw ClassCastException rather than return null.
     */
    public static PlayerControlsBinding bind(View view) {
        // Holds the id of the lookup in progress, so after any failed check it still names the
        // view that came back null.
        int id;
        id = R2.ViewIds.btn_troubleshoot;
        AlarmButton troubleshootButton = (AlarmButton) ViewBindings.findChildViewById(view, id);
        if (troubleshootButton != null) {
            id = R2.ViewIds.btn_troubleshoot_retry;
            AlarmButton retryButton = (AlarmButton) ViewBindings.findChildViewById(view, id);
            if (retryButton != null) {
                id = R2.ViewIds.guideline_left;
                Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(view, id);
                if (guidelineLeft != null) {
                    id = R2.ViewIds.guideline_right;
                    Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(view, id);
                    if (guidelineRight != null) {
                        id = R2.ViewIds.troubleshoot_background;
                        View background = ViewBindings.findChildViewById(view, id);
                        if (background != null) {
                            id = R2.ViewIds.troubleshoot_info;
                            AlarmTextView info = (AlarmTextView) ViewBindings.findChildViewById(view, id);
                            if (info != null) {
                                id = R2.ViewIds.troubleshoot_layout_elements;
                                androidx.constraintlayout.widget.Group layoutElements = (androidx.constraintlayout.widget.Group) ViewBindings.findChildViewById(view, id);
                                if (layoutElements != null) {
                                    id = R2.ViewIds.txt_scrubber_seek_time_troubleshoot;
                                    AlarmTextView scrubberSeekTime = (AlarmTextView) ViewBindings.findChildViewById(view, id);
                                    if (scrubberSeekTime != null) {
                                        // Reached only when all eight lookups returned non-null
                                        // views.
                                        return new PlayerControlsBinding(view, troubleshootButton, retryButton,
                                                guidelineLeft, guidelineRight, background, info, layoutElements,
                                                scrubberSeekTime);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a failed check; for example, if the retry button is absent, id still
        // holds btn_troubleshoot_retry and that resource name goes into the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
