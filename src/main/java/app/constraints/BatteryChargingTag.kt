package app.constraints

import r3.b0_2

/**
 * 作用：提供电池充电约束的日志标识
 */
object BatteryChargingTag {

    /**
     * 描述：电池充电追踪器日志标识
     */
    val TAG = b0_2.f("BatteryChrgTracker")
}
