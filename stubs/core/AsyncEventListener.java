// Stand-in for the store's listener wrapper that can be muted.
package core;

import cloud.EventListener;

public final class AsyncEventListener {
    public volatile boolean muted;
    public final EventListener delegate;

    public AsyncEventListener(EventListener delegate) {
        this.delegate = delegate;
    }
}
