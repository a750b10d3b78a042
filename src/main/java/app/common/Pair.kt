/*
 * Holds two values as a serializable, covariant pair with value-based equality, hashing and a
 * parenthesized string form.
 */
package app.common

import java.io.Serializable

/**
 * 作用：表示二元组合结构
 */
class Pair<out A, out B>(val first: A, val second: B) : Serializable {

    /**
     * 作用：比较两个二元组是否相等
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Pair<*, *>) return false
        if (first != other.first) return false
        if (second != other.second) return false
        return true
    }

    /**
     * 作用：计算二元组哈希值
     */
    override fun hashCode(): Int {
        // A null component hashes as 0; e.g. a first hash of 1 and a second hash of 2 give 31*1+2
        // = 33.
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        return result
    }

    /**
     * 作用：输出二元组字符串形式
     */
    override fun toString(): String {
        return "($first, $second)"
    }
}
