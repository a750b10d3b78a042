/*
 * Wraps a Throwable as a serializable failure; equality, hash and string form all follow the
 * wrapped exception.
 */
package app.common

import java.io.Serializable

class Failure(val exception: Throwable) : Serializable {

    /**
     * 适配：提供失败结果相等性判断
     */
    override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception

    /**
     * 适配：提供失败结果哈希计算
     */
    override fun hashCode(): Int = exception.hashCode()

    /**
     * 适配：输出失败结果调试字符串
     */
    override fun toString(): String = "Failure($exception)"
}
