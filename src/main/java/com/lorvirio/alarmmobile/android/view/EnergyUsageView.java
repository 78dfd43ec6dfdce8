/*
 * Compound layout that shows an energy usage graph bitmap above a legend list. On creation,
 * outside the layout editor, it inflates its own layout into itself and binds the legend ListView
 * to an adapter backed by a list it keeps. updateGraphAndLegend sets the bitmap, hides the
 * progress bar and replaces the legend's contents. Legend rows are display-only, with a colored
 * swatch and a label.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.energy.businessobject.EnergyLegendListItem;

import java.util.ArrayList;
import java.util.List;

public class EnergyUsageView extends RelativeLayout {

    private EnergyLegendItemAdapter mLegendItemAdapter;
    private ImageView mImageView;
    private ProgressBar mProgressBar;
    private ArrayList<EnergyLegendListItem> mLegendItems;

    public EnergyUsageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // In the layout editor init is skipped, so the child views and the adapter stay null
        // there.
        if (!isInEditMode())
        {
            init();
        }
    }

    public void setOnMeasureListener(OnMeasureListener listener)
    {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void init()
    {
        Context context = getContext();

        String inflater = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li = (LayoutInflater) context.getSystemService(inflater);
        li.inflate(R.layout.energy_usage_view, this, true);

        mImageView = (ImageView) findViewById(R.id.energy_usage_graph);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);

        ListView floatingListContainer = (ListView) findViewById(R.id.energy_usage_sliding_drawer_content);

        // The adapter is backed by this same list object, so changing the list and calling
        // notifyDataSetChanged is enough to refresh the legend.
        mLegendItems = new ArrayList<>();
        mLegendItemAdapter = new EnergyLegendItemAdapter(getContext(), R.layout.energy_legend_item, mLegendItems);
        floatingListContainer.setAdapter(mLegendItemAdapter);
        mLegendItemAdapter.notifyDataSetChanged();
    }

    public void updateGraphAndLegend(Bitmap usageGraph, List<EnergyLegendListItem> legendItemList)
    {
        mImageView.setImageBitmap(usageGraph);
        // The progress bar is hidden when the first graph arrives and is never shown again by this
        // class.
        mProgressBar.setVisibility(View.GONE);
        // Clearing before addAll replaces the legend instead of appending to it; the list object
        // itself is kept because the adapter holds it.
        mLegendItems.clear();
        mLegendItems.addAll(legendItemList);
        mLegendItemAdapter.notifyDataSetChanged();
    }

    private class EnergyLegendItemAdapter extends ArrayAdapter<EnergyLegendListItem>
    {

        /**
         * Row layout id, kept so getView can inflate rows itself instead of relying on
         * ArrayAdapter's default text binding.
         */
        private int resource;

        public EnergyLegendItemAdapter(Context context, int textViewResourceId, List<EnergyLegendListItem> objects)
        {
            super(context, textViewResourceId, objects);
            resource = textViewResourceId;
        }

        /**
         * Every row reports itself disabled, so legend entries cannot be clicked or selected.
         */
        @Override
        public boolean isEnabled(int position)
        {
            return false;
        }

        @Override
        public boolean areAllItemsEnabled()
        {
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // A recycled row is reused as is; a new row is inflated only when the ListView has
            // none to offer.
            if (convertView == null)
            {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(resource, parent, false);
            }
            EnergyLegendListItem item = getItem(position);
            TextView textView = (TextView) convertView.findViewById(R.id.row_text);
            TextView colorSwatch = (TextView) convertView.findViewById(R.id.row_color);

            // The item's color has no leading '#', so it is added here: "FF8800" becomes
            // "#FF8800". Color.parseColor throws IllegalArgumentException on text it cannot read.
            // Text and background get the same color, so the swatch appears as a solid block.
            colorSwatch.setTextColor(Color.parseColor("#" + item.getColor()));
            colorSwatch.setBackgroundColor(Color.parseColor("#" + item.getColor()));
            textView.setText(item.getText());

            return convertView;
        }
    }

    public interface OnMeasureListener
    {
    }
}
