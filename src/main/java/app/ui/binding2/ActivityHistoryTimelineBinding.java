/*
 * Binds the activity history timeline layout to typed fields so callers reach its views without
 * repeated lookups. inflate builds the layout without attaching it, optionally adds it to the
 * given parent, then hands the new view to bind. bind looks up each required child by id in a
 * fixed order and wraps the two nested layouts in their own binding classes. It builds the
 * instance only when every lookup succeeds; otherwise it throws, naming the first id it could not
 * find. The swipe refresh root is exposed both through getRoot and through the container field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import app.resources2.R2;

/**
 * A view binding class for the layout Activity History Timeline Fragment.
 *
 * <p>The original layout FILE.
 * <pre>
 * layout
 * └── activity_history_timeline_fragment.xml
 * </pre>
 * </p>
 *
 */
public final class ActivityHistoryTimelineBinding implements ViewBinding
{
    /**
     * The layout's top view. bind casts the passed view to this type, so a layout with a different
     * root type fails at that cast with ClassCastException.
     */
    private final AlarmSwipeRefreshLayout rootView;

    /**
     * A nested binding, not a view. bind finds the child under
     * activity_history_standalone_ai_search_summary and passes it to ComposeViewBinding3.bind.
     */
    @NonNull
    public final ComposeViewBinding3 aiSearchSummary;

    /**
     * Found under activity_history_timeline_error; the field name drops the activity_history
     * prefix, so search by the id when tracing this view into the layout.
     */
    @NonNull
    public final AlarmTextView timelineError;

    @NonNull
    public final BrandedProgressBar timelineProgressBar;

    @NonNull
    public final RecyclerView timelineRecyclerView;

    @NonNull
    public final ComposeView aiSearchBubbleContainer;

    /**
     * Like aiSearchSummary, this is a nested binding built from the view found under
     * quick_filters_bar.
     */
    @NonNull
    public final AppliedFiltersBinding quickFiltersBar;

    @NonNull
    public final ImageView timelineFilterStandaloneButton;

    /**
     * The same object as rootView, because bind passes the cast root for both constructor
     * arguments.
     */
    @NonNull
    public final AlarmSwipeRefreshLayout container;

    /**
     * The parameter order differs from the field order, with container sixth. rootView and
     * container are the only parameters that share a type, so bind's call must keep them in their
     * positions.
     */
    private ActivityHistoryTimelineBinding(
            @NonNull final AlarmSwipeRefreshLayout rootView,
            @NonNull final ComposeViewBinding3 aiSearchSummary,
            @NonNull final AlarmTextView timelineError,
            @NonNull final BrandedProgressBar timelineProgressBar,
            @NonNull final RecyclerView timelineRecyclerView,
            @NonNull final AlarmSwipeRefreshLayout container,
            @NonNull final ComposeView aiSearchBubbleContainer,
            @NonNull final AppliedFiltersBinding quickFiltersBar,
            @NonNull final ImageView timelineFilterStandaloneButton)
    {
        this.rootView = rootView;

        this.aiSearchSummary = aiSearchSummary;

        this.timelineError = timelineError;

        this.timelineProgressBar = timelineProgressBar;

        this.timelineRecyclerView = timelineRecyclerView;

        this.container = container;

        this.aiSearchBubbleContainer = aiSearchBubbleContainer;

        this.quickFiltersBar = quickFiltersBar;

        this.timelineFilterStandaloneButton = timelineFilterStandaloneButton;
    }

    @Override
    @NonNull
    public final AlarmSwipeRefreshLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static ActivityHistoryTimelineBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root,
            final boolean attachToRoot)
    {
        // With attachToRoot false the inflater returns the layout's own root rather than the
        // parent, and the parent only supplies layout params. Adding the view separately below
        // keeps that root as the view passed to bind.
        final View view = inflater.inflate(
                R2.LayoutIds.activity_history_timeline_fragment,
                root,
                false);

        // A true attachToRoot needs a non-null root, because addView is called on it directly.
        if(attachToRoot)
        {
            root.addView(view);
        }

        return ActivityHistoryTimelineBinding.bind(view);
    }

    @NonNull
    public static ActivityHistoryTimelineBinding bind(@NonNull final View rootView)
    {
        // id is reassigned before every lookup, so on failure it still holds the id just searched
        // for, and the exception at the end names that view.
        int id = R2.ViewIds.activity_history_standalone_ai_search_summary;

        // findChildViewById searches the root's descendants, not the root itself, and returns null
        // when no descendant has the id.
        final View aiSearchSummaryLayoutBinding = ViewBindings.findChildViewById(rootView, id);

        if(aiSearchSummaryLayoutBinding != null)
        {
            // The nested bind runs its own lookups inside this included view and can throw for
            // views missing there.
            final ComposeViewBinding3 aiSearchSummary = ComposeViewBinding3.bind(aiSearchSummaryLayoutBinding);

            id = R2.ViewIds.activity_history_timeline_error;

            final AlarmTextView timelineError = ViewBindings.findChildViewById(rootView, id);

            if(timelineError != null)
            {
                id = R2.ViewIds.activity_history_timeline_progress_bar;

                final BrandedProgressBar timelineProgressBar = ViewBindings.findChildViewById(rootView, id);

                if(timelineProgressBar != null)
                {
                    id = R2.ViewIds.activity_history_timeline_recycler_view;

                    final RecyclerView timelineRecyclerView = ViewBindings.findChildViewById(rootView, id);

                    if(timelineRecyclerView != null)
                    {
                        // The cast runs only after the first four lookups succeed. A root of the
                        // wrong type then throws ClassCastException instead of the missing-view
                        // exception.
                        final AlarmSwipeRefreshLayout container = (AlarmSwipeRefreshLayout) rootView;

                        id = R2.ViewIds.ai_search_bubble_container;

                        final ComposeView aiSearchBubbleContainer = ViewBindings.findChildViewById(rootView, id);

                        if(aiSearchBubbleContainer != null)
                        {
                            id = R2.ViewIds.quick_filters_bar;

                            final View quickFiltersBarLayoutBinding = ViewBindings.findChildViewById(rootView, id);

                            if(quickFiltersBarLayoutBinding != null)
                            {
                                final AppliedFiltersBinding quickFiltersBar = AppliedFiltersBinding.bind(quickFiltersBarLayoutBinding);

                                id = R2.ViewIds.timeline_filter_standalone_button;

                                final ImageView timelineFilterStandaloneButton = ViewBindings.findChildViewById(rootView, id);

                                if(timelineFilterStandaloneButton != null)
                                {
                                    // The cast root is passed twice, as rootView and as container.
                                    return new ActivityHistoryTimelineBinding(
                                            container,
                                            aiSearchSummary,
                                            timelineError,
                                            timelineProgressBar,
                                            timelineRecyclerView,
                                            container,
                                            aiSearchBubbleContainer,
                                            quickFiltersBar,
                                            timelineFilterStandaloneButton);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName turns the stored id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
