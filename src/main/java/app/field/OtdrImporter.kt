package app.field

import android.content.Context
import android.util.Log

class OtdrImporter(context: Context) {

    private val repository = StorageManager(context)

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

    companion object {
        /**
         * Reads values by fixed text markers, not by JSON parsing. It expects no space after
         * colons and a comma after every numeric field.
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
                events = emptyList(),
                previousTraceLoss = degradationDb
            )
        }
    }
}
