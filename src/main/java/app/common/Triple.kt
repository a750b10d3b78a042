/*
 * Holds three values as a serializable, covariant triple with value-based equality, hashing and a
 * parenthesized string form.
 */
package app.common

import java.io.Serializable

/**
 * 作用：表示三元组合结构
 */
class Triple<out A, out B, out C>(val first: A, val second: B, val third: C) : Serializable {

    /**
     * 作用：比较两个三元组是否相等
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Triple<*, *, *>) return false
        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false
        return true
    }

    /**
     * 作用：计算三元组哈希值
     */
    override fun hashCode(): Int {
        // Each component is folded in with multiplier 31, and null counts as 0; e.g. hashes 1, 2,
        // 3 give (31*1+2)*31+3 = 1026.
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        result = 31 * result + (third?.hashCode() ?: 0)
        return result
    }

    /**
     * 作用：输出三元组字符串形式
     */
    override fun toString(): String {
        return "($first, $second, $third)"
    }
}
