/*
 * Invoking the object changes the state kept in the InspectionReporter and then publishes it.
 * holder.state is replaced by a modified copy, that copy is pushed into droneState, and a
 * localized message is put into messageState. Lowering resets the height, the video and the last
 * inspection. An inspection first checks the height and then chooses a result by scenario. For LEP
 * it also sets line flags and appends a journal entry, and a last copy turns video on and records
 * the result and a note.
 */
package app.screens2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.navigation2.InspectionReporter
import app.navigation2.InspectionResult
import app.navigation2.JournalEntry
import app.navigation2.LineKind
import app.navigation2.State2
import ru.prrsi.montazhnik.R

/** action 0 lowers the tethered drone, any other value runs an inspection at the current height. */
class TetherActions(
    private val holder: InspectionReporter,
    private val context: Context,
    private val droneState: MutableState<State2>,
    private val messageState: MutableState<String>,
    private val action: Int,
) : () -> Unit {

    override fun invoke() {
        when (action) {
            0 -> {
                // The height becomes 0 and lastInspection goes back to UNKNOWN, so the next
                // inspection starts from a clean result.
                holder.state = holder.state.copy(
                    heightM = 0.0.coerceIn(0.0, 50.0),
                    videoOn = false,
                    lastInspection = InspectionResult.UNKNOWN,
                    note = "опущен на землю",
                )
                val msg = context.getString(R.string.tethered_lowered)
                // Publish only after holder.state has been replaced, so observers of droneState
                // get the new copy and not the old one.
                droneState.value = holder.state
                // A blank resource leaves the previous message on screen.
                if (!msg.isBlank()) messageState.value = msg
            }

            else -> {
                // s is a snapshot taken before any write, so the LEP branch builds its copy from
                // the state as it was when invoke began.
                val s = holder.state
                val result: InspectionResult
                // Below 0.5 m (for example 0.4) only the note changes and the result is UNKNOWN.
                // The copy at 96 is skipped, so video and lastInspection stay as they were, but
                // the message at 102 is still sent.
                if (s.heightM < 0.5) {
                    holder.state = s.copy(
                        note = "поднимите дрон выше 0,5 м для осмотра",
                    )
                    result = InspectionResult.UNKNOWN
                } else {
                    result = when (holder.state.scenario) {
                        LineKind.FACADE -> {
                            // Only a height strictly above 20 m gives DAMAGE, so exactly 20.0
                            // reports OK.
                            if (holder.state.heightM > 20.0) InspectionResult.DAMAGE else InspectionResult.OK
                        }

                        LineKind.LEP -> {
                            val heightM = s.heightM
                            // The bands are half-open and do not overlap: [15,30) heat, [30,40)
                            // joint, 40 and up damage. highSection (34 and up) overlaps the last
                            // two bands, so 35 m sets both jointZone and forestDanger.
                            val heatZone = heightM >= 15.0 && heightM < 30.0
                            val jointZone = heightM >= 30.0 && heightM < 40.0
                            val damageZone = heightM >= 40.0
                            val highSection = heightM >= 34.0
                            // The note rounds the height to whole metres, so 35.6 gives
                            // "соединение на высоте 36 м".
                            val note = when {
                                heightM >= 40.0 -> "повреждение линии на высоте %.0f м".format(heightM)
                                heightM >= 30.0 -> "соединение на высоте %.0f м".format(heightM)
                                heightM >= 15.0 -> "опора/узел на высоте %.0f м".format(heightM)
                                else -> "участок на высоте %.0f м".format(heightM)
                            }
                            // The three flags are passed as they are stored at 78: heat found, sag
                            // ok (not the joint band) and integrity (not the damage band). The
                            // last text is picked with damage checked first.
                            val entry = JournalEntry(
                                heightM,
                                note,
                                heatZone,
                                !jointZone,
                                !damageZone,
                                if (damageZone) {
                                    "обнаружен обрыв/повреждение — доложите диспетчеру"
                                } else if (heatZone) {
                                    "точка нагрева (перегрев соединения) — контроль"
                                } else if (jointZone) {
                                    "провисание вне нормы — контроль"
                                } else {
                                    "линия целая, провисание в норме"
                                },
                            )
                            // journal + entry builds a new list, so each LEP inspection adds one
                            // entry and keeps the earlier ones.
                            holder.state = s.copy(
                                heatPointFound = heatZone,
                                sagOk = !jointZone,
                                lineIntegral = !damageZone,
                                forestDanger = highSection,
                                journal = s.journal + entry,
                            )
                            // Heat and damage both report DAMAGE. The joint band reports OK even
                            // though sagOk becomes false.
                            if (damageZone) {
                                InspectionResult.DAMAGE
                            } else if (heatZone) {
                                InspectionResult.DAMAGE
                            } else {
                                InspectionResult.OK
                            }
                        }
                    }
                    // This reads holder.state, not s, so the flags and journal written at 78 are
                    // kept. With s they would be lost.
                    holder.state = holder.state.copy(
                        videoOn = true,
                        lastInspection = result,
                        note = "осмотр на %.1f м: %s".format(holder.state.heightM, InspectionReporter.labelOf(result)),
                    )
                }
                // The same result label fills the resource in both cases, the refused one
                // included.
                val msg = context.getString(R.string.tethered_inspect_result, InspectionReporter.labelOf(result))
                droneState.value = holder.state
                if (!msg.isBlank()) messageState.value = msg
            }
        }
    }
}
