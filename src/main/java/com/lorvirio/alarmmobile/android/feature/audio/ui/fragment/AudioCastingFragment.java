/*
 * Shows a swipeable pager of audio sources above a checklist of zones, each checked zone with its
 * own volume control. It forwards page changes, zone checks, volume, mute, select or deselect all,
 * and inactivity timeouts to an AudioCastingPresenter. The presenter pushes lists and states back
 * through the AudioCastingView methods. The presenter is built from the unique id in the arguments
 * and receives onStartCalled on every onStart. While listening, the source pager is disabled, and
 * the inactivity container, fed touches by the activity, reports a timeout after 5000 ms with
 * accessibility on or 1800 ms otherwise.
 */
package com.lorvirio.alarmmobile.android.feature.audio.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorvirio.alarmmobile.android.R;
import app.audio.databinding.AudioCastingFragmentBinding;
import com.lorvirio.alarmmobile.android.databinding.AudioSourcePagerPageBinding;
import com.lorvirio.alarmmobile.android.databinding.AudioZoneCheckboxItemBinding;
import com.lorvirio.alarmmobile.android.feature.audio.businessobject.AudioPollingAnimationHelper;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceItem;
import com.lorvirio.alarmmobile.android.feature.audio.client.AudioClient;
import com.lorvirio.alarmmobile.feature.audio.presenter.AudioCastingPresenter;
import com.lorvirio.alarmmobile.feature.audio.presenter.AudioCastingPresenterImpl;
import com.lorvirio.alarmmobile.android.feature.audio.ui.view.AudioCastingAdapterItem;
import com.lorvirio.alarmmobile.android.feature.audio.ui.view.AudioVolumeView;
import com.lorvirio.alarmmobile.feature.audio.ui.view.InactivityTrackingFrameLayout;
import com.lorvirio.alarmmobile.android.feature.audio.util.AudioUtils;
import com.lorvirio.alarmmobile.android.feature.common.view.BaseCardPagerAdapter;
import com.lorvirio.alarmmobile.android.feature.common.view.CardPagerPage;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment;

import java.util.ArrayList;
import java.util.List;

public class AudioCastingFragment
        extends AlarmMvpFragment<AudioClient, AudioCastingView, AudioCastingPresenter>
        implements AudioCastingView, InactivityTrackingFrameLayout.TimeoutListener {

    // Inactivity timeouts in milliseconds
    private static final int LISTENING_WITH_TALKBACK_TIMEOUT = 5000;
    /**
     * Used when accessibility is off or no accessibility manager could be obtained.
     */
    private static final int LISTENING_TIMEOUT = 1800;

    /**
     * Created in onCreate, so it outlives view recreation and keeps its last zone list; each
     * onCreateView attaches it to the new RecyclerView.
     */
    private AudioZonesAdapter mAudioZonesAdapter;
    private AudioPollingAnimationHelper mPollingAnimationHelper;
    /**
     * Set in onCreateView and cleared at the end of onDestroyView. The view methods below
     * dereference it, so they rely on being called while the view exists.
     */
    private AudioCastingFragmentBinding mAudioCastingFragmentBinding;
    private AccessibilityManager mAccessibilityManager;
    /**
     * Kept so onDestroyView can unregister the same instance it registered.
     */
    private AccessibilityManager.AccessibilityStateChangeListener mAccessibilityStateChangeListener;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;

    public static AudioCastingFragment newInstance(String selectedUniqueId) {
        Bundle args = new Bundle();
        args.putString("EXTRA_AUDIO_SELECTED_UNIQUE_ID", selectedUniqueId);

        AudioCastingFragment fragment = new AudioCastingFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAudioZonesAdapter = new AudioZonesAdapter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mAudioCastingFragmentBinding = AudioCastingFragmentBinding.inflate(inflater, container, false);

        // Select all and deselect all share one presenter call, told apart by the boolean.
        mAudioCastingFragmentBinding.audioSelectAllButton.setOnClickListener(view -> getPresenter().onSelectOrDeselectAllClicked(true));
        mAudioCastingFragmentBinding.audioDeselectAllButton.setOnClickListener(view -> getPresenter().onSelectOrDeselectAllClicked(false));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mAudioCastingFragmentBinding.audioZonesRecyclerView.setLayoutManager(layoutManager);
        mAudioCastingFragmentBinding.audioZonesRecyclerView.setAdapter(mAudioZonesAdapter);

        mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only page selection is reported; the presenter receives the index of the newly
                // selected page.
                getPresenter().onSourceChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        mAudioCastingFragmentBinding.audioSourcesViewPager.addOnPageChangeListener(mOnPageChangeListener);
        // The helper is given the progress bar and both overlays; setClickable starts or stops it.
        mPollingAnimationHelper = new AudioPollingAnimationHelper(
                mAudioCastingFragmentBinding.audioPollingProgressBar,
                mAudioCastingFragmentBinding.audioPollingOverlay.getRoot(),
                mAudioCastingFragmentBinding.audioPollingButtonsOverlay.getRoot());

        // getContext can be null when the fragment is detached; then no accessibility listener is
        // registered and the shorter timeout is used.
        mAccessibilityManager = getContext() != null ?
                                (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE) :
                                null;

        if (mAccessibilityManager != null) {
            // On any accessibility change, the timeout is recomputed from the manager's current
            // state rather than the callback's argument. For example, turning accessibility on
            // switches the container from 1800 to 5000 ms.
            mAccessibilityStateChangeListener = isEnabled ->
                    mAudioCastingFragmentBinding.audioInactivityTrackingContainer.setListener(
                            this,
                            mAccessibilityManager.isEnabled() ?
                                    LISTENING_WITH_TALKBACK_TIMEOUT :
                                    LISTENING_TIMEOUT);
            mAccessibilityManager.addAccessibilityStateChangeListener(mAccessibilityStateChangeListener);
        }

        // Sets the timeout for the current state right away; otherwise the container would get no
        // listener until accessibility state first changed.
        mAudioCastingFragmentBinding.audioInactivityTrackingContainer
                .setListener(this,
                             mAccessibilityManager != null && mAccessibilityManager.isEnabled() ?
                                     LISTENING_WITH_TALKBACK_TIMEOUT :
                                     LISTENING_TIMEOUT);


        return mAudioCastingFragmentBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        getPresenter().onStartCalled();
    }

    @Override
    public AudioCastingPresenter createPresenter() {
        Bundle args = getArguments();
        // Missing arguments pass a null id to the presenter.
        String uniqueId = args != null ? args.getString("EXTRA_AUDIO_SELECTED_UNIQUE_ID") : null;
        return new AudioCastingPresenterImpl(getAlarmApplication(), uniqueId);
    }

    @Override
    public int getTitleResource() {
        return R.string.menu_audio;
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public boolean showBackArrow() {
        return true;
    }

    @Override
    public boolean showHistory() {
        return false;
    }

    @Override
    public void setAudioSourcesAdapter(List<AudioSourceItem> sources, int newlySelectedIndex) {
        // A new pager adapter is built for every source list. The indicator layout is
        // re-initialised with the pager, the new count and the selected index, for example 4 and
        // 2.
        PagerAdapter adapter = new AudioSourcePagerAdapter(sources);
        mAudioCastingFragmentBinding.audioSourcesViewPager.setAdapter(adapter);
        mAudioCastingFragmentBinding.audioPagerIconsLayout.init(
                mAudioCastingFragmentBinding.audioSourcesViewPager,
                sources.size(),
                newlySelectedIndex);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setAudioZonesAdapter(List<AudioCastingAdapterItem> zones) {
        // The adapter keeps the presenter's list by reference, not a copy, so later changes to
        // that list show up on the next updateAudioZonesAdapter call.
        mAudioZonesAdapter.setZonesList(zones);
        mAudioZonesAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateAudioZonesAdapter() {
        mAudioZonesAdapter.notifyDataSetChanged();
    }

    @Override
    public void setClickable(boolean clickable, boolean animate) {
        // Not clickable starts the polling animation, passing animate through; clickable stops it.
        if (clickable) {
            mPollingAnimationHelper.stopPolling();
        } else {
            mPollingAnimationHelper.startPolling(animate);
        }
    }

    @Override
    public void showNoAudioControllersView() {
    }

    @Override
    public void setListening(boolean listening) {
        // Swiping between sources is blocked while listening.
        mAudioCastingFragmentBinding.audioSourcesViewPager.setEnabled(!listening);
        mAudioCastingFragmentBinding.audioInactivityTrackingContainer.setListening(listening);
        // The activity forwards touch events to the container only while listening; passing null
        // detaches it. Without an activity, only the pager and container state change.
        if (getAlarmActivity() != null) {
            getAlarmActivity().setTouchEventObserver(listening ?
                                                             mAudioCastingFragmentBinding.audioInactivityTrackingContainer :
                                                             null);
        }
    }

    @Override
    public void onTimeout() {
        // The container calls this when its timeout elapses; what happens next is left to the
        // presenter.
        getPresenter().onTimeout();
    }

    /**
     * One page per source. It remembers the last source shown so refresh() with no argument can
     * redraw it.
     */
    private class AudioSourcePagerPage implements CardPagerPage<AudioSourceItem> {
        private final AudioSourcePagerPageBinding mmAudioSourcePagerPageBinding;
        private AudioSourceItem mmSource;

        AudioSourcePagerPage(AudioSourceItem item) {
            // Inflated with a null parent; the page's root is handed out through getPage.
            mmAudioSourcePagerPageBinding = AudioSourcePagerPageBinding.inflate(LayoutInflater.from(getContext()), null, false);
            refresh(item);
        }

        @Override
        public View getPage() {
            return mmAudioSourcePagerPageBinding.getRoot();
        }

        @Override
        public void refresh() {
            refresh(mmSource);
        }

        @Override
        public void refresh(AudioSourceItem item) {
            mmSource = item;
            AudioUtils.updateSourceFavoriteView(getContext(),
                                                mmSource,
                                                mmAudioSourcePagerPageBinding.audioSourceName,
                                                mmAudioSourcePagerPageBinding.audioSourceContentCreator,
                                                mmAudioSourcePagerPageBinding.audioSourceImage,
                                                true);
        }
    }

    private class AudioSourcePagerAdapter extends BaseCardPagerAdapter<AudioSourcePagerPage, AudioSourceItem> {
        public AudioSourcePagerAdapter(List<AudioSourceItem> modelList) {
            super(modelList);
        }

        @Override
        public AudioSourcePagerPage getPageForItem(Context context, AudioSourceItem item) {
            return new AudioSourcePagerPage(item);
        }
    }

    /**
     * Binds one zone row: name, checkbox, and a volume control shown only while the zone is
     * checked.
     */
    private class AudioZoneViewHolder extends RecyclerView.ViewHolder {
        private final AudioZoneCheckboxItemBinding mmAudioZoneCheckboxItemBinding;

        public AudioZoneViewHolder(AudioZoneCheckboxItemBinding audioZoneCheckboxItemBinding) {
            super(audioZoneCheckboxItemBinding.getRoot());
            mmAudioZoneCheckboxItemBinding = audioZoneCheckboxItemBinding;
        }

        /**
         * Also restores the volume selector to mutable and showing percent, so a recycled holder
         * carries no settings from an earlier bind.
         */
        public void setToInitialState() {
            // Clear the listeners so updating the views below doesn't trigger them
            mmAudioZoneCheckboxItemBinding.audioVolumeSelector.setListener(null);
            mmAudioZoneCheckboxItemBinding.audioZoneCheckbox.setOnCheckedChangeListener(null);
            mmAudioZoneCheckboxItemBinding.audioZoneCheckboxContainer.setOnClickListener(null);
            mmAudioZoneCheckboxItemBinding.audioVolumeSelector.setMutable(true);
            mmAudioZoneCheckboxItemBinding.audioVolumeSelector.showPercent(true);
        }

        /**
         * Must follow setToInitialState. setChecked is called before the checkbox listener is
         * attached, so binding does not echo an onZoneChecked call back to the presenter.
         */
        public void update(AudioCastingAdapterItem zone) {
            mmAudioZoneCheckboxItemBinding.audioZoneName.setText(zone.getName());

            mmAudioZoneCheckboxItemBinding.audioVolumeSelector.setVisibility(zone.isChecked() ? View.VISIBLE : View.GONE);
            mmAudioZoneCheckboxItemBinding.audioVolumeSelector.update(zone);
            mmAudioZoneCheckboxItemBinding.audioVolumeSelector.setListener(new AudioVolumeView.Listener() {
                @Override
                public void onVolumeChanged(int newVolume) {
                    // No-op -- the presenter is only told when tracking finishes.
                }

                @Override
                public void onStopTrackingVolume(int finalVolume) {
                    // getBindingAdapterPosition is read when the event fires, so the presenter
                    // gets the row's current index rather than the one it had at bind time.
                    getPresenter().onZoneVolumeChanged(getBindingAdapterPosition(), finalVolume);
                }

                @Override
                public void onStartTrackingVolume() {
                    // No-op -- see comment in "onVolumeChanged".
                }

                @Override
                public void onMuteClicked(boolean mute) {
                    getPresenter().onZoneMuteClicked(getBindingAdapterPosition(), mute);
                }

                @Override
                public void onSpeakerButtonClicked() {
                }
            });

            mmAudioZoneCheckboxItemBinding.audioZoneCheckbox.setChecked(zone.isChecked());
            mmAudioZoneCheckboxItemBinding.audioZoneCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                mmAudioZoneCheckboxItemBinding.audioVolumeSelector.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                getPresenter().onZoneChecked(getBindingAdapterPosition(), isChecked);
            });

            // Tapping anywhere on the row toggles the checkbox. That fires the checkbox listener,
            // so the tap reaches the presenter by the same path as a direct check.
            mmAudioZoneCheckboxItemBinding.audioZoneCheckboxContainer.setOnClickListener(view -> {
                mmAudioZoneCheckboxItemBinding.audioZoneCheckbox.setChecked(!mmAudioZoneCheckboxItemBinding.audioZoneCheckbox.isChecked());
            });
        }
    }

    private class AudioZonesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Starts empty and is replaced by reference in setZonesList; getItemCount treats null as
         * zero rows.
         */
        private List<AudioCastingAdapterItem> mmItems;

        public AudioZonesAdapter() {
            mmItems = new ArrayList<>();
        }

        public void setZonesList(List<AudioCastingAdapterItem> items) {
            mmItems = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            return new AudioZoneViewHolder(
                    AudioZoneCheckboxItemBinding.inflate(
                            layoutInflater,
                            parent,
                            false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder creates only AudioZoneViewHolder
            // instances.
            AudioZoneViewHolder zoneHolder = (AudioZoneViewHolder) holder;
            AudioCastingAdapterItem zone = mmItems.get(holder.getBindingAdapterPosition());
            // Listeners are cleared before the new zone is applied, so callbacks from the row's
            // previous binding cannot fire for the new data.
            zoneHolder.setToInitialState();
            zoneHolder.update(zone);
        }

        @Override
        public int getItemCount() {
            return mmItems == null ? 0 : mmItems.size();
        }
    }

    /**
     * Cleanup:
     * - set adapters to null
     * - remove listeners that could be used after onDestroyView
     */
    @Override
    public void onDestroyView() {
        // Both are non-null only when getContext was available in onCreateView.
        if (mAccessibilityManager != null && mAccessibilityStateChangeListener != null) {
            mAccessibilityManager.removeAccessibilityStateChangeListener(mAccessibilityStateChangeListener);
        }

        mAccessibilityManager = null;
        mAccessibilityStateChangeListener = null;
        // The inactivity container is notified before the adapters and the binding are released.
        mAudioCastingFragmentBinding.audioInactivityTrackingContainer.onViewDestroyed();
        mAudioCastingFragmentBinding.audioZonesRecyclerView.setAdapter(null);
        mAudioCastingFragmentBinding.audioSourcesViewPager.setAdapter(null);
        // Removes the same listener instance added in onCreateView, so no page events reach the
        // presenter afterwards.
        mAudioCastingFragmentBinding.audioSourcesViewPager.removeOnPageChangeListener(mOnPageChangeListener);
        super.onDestroyView();
        // Cleared only after super.onDestroyView, since the cleanup above still uses the binding.
        mAudioCastingFragmentBinding = null;
    }
}
