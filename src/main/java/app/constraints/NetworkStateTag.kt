/*
 * Reads the active network from a ConnectivityManager and passes four flags to g in this order:
 * connected, validated, metered and not roaming.
 */
package app.constraints

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import r3.b0_2
import w3.g

/**
 * 作用：提供网络状态辅助逻辑与日志标识
 */
object NetworkStateTag {

    /**
     * 描述：网络状态追踪器日志标识
     */
    val TAG = b0_2.f("NetworkStateTracker")

    /**
     * 作用：构建当前网络状态
     * 参数 manager：连通性管理器
     * 返回：网络状态快照
     */
    fun getActiveNetworkState(manager: ConnectivityManager): g {
        // activeNetworkInfo may be null when no network is active; then both connected and
        // not-roaming come out false.
        val activeNetworkInfo = manager.activeNetworkInfo
        // 描述：判断当前网络是否已连接
        val isConnected = activeNetworkInfo?.isConnected == true
        // 描述：判断当前网络连通性是否已验证
        val isValidated = try {
            val network = manager.activeNetwork
            val nc = manager.getNetworkCapabilities(network)
            nc?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
        } catch (e: SecurityException) {
            b0_2.d().c(TAG, "Unable to validate active network", e)
            false
        }
        // 描述：判断网络是否为计费网络
        val isMetered = manager.isActiveNetworkMetered
        // 描述：判断网络是否处于非漫游
        val isNotRoaming = (activeNetworkInfo != null) && !activeNetworkInfo.isRoaming
        return g(isConnected, isValidated, isMetered, isNotRoaming)
    }
}
