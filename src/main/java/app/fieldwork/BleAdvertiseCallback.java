/*
 * Logs how a Bluetooth LE advertising start ended under the BlePeerDiscovery tag: a warning with
 * the error code on failure, an info line on success.
 */
package app.fieldwork;

import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;
import android.util.Log;

public final class BleAdvertiseCallback extends AdvertiseCallback {
    @Override
    public final void onStartFailure(int errorCode) {
        Log.w("BlePeerDiscovery", "Advertising failed: " + errorCode);
    }

    @Override
    public final void onStartSuccess(AdvertiseSettings settings) {
        Log.i("BlePeerDiscovery", "Advertising started");
    }
}
