/*
 * Screen for casting an audio source to several zones: a pager of sources above a list of zone
 * rows, each with a checkbox and a volume control. The fragment acts as the passive view of an MVP
 * pair. Page selections, checkbox toggles, volume seeks and the two all-zones buttons are
 * forwarded to the presenter by position. The presenter pushes sources, speakers and loading state
 * back through the AudioCastingView methods. Pending work is handed to the presenter's
 * applyChanges when the inactivity-tracking container times out, with a longer timeout while
 * accessibility services are enabled. The binding, accessibility listener and page callback are
 * set up in onCreateView and released in K.
 */
package com.lorvirio.alarmmobile.feature.audio.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvirio.alarmmobile.feature.audio.presenter.AudioCastingPresenter;
import com.lorvirio.alarmmobile.feature.audio.presenter.AudioCastingPresenterImpl;
import com.lorvirio.alarmmobile.feature.audio.ui.view.AudioVolumeView;
import com.lorvirio.alarmmobile.feature.audio.ui.view.InactivityTrackingFrameLayout;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceItem;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment;

import java.util.ArrayList;
import java.util.List;

import app.audio.presenter.AudioView;
import app.audio.databinding.AudioCastingFragmentBinding;
import app.audio.databinding.AudioSourcePagerPageBinding;
import app.audio.databinding.AudioZoneCheckboxItemBinding;
import app.audio.helpers.AudioUiHelper;
import app.audio.res.StringRes;
import app.list.adapter.ItemAdapter;
import overlay.PollingOverlayController;
import app.ui.contract.ViewBinder;
import app.audio.zone.SelectableZoneVolume;

public class AudioCastingFragment extends AlarmMvpFragment<AudioView, AudioCastingView, AudioCastingPresenter> implements AudioCastingView, InactivityTrackingFrameLayout.InactivityListener {

    /**
     * Argument key for the unique id that createPresenter hands to the presenter; the stored value
     * may be null.
     */
    private static final String EXTRA_AUDIO_SELECTED_UNIQUE_ID = "EXTRA_AUDIO_SELECTED_UNIQUE_ID";
    private AudioCastingFragmentBinding binding;

    private AccessibilityManager accessibilityManager;
    private ViewPager2.OnPageChangeCallback pageListener;
    /**
     * Created once in onCreate and reused when the view is recreated, so it keeps its speaker list
     * until showSpeakers replaces it.
     */
    private SpeakerListAdapter speakerAdapter;
    private PollingOverlayController loadingController;
    private AccessibilityManager.AccessibilityStateChangeListener accessibilityListener;

    private void onStartCastingClicked(View v) {
        getPresenter().setAllMuted(true);
    }

    private void onStopCastingClicked(View v) {
        getPresenter().setAllMuted(false);
    }

    // Adjust timeout based on if accessibility is enabled or not
    private void onAccessibilityChanged(boolean enabled) {
        // The timeout comes from accessibilityManager.isEnabled(): 5000 when enabled, otherwise
        // 1800. The listener is set on the container again with that value.
        binding.audioInactivityTrackingContainer.setListener(AudioCastingFragment.this, accessibilityManager.isEnabled() ? 5000 : 1800);
    }

    /**
     * Only the selected id goes into the arguments; createPresenter reads it back, falling back to
     * null if the arguments are absent.
     */
    public static AudioCastingFragment newInstance(String selectedUniqueId) {
        Bundle args = new Bundle();
        args.putString(EXTRA_AUDIO_SELECTED_UNIQUE_ID, selectedUniqueId);
        AudioCastingFragment result = new AudioCastingFragment();
        result.setArguments(args);
        return result;
    }

    @Override
    public void showEmptyState() {
        // No empty state on this screen
    }

    @Override
    public void K() {
        // Both guards are needed because the manager and listener stay null when onCreateView had
        // no context to get the service from.
        if (accessibilityManager != null && accessibilityListener != null) {
            accessibilityManager.removeAccessibilityStateChangeListener(accessibilityListener);
        }
        accessibilityManager = null;
        accessibilityListener = null;

        binding.audioInactivityTrackingContainer.forceTimeout();

        // Detach the adapters and the page callback
        binding.audioZonesRecyclerView.setAdapter(null);
        binding.audioSourcesViewPager.setAdapter(null);
        // Unregisters the same callback instance registered in onCreateView; a new instance would
        // not match.
        binding.audioSourcesViewPager.unregisterOnPageChangeCallback(pageListener);
        super.K();
        // Cleared last, after super.K(), so every step above and in the superclass can still reach
        // the views.
        binding = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        speakerAdapter = new SpeakerListAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = AudioCastingFragmentBinding.inflate(inflater, container, false);

        // Hook up UI components
        binding.audioSelectAllButton.setOnClickListener(this::onStartCastingClicked);
        binding.audioDeselectAllButton.setOnClickListener(this::onStopCastingClicked);

        // Set up the list of zones
        Context context = getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.audioZonesRecyclerView.setLayoutManager(layoutManager);
        binding.audioZonesRecyclerView.setAdapter(speakerAdapter);
        // Only onPageSelected acts: each page change passes the new position to the presenter as
        // the selected source index. That index follows the order of the list given to
        // showSources.
        pageListener = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // No-op
            }

            @Override
            public void onPageSelected(int position) {
                getPresenter().selectSourceAt(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // No-op
            }
        };
        binding.audioSourcesViewPager.registerOnPageChangeCallback(pageListener);

        // Progress bar and overlays shown while loading
        loadingController = new PollingOverlayController(
                binding.audioPollingProgressBar,
                new View[]{
                        binding.audioPollingOverlay.getRoot(),
                        binding.audioPollingButtonsOverlay.getRoot()
                }
        );

        // Longer inactivity timeout while accessibility services are enabled
        accessibilityManager = getContext() != null ? (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE) : null;

        if (accessibilityManager != null) {
            accessibilityListener = this::onAccessibilityChanged;
            accessibilityManager.addAccessibilityStateChangeListener(accessibilityListener);
        }

        binding.audioInactivityTrackingContainer.setListener(this, (accessibilityManager != null && accessibilityManager.isEnabled()) ? 5000 : 1800);

        return binding.getRoot();
    }

    @Override
    public void onInactive() {
        // Called by the inactivity container once its timeout (1800 or 5000) passes; this is the
        // only place in the fragment that calls applyChanges.
        getPresenter().applyChanges();
    }

    @Override
    public void showSources(List<AudioSourceItem> item, int selectedSourceIndex) {
        // Each call builds a new adapter instead of updating the old one. The page indicator is
        // re-attached with the new count and selected index, for example 4 sources with index 2
        // selected.
        SourceListAdapter adapter = new SourceListAdapter(item);
        binding.audioSourcesViewPager.setAdapter(adapter);
        binding.audioPagerIconsLayout.attachToViewPager2(binding.audioSourcesViewPager, item.size(), selectedSourceIndex, false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public AudioCastingPresenter createPresenter() {
        Bundle args = this.getArguments();
        String selectedUniqueId = args != null ? args.getString(EXTRA_AUDIO_SELECTED_UNIQUE_ID) : null;
        return new AudioCastingPresenterImpl(
                getAppComponent(),
                selectedUniqueId);
    }

    @Override
    public void setListening(boolean listening) {
        // While listening is true, the pager ignores swipes and the host's touch events are routed
        // to the tracking container. Setting it to false detaches the observer again.
        binding.audioSourcesViewPager.setUserInputEnabled(!listening);

        // Start or stop tracking inactivity
        binding.audioInactivityTrackingContainer.setListening(listening);

        // getActivityHost() can return null; in that case only the pager and the container are
        // updated.
        if (getActivityHost() != null) {
            getActivityHost().setTouchEventObserver(listening ? binding.audioInactivityTrackingContainer : null);
        }
    }

    @Override
    public int getTitleId() {
        return StringRes.menu_audio;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Refresh is requested on every start, not only the first, so the data is reloaded
        // whenever the screen becomes visible again.
        getPresenter().refresh();
    }

    @Override
    public void refreshSpeakers() {
        speakerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(boolean loading, boolean fullscreen) {
        if (loading) {
            loadingController.stop();
        } else {
            loadingController.start(fullscreen);
        }
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public boolean isBackArrowShown() {
        return true;
    }

    @Override
    public void showSpeakers(List<SelectableZoneVolume> items) {
        // The list reference is stored as is, not copied, so later changes the presenter makes to
        // it appear after refreshSpeakers.
        speakerAdapter.setSpeakers(items);
        speakerAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isCompactLayout() {
        return false;
    }

    /**
     * Wraps one pager page. The field initializer inflates the layout before the constructor calls
     * bind, so binding is ready when bind runs.
     */
    private class SourceItemHolder implements ViewBinder<AudioSourceItem> {
        private AudioSourceItem source;

        private final AudioSourcePagerPageBinding binding = AudioSourcePagerPageBinding.inflate(
                LayoutInflater.from(getContext()), null, false
        );

        SourceItemHolder(AudioSourceItem source) {
            bind(source);
        }

        @Override
        public View getView() {
            return binding.getRoot();
        }

        /**
         * Binds the source's name, creator text and image through the same helper the options
         * dialog uses for its header.
         */
        @Override
        public void bind(AudioSourceItem item) {
            this.source = item;

            AudioUiHelper.bindFavoriteViews(
                    AudioCastingFragment.this.getContext(),
                    source,
                    binding.sourceName,
                    binding.contentCreator,
                    binding.sourceImage,
                    true
            );
        }

        @Override
        public void release() {
            bind(this.source);
        }
    }

    /**
     * One page is created per item through createBinding, using the list that showSources
     * received.
     */
    private class SourceListAdapter extends ItemAdapter<SourceItemHolder, AudioSourceItem> {
        public SourceListAdapter(List<AudioSourceItem> items) {
            super(items);
        }

        @Override
        public SourceItemHolder createBinding(Context context, AudioSourceItem item) {
            return new SourceItemHolder(item);
        }
    }


    // Adapter for the list of zones that can be selected
    private class SpeakerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Starts empty so the list can render before showSpeakers. getItemCount also treats null
         * as 0 items, because setSpeakers accepts any reference.
         */
        private List<SelectableZoneVolume> speakers = new ArrayList<>();

        public SpeakerListAdapter() {
        }

        public void setSpeakers(List<SelectableZoneVolume> items) {
            this.speakers = items;
        }

        @Override
        public int getItemCount() {
            if (speakers == null) {
                return 0;
            }
            return speakers.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder creates only SpeakerViewHolder instances.
            SpeakerViewHolder viewHolder = (SpeakerViewHolder) holder;

            final SelectableZoneVolume item =
                    speakers.get(holder.getBindingAdapterPosition());

            // Listeners are cleared before bind restores the checked state. Without this,
            // rebinding a recycled row would fire onSpeakerChecked and send a mute change to the
            // presenter.
            viewHolder.reset();
            viewHolder.bind(item);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new SpeakerViewHolder(AudioZoneCheckboxItemBinding.inflate(inflater, parent, false));
        }
    }

    private class SpeakerViewHolder extends RecyclerView.ViewHolder {
        private final AudioZoneCheckboxItemBinding binding;

        public SpeakerViewHolder(AudioZoneCheckboxItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        /**
         * Shows the volume control only for checked zones and forwards the change by adapter
         * position, so the presenter's zone list must keep the adapter's order.
         */
        private void onSpeakerChecked(CompoundButton buttonView, boolean isChecked) {
            binding.volumeView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            AudioCastingFragment.this.getPresenter().setZoneMuted(getBindingAdapterPosition(), isChecked);
        }

        private void onSpeakerRowClicked(View v) {
            // Tapping anywhere on the row flips the checkbox, which then goes through
            // onSpeakerChecked like a direct tap.
            binding.zoneCheckBox.setChecked(!binding.zoneCheckBox.isChecked());
        }

        public void reset() {
            binding.volumeView.setListener(null);
            binding.zoneCheckBox.setOnCheckedChangeListener(null);
            binding.checkboxContainer.setOnClickListener(null);
            // Restores these defaults on every rebind so settings from a previously bound item do
            // not carry over.
            binding.volumeView.setMutable(true);
            binding.volumeView.setShowPercent(true);
        }

        public void bind(SelectableZoneVolume item) {
            binding.zoneName.setText(item.getName());
            binding.volumeView.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
            binding.volumeView.setVolumeItem(item);
            binding.volumeView.setListener(new AudioVolumeView.VolumeListener() {
                @Override
                public void onMuteChanged(boolean isMuted) {
                    AudioCastingFragment.this.getPresenter().setZoneEnabled(getBindingAdapterPosition(), isMuted);
                }

                @Override
                public void onSeekStarted() {
                    // No-op
                }

                @Override
                public void onSeekStopped(int volume) {
                    // Volume is sent only when a seek stops, not on every change, so one drag
                    // produces a single presenter call.
                    AudioCastingFragment.this.getPresenter().setZoneVolume(getBindingAdapterPosition(), volume);
                }

                @Override
                public void onSpeakerClick() {
                    // No-op
                }

                @Override
                public void onVolumeChanged(int volume) {
                    // No-op
                }
            });

            // The checked state is set before the listener is attached, which keeps the initial
            // value from reaching the presenter.
            binding.zoneCheckBox.setChecked(item.isSelected());
            binding.zoneCheckBox.setOnCheckedChangeListener(this::onSpeakerChecked);
            binding.checkboxContainer.setOnClickListener(this::onSpeakerRowClicked);
        }
    }
}
