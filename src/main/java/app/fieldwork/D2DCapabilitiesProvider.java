package app.fieldwork;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class D2DCapabilitiesProvider
{
	public static D2DCapabilities queryCapabilities(Context context)
	{
		PackageManager packageManager = context.getPackageManager();
		BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

		// Wi-Fi Aware needs both API level 26 and the system feature. bleLongRange needs API level 26
		// and an adapter that supports LE Coded PHY.
		return new D2DCapabilities(
				Build.VERSION.SDK_INT >= 26 && packageManager.hasSystemFeature("android.hardware.wifi.aware"),
				packageManager.hasSystemFeature("android.hardware.wifi.direct"),
				Build.VERSION.SDK_INT >= 26 && bluetoothAdapter != null && bluetoothAdapter.isLeCodedPhySupported()
		);
	}
}
