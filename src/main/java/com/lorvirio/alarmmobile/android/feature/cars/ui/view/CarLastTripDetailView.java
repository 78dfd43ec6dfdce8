package com.lorvirio.alarmmobile.android.feature.cars.ui.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.util.BrandingUtils;

/**
 * Widget that is a single row in the car last trip detail section.
 * e.g., row showing the distance of last trip.
 */
public class CarLastTripDetailView extends RelativeLayout {

    private Context mContext;
    private ImageView mTripDetailImage;
    private TextView mTripDetailTitleText;

    /**
     * The only constructor takes an AttributeSet, so this row is built from layout XML, as the
     * footer's content layout does.
     */
    public CarLastTripDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * Initialize the layout.
     */
    private void init() {
        LayoutInflater inflator = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the rows are added as children of this layout and the returned
        // view is this layout itself, so the lookups below search those children.
        final View view = inflator.inflate(R.layout.widget_card_last_trip_detail, this, true);
        mTripDetailImage = (ImageView) view.findViewById(R.id.car_btn_image);
        mTripDetailTitleText = (TextView) view.findViewById(R.id.car_last_trip_detail_title);
    }

    /**
     * Set the image for the car last trip detail widget.
     *
     * @param imgResourceId image to set on the last trip detail view
     */
    public void setTripDetailImageRes(int imgResourceId) {
        // The id must name a drawable resource; an unknown id throws Resources.NotFoundException.
        mTripDetailImage.setImageDrawable(ContextCompat.getDrawable(mContext, imgResourceId));
    }

    /**
     * Set the color for the car last trip detail widget's image.
     *
     * @param imgColorId color to set the image.
     */
    public void setTripDetailImageColor(int imgColorId) {
        // imgColorId is a color resource id, not an ARGB value; it is resolved against mContext
        // before tinting.
        BrandingUtils.setImageViewTint(mTripDetailImage, ContextCompat.getColor(mContext, imgColorId));
    }

    /**
     * Set the image resource and color for the car last trip detail widget's image.
     *
     * @param imgResourceId image to set on the last trip detail view
     * @param imgColorId    color to set the image.
     */
    public void setTripDetailImageResAndColor(int imgResourceId, int imgColorId) {
        setTripDetailImageRes(imgResourceId);
        setTripDetailImageColor(imgColorId);
    }

    /**
     * Set last trip detail text
     *
     * @param lastTripDetail lastTrip detail String to set for trip detail text.
     */
    public void setTripDetailTitle(String lastTripDetail) {
        mTripDetailTitleText.setText(lastTripDetail);
    }
}
