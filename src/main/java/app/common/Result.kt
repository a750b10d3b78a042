/*
 * Wraps one raw value that is either a Failure or a success payload; equality, hashing and
 * printing all work on that value.
 */
package app.common

import java.io.Serializable

class Result<out T>(
    val value: Any?
) : Serializable {

    /**
     * 适配：提供结果相等性判断
     */
    override fun equals(other: Any?): Boolean = other is Result<*> && value == other.value

    /**
     * 适配：提供结果哈希计算
     */
    override fun hashCode(): Int = value?.hashCode() ?: 0

    /**
     * 适配：输出结果调试字符串
     */
    override fun toString(): String {
        // A Failure prints as its own Failure(...) text; anything else, null included, prints as
        // Success(value).
        return when (value) {
            is Failure -> value.toString()
            else -> "Success($value)"
        }
    }

    companion object {
        /**
         * 适配：失败时返回其中的异常，否则返回 null
         */
        @JvmStatic
        fun exceptionOf(value: Any?): Throwable? = if (value is Failure) value.exception else null
    }
}
