/*
 * The MVP view for the digital locker list, driven by a DigitalLockerPresenterImpl built from the
 * app component. onCreateView only inflates the layout and looks up its views. The presenter then
 * calls setupRecyclerView and setupAddButton, toggles the progress bar, empty message and add
 * button, and pushes items through showItems. Rows show each item's name plus two fields, and a
 * tap passes the row position back to the presenter's openItem. The presenter is refreshed when
 * the fragment is destroyed.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.alarmmobile.android.presenter.digitallocker.DigitalLockerPresenter;
import com.lorvirio.alarmmobile.android.presenter.digitallocker.DigitalLockerPresenterImpl;
import com.lorvirio.alarmmobile.android.webservice.response.DigitalLockerItem;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import app.events.model.IconIds;
import app.res.AnimRes;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.webservice.request.GetDigitalLockerItemsRequest;

import lockermodel.DigitalLockerModel;

public class DigitalLockerFragment extends AlarmMvpFragment<DigitalLockerModel, DigitalLockerView, DigitalLockerPresenter> implements DigitalLockerView {
	private RecyclerView recyclerView;
	private TextView emptyMessageView;
	private ProgressBar progressBar;
	private FloatingActionButton addButton;
	private LinearLayoutManager layoutManager;
	/**
	 * Created in setupRecyclerView; showItems throws NullPointerException if it runs first.
	 */
	private DigitalLockerAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(LayoutIds.digital_locker_layout, container, false);
		recyclerView = (RecyclerView) layout.findViewById(ViewIds.digital_locker_recycler_view);
		emptyMessageView = (TextView) layout.findViewById(ViewIds.no_digital_locker_items);
		progressBar = (ProgressBar) layout.findViewById(ViewIds.progress_bar);
		addButton = (FloatingActionButton) layout.findViewById(ViewIds.fabButton);
		return layout;
	}

	@Override
	public void showItems(final List<DigitalLockerItem> items) {
		// Hands the update to runOnUiThreadSafe because the presenter may deliver items from
		// another thread.
		runOnUiThreadSafe(new Runnable() {
			@Override
			public void run() {
				// The adapter keeps the given list itself, and notifyDataSetChanged rebinds every
				// row.
				adapter.setItems(items);
				adapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public DigitalLockerPresenter createPresenter() {
		return new DigitalLockerPresenterImpl(getAppComponent());
	}

	public void createAdapter() {
		adapter = new DigitalLockerAdapter();
	}

	@Override
	public int getTitleId() {
		return StringResources.digital_locker;
	}

	@Override
	public String getTitleString2() {
		return getString(StringResources.digital_locker);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The presenter refresh is requested after the base teardown.
		getPresenter().refresh();
	}

	@Override
	public boolean matchesRequestType(String requestClass) {
		// Matches on the canonical class name; a null argument gives false.
		return GetDigitalLockerItemsRequest.class.getCanonicalName().equals(requestClass);
	}

	@Override
	public void setupRecyclerView() {
		layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		createAdapter();
		// The adapter is created here, after the layout manager is attached.
		recyclerView.setAdapter(adapter);
	}

	@Override
	public void setProgressVisible(boolean visible) {
		if (visible) {
			progressBar.setVisibility(View.VISIBLE);
		}
		else {
			progressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void setEmptyMessageVisible(boolean visible) {
		if (visible){
			emptyMessageView.setVisibility(View.VISIBLE);
		}
		else {
			emptyMessageView.setVisibility(View.GONE);
		}
	}

	@Override
	public void setAddButtonVisible(boolean visible) {
		if (visible) {
			// The animation is skipped when the button is already visible, so repeated calls do
			// not restart it.
			if (addButton.getVisibility() != View.VISIBLE) {
				showAddButton();
			}
		}
		else {
			// Hiding is immediate and has no animation.
			addButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void setupAddButton() {
		// The tint comes from the account's action color for the current context.
		addButton.setBackgroundTintList(ColorStateList.valueOf(getAppComponent().getAccountInfo().getActionColor(getContext())));
		addButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The add button asks the presenter for details without passing an item.
				getPresenter().showDetails();
			}
		});
	}

	@Override
	public void showItemDetails(DigitalLockerItem item) {

	}

	@Override
	public boolean isTransitionEnabled() {
		return true;
	}

	private void showAddButton() {
		// The button is made visible and the scale_in animation is started on it.
		addButton.setVisibility(View.INVISIBLE);
		Animation anim = AnimationUtils.loadAnimation(getActivity(), AnimRes.scale_in);
		addButton.setVisibility(View.VISIBLE);
		addButton.startAnimation(anim);
	}

	@Override
	public void onDataRefresh() {

	}

	/**
	 * Renders each item from the list set by setItems; with no list yet it reports zero rows.
	 */
	private class DigitalLockerAdapter extends RecyclerView.Adapter<DigitalLockerAdapter.ItemViewHolder> {
		private List<DigitalLockerItem> items;
		@Override
		public DigitalLockerAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LinearLayout linearLayout = (LinearLayout)
					LayoutInflater.from(parent.getContext())
							.inflate(LayoutIds.digital_locker_list_item, parent, false);

			return new DigitalLockerAdapter.ItemViewHolder(linearLayout);
		}

		@Override
		public void onBindViewHolder(final ItemViewHolder holder, final int pos) {
			// items is non-null here, because getItemCount reports 0 while it is null and no row
			// is bound.
			DigitalLockerItem item = items.get(pos);

			// Every item gets the same icon
			holder.glyphView.setImageResource(IconIds.warningAlias);

			holder.nameView.setText(item.getName());
			// Manufacturer and model come from getFieldsById() entries 1 and 2, so both must be
			// present for every item.
			holder.manufacturerView.setText(item.getFieldsById().get(1).getValue());
			holder.modelView.setText(item.getFieldsById().get(2).getValue());
			holder.itemLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position is read when the click happens, not captured from pos, so it
					// stays current after rows move. It can be RecyclerView.NO_POSITION (-1) if
					// the row was removed.
					getPresenter().openItem(holder.getBindingAdapterPosition());
				}
			});
		}

		@Override
		public int getItemCount() {
			// Before the first setItems call the list is null, which counts as zero rows.
			if (items == null) {
				return 0;
			}
			return items.size();
		}

		public void setItems(List<DigitalLockerItem> items) {
			this.items = items;
		}

		/**
		 * Caches the row's subviews once, so binding does not search the layout again.
		 */
		public class ItemViewHolder extends RecyclerView.ViewHolder {
			private final LinearLayout itemLayout;
			private final ImageView glyphView;
			private final TextView nameView;
			private final TextView manufacturerView;
			private final TextView modelView;

			public ItemViewHolder(LinearLayout linearLayout) {
				super(linearLayout);
				itemLayout = linearLayout;
				glyphView = (ImageView) linearLayout.findViewById(ViewIds.item_glyph);
				nameView = (TextView) linearLayout.findViewById(ViewIds.item_name);
				manufacturerView = (TextView) linearLayout.findViewById(ViewIds.item_manufacturer);
				modelView = (TextView) linearLayout.findViewById(ViewIds.item_model);
			}
		}
	}
}
