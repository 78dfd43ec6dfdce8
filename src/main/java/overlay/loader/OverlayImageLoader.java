/*
 * Starts one background thread per load call to fetch overlay images, and interrupts all of them
 * on cancel. Each load creates a new dispatcher bound to the shared Handler, replacing the
 * previous one.
 */
package overlay.loader;

import android.content.Context;
import android.os.Handler;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class OverlayImageLoader {
    private final Context context;
    private final Handler handler;
    private final List<Thread> threads = new LinkedList<>();
    private ListenerDispatcher dispatcher;

    public OverlayImageLoader(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * The latest dispatcher's listener is cleared before the threads are interrupted, so its
     * already posted callbacks are dropped too. An interrupted request stops once its blocking
     * fetch throws InterruptedException.
     */
    public void cancel() {
        if (this.dispatcher != null) {
            this.dispatcher.clearListener();
        }

        Iterator<Thread> iterator = this.threads.iterator();

        while(iterator.hasNext()) {
            Thread thread = iterator.next();
            thread.interrupt();
        }

        this.threads.clear();
    }

    public void load(List<String> urls,
                     Map<String, String> options,
                     OverlayImageListener listener) {
        this.dispatcher = new ListenerDispatcher(this.handler, listener);
        Thread thread = new Thread(new BitmapsRequest(this.context, urls, options, this.dispatcher));
        thread.start();
        this.threads.add(thread);
    }
}
