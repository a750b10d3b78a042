/*
 * Builds four fixed checklists, numbered 1 to 4, each from a title string and an item string-array
 * in the given Context's resources.
 */
package app.fieldwork

import android.content.Context
import ru.prrsi.montazhnik.R

object ChecklistProvider {
  /**
   * Resources are read on every call, so the result follows the context's current configuration.
   */
  fun buildChecklists(context: Context): List<Checklist> = listOf(
    Checklist(
      1,
      context.getString(R.string.cl_1_title),
      context.resources.getStringArray(R.array.cl_1_items).toList()
    ),
    Checklist(
      2,
      context.getString(R.string.cl_2_title),
      context.resources.getStringArray(R.array.cl_2_items).toList()
    ),
    Checklist(
      3,
      context.getString(R.string.cl_3_title),
      context.resources.getStringArray(R.array.cl_3_items).toList()
    ),
    Checklist(
      4,
      context.getString(R.string.cl_4_title),
      context.resources.getStringArray(R.array.cl_4_items).toList()
    )
  )
}
