package app.constraints

import r3.b0_2

/**
 * 作用：提供广播接收追踪器的日志标识
 */
object BroadcastReceiverTag {

    /**
     * 描述：广播接收约束追踪日志标识
     */
    val TAG = b0_2.f("BrdcstRcvrCnstrntTrckr")
}
