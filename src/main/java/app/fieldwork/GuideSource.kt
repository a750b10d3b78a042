package app.fieldwork

import android.content.Context
import app.advisor.LossConstants
import ru.prrsi.montazhnik.R
import storage.WorkMode

/**
 * The reference's content, from the tables the app holds: the electrical course (CourseCatalog)
 * for the ELECTRICAL work mode and the installer's guide (GuideRepository) for every other mode,
 * the glossary's terms and the attenuation norms the calculator counts with (LossConstants).
 */
object GuideSource {

    /**
     * Sections for [mode] in [language]. The tables are local, so [force] has nothing to refetch;
     * a null mode gets the guide.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getSectionsForMode(context: Context, mode: WorkMode?, force: Boolean, language: String): List<ReferenceSection> {
        val sections = if (mode == WorkMode.ELECTRICAL) CourseCatalog.getLocalizedModules(language) else GuideRepository.sectionsFor(language)
        return sections.map { s -> ReferenceSection(s.id, s.title, s.icon, s.intro, s.items.map { ReferenceItem(it.title, it.body) }) }
    }

    @Suppress("UNUSED_PARAMETER")
    fun getGlossary(context: Context): List<ReferenceItem> = Glossary.terms

    /** Fibre loss per km at 1310 and 1550 nm, then the loss of a splice and of a connector. */
    fun getNorms(context: Context): List<TechNorm> {
        val db = context.getString(R.string.calc_db_unit)
        return listOf(
            TechNorm("1310 нм", "${LossConstants.FIBER_1310_DB_KM} $db/км"),
            TechNorm("1550 нм", "${LossConstants.FIBER_1550_DB_KM} $db/км"),
            TechNorm(context.getString(R.string.calc_splices), "${LossConstants.SPLICE_LOSS_DB} $db"),
            TechNorm(context.getString(R.string.calc_connectors), "${LossConstants.CONNECTOR_LOSS_DB} $db"),
        )
    }
}
