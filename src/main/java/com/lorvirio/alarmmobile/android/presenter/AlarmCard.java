package com.lorvirio.alarmmobile.android.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;

/**
 * Base class used to define a ADC dashboard card.  The card can have 3 sections: Header, Content,
 * Footer in addition to an overlay above the Content.
 */

@Deprecated
public abstract class AlarmCard {
    protected ViewGroup mView;
    protected ViewGroup mContainer;
    
    private Content mContent;
    
    @Deprecated
    public AlarmCard(Header header, Content content, Footer footer) {
        mContent = content;
    }

    /**
     * Instantiates the view for this card then sets up the header, content, overlay, and footer
     * parts of it.
     * @param context
     * @param inflater
     */
    public void createView(Context context, LayoutInflater inflater) {
        // Calling this again does nothing while a view exists. Only destroyView resets mView,
        // which lets the view be inflated again.
        if (mView == null) {
            // Inflated with no parent, so the card is not attached to anything until attachView
            // adds it.
            mView = (ViewGroup) inflater.inflate(R.layout.adc_dashboard_card, null, false);
            mContainer = (ViewGroup) mView.findViewById(R.id.container);
            
            // Headers are not kept by this card
            if (hasHeader()) {
                throw new NullPointerException();
            }
           
            // setup must run before the click listener is attached and before getView is read.
            // AlarmCardContent only assigns its view in setup.
            if (hasContent()) {
                mContent.setup(context, inflater, mContainer);
                mContent.attachClickListener(getContentClickListener());
                mContainer.addView(mContent.getView());
                // The overlay goes into the card root rather than mContainer. It is added after
                // the container, so it is a later sibling of the content.
                if (mContent.hasOverlay()) {
                    mContent.getOverlay().setup(context, inflater, mView);
                    mView.addView(mContent.getOverlay().getView());
                }
            }
           
            // Footers are not kept by this card
            if (hasFooter()) {
                throw new NullPointerException();
            }
        }
    }
    
    public void attachView(ViewGroup container) {
        // Does nothing before createView. Android's addView throws if mView already has a parent,
        // so detach it first.
        if (mView != null) {
            container.addView(mView);
        }
    }
    
    public void createAndAttachView(Context context, LayoutInflater inflater, ViewGroup container) {
        createView(context, inflater);
        attachView(container);
    }

    public void detachView() {
        // Does nothing if the view was never created or is not currently attached.
        if (mView != null && mView.getParent() != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            parent.removeView(mView);
        }
    }
   
    /**
     * Updates the information in all parts of the view.
     */
    public void update() {
        // hasHeader is false here. A subclass that returns true makes update, createView and
        // destroyView throw.
        if (hasHeader()) {
            throw new NullPointerException();
        }
       
        if (hasContent()) {
            // Skipped while the content has no view, either before setup or after tearDown.
            if (mContent.getView() != null) {
                mContent.update();
            }   
        }
       
        if (hasFooter()) {
            throw new NullPointerException();
        }
    }

    /**
     * Destroys the view
     * This should be called when the view should be disassociated from the Context
     * (right before the fragment is detached)
     */
    public void destroyView() {
        if (hasHeader()) {
            throw new NullPointerException();
        }
       
        if (hasContent()) {
            // The overlay is removed from mView, where createView added it, before the content
            // itself is torn down.
            if (mContent.hasOverlay()) {
                mContent.getOverlay().tearDown(mView);
            }
            // mContainer may be null if createView never ran. AlarmCardContent.tearDown accepts a
            // null parent.
            mContent.tearDown(mContainer);
        }
       
        if (hasFooter()) {
            throw new NullPointerException();
        }
        // Detach first, then drop the reference, so the next createView inflates a fresh card.
        // mContainer is not cleared here.
        detachView();
        mView = null;
    }

    /**
     * Get the custom ADC content for this card.
     * @return
     */
    public Content getContent() {
        return mContent;
    }
   
    /**
     * Whether or not this AlarmCard has a header or not.
     * @return
     */
    public boolean hasHeader() {
        return false;
    }

    /**
     * Whether or not this AlarmCard has content or not.
     * @return
     */
    public boolean hasContent() {
        return mContent != null;
    }

    /**
     * Whether or not this AlarmCard has a footer or not.
     * @return
     */
    public boolean hasFooter() {
        return false;
    }

    /**
     * This is the onclick listener for the content.
     * @return OnClickListener
     */
    public View.OnClickListener getContentClickListener() {
        // Each call returns a new listener, and it reads mContent at click time.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContent.handleClick();
            }
        };
    }

    /**
     * Return the PermissionsChecker for this AlarmCard.
     * @return
     */
    public abstract PermissionsChecker getPermissionsChecker();
    
    /**
     * Component to be used in a card
     */
    @Deprecated
    public interface Content {
        /**
         * This should load the view and attach it to the container and then perform any initializations.
         * It is important that the view is cached in a class variable.
         * @param context
         * @param inflater
         * @param container
         */
        void setup(Context context, LayoutInflater inflater, ViewGroup container);
        
        /**
         * Destroy's the view and tears down any data so that it cannot be referenced.
         * @param parent
         */
        void tearDown(ViewGroup parent);
        
        /**
         * Retrieves the cached view instance.
         * @return
         */
        View getView();
        
        /**
         * Attaches the specified click listener to the View.
         * @param listener
         */
        void attachClickListener(View.OnClickListener listener);
        
        /**
         * Updates the content data
         */
        void update();
        
        void handleClick();

        boolean hasOverlay();
        
        Content getOverlay();
    }

    /**
     * Component to be used in a card
     */
    @Deprecated
    public interface Header extends Content {
    }
    
    @Deprecated
    public interface Footer extends Content {}
}
