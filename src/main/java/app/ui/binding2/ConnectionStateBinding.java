/*
 * Binds a FrameLayout root that holds four included sub-layouts and wraps each of them in its own
 * binding class. bind finds each sub-layout's root by ID and binds it straight away, so the result
 * carries one nested binding per sub-layout rather than raw views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConnectionStateBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final DeviceItemIndicatorBinding connectedLayout;
    public final LoadingIndicatorBinding connectingLayout;
    public final ConnectAccountBinding notConnectedLayout;
    public final RecipientLimitBinding recipientLimitLayout;

    private ConnectionStateBinding(FrameLayout rootView, DeviceItemIndicatorBinding connectedLayout, LoadingIndicatorBinding connectingLayout, ConnectAccountBinding notConnectedLayout, RecipientLimitBinding recipientLimitLayout) {
        this.rootView = rootView;
        this.connectedLayout = connectedLayout;
        this.connectingLayout = connectingLayout;
        this.notConnectedLayout = notConnectedLayout;
        this.recipientLimitLayout = recipientLimitLayout;
    }
    public static ConnectionStateBinding bind(View view) {
        int id;
        id = ViewIds.connected_layout;
        View connectedView = ViewBindings.findChildViewById(view, id);
        if (connectedView != null) {
            // The nested bind runs before the next ID is looked up. If this sub-layout lacks one
            // of its own children, the exception comes from DeviceItemIndicatorBinding with that
            // child's ID, and the later sub-layouts are never checked.
            DeviceItemIndicatorBinding connectedLayout = DeviceItemIndicatorBinding.bind(connectedView);
            id = ViewIds.connecting_layout;
            View connectingView = ViewBindings.findChildViewById(view, id);
            if (connectingView != null) {
                LoadingIndicatorBinding connectingLayout = LoadingIndicatorBinding.bind(connectingView);
                id = ViewIds.not_connected_layout;
                View notConnectedView = ViewBindings.findChildViewById(view, id);
                if (notConnectedView != null) {
                    ConnectAccountBinding notConnectedLayout = ConnectAccountBinding.bind(notConnectedView);
                    id = ViewIds.recipient_limit_layout;
                    View recipientLimitView = ViewBindings.findChildViewById(view, id);
                    if (recipientLimitView != null) {
                        // RecipientLimitBinding.bind runs inside the constructor call; like the
                        // other nested binds, it can still throw after its root view was found.
                        return new ConnectionStateBinding((FrameLayout) view, connectedLayout, connectingLayout, notConnectedLayout, RecipientLimitBinding.bind(recipientLimitView));
                    }
                }
            }
        }
        // Only lookups made on this root set `id`; a failure inside a nested bind throws from that
        // nested class and never reaches this line.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
