package app.field

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import app.fieldwork.ToolApi
import app.fieldwork.ToolItem
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Tool anti-theft monitor (MainActivity): keeps the user's tools as the server lists them, and
 * [watchTools] reports each tool that went missing to [onToolLost] (ActivityActions kind 0: hard
 * block and TOOL_LOST audit), once per change of the lost list.
 */
class AntiTheftMonitor(private val api: ToolApi, private val toolLost: (Any?) -> Any) {
    val tools = mutableStateOf<List<ToolItem>>(emptyList())
    val lostTools = mutableStateOf<List<String>>(emptyList())

    fun onToolLost(toolId: String) {
        toolLost(tools.value.firstOrNull { it.id == toolId }?.name ?: toolId)
    }

    /** Refreshes the tool list every 5 s (a failed fetch keeps it) and runs the watch loop. */
    fun start(scope: CoroutineScope): Job = scope.launch(Dispatchers.IO) {
        launch { while (isActive) { api.fetchTools().onSuccess { tools.value = it }; delay(5000) } }
        watchTools(this@AntiTheftMonitor)()
    }
}

/** When the tag was last heard, from the server's last_seen; 0 when it can't be read. */
fun ToolItem.lastSeenAt(): Long = runCatching { Instant.parse(lastSeen).toEpochMilli() }.getOrDefault(0L)

/** A tool is missing once the server has it marked lost (its tag reported lost). */
@Suppress("UNUSED_PARAMETER")
fun ToolItem.isMissing(lastSeen: Map<String, Long>, now: Long): Boolean = lostAt != null || status == "lost"

// Moved from AcousticBodyContent.kt (that file waits on WorkManager internals).
fun watchTools(monitor: AntiTheftMonitor): suspend CoroutineScope.() -> Unit = {
    val lastSeen = LinkedHashMap<String, Long>()
    while (isActive) {
        val tools = monitor.tools.value
        if (tools.isEmpty()) {
            // With no tools, nothing is read or compared until the next 5-second poll.
            delay(5000)
            continue
        }
        for (tool in tools) {
            try {
                lastSeen[tool.id] = tool.lastSeenAt()
            } catch (e: Exception) {
                // A tool that cannot be read keeps its previous sighting
            }
        }
        val now = System.currentTimeMillis()
        val lost = ArrayList<String>()
        for (tool in tools) {
            if (tool.isMissing(lastSeen, now)) lost.add(tool.id)
        }
        // Alerts fire only when the lost list, order included, differs from the one last
        // published. An empty result clears the old list.
        if (lost != monitor.lostTools.value) {
            monitor.lostTools.value = lost
            for (toolId in lost) {
                Log.e("ToolAntiTheft", "TOOL LOST: $toolId")
                monitor.onToolLost(toolId)
            }
        }
        delay(5000)
    }
}

