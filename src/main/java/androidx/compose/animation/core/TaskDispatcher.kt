/*
 * Packs many small no-argument callbacks into one class: kind picks a branch, and target and
 * argument are cast to that branch's types before it runs. Every branch returns Unit except kinds
 * 12 and 16, which return whatever their action's invoke returns. A value of the wrong type throws
 * ClassCastException at its cast, and an unlisted kind throws IllegalArgumentException.
 */
package androidx.compose.animation.core


import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider


import ui.components.BottomNavItem

import app.defect.ui.MainViewModel
import app.defect.ui.SearchResult
import app.defect.ui.ServiceViewModel

import app.fieldwork.AuditLog
import app.fieldwork.Route
import app.fieldwork.SpliceNode

import java.io.File



import app.navigation2.Bot
import app.navigation2.SafetyMonitor

import ru.prrsi.montazhnik.MainActivity
import ru.prrsi.montazhnik.R


import app.field.AcousticDetector
import app.field.SafetyState

import app.screens2.SortOrder

import androidx.navigation.NavHostController


/**
 * The three values are never reassigned, so each call to invoke repeats the same branch with the
 * same inputs.
 */
class b_2(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) :
    () -> Any? {

    override
    operator fun invoke(): Any? {
        // Kinds 0 to 9, 13 and the else branch were minified Compose and navigation internals that
        // no app code selects; they are dropped (README). Any other kind is refused.
        return when (kind) {
            10 -> {
                val safety = target as SafetyState
                val context = argument as MainActivity
                // The block is raised before the audit entry is written, so a failure while
                // logging still leaves the block in place.
                safety.triggerHardBlock()
                // The log gets the application context rather than the activity itself.
                AuditLog(context.applicationContext).logEvent(
                    "GEOFENCE_HARD_BLOCK",
                    mapOf(Pair("action", "hard_block"))
                )
                Unit
            }
            11 -> {
                val select = target as (Any?) -> Any?
                val item = argument as BottomNavItem
                // Only the item's route is forwarded to the callback, not the item.
                select.invoke(item.route)
                Unit
            }
            12 -> {
                // The action's own result is returned here instead of Unit.
                app.navigation.LockUnlockAction(target as NavHostController, argument as String).invoke()
            }
            14 -> {
                val detector = target as AcousticDetector
                val chosen = argument as () -> Any?
                detector.stop()
                // Runs only after the detector has been stopped, so the callback starts with
                // detection already off.
                chosen.invoke()
                Unit
            }
            15 -> {
                val node = target as SpliceNode
                val focused = argument as MutableState<Any?>
                // The node's id, not the node, becomes the focused value.
                focused.value = node.id
                Unit
            }
            16 -> {
                app.screens2.SharePhotoAction(target as Context, argument as File).invoke()
            }
            17 -> {
                val event = target as String
                val activeRoute = argument as MutableState<Any?>
                // The string held in target itself becomes the new value of the route state.
                activeRoute.value = event
                Unit
            }
            18 -> {
                val vm = target as ServiceViewModel
                val context = argument as Context
                // The one-shot location request (the first commit's obfuscated Play Services glue)
                // is requestFuelLocation's.
                app.screens2.requestFuelLocation(vm, context)
                Unit
            }
            // After the one cast, the smart cast lets secondary be read without casting again, and
            // both fields go to the two-argument callback.
            19 -> {
                (target as (Any?, Any?) -> Any?)((argument as SearchResult).primary, argument.secondary)
                Unit
            }
            20 -> {
                val onDismiss = target as () -> Any?
                val visible = argument as MutableState<Any?>
                // The state is set to false before onDismiss runs, so the callback already sees it
                // hidden.
                visible.value = false
                onDismiss.invoke()
                Unit
            }
            21 -> {
                // Kinds 21 to 23 share this shape and differ only in the type the argument must
                // have.
                val tab = target as (Any?) -> Any?
                tab.invoke(argument as SortOrder)
                Unit
            }
            22 -> {
                val tab = target as (Any?) -> Any?
                tab.invoke(argument as String)
                Unit
            }
            23 -> {
                val tab = target as (Any?) -> Any?
                tab.invoke(argument as Route)
                Unit
            }
            24 -> {
                val monitor = target as SafetyMonitor
                val advice = argument as MutableState<Any?>
                // Resets the monitor: cable limit 22.0, no snag, and the first three bots idle at
                // 0.0, 1.0 and 2.0 with the same report text.
                monitor.cableLimitM = 22.0
                monitor.cableSnagged = false
                val bots = monitor.bots
                // Needs at least three bots, since a shorter list throws IndexOutOfBoundsException
                // here or at the next two lookups.
                val firstBot: Bot = bots[0]
                firstBot.x = 0.0
                firstBot.busy = false
                firstBot.lastReport = "ожидает"
                val secondBot: Bot = bots[1]
                secondBot.x = 1.0
                secondBot.busy = false
                secondBot.lastReport = "ожидает"
                val thirdBot: Bot = bots[2]
                thirdBot.x = 2.0
                thirdBot.busy = false
                thirdBot.lastReport = "ожидает"
                // Advice is rebuilt only after every reset above, so it reflects the fresh state.
                advice.value = monitor.buildAdvice()
                Unit
            }
            25 -> {
                // Unlike kinds 12 and 16, this branch drops the action's result and returns Unit.
                app.screens2.TaskMaterialsAction(target as MainViewModel, argument as String).invoke()
                Unit
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
