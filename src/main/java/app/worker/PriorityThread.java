/*
 * Thread whose run depends on the constructor used: the (ThreadGroup, String) form sets mode 1 and
 * parks at the lowest priority until interrupted, while the other form sets mode 0 and calls
 * DebugProbesImpl.a once.
 */
package app.worker;

import android.os.Process;

import androidx.compose.animation.core.s_2;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;

public final class PriorityThread extends Thread {
    public final int mode;

    public PriorityThread(ThreadGroup threadGroup, String str) {
        super(threadGroup, str);
        this.mode = 1;
    }

    public PriorityThread(s_2 valueSupplier) {
        // The argument is not stored; this thread gets the default group and a generated name.
        this.mode = 0;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                DebugProbesImpl.a();
                break;
            default:
                // Parks at the lowest priority until the thread is interrupted.
                Process.setThreadPriority(19);
                // wait needs this thread's own monitor; the loop waits again after any wakeup, so
                // only an interrupt, caught below, ends run.
                synchronized (this) {
                    try {
                        while (true) {
                            wait();
                        }
                    } catch (InterruptedException unused) {
                    }
                }
                break;
        }
    }
}
