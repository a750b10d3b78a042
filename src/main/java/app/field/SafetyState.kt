/*
 * Groups Compose state values for a task's safety status so the UI can observe them. DEFAULT is a
 * single instance created with the class and shared by every caller that uses it.
 */
package app.field

import android.util.Log
import androidx.compose.runtime.mutableStateOf

class SafetyState {
    @JvmField val paused = mutableStateOf(false)        // HARD BLOCK — требует инженера
    @JvmField val active = mutableStateOf(true)
    val count = mutableStateOf(0)
    @JvmField val status = mutableStateOf("В работе")
    val alert = mutableStateOf<ToolLostEvent?>(null)
    val pendingAction = mutableStateOf<app.fieldwork.CriticalAlert?>(null)

    /**
     * Changes only paused and status. active, count, alert and pendingAction keep their values,
     * and nothing here clears the block.
     */
    fun triggerHardBlock() {
        paused.value = true
        status.value = "Приостановлена до возвращения инженера"
        Log.e("SafetyState", "HARD BLOCK activated — task paused")
    }

    companion object {
        val DEFAULT = SafetyState()
    }
}
