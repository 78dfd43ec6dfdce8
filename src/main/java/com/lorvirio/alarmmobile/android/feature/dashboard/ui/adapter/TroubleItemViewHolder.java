/*
 * Binds a trouble item to a row: its description text, an arrow shown or hidden per item, and,
 * when a listener is given, a row click that passes the item on.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable.TroubleItemPresentable;

public class TroubleItemViewHolder extends BaseRecyclableItemViewHolder<TroubleItemPresentable, OnRecyclerViewClickListener<TroubleItemPresentable>>
{
    public TextView mTroubleDescription;
    public ImageView mArrow;

    public TroubleItemViewHolder(View view)
    {
        super(view);

        mTroubleDescription = (TextView) view.findViewById(R.id.trouble_description);
        mArrow = (ImageView) view.findViewById(R.id.trouble_arrow);
    }

    @Override
    public void onBind(final TroubleItemPresentable item, final OnRecyclerViewClickListener<TroubleItemPresentable> listener)
    {
        mTroubleDescription.setText(item.getPrimaryText());
        // INVISIBLE rather than GONE keeps the arrow's space, so rows line up whether or not the
        // arrow shows.
        mArrow.setVisibility(item.shouldArrowBeVisible() ? View.VISIBLE : View.INVISIBLE);

        // With a null listener, no click listener is set during this bind.
        if (listener != null)
        {
            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    listener.onItemClicked(item);
                }
            });
        }
    }
}
