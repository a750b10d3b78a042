package app.field

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.DisposableEffectResult
import app.navigation.core.NavStackEntryHolder
import app.navigation.core.navigationHelper
import java.io.File

/** Callbacks selected by [which]: photo entry, keep-screen-on effect, scanned sleeve toast, navigation state restore. */
internal fun PlaceholderHolder(context: Context, which: Int): (Any?) -> Any = { arg ->
            when (which) {
                0 -> { // open photo
                    val p = arg as GeoPhoto
                    val f = File(p.path)
                    GeoPhotoEntry(
                        filename          = p.path.substringAfterLast("/"),
                        latitude          = p.latitude,
                        longitude         = p.longitude,
                        accuracyM         = p.accuracyM,
                        geotagVerified    = p.geotagVerified,
                        evidenceVerified  = p.evidenceVerified,
                        imageBytes        = try {
                            if (p.path.endsWith(".enc")) PhotoVault.readDecrypted(context, f)
                            else f.readBytes()
                        } catch (_: Exception) { null }
                    )
                }
                1 -> { // keep the screen on and turn it on
                    val activity = context as? android.app.Activity
                    val window = activity?.window
                    if (window != null) {
                        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
                        object : DisposableEffectResult {
                            override fun dispose() {
                                window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                                window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
                            }
                        }
                    } else {
                        object : DisposableEffectResult {
                            override fun dispose() {}
                        }
                    }
                }
                        2 -> { // showGilzaToast
                    val text = arg as String
                    val msg = "\u0413\u0438\u043B\u044C\u0437\u0430: $text"
                    try { android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT).show() } catch (_: Exception) {}
                }                else -> { // restore navigation controller state
                    val ctx = arg as Bundle?
                    context.navigationHelper().apply {
                        if (ctx != null) ctx.classLoader = this.context.classLoader
                        val state = this.state
                        val dest = state.backStackMap
                        if (ctx == null) { /* no-op, use defaults */ } else {
                            state.navigatorState = if (ctx.containsKey("android-support-nav:controller:navigatorState")) ctx.getParcelable("android-support-nav:controller:navigatorState") else null
                            state.backStackBundles = if (ctx.containsKey("android-support-nav:controller:backStack")) ctx.getParcelableArrayList("android-support-nav:controller:backStack", Bundle::class.java)!!.toTypedArray() else null
                            dest.clear()
                            if (ctx.containsKey("android-support-nav:controller:backStackDestIds") &&
                                ctx.containsKey("android-support-nav:controller:backStackIds")) {
                                val ids = ctx.getIntArray("android-support-nav:controller:backStackDestIds")!!
                                val uuids = ctx.getStringArrayList("android-support-nav:controller:backStackIds")!!
                                ids.forEachIndexed { i, id -> state.backStackIdMap.put(id, uuids[i].takeIf { it.isNotEmpty() }) }
                            }
                            if (ctx.containsKey("android-support-nav:controller:backStackStates")) {
                                for (id in ctx.getStringArrayList("android-support-nav:controller:backStackStates")!!) {
                                    val key = "android-support-nav:controller:backStackStates:$id"
                                    if (ctx.containsKey(key)) {
                                        val list = ctx.getParcelableArrayList(key, Bundle::class.java)!!
                                        val deque = ArrayDeque<NavStackEntryHolder>(list.size)
                                        for (b in list) deque.addLast(NavStackEntryHolder(b))
                                        dest.put(id, deque)
                                    }
                                }
                            }
                        }
                        if (ctx != null) {
                            val handled = ctx.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                            val restored: Boolean? =
                                if (!handled && ctx.getBoolean("android-support-nav:controller:deepLinkHandled", true)) null
                                else handled
                            this.deepLinkHandled = restored ?: false
                        }
                    }
                }
            }
        }
