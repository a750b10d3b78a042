/*
 * Runs one of two coroutine bodies against a shared ObdScanner, and neither body suspends. $mode
 * picks the body: mode 0 closes and forgets the Bluetooth socket and its streams, and any other
 * mode returns the scanner's readSnapshot() result. invoke builds a fresh instance through create
 * and runs invokeSuspend on it with Unit. Each launch therefore works on its own copy, while all
 * copies share the one scanner.
 */
package app.screens2;

import android.bluetooth.BluetoothSocket;

import app.diagnostics.ObdScanner;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BluetoothDisconnectCoroutine extends SuspendLambda implements Function2 {
    public final ObdScanner bluetoothConnection;
    public final int $mode;

    public BluetoothDisconnectCoroutine(ObdScanner bluetoothConnection, Continuation completion, int mode) {
        super(2, completion);
        this.$mode = mode;
        this.bluetoothConnection = bluetoothConnection;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Any nonzero mode is stored as 1, which takes the same default branch, so the behaviour
        // is kept.
        switch (this.$mode) {
            case 0:
                return new BluetoothDisconnectCoroutine(this.bluetoothConnection, completion, 0);
            default:
                return new BluetoothDisconnectCoroutine(this.bluetoothConnection, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Continuation<Object> completion = (Continuation) continuation;
        switch (this.$mode) {
            case 0:
                return ((BluetoothDisconnectCoroutine) create((CoroutineScope) scope, completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((BluetoothDisconnectCoroutine) create((CoroutineScope) scope, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.$mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows the failure if the coroutine was resumed with a failed Result.
                ResultKt.throwOnFailure(result);
                ObdScanner scanner = this.bluetoothConnection;
                try {
                    BluetoothSocket socket = scanner.socket;
                    if (socket != null) {
                        socket.close();
                    }
                } catch (Exception e) {
                    // closing the socket is best effort
                }
                // The fields are cleared even when close threw, so later users of the scanner see
                // no connection rather than a half-closed one.
                scanner.socket = null;
                scanner.inputStream = null;
                scanner.outputStream = null;
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // The snapshot is handed back as the coroutine's result straight away.
                return this.bluetoothConnection.readSnapshot();
        }
    }
}
