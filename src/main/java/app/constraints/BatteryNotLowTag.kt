package app.constraints

import r3.b0_2

/**
 * 作用：提供电池不低约束的日志标识与阈值
 */
object BatteryNotLowTag {

    /**
     * 描述：低电量阈值比例
     */
    const val BATTERY_LOW_THRESHOLD = 0.15f

    /**
     * 描述：电池不低追踪器日志标识
     */
    val TAG = b0_2.f("BatteryNotLowTracker")
}
