/*
 * Base card for showing one server message with a title, body and image. A refresh reads the
 * current message id from the subclass. When an id is present it shows the card and asks the
 * subclass to request details; otherwise it hides the card. The subclass then passes the loaded
 * item to updateView and dismissal results to dismissEvent. The id -1 marks "no message", and
 * invalidateMessage sets it so later calls to getMessageId see that state.
 */
package com.lorvirio.alarmmobile.android.feature.eventmessage.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.eventmessage.businessobject.BaseMessageItem;
import com.lorvirio.alarmmobile.android.fragment.AlarmCardFragment;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.lorvirio.alarmmobile.core.util.BaseLogger;

public abstract class CardBaseMessageFragment extends AlarmCardFragment {
    private TextView mTitleText;
    private TextView mBodyText;
    private ImageView mImage;

    private int mMessageId;

    @Override
    protected void init(View contentView) {
        mTitleText = (TextView) contentView.findViewById(R.id.card_message_title);
        mBodyText = (TextView) contentView.findViewById(R.id.card_message_body);
        mImage = (ImageView) contentView.findViewById(R.id.card_message_image);

        // Only the dismiss control triggers dismissal; a tap anywhere else on the card is treated
        // as a request to learn more.
        contentView.findViewById(R.id.card_message_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissClicked();
            }
        });

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                learnMoreClicked();
            }
        });
    }

    @Override
    protected int getContentLayoutResource() {
        return R.layout.card_message_fragment;
    }

    @Override
    public int getCardTitleResource() {
        return 0;
    }

    @Override
    protected boolean usesCardOverlay() {
        return false;
    }

    @Override
    protected boolean shouldRefreshCard() {
        return true;
    }

    @Override
    protected boolean shouldShowCardHeader() {
        return false;
    }

    @Override
    protected void doRefreshCard() {
        // Any id below -1 is clamped to -1. For example, -5 hides the card, while 42 shows it and
        // sends a details request for message 42.
        mMessageId = getUpdatedMessageId();

        if (getUpdatedMessageId() < -1) {
            mMessageId = -1;
        }

        if (mMessageId != -1) {
            toggleCard(true);

            sendMessageDetailsRequest();
        } else {
            toggleCard(false);
        }
    }

    /**
     * Return a new updated messageId
     */
    protected abstract int getUpdatedMessageId();

    protected void updateView(BaseMessageItem messageItem) {
        mTitleText.setText(messageItem.getHeaderText());
        mBodyText.setText(messageItem.getBodyText());

        // The image bytes must be non-null because their length is read here; a null result from
        // decoding means the bytes were not a usable image.
        Bitmap bitmap = BitmapFactory.decodeByteArray(messageItem.getImageBytes(),0, messageItem.getImageBytes().length);
        if (bitmap != null) {
            // The cast assumes the image view holds a BitmapDrawable or nothing.
            BitmapDrawable old = (BitmapDrawable) mImage.getDrawable();
            // Recycle the previous bitmap to free its memory.
            if (old != null) {
                old.getBitmap().recycle();
            }
            mImage.setImageBitmap(bitmap);
        } else {
            BaseLogger.w("Message bitmap was invalid, hiding Message card");
            toggleCard(false);
            invalidateMessage();
        }
    }

    /**
     * On failure the card stays visible and the id is kept, so the user can try dismissing again.
     */
    protected void dismissEvent(boolean success) {
        if (success) {
            toggleCard(false);
            invalidateMessage();
        } else {
            showToastFromBackground(R.string.message_dismiss_error_toast);
        }
    }

    protected void invalidateMessage() {
        mMessageId = -1;
    }

    protected abstract void dismissClicked();

    @Override
    protected AlarmFragment getFragmentToLaunch() {
        return null;
    }

    protected abstract void learnMoreClicked();

    protected abstract void sendMessageDetailsRequest();

    protected int getMessageId() {
        return mMessageId;
    }
}
