package app.constraints

import r3.b0_2

/**
 * 作用：提供统一约束追踪日志标识
 */
object ConstraintTrackerTag {

    /**
     * 描述：约束追踪日志标识
     */
    val TAG = b0_2.f("ConstraintTracker")
}
