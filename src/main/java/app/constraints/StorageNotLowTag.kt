package app.constraints

import r3.b0_2

/**
 * 作用：提供存储空间不低约束的日志标识
 */
object StorageNotLowTag {

    /**
     * 描述：存储空间不低追踪器日志标识
     */
    val TAG = b0_2.f("StorageNotLowTracker")
}
