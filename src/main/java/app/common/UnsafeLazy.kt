/*
 * Computes a value once on first read and caches it with no synchronization, so concurrent first
 * reads may each run the initializer.
 */
package app.common

import java.io.Serializable

class UnsafeLazy<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    private var cachedValue: Any? = UninitializedValue.INSTANCE

    /**
     * 适配：返回延迟结构保存的当前值
     */
    override val value: T
        get() {
            // A sentinel, not null, marks the unset state, so a null result is cached too; if the
            // initializer throws, nothing is cached and the next read retries.
            if (cachedValue === UninitializedValue.INSTANCE) {
                cachedValue = initializer!!()
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return cachedValue as T
        }

    /**
     * 适配：返回值是否已计算
     */
    override fun isInitialized(): Boolean = cachedValue !== UninitializedValue.INSTANCE

    /**
     * 适配：返回延迟结构当前状态描述文本
     */
    override fun toString(): String = if (cachedValue !== UninitializedValue.INSTANCE) cachedValue.toString() else "Lazy value not initialized yet."
}
