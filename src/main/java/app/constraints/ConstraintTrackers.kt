package app.constraints

import android.content.Context
import c4.b_2

/**
 * 作用：汇总并创建系统约束追踪器
 */
class ConstraintTrackers(context: Context, settings: b_2) {

    /**
     * 描述：创建时传入的上下文
     */
    val context = context

    /**
     * 描述：电池充电状态追踪器
     */
    val batteryChargingTracker = SystemStateTracker(context.applicationContext, settings, 0)

    /**
     * 描述：存储空间不低状态追踪器
     */
    val storageNotLowTracker = SystemStateTracker(context.applicationContext, settings, 1)

    /**
     * 描述：网络状态追踪器
     */
    val networkStateTracker = NetworkStateTracker(context.applicationContext, settings)

    /**
     * 描述：电池不低状态追踪器
     */
    val batteryNotLowTracker = SystemStateTracker(context.applicationContext, settings, 2)
}
