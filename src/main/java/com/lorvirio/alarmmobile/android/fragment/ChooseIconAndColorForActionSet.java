/*
 * Lets the user pick an icon and a tint colour for the action set held by ActionSetManager,
 * showing the icons in a three-column grid that is tinted with the current colour. The colour
 * picker and icon taps update the fields for colour and icon name, and the adapter re-renders from
 * those fields and from each icon's state flag. onCreateView must run before the Done button is
 * used, because it fills mActionSet and the starting colour and icon name. Changes are written
 * back to the action set only when Done is tapped; onSaveInstanceState keeps the pending choice
 * across recreation.
 */
package com.lorvirio.alarmmobile.android.fragment;


import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.businessobject.ActionSetIcon;
import com.lorvirio.alarmmobile.android.manager.ActionSetManager;
import com.lorvirio.alarmmobile.android.permission.EditActionSetPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet;
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils;

import uz.shift.colorpicker.LineColorPicker;
import uz.shift.colorpicker.OnColorChangedListener;

public class ChooseIconAndColorForActionSet extends AlarmFragment {
    private RecyclerView mRecyclerView;
    private ScenesIconAdapter mActionSetImageAdapter;
    /**
     * Index into mListOfIcons of the icon currently marked as selected; it starts at 0 until
     * selectImage moves it.
     */
    private int mSelectedImagePosition;
    private LineColorPicker mColorsPalette;
    /**
     * Colour string in "#rrggbb" form that the adapter passes to Color.parseColor on every bind,
     * so it must stay parseable.
     */
    private String mActionSetImageColor;
    private String mActionSetImageName;
    private ActionSet mActionSet;

    /**
     * Holds the choices for the grid in display order; state 1 marks the selected icon and 0 the
     * others. Each icon's name is the value stored on the action set and matched by
     * getSelectedImagePosition.
     */
    public ActionSetIcon[] mListOfIcons = {new ActionSetIcon(R.drawable.icn_feature_scenes, 0, "adc-scenes-default-icon"),
            new ActionSetIcon(R.drawable.icn_scenes_home, 0, "adc-scenes-home"),
            new ActionSetIcon(R.drawable.icn_scenes_away, 0, "adc-scenes-away"),
            new ActionSetIcon(R.drawable.icn_scenes_sleep, 0, "adc-scenes-sleep"),
            new ActionSetIcon(R.drawable.icn_scenes_wake_up, 0, "adc-scenes-wake-up"),
            new ActionSetIcon(R.drawable.icn_scenes_security, 0, "adc-scenes-security"),
            new ActionSetIcon(R.drawable.icn_scenes_commercial_open, 0, "adc-scenes-commercial-open"),
            new ActionSetIcon(R.drawable.icn_scenes_commercial_closed, 0, "adc-scenes-commercial-closed"),
            new ActionSetIcon(R.drawable.icn_scenes_commercial_occupied, 0, "adc-scenes-commercial-occupied"),
            new ActionSetIcon(R.drawable.icn_lock_locked, 0, "adc-scenes-padlock-closed"),
            new ActionSetIcon(R.drawable.icn_lock_unlocked, 0, "adc-scenes-padlock-open"),
            new ActionSetIcon(R.drawable.icn_garage_closed, 0, "adc-scenes-garage-closed"),
            new ActionSetIcon(R.drawable.icn_garage_open, 0, "adc-scenes-garage-open"),
            new ActionSetIcon(R.drawable.icn_scenes_light, 0, "adc-scenes-light-on"),
            new ActionSetIcon(R.drawable.icn_scenes_light_off, 0, "adc-scenes-light-off"),
            new ActionSetIcon(R.drawable.icn_scenes_savings, 0, "adc-scenes-savings"),
            new ActionSetIcon(R.drawable.icn_scenes_daylight, 0, "adc-scenes-daylight"),
            new ActionSetIcon(R.drawable.icn_scenes_vacation, 0, "adc-scenes-travel"),
            new ActionSetIcon(R.drawable.icn_scenes_movie, 0, "adc-scenes-movie"),
            new ActionSetIcon(R.drawable.icn_thermostat, 0, "adc-scenes-thermostat"),
            new ActionSetIcon(R.drawable.icn_scenes_game, 0, "adc-scenes-game"),
            new ActionSetIcon(R.drawable.icn_scenes_romantic, 0, "adc-scenes-romantic"),
            new ActionSetIcon(R.drawable.icn_scenes_pet, 0, "adc-scenes-pets"),
            new ActionSetIcon(R.drawable.icn_scenes_party, 0, "adc-scenes-party"),
            new ActionSetIcon(R.drawable.icn_scenes_study, 0, "adc-scenes-study"),
            new ActionSetIcon(R.drawable.icn_scenes_dinner, 0, "adc-scenes-dinner"),
            new ActionSetIcon(R.drawable.icn_scenes_car, 0, "adc-scenes-car"),
            new ActionSetIcon(R.drawable.icn_scenes_generic_1, 0, "adc-scenes-generic-1"),
            new ActionSetIcon(R.drawable.icn_scenes_generic_2, 0, "adc-scenes-generic-2"),
            new ActionSetIcon(R.drawable.icn_scenes_generic_3, 0, "adc-scenes-generic-3"),
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.action_set_choose_icon_main, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.action_set_icon);
        mColorsPalette = (LineColorPicker) view.findViewById(R.id.palette_color_picker);
        mActionSetImageAdapter = new ScenesIconAdapter();
        mRecyclerView.setLayoutManager(new GridLayoutManager(getAlarmActivity(), 3));
        mRecyclerView.setAdapter(mActionSetImageAdapter);
        // Each colour change rebuilds the hex string and redraws every cell, because all cells are
        // tinted with the same colour.
        mColorsPalette.setOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                //converting from 8 to 6 digits and # for hex color code
                String hexColor = Integer.toHexString(color + 0x1000000);
                // Restores the leading zeros dropped by toHexString, so "ff00" becomes "00ff00"
                // and then "#00ff00".
                while (hexColor.length() < 6) {
                    hexColor = "0".concat(hexColor);
                }
                mActionSetImageColor = "#".concat(hexColor);

                mActionSetImageAdapter.notifyDataSetChanged();
            }
        });
        int selectedImagePosition;
        // On recreation the pending choice comes from the saved bundle; otherwise it is read from
        // the action set being edited.
        if (savedInstanceState != null) {
            mActionSetImageColor = savedInstanceState.getString("ACTIONS_SET_IMAGE_COLOR");
            mActionSetImageName = savedInstanceState.getString("ACTIONS_SET_IMAGE_NAME");
            selectedImagePosition = savedInstanceState.getInt("ACTIONS_SET_SELECTED_IMAGE_POSITION");
            mListOfIcons[mSelectedImagePosition].setState(1);
        } else {
            mActionSetImageColor = ActionSetManager.getInstance().getActionSet().getActionSetImageColor();
            mActionSetImageName = ActionSetManager.getInstance().getActionSet().getActionSetImage();
            // Returns -1 when the stored image name matches no icon, which leaves the selection
            // and name untouched in selectImage.
            selectedImagePosition = getSelectedImagePosition(mActionSetImageName);
        }
        // Sets the picker to the starting colour; Color.parseColor throws if the stored string is
        // not a valid colour.
        mColorsPalette.setSelectedColor(Color.parseColor(mActionSetImageColor));
        selectImage(selectedImagePosition);
        // Keeps a reference to the manager's action set so that Done writes straight into it.
        mActionSet = ActionSetManager.getInstance().getActionSet();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys are the ones read back in onCreateView when the fragment is recreated.
        outState.putString("ACTIONS_SET_IMAGE_COLOR", mActionSetImageColor);
        outState.putString("ACTIONS_SET_IMAGE_NAME", mActionSetImageName);
        outState.putInt("ACTIONS_SET_SELECTED_IMAGE_POSITION", mSelectedImagePosition);
    }

    /**
     * Linear search by icon name; it returns the first matching index, or -1 if none match.
     */
    private int getSelectedImagePosition(String selectedImageName) {
        for (int iPosition = 0; iPosition < mListOfIcons.length; iPosition++) {
            if (mListOfIcons[iPosition].getName().equals(selectedImageName)) {
                return iPosition;
            }
        }
        return -1;
    }

    /**
     * Clears the previous selection flag before setting the new one, so at most one icon has state
     * 1 when every change goes through here. An input of -1 is ignored.
     */
    private void selectImage(int position) {
        if (position != -1) {
            mListOfIcons[mSelectedImagePosition].setState(0);
            mListOfIcons[position].setState(1);
            mActionSetImageName = mListOfIcons[position].getName();
            mSelectedImagePosition = position;
        }
    }

    @Override
    public void initOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the Done action; it may return null, so the listener is attached only when a view
        // came back.
        TextView menuItemView = addMenuItem(menu, 1, R.string.scenes_done);
        setButtonFade(menuItemView);
        if (menuItemView != null) {
            menuItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The colour is always copied to the action set, while the icon name is copied
                    // only when it is non-empty.
                    mActionSet.setActionSetImageColor(mActionSetImageColor);
                    if (!mActionSetImageName.equals("")) {
                        mActionSet.setActionSetImage(mActionSetImageName);
                    }
                    finishFragment();
                }
            });
        }
    }

    /**
     * Binds each icon to a cell whose ring style and tint come from the icon's state and the
     * shared colour field.
     */
    private class ScenesIconAdapter extends RecyclerView.Adapter<ScenesIconAdapter.IconViewHolder> {
        public class IconViewHolder extends RecyclerView.ViewHolder {
            ImageView icon;
            View circle;
            View circleBold;
            View layout;

            /**
             * Caches the icon, the two ring variants and the whole cell, which serves as the tap
             * target.
             */
            public IconViewHolder(View v) {
                super(v);
                icon = (ImageView) v.findViewById(R.id.icon);
                circle = v.findViewById(R.id.circle);
                circleBold = v.findViewById(R.id.circle_bold);
                layout = v;
            }
        }


        @Override
        public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View myView = inflater.inflate(R.layout.list_item_icon_action_set, parent, false);
            IconViewHolder viewHolderObj = new IconViewHolder(myView);
            return viewHolderObj;
        }

        @Override
        public void onBindViewHolder(IconViewHolder holder, final int position) {
            final ActionSetIcon icon = mListOfIcons[position];

            // Selected icons show the bold ring and hide the plain one; other icons do the
            // reverse. Both rings use the current colour.
            if (icon.getState() == 1) {
                holder.circleBold.setVisibility(View.VISIBLE);
                holder.circle.setVisibility(View.GONE);
                BaseBrandingUtils.setBackgroundTint(holder.circleBold, Color.parseColor(mActionSetImageColor));

            } else {
                holder.circleBold.setVisibility(View.GONE);
                holder.circle.setVisibility(View.VISIBLE);
                BaseBrandingUtils.setBackgroundTint(holder.circle, Color.parseColor(mActionSetImageColor));
            }

            holder.icon.setImageResource(icon.getIcon());
            // SRC_IN paints the icon's shape solid in the chosen colour.
            holder.icon.setColorFilter(Color.parseColor(mActionSetImageColor), PorterDuff.Mode.SRC_IN);

            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Captures the old index before selectImage overwrites it, so both the newly
                    // and the previously selected cells are re-bound. Tapping the selected cell
                    // re-binds that one cell twice.
                    final int currentSelectedPosition = mSelectedImagePosition;
                    selectImage(position);
                    mActionSetImageAdapter.notifyItemChanged(position);
                    mActionSetImageAdapter.notifyItemChanged(currentSelectedPosition);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mListOfIcons.length;
        }
    }

    @Override
    public int getMenuTitleResource() {
        return R.string.action_set_title;
    }

    @Override
    public PermissionsChecker getPermissionsChecker() {
        // Editing an action set requires the permissions checked by
        // EditActionSetPermissionsChecker.
        return new EditActionSetPermissionsChecker();
    }

    @Override
    public boolean showBackArrow() {
        return true;
    }
}
