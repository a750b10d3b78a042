/*
 * A Runnable whose behavior is picked by the $type code fixed at construction; run switches on
 * that code.
 */
package app.miriza;

import android.util.Log;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import ru.prrsi.montazhnik.MainActivity;
import ru.prrsi.montazhnik.hardware.BluetoothButtonController$mediaButtonReceiver$1;

public final class DispatchTask implements Runnable {
    public final int $type;

    public DispatchTask(int i) {
        this.$type = i;
    }

    private final void clearState() {
    }

    @Override
    public final void run() {
        switch (this.$type) {
            // Type 0 writes one info entry under the BluetoothButton tag; type 1 and any other
            // code leave no visible output.
            case 0:
                int receiverStable = BluetoothButtonController$mediaButtonReceiver$1.$stable;
                Log.i("BluetoothButton", "BT single press → camera");
                int activityStable = MainActivity.$stable;
                return;
            case 1:
                int receiverValue = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            default:
                return;
        }
    }

    /**
     * Built from a controller, the task always takes type 0, the logging branch.
     */
    public DispatchTask(ButtonController buttonController) {
        this.$type = 0;
    }
}
