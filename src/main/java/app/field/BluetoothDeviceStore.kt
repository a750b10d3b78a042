/*
 * Sets up state for Bluetooth device discovery by reading the system Bluetooth adapter when the
 * store is constructed. It publishes discovered devices and error messages as read-only
 * StateFlows. Both flows start as empty lists.
 */
package app.field

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import app.screens.ActivityActions
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class BluetoothDeviceStore(context: Context, lifecycleScope: LifecycleCoroutineScope, scanSourceParam: ActivityActions) {

    /**
     * Only this class writes to the list; callers observe it through devices.
     */
    private val devicesMutable = MutableStateFlow<List<BluetoothDevice>>(emptyList())
    val devices: StateFlow<List<BluetoothDevice>> = devicesMutable.asStateFlow()

    private val errorsMutable = MutableStateFlow<List<String>>(emptyList())
    val errors: StateFlow<List<String>> = errorsMutable.asStateFlow()

    /**
     * Assigned once in init from the system service. It is null on hardware without a Bluetooth
     * adapter.
     */
    private val bluetoothAdapter: BluetoothAdapter?
    private var scanJob: Job? = null

    private val scanSource = scanSourceParam

    companion object {
    }

    init {
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothAdapter = manager.adapter
    }
}
