package app.field

import android.content.Context
import android.util.Log
import java.io.File
import org.json.JSONObject

class OtdrImporter(context: Context) {

    internal val repository = StorageManager(context)

    fun loadDemoTrace(): OtdrTrace? {
        // Returns null when the file is absent; parse failures are logged and also give null.
        val bytes = repository.readFile(CacheFolder.OTDR, "traces/demo.sor.json") ?: return null
        return try {
            parseTrace(bytes.toString(Charsets.UTF_8))
        } catch (e: Exception) {
            Log.w("OtdrImport", "loadTrace failed: ${e.message}")
            null
        }
    }

    /**
     * Imports the demo trace for [source] (the button's text, kept in the log): the stored
     * traces/demo.sor.json, or, when there is none, the seed trace written there first. A stored
     * file that can't be read throws, and the caller shows the message.
     */
    fun importSeed(source: String): OtdrTrace {
        if (repository.readFile(CacheFolder.OTDR, SEED_FILE) == null) {
            repository.writeFile(CacheFolder.OTDR, SEED_FILE, SEED_JSON.toByteArray())
        }
        val bytes = repository.readFile(CacheFolder.OTDR, SEED_FILE) ?: throw IllegalStateException("$SEED_FILE not written")
        Log.i("OtdrImport", "$source: $SEED_FILE")
        return parseTrace(bytes.toString(Charsets.UTF_8))
    }

    /** The traces waiting under traces/ (*.sor.json), by name; files that don't parse are skipped. */
    fun listIncoming(): List<OtdrTrace> =
        (File(repository.dirFor(CacheFolder.OTDR), "traces").listFiles()?.filter { it.name.endsWith(".sor.json") } ?: emptyList())
            .sortedBy { it.name }
            .mapNotNull { runCatching { parseTrace(it.readText()) }.getOrNull() }

    companion object {
        const val SEED_FILE = "traces/demo.sor.json"

        /** The seed trace: 12.5 km, 3.2 dB, two splices, a reflection and the break at 12.4 km. */
        const val SEED_JSON = """{"fileName":"demo.sor","lengthKm":12.5,"totalLossDb":3.2,"degradationDb":null,"events":[{"distanceKm":0.5,"lossDb":0.4,"type":"SPLICE"},{"distanceKm":2.1,"lossDb":0.1,"type":"REFLECTION"},{"distanceKm":4.8,"lossDb":0.6,"type":"SPLICE"},{"distanceKm":12.4,"lossDb":0.0,"type":"BREAK"}]}"""

        /**
         * Reads the summary values by fixed text markers, not by JSON parsing. It expects no space
         * after colons and a comma after every numeric field. Events come from the "events" array
         * (none when it is absent).
         */
        fun parseTrace(json: String): OtdrTrace {
            val fileName = json.substringAfter("\"fileName\":\"").substringBefore("\"")
            val lengthKm = json.substringAfter("\"lengthKm\":").substringBefore(",").toDouble()
            val totalLossDb = json.substringAfter("\"totalLossDb\":").substringBefore(",").toDouble()
            // Optional field: a missing or non-numeric value becomes null instead of throwing.
            val degradationDb = json.substringAfter("\"degradationDb\":").substringBefore(",").toDoubleOrNull()
            return OtdrTrace(
                fileName = fileName,
                lengthKm = lengthKm,
                totalLossDb = totalLossDb,
                events = parseEvents(json),
                degradationDb = degradationDb
            )
        }

        /** Events of the "events" array: distanceKm, lossDb and type (SPLICE, REFLECTION or BREAK). */
        private fun parseEvents(json: String): List<OtdrEvent> {
            val arr = JSONObject(json).optJSONArray("events") ?: return emptyList()
            return (0 until arr.length()).map { i ->
                val o = arr.getJSONObject(i)
                OtdrEvent(o.getDouble("distanceKm"), o.getDouble("lossDb"), EventType.valueOf(o.getString("type")))
            }
        }
    }
}
