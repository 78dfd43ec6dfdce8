/*
 * Lets the user reorder dashboard cards and switch each one on or off, then saves the result.
 * loadCards reads the cached card settings response and copies the matching cards into a
 * draggable, selectable list. onStart reruns it, and so does onEventReceived whenever a dashboard
 * response arrives. The Done menu item rebuilds a full settings list from the adapter's items, the
 * server's card count and the cards the server marked unsupported. It submits a
 * SetDashboardCardSettingsRequest only when that list differs from the cached response. A list
 * restored from saved state replaces the server copy for one load only.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.controls.SelectableRecyclerAdapter;
import alarm.state.ApplicationAlarmStatus;
import app.analytics5.PendoAnalytics;
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import cards.DashboardCardType;
import app.util2.DashboardCardRegistry;
import app.ui.binding2.EditDashboardBinding;
import app.scenes.ui.ReorderableViewHolder;
import app.events.model.IconIds;
import app.teldezo.MwsRequest;
import app.model4.DashboardCardSettings;
import app.webservice.request.GetDashboardCardSettingsRequest;
import app.webservice.request.GetDashboardRequest;
import app.webservice.request.SetDashboardCardSettingsRequest;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.webservice.coroutine.ResponseBase;
import app.ambient.data2.SessionManager2;
import app.ui.AccessibilityKt;

import com.lorvirio.alarmmobile.android.view.ListDividerDecoration;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardCardSettingsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;
import com.lorvirio.alarmmobile.android.webservice.response.SetDashboardCardSettingsResponse;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Fragment to modify the contents of the user's dashboard.
 *
 */

public class EditDashboardFragment extends AlarmFragment {
    /**
     * Bundle key under which onSaveInstanceState stores the adapter's items and onCreate reads
     * them back.
     */
    private static final String CARDS_LIST = "CARDS_LIST";
    private CardsAdapter cardsAdapter;
    private EditDashboardBinding binding;
    /**
     * Non-null only between a state restore and the next loadCards, which uses it once and then
     * clears it.
     */
    private ArrayList<DashboardCardSettings> dashboardCards;
    /**
     * Number of cards in the last server response; Done treats types 0 through cardCount - 1 as
     * the range to fill in.
     */
    private int cardCount = 0;
    /**
     * Null until inflateMenu runs, so loadCards checks it before changing visibility.
     */
    private MenuItem doneMenuItem;

    @Override
    public int getTitleResId() {
        return StringResources.menu_app_settings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(savedInstanceState != null) {
            // Restores the list written by onSaveInstanceState so edits survive recreation;
            // loadCards consumes it.
            dashboardCards = (ArrayList<DashboardCardSettings>) savedInstanceState.get(CARDS_LIST);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the base call is not used; the binding's root is returned instead.
        super.onCreateView(layoutInflater, container, savedInstanceState);

        binding = EditDashboardBinding.inflate(layoutInflater, container, false);
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(getContext()));

        return binding.getRoot();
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
    public boolean isCompactLayout() {
        return false;
    }

    /**
     * Load cards to display in the RecyclerView.
     */
    public void loadCards() {
        // resolveResponse gives null when no response is available, and in that case the list is
        // left as it is.
        GetDashboardCardSettingsResponse response = resolveResponse(
                GetDashboardCardSettingsResponse.class,
                new GetDashboardRequest(getCustomerId(), ApplicationAlarmStatus.INSTANCE.isAlarmActive()));

        if (response != null) {
            List<DashboardCardSettings> cards = response.getCardSettings();
            // cardCount counts every card the server returned, not only the ones copied below.
            cardCount = cards.size();

            // A restored list takes the place of the server data for this load. The field is then
            // cleared so the next response, such as the one after a save, refreshes from the
            // server.
            ArrayList<DashboardCardSettings> localCards = dashboardCards;
            if (localCards == null) {
                localCards = new ArrayList<>();
                final ArrayList<DashboardCardSettings> target = localCards;
                // Each matching card is copied into a new DashboardCardSettings with its type,
                // enabled and supported flags. Toggling a row therefore changes the copy, not the
                // object held by the cached response.
                DashboardCardRegistry.forEachMatchingCard(cards, getAppComponent(), false, c -> {
                    DashboardCardSettings dcs = new DashboardCardSettings();
                    dcs.setCardType(c.getCardType());
                    dcs.setUserEnabled(c.isUserEnabled());
                    dcs.setSupported(c.isSupported());
                    target.add(dcs);
                    return Unit.INSTANCE;
                });
            } else {
                dashboardCards = null;
            }

            // The adapter and drag setup are created once. Later loads only swap the items and
            // notify both the adapter and the recycler view.
            if (cardsAdapter == null) {
                cardsAdapter = new CardsAdapter(localCards);
                cardsAdapter.setSelectable(true);
                binding.recyclerView.setAdapter(cardsAdapter);
                binding.recyclerView.setDraggable(true);
                binding.recyclerView.setItemAnimator(new DraggableItemAnimator());
            } else {
                cardsAdapter.setItems(localCards);
                cardsAdapter.notifyDataSetChanged();
                binding.recyclerView.notifyDataChanged();
            }

            // noDevicesText shows whenever the list is empty.
            binding.noDevicesText.setVisibility(localCards.isEmpty() ? View.VISIBLE : View.GONE);

            // Done becomes visible once there is at least one card. It is hidden only when no
            // response exists and no adapter was ever created.
            if (doneMenuItem != null && !localCards.isEmpty()) {
                doneMenuItem.setVisible(true);
            }
        } else if (cardsAdapter == null && doneMenuItem != null) {
            doneMenuItem.setVisible(false);
        }
    }

    private class CardsAdapter extends SelectableRecyclerAdapter<CardViewHolder, DashboardCardSettings> {

        public CardsAdapter(List<DashboardCardSettings> items) {
            super(items);
        }

        @Override
        public CardViewHolder createViewHolder(ViewGroup parent, int viewType, LayoutInflater inflater) {
            View v = inflater.inflate(LayoutIds.edit_dashboard_row, parent, false);
            return new CardViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final CardViewHolder holder, int position) {
            super.bindItem(holder, position);
            final DashboardCardSettings card = dataSet.get(position);
            holder.titleText.setText(DashboardCardType.Companion.fromId(card.getCardType()).getTitle());
            holder.checkBox.setChecked(card.isUserEnabled());
            // The checkbox ignores taps, so the whole row is the only toggle target.
            holder.checkBox.setClickable(false);

            final CheckBox checkBox = holder.checkBox;
            // Accessibility text follows the checkbox state, so it is set once on bind and again
            // after each toggle.
            holder.container.setContentDescription(holder.getRowLabel(holder.titleText.getText()));
            AccessibilityKt.setActionDescription(holder.container, holder.getToggleLabel());

            holder.container.setOnClickListener(v -> {
                // Flips the card's enabled flag and updates the checkbox first, so the
                // descriptions recomputed next read the new state. For example, a checked row
                // becomes unchecked and then announces the add action.
                card.setUserEnabled(!card.isUserEnabled());
                checkBox.setChecked(card.isUserEnabled());
                holder.container.setContentDescription(holder.getRowLabel(holder.titleText.getText()));
                AccessibilityKt.setActionDescription(holder.container, holder.getToggleLabel());
            });
        }
    }

    private class CardViewHolder extends ReorderableViewHolder {
        public TextView titleText;
        public CheckBox checkBox;
        public LinearLayout container;

        public CardViewHolder(View v) {
            // Passes the home-screen features accessibility string to ReorderableViewHolder.
            super(v, getString(StringResources.accessibility_home_screen_features));
            checkBox = v.findViewById(ViewIds.checkbox);
            titleText = v.findViewById(ViewIds.text);
            container = v.findViewById(ViewIds.edit_dashboard_linear_layout);
        }

        /**
         * Describes the action a tap would take: remove when checked, add when unchecked.
         */
        private String getToggleLabel() {
            final boolean checked = checkBox.isChecked();
            return getString(checked
                    ? StringResources.accessibility_remove_from_home_screen
                    : StringResources.accessibility_add_to_home_screen);
        }

        /**
         * Formats the row title into the included or not-included string, chosen by the checkbox
         * state.
         */
        private String getRowLabel(CharSequence title) {
            final boolean checked = checkBox.isChecked();
            final int base = checked
                    ? StringResources.accessibility_included_in_home_screen
                    : StringResources.accessibility_not_included_in_home_screen;

            return getString(base, title);
        }

        @Override
        protected int getInflatedId() {
            return ViewIds.container;
        }

        @Override
        protected int getLayoutResource() {
            return ViewIds.drag_handle;
        }
    }

    @Override
    public int getTitleId() {
        return StringResources.settings_edit_home_screen;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if(cardsAdapter != null) {
            // Saves the adapter's current order and toggles so that onCreate can restore them.
            outState.putSerializable(CARDS_LIST, cardsAdapter.getItems());
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loads only when a dashboard card settings response is already held; otherwise
        // onEventReceived starts the load when a response arrives.
        if(hasComponent(GetDashboardCardSettingsResponse.class)) {
            loadCards();
        }
    }


    @Override
    public boolean handlesAction(String cls) {
        // Declares the three request types whose responses reach this fragment in onEventReceived.
        return GetDashboardCardSettingsRequest.class.getCanonicalName().equals(cls) ||
                SetDashboardCardSettingsRequest.class.getCanonicalName().equals(cls) ||
                GetDashboardRequest.class.getCanonicalName().equals(cls);
    }

    @Override
    public <T extends ResponseBase> void onEventReceived(T response, Bundle bundle) {
        // Clears the refresh mark that the Done click sets with markMenuRefresh.
        unmarkMenuRefresh();
        if (response instanceof GetDashboardCardSettingsResponse || response instanceof GetDashboardResponse) {
            // Force a reload.
            loadCards();
        } else if (response instanceof SetDashboardCardSettingsResponse) {
            // A completed save clears filters.
            clearFilters();
        }
    }

    @Override
    public void onPause() {
        // Stops any drag in progress before the fragment pauses.
        binding.recyclerView.stopDragging();
        super.onPause();
    }

    @Override
    public void K() {
        // Releases the recycler view before dropping the binding that holds it, then drops the
        // adapter.
        binding.recyclerView.release();
        binding = null;

        if(cardsAdapter != null ) {
            cardsAdapter = null;
        }
        super.K();
    }

    @Override
    public void inflateMenu(Menu menu, MenuInflater inflater) {
        int act_save = StringResources.save;
        doneMenuItem = addMenuItemWithIcon(menu, 1, act_save, act_save, IconIds.check,
                MenuItem.SHOW_AS_ACTION_ALWAYS, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PendoAnalytics.trackLocationEvent("Home", "Edit Dashboard String", "Done");
                        // Starts from the items the adapter returns, in their on-screen order.
                        ArrayList<DashboardCardSettings> cards = cardsAdapter.getItems();
                        SparseIntArray returnedCards = new SparseIntArray();

                        // Store all known card IDs.
                        for (DashboardCardSettings card : cards) {
                            // Keyed by card type, so the lookups below can detect types missing
                            // from the list.
                            returnedCards.put(card.getCardType(), card.getCardType());
                        }

                        // Enumerate all known cards, and add any card types that we have
                        // previously not seen.
                        for (int i = 0; i < cardCount; i++) {
                            // A result of -1 marks a type that is not in the list. For example,
                            // with cardCount 3 and only types 0 and 2 present, type 1 is appended
                            // at the end, enabled.
                            int value = returnedCards.get(i, -1);

                            if (value == -1) {
                                // Card type does not exist in our data set.
                                DashboardCardSettings card = new DashboardCardSettings();
                                card.setCardType(i);
                                card.setUserEnabled(true);
                                cards.add(card);
                            }
                        }

                        GetDashboardCardSettingsResponse response =
                                getCard(GetDashboardCardSettingsResponse.class);

                        // Counts every server card, supported or not, so each unsupported card is
                        // inserted at the index it had in the server list. For example, a server
                        // list of [supported, unsupported, supported] puts the unsupported copy at
                        // index 1.
                        int unknownCount = 0;

                        if (response != null) {
                            // The server returned some dashboard cards that we did not send
                            // down to the UI.  insert them at the base of the list in their
                            // same coordinates.
                            for (DashboardCardSettings card : response.getCardSettings()) {
                                if (!card.isSupported()) {
                                    DashboardCardSettings clone = new DashboardCardSettings();
                                    clone.setCardType(card.getCardType());
                                    clone.setUserEnabled(card.isUserEnabled());
                                    clone.setSupported(card.isSupported());
                                    cards.add(unknownCount, clone);
                                }

                                unknownCount++;
                            }
                        }

                        // Assemble another response.
                        GetDashboardCardSettingsResponse localResponse = new GetDashboardCardSettingsResponse();
                        // Wrapping the list in a response lets equals compare it with the cached
                        // server response.
                        localResponse.setDashboardCardSettingsList(cards);

                        // If the settings are the same, don't send it.
                        if (!localResponse.equals(response)) {
                            // Submits the save and marks the menu as refreshing; onEventReceived
                            // clears that mark when a response arrives.
                            SetDashboardCardSettingsRequest request =
                                    new SetDashboardCardSettingsRequest(getCustomerId(), cards);
                            request.setListener(new MwsRequest<>(request, getAppComponent()));
                            new SessionManager2().submitRequest(request);
                            markMenuRefresh();
                        }
                    }
                });

        // Done starts hidden unless the adapter already holds at least one card; loadCards shows
        // it later.
        doneMenuItem.setVisible(cardsAdapter != null && cardsAdapter.getItemCount() > 0);
    }
}
