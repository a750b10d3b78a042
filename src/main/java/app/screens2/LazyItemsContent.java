/*
 * Renders one row of a lazy list. Each call receives the item scope, the row index, the composer
 * and a changed mask. Every branch merges the scope and index change state into a dirty mask and
 * asks the composer whether to run. It then either draws the card for tracks.get(index) inside its
 * own replace group, with optional tracing around it, or skips to the group end. The list is read
 * on each call, so an index outside it throws IndexOutOfBoundsException.
 */
package app.screens2;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.miriza.DailyLogEntry;
import app.fieldwork.ReferenceItem;
import app.fieldwork.StpEvent;

import java.util.List;

public final class LazyItemsContent implements kotlin.jvm.functions.Function4 {
    // Selects which item card is rendered for each list entry.
    public final int variant;
    /**
     * Held by reference and read on every call. Entries must match the type the variant casts to:
     * DailyLogEntry for 0, ReferenceItem for 1, ChatMessage for 2, StpEvent for any other value.
     * Otherwise the cast throws ClassCastException.
     */
    public final List tracks;

    public LazyItemsContent(List list, int variant) {
        this.variant = variant;
        this.tracks = list;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.variant) {
            case 0: {
                LazyItemScope scope = (LazyItemScope) p1;

                int index = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int changed = ((Number) p4).intValue();

                int dirty = changed;
                // Bits 6 carry the caller's knowledge of the scope argument. Only when both bits
                // are zero does the composer compare the scope, adding 4 if it changed and 2 if
                // not.
                if ((changed & 6) == 0) {
                    dirty |= composer.changed(scope) ? 4 : 2;
                }

                // The index uses bits 48 the same way: 32 means changed and 16 means unchanged.
                // For example, changed = 0 with an unchanged index gives dirty = 2 | 16 = 18.
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }

                // The first argument is false only when dirty & 147 equals 146, meaning bits 2, 16
                // and 128 are set and the 1 bit is clear. For example, changed = 128 with scope
                // and index unchanged gives dirty = 146, so the composer may skip. If the index
                // changed instead, dirty = 162 and 162 & 147 = 130, so the card runs. The 1 bit is
                // passed as the force flag.
                if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    // A trace event starts only while a trace is running, and each start pairs
                    // with the traceEventEnd below, so keep both guards identical.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }

                    DailyLogEntry entry = (DailyLogEntry) this.tracks.get(index);
                    // Each branch uses a distinct replace-group key, which keeps each card type in
                    // its own group. The start and end calls must stay paired around the card.
                    composer.startReplaceGroup(-1511407806);
                    // The card receives 0 as its changed mask, so it compares its argument itself.
                    DailyLogScreens.LogEntryCard(entry, composer, 0);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the card from the previous composition unchanged.
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                LazyItemScope scope = (LazyItemScope) p1;

                int index = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int changed = ((Number) p4).intValue();

                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= composer.changed(scope) ? 4 : 2;
                }

                if ((changed & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }

                if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }

                    ReferenceItem item = (ReferenceItem) this.tracks.get(index);
                    composer.startReplaceGroup(1522657217);
                    GlossaryScreens.GlossaryCard(item, composer, 0);
                    composer.endReplaceGroup();

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                LazyItemScope scope = (LazyItemScope) p1;

                int index = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int changed = ((Number) p4).intValue();

                // Spelled out with temporaries, but it yields the same bit values as the other
                // branches.
                int dirty = changed;
                if ((changed & 6) == 0) {
                    int scopeBits;
                    if (composer.changed(scope)) {
                        scopeBits = 4;
                    } else {
                        scopeBits = 2;
                    }

                    dirty |= scopeBits;
                }

                if ((changed & 48) == 0) {
                    int indexBits;
                    if (composer.changed(index)) {
                        indexBits = 32;
                    } else {
                        indexBits = 16;
                    }

                    dirty |= indexBits;
                }

                if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }

                    ChatMessage message = (ChatMessage) this.tracks.get(index);
                    composer.startReplaceGroup(-803193240);
                    MentorScreenComponents.ChatBubble(message, composer, 0);
                    composer.endReplaceGroup();

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            }
            // Any variant other than 0, 1 or 2 lands here and draws StpEvent cards.
            default: {
                LazyItemScope scope = (LazyItemScope) p1;
                int index = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int changed = ((Number) p4).intValue();

                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= composer.changed(scope) ? 4 : 2;
                }

                if ((changed & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }

                if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }

                    StpEvent event = (StpEvent) this.tracks.get(index);
                    composer.startReplaceGroup(-1902961935);
                    StpHistoryScreenKt.EventCard(event, composer, 0);
                    composer.endReplaceGroup();

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
