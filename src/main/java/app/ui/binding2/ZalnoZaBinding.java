/*
 * Binds a ConstraintLayout screen with a list, its swipe-refresh layout, a ComposeView, sort
 * controls, a barrier, and message, progress and retry views. bind looks up the IDs in a fixed
 * order and throws naming the first missing required one. The sort group and sort icon are the two
 * cases not checked: they are fetched and stored as possibly null, so a layout without them still
 * binds. Callers must null-check aiSearchSortGroup and aiSearchSortIcon before using them; every
 * other field is set.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class ZalnoZaBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    /**
     * Found under saved_clips_ai_search_bubble_container and cast to ComposeView in bind.
     */
    @NonNull
    public final ComposeView aiSearchBubbleContainer;

    @NonNull
    public final AlarmButton aiSearchSortButton;

    /**
     * Null when the layout has no saved_clips_ai_search_sort_group.
     */
    @Nullable
    public final Group aiSearchSortGroup;

    /**
     * Null when the layout has no saved_clips_ai_search_sort_icon; a view of a type other than
     * ImageView there still fails the cast.
     */
    @Nullable
    public final ImageView aiSearchSortIcon;

    @NonNull
    public final AlarmTextView filteredResults;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AlarmSwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final Barrier topBarrier;

    /**
     * This field and the three after it are found under IDs beginning with video_saved_clips_, so
     * searching the layout by field name will not find them.
     */
    @NonNull
    public final AlarmTextView videoZalnoZaMessageDescription;

    @NonNull
    public final AlarmTextView videoZalnoZaMessageTitle;

    @NonNull
    public final BrandedProgressBar videoZalnoZaProgressBar;

    @NonNull
    public final AlarmButton videoZalnoZaRetryButton;

    /**
     * The parameter order follows the lookup order in bind rather than the field order:
     * filteredResults and recyclerView come before aiSearchBubbleContainer.
     */
    private ZalnoZaBinding(@NonNull ConstraintLayout root,
            @NonNull AlarmTextView filteredResults, @NonNull RecyclerView recyclerView,
            @NonNull ComposeView aiSearchBubbleContainer,
            @NonNull AlarmButton aiSearchSortButton, @Nullable Group aiSearchSortGroup,
            @Nullable ImageView aiSearchSortIcon,
            @NonNull AlarmSwipeRefreshLayout swipeRefreshLayout, @NonNull Barrier topBarrier,
            @NonNull AlarmTextView videoZalnoZaMessageDescription,
            @NonNull AlarmTextView videoZalnoZaMessageTitle,
            @NonNull BrandedProgressBar videoZalnoZaProgressBar,
            @NonNull AlarmButton videoZalnoZaRetryButton) {
        this.root = root;
        this.filteredResults = filteredResults;
        this.recyclerView = recyclerView;
        this.aiSearchBubbleContainer = aiSearchBubbleContainer;
        this.aiSearchSortButton = aiSearchSortButton;
        this.aiSearchSortGroup = aiSearchSortGroup;
        this.aiSearchSortIcon = aiSearchSortIcon;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.topBarrier = topBarrier;
        this.videoZalnoZaMessageDescription = videoZalnoZaMessageDescription;
        this.videoZalnoZaMessageTitle = videoZalnoZaMessageTitle;
        this.videoZalnoZaProgressBar = videoZalnoZaProgressBar;
        this.videoZalnoZaRetryButton = videoZalnoZaRetryButton;
    }

    public static ZalnoZaBinding bind(@NonNull View rootView) {
        // id tracks the current required ID only; the two optional lookups below never write to
        // it.
        int id = R.id.filtered_results;

        AlarmTextView filteredResults = (AlarmTextView) ViewBindings.findChildViewById(rootView,id);
        
        if (filteredResults != null) {
            id = R.id.recycler_view;

            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView,id);
            
            if (recyclerView != null) {
                id = R.id.saved_clips_ai_search_bubble_container;

                ComposeView aiSearchBubbleContainer = (ComposeView) ViewBindings.findChildViewById(rootView,id);
                
                if (aiSearchBubbleContainer != null) {
                    id = R.id.saved_clips_ai_search_sort_button;

                    AlarmButton aiSearchSortButton = (AlarmButton) ViewBindings.findChildViewById(rootView,id);
                    
                    if (aiSearchSortButton != null) {
                        // These two views are optional and may be null.
                        Group aiSearchSortGroup = (Group) ViewBindings.findChildViewById(rootView,R.id.saved_clips_ai_search_sort_group);

                        ImageView aiSearchSortIcon = (ImageView) ViewBindings.findChildViewById(rootView,R.id.saved_clips_ai_search_sort_icon);

                        // The required chain resumes here; if swipe_refresh_layout is missing, id
                        // holds R.id.swipe_refresh_layout and the message names it, whether or not
                        // the two optional views were found.
                        id = R.id.swipe_refresh_layout;

                        AlarmSwipeRefreshLayout swipeRefreshLayout = (AlarmSwipeRefreshLayout) ViewBindings.findChildViewById(rootView,id);
                        
                        if (swipeRefreshLayout != null) {
                            id = R.id.top_barrier;

                            Barrier topBarrier = (Barrier) ViewBindings.findChildViewById(rootView,id);
                            
                            if (topBarrier != null) {
                                id = R.id.video_saved_clips_message_description;

                                AlarmTextView videoZalnoZaMessageDescription = (AlarmTextView) ViewBindings.findChildViewById(rootView,id);
                                
                                if (videoZalnoZaMessageDescription != null) {
                                    id = R.id.video_saved_clips_message_title;

                                    AlarmTextView videoZalnoZaMessageTitle = (AlarmTextView) ViewBindings.findChildViewById(rootView,id);
                                    
                                    if (videoZalnoZaMessageTitle != null) {
                                        id = R.id.video_saved_clips_progress_bar;

                                        // The view under video_saved_clips_progress_bar must be a
                                        // BrandedProgressBar or subclass, or the cast throws
                                        // ClassCastException.
                                        BrandedProgressBar videoZalnoZaProgressBar = (BrandedProgressBar) ViewBindings.findChildViewById(rootView,id);
                                        
                                        if (videoZalnoZaProgressBar != null) {
                                            id = R.id.video_saved_clips_retry_button;

                                            AlarmButton videoZalnoZaRetryButton = (AlarmButton) ViewBindings.findChildViewById(rootView,id);
                                            
                                            if (videoZalnoZaRetryButton != null) {
                                                // Reached only after ten required lookups succeed;
                                                // the root is cast last, and the two optional fields
                                                // are passed through whether null or not.
                                                return new ZalnoZaBinding((ConstraintLayout) rootView, filteredResults, recyclerView, aiSearchBubbleContainer, aiSearchSortButton, aiSearchSortGroup, aiSearchSortIcon, swipeRefreshLayout, topBarrier, videoZalnoZaMessageDescription, videoZalnoZaMessageTitle, videoZalnoZaProgressBar, videoZalnoZaRetryButton);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the last required id into its full resource name, so the message
        // names a required view and never one of the optional sort views.
        throw new NullPointerException(String.format("Missing required view with ID: %s",rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout passed to bind, narrowing the View return type of
        // ViewBinding.
        return root;
    }
}
