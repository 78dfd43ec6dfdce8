/*
 * Binds R.layout.refer_a_friend_fragment, whose root is a ScrollView holding three AlarmTextViews:
 * a button, a message and a message title. inflate creates the layout and passes its root to bind.
 * bind checks the three IDs in order and either returns a binding with all three set or throws
 * naming the first ID that is missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class ReferAFriendBinding implements ViewBinding {

    @NonNull
    private final ScrollView root;

    /**
     * The view under refer_a_friend_button must be an AlarmTextView or a subclass, or the cast in
     * bind throws ClassCastException.
     */
    @NonNull
    public final AlarmTextView referAFriendButton;

    @NonNull
    public final AlarmTextView referAFriendMessage;

    @NonNull
    public final AlarmTextView referAFriendMessageTitle;

    private ReferAFriendBinding(@NonNull ScrollView root,
            @NonNull AlarmTextView referAFriendButton,
            @NonNull AlarmTextView referAFriendMessage,
            @NonNull AlarmTextView referAFriendMessageTitle) {
        this.root = root;
        this.referAFriendButton = referAFriendButton;
        this.referAFriendMessage = referAFriendMessage;
        this.referAFriendMessageTitle = referAFriendMessageTitle;
    }

    public static ReferAFriendBinding bind(@NonNull View rootView) {
        // Trace: if the button and message are found but refer_a_friend_message_title is not, id
        // holds R.id.refer_a_friend_message_title when the throw runs, so the message names that
        // ID.
        int id = R.id.refer_a_friend_button;

        AlarmTextView referAFriendButton = (AlarmTextView) ViewBindings.findChildViewById(rootView,id);
        
        if (referAFriendButton != null) {
            id = R.id.refer_a_friend_message;

            AlarmTextView referAFriendMessage = (AlarmTextView) ViewBindings.findChildViewById(rootView,id);
            
            if (referAFriendMessage != null) {
                id = R.id.refer_a_friend_message_title;

                AlarmTextView referAFriendMessageTitle = (AlarmTextView) ViewBindings.findChildViewById(rootView,id);
                
                if (referAFriendMessageTitle != null) {
                    // rootView is cast only after all three children are found, so a root that is
                    // not a ScrollView throws ClassCastException here.
                    return new ReferAFriendBinding((ScrollView) rootView, referAFriendButton,
                            referAFriendMessage, referAFriendMessageTitle);
                }
            }
        }

        throw new NullPointerException(String.format("Missing required view with ID: %s",rootView.getResources().getResourceName(id)));
    }

    public static ReferAFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the inflated root instead of the parent; attaching is done
        // separately below so bind still receives the layout root.
        View root = inflater.inflate(R.layout.refer_a_friend_fragment, parent, false);
        
        if (attachToParent) {
            parent.addView(root);
        }
        
        return bind(root);
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        // Returns the root ScrollView given to bind, typed more narrowly than ViewBinding's View.
        return root;
    }
}
