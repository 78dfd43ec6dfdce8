/*
 * Lets the user pick an icon from a fixed list and a color from a palette for an ActionSet, then
 * hands the edited ActionSet back. newInstance stores the ActionSet in the arguments, and onCreate
 * reads it from there or from saved state, resolving the current alias to an icon index.
 * onCreateView builds a three-column icon grid and a color picker from the light or dark palette,
 * then applies the pending icon selection. The chosen icon is tracked both by selectedIconIndex
 * and by a status of 1 on its ZoneRecord, which the adapter reads when binding. The Done menu item
 * writes mode and alias into the ActionSet and sends it through the parent fragment manager.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.alarmmobile.android.view.LineColorPicker;
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import app.actioncolor.ActionSetColors;
import app.util2.ActionSetViews;
import app.events.model.IconIds;
import app.events.model.ZoneRecord;
import app.resources2.LayoutIds;
import app.resources2.ResArray;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.ui.UiModeHelper;
import app.util4.ColorUtils;

public class ChooseIconAndColorForActionSetFragment extends AlarmFragment {
  /**
   * Keys for saved instance state; EXTRA_ACTION_SET is the arguments key used by newInstance.
   */
  private static final String ACTIONS_SET_SELECTED_COLOR_POSITION = "ACTIONS_SET_SELECTED_COLOR_POSITION";
  private static final String ACTIONS_SET_SELECTED_IMAGE_POSITION = "ACTIONS_SET_SELECTED_IMAGE_POSITION";
  private static final String ACTIONS_SET_IMAGE_NAME = "ACTIONS_SET_IMAGE_NAME";
  private static final String ACTION_SET = "ACTION_SET";
  public static final String EXTRA_ACTION_SET = "EXTRA_ACTION_SET";

  private ActionSet actionSet;
  private IconAdapter iconAdapter;
  private RecyclerView iconList;
  private LineColorPicker colorPicker;

  private String imageName;
  /**
   * -1 means the palette index is not yet known; onCreateView then resolves it from the
   * ActionSet's current color.
   */
  private int selectedColorIndex;
  private int[] lightColors;
  private int[] darkColors;
  private int selectedIconIndex;
  /**
   * Index to apply once the grid exists; -1 when no icon name matched, in which case selectIcon
   * leaves the selection unchanged.
   */
  private int pendingIconIndex;

  /**
   * Each record holds a drawable id, a status (1 marks the selected cell, 0 the rest) and a name
   * compared against the ActionSet alias; array order is the grid order and the index that is
   * saved and restored.
   */
  public ZoneRecord[] icons = new ZoneRecord[]{
      new ZoneRecord(IconIds.featureScenesAlias, 0, "adc-scenes-default-icon"),
      new ZoneRecord(IconIds.scenesHome, 0, "adc-scenes-home"),
      new ZoneRecord(IconIds.scenesAway, 0, "adc-scenes-away"),
      new ZoneRecord(IconIds.scenesSleep, 0, "adc-scenes-sleep"),
      new ZoneRecord(IconIds.scenesWakeUp, 0, "adc-scenes-wake-up"),
      new ZoneRecord(IconIds.scenesSecurity, 0, "adc-scenes-security"),
      new ZoneRecord(IconIds.scenesCommercialOpen, 0, "adc-scenes-commercial-open"),
      new ZoneRecord(IconIds.scenesCommercialClosed, 0, "adc-scenes-commercial-closed"),
      new ZoneRecord(IconIds.scenesCommercialOccupied, 0, "adc-scenes-commercial-occupied"),
      new ZoneRecord(IconIds.lockLocked, 0, "adc-scenes-padlock-closed"),
      new ZoneRecord(IconIds.lockUnlocked, 0, "adc-scenes-padlock-open"),
      new ZoneRecord(IconIds.garageClosed, 0, "adc-scenes-garage-closed"),
      new ZoneRecord(IconIds.garageOpen, 0, "adc-scenes-garage-open"),
      new ZoneRecord(IconIds.scenesLight, 0, "adc-scenes-light-on"),
      new ZoneRecord(IconIds.scenesLightOff, 0, "adc-scenes-light-off"),
      new ZoneRecord(IconIds.scenesSavings, 0, "adc-scenes-savings"),
      new ZoneRecord(IconIds.scenesDaylight, 0, "adc-scenes-daylight"),
      new ZoneRecord(IconIds.scenesVacation, 0, "adc-scenes-travel"),
      new ZoneRecord(IconIds.scenesMovie, 0, "adc-scenes-movie"),
      new ZoneRecord(IconIds.thermostat, 0, "adc-scenes-thermostat"),
      new ZoneRecord(IconIds.scenesGame, 0, "adc-scenes-game"),
      new ZoneRecord(IconIds.scenesRomantic, 0, "adc-scenes-romantic"),
      new ZoneRecord(IconIds.scenesPet, 0, "adc-scenes-pets"),
      new ZoneRecord(IconIds.scenesParty, 0, "adc-scenes-party"),
      new ZoneRecord(IconIds.scenesStudy, 0, "adc-scenes-study"),
      new ZoneRecord(IconIds.scenesDinner, 0, "adc-scenes-dinner"),
      new ZoneRecord(IconIds.scenesCar, 0, "adc-scenes-car"),
      new ZoneRecord(IconIds.scenesGeneric1, 0, "adc-scenes-generic-1"),
      new ZoneRecord(IconIds.scenesGeneric2, 0, "adc-scenes-generic-2"),
      new ZoneRecord(IconIds.scenesGeneric3, 0, "adc-scenes-generic-3"),
      new ZoneRecord(IconIds.shadesOpen, 0, "adc-scenes-shade-open"),
      new ZoneRecord(IconIds.shadesClosedAlias, 0, "adc-scenes-shade-closed"),
      new ZoneRecord(IconIds.gateClosedAlias, 0, "adc-scenes-gate-closed"),
      new ZoneRecord(IconIds.gateOpen, 0, "adc-scenes-gate-open"),
      new ZoneRecord(IconIds.speaker, 0, "adc-feature-speaker"),
      new ZoneRecord(IconIds.circlePlay, 0, "adc-circle-play"),
      new ZoneRecord(IconIds.soundAlias, 0, "adc-sound"),
      new ZoneRecord(IconIds.soundLow, 0, "adc-sound-low"),
      new ZoneRecord(IconIds.soundMute, 0, "adc-sound-mute"),
      new ZoneRecord(IconIds.soundOff, 0, "adc-sound-off"),
      new ZoneRecord(IconIds.modeAway, 0, "adc-mode-away"),
      new ZoneRecord(IconIds.modeHome, 0, "adc-mode-home"),
      new ZoneRecord(IconIds.modeSleep, 0, "adc-mode-sleep"),
  };

  public static ChooseIconAndColorForActionSetFragment newInstance(ActionSet actionSet) {
    Bundle args = new Bundle();
    args.putParcelable(EXTRA_ACTION_SET, actionSet);

    ChooseIconAndColorForActionSetFragment fragment = new ChooseIconAndColorForActionSetFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Recreated after a configuration change or process death, so state comes from the bundle
    // rather than the arguments.
    if (savedInstanceState != null) {
      actionSet = savedInstanceState.getParcelable(ACTION_SET);
      selectedColorIndex = savedInstanceState.getInt(ACTIONS_SET_SELECTED_COLOR_POSITION);
      imageName = savedInstanceState.getString(ACTIONS_SET_IMAGE_NAME);
      pendingIconIndex = savedInstanceState.getInt(ACTIONS_SET_SELECTED_IMAGE_POSITION);
      icons[selectedIconIndex].setStatus(1);
    } else {
      // requireArguments throws IllegalStateException if the fragment was not created with
      // arguments, as newInstance does.
      actionSet = ((ActionSet) requireArguments().getParcelable(EXTRA_ACTION_SET));
      selectedColorIndex = -1;
      imageName = actionSet.getAlias();
      // For example, alias "adc-scenes-away" gives index 2; an alias not in icons gives -1, and no
      // cell is marked.
      pendingIconIndex = findIconIndex(imageName);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View root = inflater.inflate(LayoutIds.action_set_choose_icon_main, container, false);

    iconList = ((RecyclerView) root.findViewById(ViewIds.action_set_icon));
    colorPicker = ((LineColorPicker) root.findViewById(ViewIds.palette_color_picker));

    lightColors = getResources().getIntArray(ResArray.action_icon_colors);
    darkColors = getResources().getIntArray(ResArray.action_icon_dark_mode_colors);

    iconAdapter = new IconAdapter();
    iconList.setLayoutManager(new GridLayoutManager(getContext(), 3));
    iconList.setAdapter(iconAdapter);

    final int[] themeColors;
    // Chooses the palette matching the current night mode; both arrays are loaded so the chosen
    // one can be passed to the picker and to findColorIndex.
    if (UiModeHelper.isResourcesInDarkMode(getResources())) {
      themeColors = darkColors;
    } else {
      themeColors = lightColors;
    }

    int colorInt = ActionSetColors.getColorInt(actionSet, requireContext());

    // Only on a fresh start; after a restore the saved palette index is kept as it was.
    if (selectedColorIndex == -1) {
      selectedColorIndex = findColorIndex(colorInt, themeColors);
    }

    colorPicker.setup(
        themeColors,
        selectedColorIndex,
        (index, color) -> onColorSelected(index, color)
    );
    // Runs after the adapter is attached but before the first layout pass, so the first bind
    // already sees the updated status flags without an explicit notify.
    selectIcon(pendingIconIndex);

    return root;
  }

  /**
   * Loops over as many indices as the array has and compares the color with
   * ActionSetViews.getThemeColor for each index, returning the first match or -1 if none matches.
   */
  private int findColorIndex(int color, int[] colors) {
    for (int index = 0; index < colors.length; index++) {
      if (color == ActionSetViews.getThemeColor(requireContext(), index)) {
        return index;
      }
    }
    return -1; // theme color not found
  }

  /**
   * Linear search returning the first match; a null imageName yields -1, since String.equals(null)
   * is false.
   */
  private int findIconIndex(String imageName) {
    for (int index = 0; index < icons.length; index++) {
      if (icons[index].getName().equals(imageName)) {
        return index;
      }
    }
    return -1; // icon not found
  }

  @Override
  public int getTitleResId() {
    return StringResources.action_set_title;
  }

  /**
   * The current icon index is saved under the image-position key, which onCreate reads back into
   * pendingIconIndex so selectIcon reapplies it.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable(ACTION_SET, actionSet);
    outState.putInt(ACTIONS_SET_SELECTED_COLOR_POSITION, selectedColorIndex);
    outState.putString(ACTIONS_SET_IMAGE_NAME, imageName);
    outState.putInt(ACTIONS_SET_SELECTED_IMAGE_POSITION, selectedIconIndex);
  }

  @Override
  public void inflateMenu(Menu menu, MenuInflater menuInflater) {
    // Menu item id 1 with the Done label; the click is forwarded to onDoneClicked.
    addSimpleMenuItem(menu, 1, StringResources.scenes_done, view -> {
      onDoneClicked(view);
    });
  }

  @Override
  public boolean isBackArrowShown() {
    return true;
  }

  /**
   * notifyDataSetChanged rebinds every cell, because each cell's ring and icon tint are derived
   * from selectedColorIndex.
   */
  private void onColorSelected(int position, int color) {
    selectedColorIndex = color;
    iconAdapter.notifyDataSetChanged();
  }

  /**
   * Clears the flag on the previous selection before setting the new one, so a single record
   * carries status 1; -1 is ignored, leaving imageName and selectedIconIndex as they were.
   */
  private void selectIcon(int index) {
    if (index != -1) {
      icons[selectedIconIndex].setStatus(0);
      icons[index].setStatus(1);
      imageName = icons[index].getName();
      selectedIconIndex = index;
    }
  }

  /**
   * The palette index is mapped to a mode through ActionSetViews.getThemeType; the alias is left
   * untouched when imageName is empty.
   */
  private void onDoneClicked(View view) {
    actionSet.setMode(ActionSetViews.getThemeType(selectedColorIndex));
    if (!(imageName.equals(""))) {
      actionSet.setAlias(imageName);
    }

    ActionSetViews.sendActionSetResult(getParentFragmentManager(), actionSet);

    // Called after the result is sent.
    clearFilters();
  }

  /**
   * Binds icons to grid cells, reading the shared status flags and the selected palette index from
   * the enclosing fragment.
   */
  private class IconAdapter extends RecyclerView.Adapter<IconAdapter.IconViewHolder> {

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      final View listItem = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.list_item_icon_action_set, parent, false);
      return new IconViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(IconViewHolder holder, int position) {
      ZoneRecord item = icons[position];
      // Every cell uses the same tint, taken from the selected palette index, so a color change
      // must rebind all cells.
      int zoneIconColor = ActionSetViews.getThemeColor(requireContext(), selectedColorIndex);

      // A selected cell shows the bold ring and hides the thin one; any other cell does the
      // reverse; the visible ring gets the tint.
      if (item.getStatus() == 1) {
        holder.circleBold.setVisibility(View.VISIBLE);
        holder.circle.setVisibility(View.GONE);

        ColorUtils.setBackgroundTint(holder.circleBold, zoneIconColor);
      } else {
        holder.circleBold.setVisibility(View.GONE);
        holder.circle.setVisibility(View.VISIBLE);

        ColorUtils.setBackgroundTint(holder.circle, zoneIconColor);
      }

      holder.icon.setImageResource(item.getId());
      // SRC_IN keeps the drawable's shape and replaces its pixels with the tint color.
      holder.icon.setColorFilter(zoneIconColor, PorterDuff.Mode.SRC_IN);

      // The listener is reattached on every bind; the position is read at click time with
      // getBindingAdapterPosition, so a recycled holder reports its current cell.
      holder.root.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Captured before selectIcon overwrites selectedIconIndex, so both the new and the
          // previous cell can be rebound and their rings swapped.
          int last = selectedIconIndex;
          int index = holder.getBindingAdapterPosition();
          selectIcon(index);

          iconAdapter.notifyItemChanged(index);
          iconAdapter.notifyItemChanged(last);
        }
      });
    }

    @Override
    public int getItemCount() {
      return icons.length;
    }

    /**
     * Looks up the child views once per inflated item so binding does not repeat findViewById.
     */
    public class IconViewHolder extends RecyclerView.ViewHolder {
      ImageView icon;
      View circle;
      View circleBold;
      View root;

      public IconViewHolder(View itemView) {
        super(itemView);
        icon = ((ImageView) itemView.findViewById(ViewIds.icon));
        circle = itemView.findViewById(ViewIds.circle);
        circleBold = itemView.findViewById(ViewIds.circle_bold);
        root = itemView;
      }
    }
  }
}
