/*
 * Resolves and applies a view's background tint from three sources: an explicit tint set by
 * setters, an internal tint loaded from a resource id through TintManager's cache, and a temporary
 * TintInfo filled from values read off the view. Each setter stores into a TintInfo, then
 * applyBackgroundTint picks one source for TintManager.applyDrawableTint. The second constructor
 * reuses the fields for route matching: view holds a BackStackDestination, internalTint an
 * argument map, and tempTint is read as a lazy NavGraph.
 */
package tint

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import app.common.SynchronizedLazy
import app.navigation.core.BackStackDestination
import app.navigation.core.BackStackEntry
import app.navigation.core.NavArgument
import androidx.navigation.NavGraph
import app.navigation.core.UriParser
import widget.EventHandler
import res.StyleableIds

class BackgroundTintHelper {
    /**
     * Holds a View or a BackStackDestination depending on the constructor; tint methods cast it to
     * View, so they require the first constructor.
     */
    val view: Any
    /**
     * -1 means no resource; the second constructor leaves it at 0.
     */
    var tintResId: Int = 0
    var internalTint: Any? = null
    /**
     * TintManager singleton, or an ArrayList in the second constructor, where
     * setBackgroundResource's safe cast finds no manager and so clears the internal tint.
     */
    val tintManager: Any?

    // Тинт фона, заданный явно
    var backgroundTint: Any? = null

    // Временный тинт (или ленивый deep link маршрута)
    var tempTint: Any? = null

    constructor(view: View) {
        this.tintResId = -1
        this.view = view
        this.tintManager = TintManager.getInstance()
    }

    constructor(backStackDestination: BackStackDestination) {
        this.view = backStackDestination
        this.tintManager = ArrayList<Any>()
        this.internalTint = LinkedHashMap<String, NavArgument>()
    }

    /**
     * Precedence: a non-empty temporary tint (tried only while internalTint is set), then
     * backgroundTint, then internalTint; with no background drawable nothing happens. Example:
     * internalTint set and a0_2.c returns a list, so that list is applied and backgroundTint is
     * skipped this call.
     */
    fun applyBackgroundTint() {
        val view = this.view as View
        val background = view.background ?: return

        if (internalTint != null) {
            if (tempTint == null) {
                tempTint = TintInfo()
            }
            val tmpInfo = tempTint as TintInfo

            // Cleared each call so values read earlier do not survive when the view now returns
            // null.
            tmpInfo.tintList = null
            tmpInfo.hasList = false
            tmpInfo.tintMode = null
            tmpInfo.hasMode = false

            val minFlingVelocity = androidx.core.view.g0_2.OVER_SCROLL_ALWAYS

            val backgroundTintList = androidx.core.view.a0_2.c(view)
            if (backgroundTintList != null) {
                tmpInfo.hasList = true
                tmpInfo.tintList = backgroundTintList
            }

            val backgroundTintMode = androidx.core.view.a0_2.d(view)
            if (backgroundTintMode != null) {
                tmpInfo.hasMode = true
                tmpInfo.tintMode = backgroundTintMode
            }

            if (tmpInfo.hasList || tmpInfo.hasMode) {
                TintManager.applyDrawableTint(background, tmpInfo, view.drawableState)
                return
            }
        }

        if (backgroundTint != null) {
            TintManager.applyDrawableTint(background, backgroundTint as TintInfo, view.drawableState)
        } else if (internalTint != null) {
            TintManager.applyDrawableTint(background, internalTint as TintInfo, view.drawableState)
        }
    }

    fun getBackgroundTintList(): ColorStateList? {
        return (backgroundTint as? TintInfo)?.tintList
    }

    fun getBackgroundTintMode(): PorterDuff.Mode? {
        return (backgroundTint as? TintInfo)?.tintMode
    }

    /**
     * Index 0 is a tint resource id turned into the internal tint, 1 a drawable handed to a0_2.f,
     * 2 an int mode parsed with null as default; the handler is recycled in finally even if
     * reading throws.
     */
    fun loadFromAttributes(attributeSet: AttributeSet?, i: Int) {
        val view = this.view as View
        val context = view.context

        val viewAttrs = StyleableIds.viewAttrs

        val ev = EventHandler.obtain(context, attributeSet, viewAttrs, i)
        val typedArray = ev.typedArray

        androidx.core.view.g0_2.e(view, view.context, viewAttrs, attributeSet, typedArray, i)

        try {
            if (typedArray.hasValue(0)) {
                tintResId = typedArray.getResourceId(0, -1)

                val manager = tintManager as TintManager
                val context2 = view.context

                // Same lock as setBackgroundResource, so cache lookups on one manager do not
                // overlap.
                val tintList = synchronized(manager) {
                    manager.cache.getTintList(context2, tintResId)
                }

                if (tintList != null) {
                    setInternalBackgroundTint(tintList)
                }
            }

            if (typedArray.hasValue(1)) {
                val drawable = ev.getDrawable(1)
                androidx.core.view.a0_2.f(view, drawable)
            }

            if (typedArray.hasValue(2)) {
                val id = typedArray.getInt(2, -1)
                val mode = TintModes.parseMode(id, null)
                androidx.core.view.a0_2.g(view, mode)
            }
        } finally {
            ev.recycle()
        }
    }

    fun findRouteDestination(str: String): BackStackEntry? {
        val graph = tempTint as SynchronizedLazy<*>? ?: return null
        val navGraph = graph.value as NavGraph? ?: return null

        val builder = StringBuilder().apply {
            append("android-app://")
            append("androidx.navigation")
            append("/")
            append(str)
        }

        val uri = UriParser.parse(builder.toString())
        @Suppress("UNCHECKED_CAST")
        val matchedArgs = navGraph.matchArguments(uri, internalTint as LinkedHashMap<String, NavArgument>)

        if (matchedArgs != null) {
            val matchedId = navGraph.matchId(uri)
            return BackStackEntry(view as BackStackDestination, matchedArgs, navGraph.graphId, matchedId, false)
        }

        return null
    }

    /**
     * Keeps backgroundTint, so an explicit tint still applies afterwards.
     */
    fun reset() {
        tintResId = -1
        setInternalBackgroundTint(null)
        applyBackgroundTint()
    }

    fun setBackgroundResource(i: Int) {
        this.tintResId = i
        val manager = tintManager as? TintManager
        val tintList = if (manager != null) {
            val context = (view as View).context
            synchronized(manager) {
                manager.cache.getTintList(context, i)
            }
        } else null

        setInternalBackgroundTint(tintList)
        applyBackgroundTint()
    }

    /**
     * null removes the whole internal TintInfo; a non-null list reuses the existing one, keeping
     * any mode it holds.
     */
    fun setInternalBackgroundTint(colorStateList: ColorStateList?) {
        if (colorStateList != null) {
            if (internalTint == null) {
                internalTint = TintInfo()
            }
            val info = internalTint as TintInfo
            info.tintList = colorStateList
            info.hasList = true
        } else {
            internalTint = null
        }
        applyBackgroundTint()
    }

    /**
     * hasList becomes true even for a null list, and list and mode share one TintInfo, so setting
     * one keeps the other.
     */
    fun setBackgroundTintList(colorStateList: ColorStateList?) {
        if (backgroundTint == null) {
            backgroundTint = TintInfo()
        }
        val info = backgroundTint as TintInfo
        info.tintList = colorStateList
        info.hasList = true
        applyBackgroundTint()
    }

    fun setBackgroundTintMode(mode: PorterDuff.Mode?) {
        if (backgroundTint == null) {
            backgroundTint = TintInfo()
        }
        val info = backgroundTint as TintInfo
        info.tintMode = mode
        info.hasMode = true
        applyBackgroundTint()
    }
}
