/*
 * Holds the state of a media-button handler: a main-thread Handler, a receiver built around this
 * controller, and fields for a pending press, its time and a queued task.
 */
package app.miriza;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.animation.core.s_2;
import app.screens.ActivityCallbacks;
import ru.prrsi.montazhnik.hardware.BluetoothButtonController$mediaButtonReceiver$1;

public final class ButtonController {
    public static final ButtonControllerCompanion Companion = new ButtonControllerCompanion();
    public static final int $stable = 8;
    /**
     * pressPending, lastPressTime and pendingTask start as false, 0 and null; the constructor does
     * not set them.
     */
    public boolean pressPending;
    public long lastPressTime;
    public DispatchTask pendingTask;
    public final Context context;
    public final ActivityCallbacks listener;
    public final Handler handler;
    public final BluetoothButtonController$mediaButtonReceiver$1 mediaButtonReceiver;

    public ButtonController(Context context, s_2 supplier, ActivityCallbacks listener) {
        this.context = context;
        this.listener = listener;
        // Bound to the main looper, so any task posted here runs on the UI thread, whichever
        // thread posts it.
        this.handler = new Handler(Looper.getMainLooper());
        this.mediaButtonReceiver = new BluetoothButtonController$mediaButtonReceiver$1(this);
    }
}
