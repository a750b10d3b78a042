/*
 * Computes a value once on first read and caches it, using double-checked locking so concurrent
 * readers run the initializer at most once.
 */
package app.common

import java.io.Serializable

class SynchronizedLazy<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    /**
     * Volatile so a value written under the lock is seen by the unlocked fast path; a sentinel
     * marks the unset state, so a null result can be cached.
     */
    @Volatile private var cachedValue: Any? = UninitializedValue.INSTANCE
    private val lock = this

    /**
     * 适配：返回延迟结构保存的当前值
     */
    override val value: T
        get() {
            val value1 = cachedValue
            if (value1 !== UninitializedValue.INSTANCE) {
                @Suppress("UNCHECKED_CAST")
                return value1 as T
            }

            return synchronized(lock) {
                // Checked again under the lock because another thread may have finished
                // initializing after the first check.
                val value2 = cachedValue
                if (value2 !== UninitializedValue.INSTANCE) {
                    @Suppress("UNCHECKED_CAST")
                    value2 as T
                } else {
                    val typedValue = initializer!!()
                    cachedValue = typedValue
                    // If the initializer throws, nothing is cached and the next read retries.
                    initializer = null
                    typedValue
                }
            }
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
