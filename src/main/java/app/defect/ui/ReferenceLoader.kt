/*
 * Loads the reference guide for a work mode and publishes it into ReferenceArticleViewModel's
 * states. refresh raises loading, then builds a snapshot on the IO dispatcher: sections, glossary
 * and norms, stamped with the current time. After that it sets the bundle, the update time, the
 * stale flag and the status text, and lowers loading.
 */
package app.defect.ui

import app.fieldwork.GuideSource
import app.fieldwork.ReferenceBundle
import app.fieldwork.ReferenceSnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.WorkMode
import java.util.concurrent.TimeUnit

class ReferenceLoader(
    private val viewModel: ReferenceArticleViewModel,
    private val workMode: WorkMode?,
    private val forceRefresh: Boolean,
    private val cacheKey: String
) {

    private suspend fun loadSnapshot(): ReferenceSnapshot {
        val context = viewModel.repository.context
        val sections = GuideSource.getSectionsForMode(context, workMode, forceRefresh, cacheKey)
        val glossary = GuideSource.getGlossary(context)
        val norms = GuideSource.getNorms(context)
        val currentTime = System.currentTimeMillis()
        return ReferenceSnapshot(ReferenceBundle(sections, glossary, norms), currentTime)
    }

    /**
     * A zero or negative stamp counts as age 0, so it never produces an outdated message.
     */
    private fun ageMs(updatedAt: Long): Long =
        if (updatedAt <= 0L) 0L else System.currentTimeMillis() - updatedAt

    suspend fun refresh() {
        viewModel.loading.value = true
        val snapshot = withContext(Dispatchers.IO) { loadSnapshot() }
        val updatedAt = snapshot.updatedAtMs
        viewModel.bundle.value = snapshot.bundle
        viewModel.lastUpdatedMs.value = updatedAt
        viewModel.isStale.value = false
        // Data older than a day is reported as outdated, with its age in hours.
        val stale = if (ageMs(updatedAt) > TimeUnit.HOURS.toMillis(24L)) {
            val hours = TimeUnit.MILLISECONDS.toHours(ageMs(updatedAt))
            if (hours <= 0L) "Справочник устарел" else "Справочник устарел · " + hours + " ч. назад"
        } else {
            ""
        }
        viewModel.statusMessage.value = stale
        viewModel.loading.value = false
    }
}
