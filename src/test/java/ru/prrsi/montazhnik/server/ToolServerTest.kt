/*
 * Binds a tool tag by MAC through ToolApi and sends a battery heartbeat. It then checks that each
 * token sees only its own tools.
 */
package ru.prrsi.montazhnik.server

import app.fieldwork.CachedUrl
import app.fieldwork.ToolApi
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.prrsi.montazhnik.backend.Backend

/** C8/C11: binding a tag, its heartbeat in the tool list; refusals. */
class ToolServerTest {
    private val api = ToolApi().also { Backend.start() }

    @Test
    fun boundToolReportsItsHeartbeat() {
        CachedUrl.cachedUrl = "tool-token-1"
        assertEquals("invalid_mac", api.bindTool("Сварочник", "not-a-mac").exceptionOrNull()?.message)
        val tool = api.bindTool("Сварочник", "00:1e:c0:00:00:01").getOrThrow()
        // The MAC comes back uppercased.
        assertEquals("00:1E:C0:00:00:01" to "bound", tool.mac to tool.status)
        api.sendHeartbeat(57, tool.id)
        // The heartbeat's 57 shows up as the tool's battery.
        assertEquals(listOf(57), api.fetchTools().getOrThrow().map { it.battery })
        CachedUrl.cachedUrl = "tool-token-2"
        // A second token cannot bind a MAC that is already bound (409), and it sees none of the
        // first token's tools.
        assertEquals("http_409", api.bindTool("Чужой", "00:1E:C0:00:00:01").exceptionOrNull()?.message)
        assertEquals(emptyList<Any>(), api.fetchTools().getOrThrow())
        CachedUrl.cachedUrl = null
        assertEquals("unauthorized", api.fetchTools().exceptionOrNull()?.message)
    }
}
