/*
 * Holds a swarm of bots plus a cable snag flag, and condenses the bots' lastReport strings into
 * one summary. buildAdvice looks up the first PUSHER, a LIGHTER and the first PROBER by role. It
 * then tests the pusher's and prober's reports for marker substrings in priority order. Each
 * lookup throws NoSuchElementException when its role is absent, so the list must keep at least one
 * bot of each role.
 */
package app.navigation2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;

public final class SafetyMonitor {
    /**
     * Starts with exactly one bot per role. The list is mutable, so bots can be added or removed
     * between reports.
     */
    public final ArrayList<Bot> bots = CollectionsKt.arrayListOf(new Bot[]{new Bot("bot-1", BotRole.PUSHER, 0.0), new Bot("bot-2", BotRole.LIGHTER, 1.0), new Bot("bot-3", BotRole.PROBER, 2.0)});
    public boolean cableSnagged;
    public double cableLimitM;

    public SafetyMonitor() {
        this.cableLimitM = 22.0;
    }

    public final SwarmReport buildAdvice() {
        // Linear search for the first PUSHER; falling off the end throws.
        Iterator<Bot> pusherIterator = this.bots.iterator();

        Object found;
        while(true) {
            if (pusherIterator.hasNext()) {
                Object element = pusherIterator.next();
                Bot it = (Bot)element;
                if (it.role != BotRole.PUSHER) {
                    continue;
                }

                found = element;
                break;
            }

            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }

        Bot pusher = (Bot)found;
        // A lighter has to be present even though its report is not inspected
        Iterator<Bot> lighterIterator = this.bots.iterator();

        while(true) {
            if (lighterIterator.hasNext()) {
                Bot it = lighterIterator.next();
                if (it.role != BotRole.LIGHTER) {
                    continue;
                }

                break;
            }

            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }

        // Reuses found, so prober receives the first PROBER element rather than the pusher.
        Iterator<Bot> proberIterator = this.bots.iterator();

        while(true) {
            if (proberIterator.hasNext()) {
                Object element = proberIterator.next();
                Bot it = (Bot)element;
                if (it.role != BotRole.PROBER) {
                    continue;
                }

                found = element;
                break;
            }

            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }

        Bot prober = (Bot)found;
        // cableOk needs the pusher report to contain "толкает" and lack "СТОП", the prober report
        // to lack "⚠", and the cable not to be snagged.
        boolean cableOk = pusher.lastReport.contains("толкает") && !pusher.lastReport.contains("СТОП") && !prober.lastReport.contains("⚠") && !this.cableSnagged;
        String summary;
        // Ordered by priority: a pusher "СТОП" beats a prober "⚠", which beats a snag. For
        // example, a pusher report holding both "толкает" and "СТОП" yields the stop summary. Once
        // those three checks are false, cableOk reduces to whether the pusher report contains
        // "толкает".
        if (pusher.lastReport.contains("СТОП")) {
            summary = "СТОП РОЯ: риск застревания (усилие + перегрев)";
        } else if (prober.lastReport.contains("⚠")) {
            summary = "ВНИМАНИЕ: перегиб кабеля перегрет, снизьте усилие";
        } else if (this.cableSnagged) {
            summary = "Препятствие: подсвечено, кабель приостановлен";
        } else if (cableOk) {
            summary = "Рой работает штатно: кабель тянут, путь чист, температура в норме";
        } else {
            summary = "Рой работает: следите за параметрами";
        }

        // toList snapshots the current bots, so later additions or removals do not change a report
        // already built.
        return new SwarmReport(summary, CollectionsKt.toList(this.bots));
    }
}
