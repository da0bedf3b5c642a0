/*
 * Turns the asynchronous service connection callback into a blocking call. onServiceConnected puts
 * the IBinder into a one-slot queue, and takeBinder waits on it, so the caller must not block the
 * thread that delivers the callback.
 */
package offerwall.sdk.lib.core.util.binder;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public class ServiceBinderWaiter implements ServiceConnection {

    public final LinkedBlockingQueue binderQueue = new LinkedBlockingQueue(1);
    public boolean bound;

    // Blocks until the service is connected; may only be called once
    public final IBinder takeBinder() throws InterruptedException {
        // A second call throws IllegalStateException, even while the first is still waiting.
        if (this.bound) {
            throw new IllegalStateException();
        }
        this.bound = true;
        return (IBinder) this.binderQueue.take();
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        try {
            this.binderQueue.put(service);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {

    }
}
