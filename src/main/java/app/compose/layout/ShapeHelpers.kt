/*
 * Free-standing helpers, exposed to Java as the ShapeHelpers class. They build strings in fixed
 * orders, add dp-sized Compose spacers, append segments to a PathBuilder, copy maps and log
 * warnings. They share no state. The overloads that take a StringBuilder change the caller's
 * builder in place.
 */
@file:JvmName("ShapeHelpers")

package app.compose.layout

import android.content.Context
import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.util.Log
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

/**
 * appendTwo("a", "b", "c") gives "abc".
 */
fun appendTwo(base: String, first: String, second: String): String = StringBuilder(base).append(first).append(second).toString()

@Composable
fun addWidthSpacer(length: Float, modifier: Modifier.Companion) = Spacer(modifier.size(length.dp))

/**
 * Adds a vertical line relative by dy, then a line to absolute (x, y), then a horizontal line to
 * absolute endX.
 */
fun addHook(builder: PathBuilder, dy: Float, x: Float, y: Float, endX: Float) {
    builder.verticalLineToRelative(dy)
    builder.lineTo(x, y)
    builder.horizontalLineTo(endX)
}

fun requireScopedValue(value: Int, scope: AnimatedContentScope, scopeName: String, entry: NavBackStackEntry, entryName: String): Int = value

fun appendIntToString(value: Int, prefix: String): String = StringBuilder(prefix).append(value).toString()

fun concatStrings(first: String, second: String): String = first + second

fun resolveString(value: String, valueName: String, context: Context, resId: Int, resultName: String): String = context.getString(resId)

fun concatThree(first: String, second: String, third: String): String = first + second + third

fun concatFive(first: String, second: String, third: String, fourth: String, fifth: String): String = StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()

/**
 * Returns the builder's whole content, not just the added part: with sb holding "w=", value 5 and
 * suffix ';' the result is "w=5;".
 */
fun appendIntChar(sb: StringBuilder, value: Int, suffix: Char): String {
    sb.append(value)
    sb.append(suffix)
    return sb.toString()
}

fun appendIntString(sb: StringBuilder, value: Int, suffix: String): String {
    sb.append(value)
    sb.append(suffix)
    return sb.toString()
}

fun appendTwoStrings(sb: StringBuilder, first: String, second: String): String {
    sb.append(first)
    sb.append(second)
    return sb.toString()
}

/**
 * buildMixed(3, 4, "(", ",", ")") gives a builder holding "(3,4)", still open for more appends.
 */
fun buildMixed(first: Int, second: Int, prefix: String, middle: String, suffix: String): StringBuilder =
    StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)

fun buildIntThenStrings(value: Int, prefix: String, suffix: String): StringBuilder = StringBuilder(prefix).append(value).append(suffix)

fun buildTriple(first: String, second: String, third: String): StringBuilder = StringBuilder(first).append(second).append(third)

fun buildFive(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder =
    StringBuilder(first).append(second).append(third).append(fourth).append(fifth)

/**
 * Because m is copied first, later changes to m do not show through the read-only result.
 */
fun <K, V> unmodifiableCopy(m: HashMap<K, V>): Map<K, V> = Collections.unmodifiableMap(HashMap(m))

@Composable
fun addHeightSpacer(length: Float, modifier: Modifier.Companion) = Spacer(modifier.height(length.dp))

/**
 * From (0,0) with dx=10, y=5, x=0, endY=0, the path goes to (10,0), (10,5), (0,5) and (0,0), and
 * close ends the subpath, giving a 10 by 5 rectangle.
 */
fun drawRectPath(builder: PathBuilder, dx: Float, y: Float, x: Float, endY: Float) {
    builder.horizontalLineToRelative(dx)
    builder.verticalLineTo(y)
    builder.horizontalLineTo(x)
    builder.verticalLineTo(endY)
    builder.close()
}

// The first branch matches every non-null resource, so the later ones are never reached.
fun closeResource(resource: AutoCloseable?) { when (resource) {
    is AutoCloseable -> resource.close()
    is ExecutorService -> {
        if (resource != ForkJoinPool.commonPool()) {
            var interrupted = false
            try {
                if (!resource.isTerminated) {
                    resource.shutdown()
                    var terminated = false
                    while (!terminated) {
                        try {
                            terminated = resource.awaitTermination(1L, TimeUnit.DAYS)
                        } catch (e: InterruptedException) {
                            if (!interrupted) {
                                interrupted = true
                                resource.shutdownNow()
                            }
                        }
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }
    }
    is TypedArray -> resource.recycle()
    is MediaMetadataRetriever -> resource.release()
    is MediaDrm -> resource.release()
    else -> throw IllegalArgumentException()
} }

fun requireNull(o: Any?) {
    // Only null passes; any other value throws ClassCastException.
    if (o != null) {
        throw ClassCastException()
    }
}

fun logWarning(prefix: String, message: String, tag: String) {
    // The tag is the third argument, and the logged text is prefix followed by message.
    Log.w(tag, StringBuilder(prefix).append(message).toString())
}

fun <K, V> touchUnmodifiable(m: HashMap<K, V>) {
    Collections.unmodifiableMap(HashMap(m))
}
