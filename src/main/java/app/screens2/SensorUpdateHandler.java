/*
 * Applies one sensor reading to a shared SafetyMonitor and refreshes the advice text. The kind
 * chooses the reading: 0 is push force, 1 is a cable-snag flag, and any other value is a bend
 * temperature. Each branch updates monitor fields, finds the first bot with the matching role,
 * marks it busy, and sets its lastReport. Then it stores buildAdvice() in adviceState. If no bot
 * has that role, NoSuchElementException is thrown and adviceState is left unchanged.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.navigation2.Bot;
import app.navigation2.BotRole;
import app.navigation2.SafetyMonitor;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.NoSuchElementException;

public final class SensorUpdateHandler implements Function1<Object, Unit> {
    /**
     * 0 for force, 1 for snag, anything else for temperature.
     */
    public final int kind;
    public final SafetyMonitor monitor;
    public final MutableState adviceState;

    public SensorUpdateHandler(SafetyMonitor safetyMonitor, MutableState mutableState, int kind) {
        this.kind = kind;
        this.monitor = safetyMonitor;
        this.adviceState = mutableState;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // A null argument fails on unboxing, and a value of another type fails with
                // ClassCastException.
                double force = (Double) obj;
                SafetyMonitor safetyMonitor = this.monitor;
                // Force is clamped to 0..1, so 1.3 is treated as 1.0 and -0.2 as 0.0.
                force = RangesKt.coerceIn(force, 0.0, 1.0);
                ArrayList bots = safetyMonitor.bots;
                int size = bots.size();
                for (int i = 0; i < size; i++) {
                    Bot bot = (Bot) bots.get(i);
                    if (bot.role == BotRole.PUSHER) {
                        // The pusher counts as busy for any force above zero.
                        bot.busy = force > 0.0;
                        // Up to 0.8 the report shows a percent from the truncated force, for
                        // example 0.5 gives 50%. Above 0.8 it shows a jam warning.
                        bot.lastReport = force > 0.8 ? "сильно жмёт — возможно застревание" : String.format("толкает кабель (усилие %d%%)", Arrays.copyOf(new Object[]{Integer.valueOf((int) (force * 100))}, 1));
                        // cableLimitM is overwritten with each temperature reading by the default
                        // branch. A strong push therefore adds the stop message only while the
                        // last stored value is above 35.0.
                        if (force > 0.8 && safetyMonitor.cableLimitM > 35.0) {
                            Bot bot2 = null;
                            int size2 = bots.size();
                            for (int j = 0; j < size2; j++) {
                                Bot candidate = (Bot) bots.get(j);
                                if (candidate.role == BotRole.PUSHER) {
                                    // This finds the same first PUSHER as the outer loop, so its
                                    // report is replaced by the stop message.
                                    bot2 = candidate;
                                    break;
                                }
                            }
                            if (bot2 == null) {
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                            bot2.lastReport = "СТОП: перегиб + высокое усилие — есть риск повреждения";
                        }
                        // Advice is built after the bot and monitor fields are set, so it sees the
                        // new values.
                        this.adviceState.setValue(safetyMonitor.buildAdvice());
                        return Unit.INSTANCE;
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            case 1: {
                boolean snagged = (Boolean) obj;
                SafetyMonitor safetyMonitor2 = this.monitor;
                // The snag flag is stored on the monitor before the lighter is updated.
                safetyMonitor2.cableSnagged = snagged;
                ArrayList bots = safetyMonitor2.bots;
                int size = bots.size();
                for (int i = 0; i < size; i++) {
                    Bot bot3 = (Bot) bots.get(i);
                    if (bot3.role == BotRole.LIGHTER) {
                        // The lighter is marked busy whether or not the cable is snagged.
                        bot3.busy = true;
                        bot3.lastReport = snagged ? "препятствие подсвечено, кадр зафиксирован" : "путь чист, подсветка приглушена";
                        this.adviceState.setValue(safetyMonitor2.buildAdvice());
                        return Unit.INSTANCE;
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            default: {
                Double boxedTemperature = (Double) obj;
                double temperature = boxedTemperature;
                SafetyMonitor safetyMonitor3 = this.monitor;
                // The temperature reading is stored in cableLimitM, which the force branch later
                // compares against 35.0.
                safetyMonitor3.cableLimitM = temperature;
                ArrayList bots = safetyMonitor3.bots;
                int size = bots.size();
                for (int i = 0; i < size; i++) {
                    Bot bot4 = (Bot) bots.get(i);
                    if (bot4.role == BotRole.PROBER) {
                        bot4.busy = true;
                        // Above 45.0 the report warns of overheating, above 35.0 it is a warm
                        // notice, and otherwise normal. For example, 40.0 gives the warm text with
                        // "40.0". String.format uses the default locale, so the decimal separator
                        // may be a comma.
                        bot4.lastReport = temperature > 45.0 ? String.format("⚠ ПЕРЕГРЕВ перегиба (%.1f°C) — охладите/разгрузите", Arrays.copyOf(new Object[]{boxedTemperature}, 1)) : temperature > 35.0 ? String.format("перегиб тёплый (%.1f°C) — контроль", Arrays.copyOf(new Object[]{boxedTemperature}, 1)) : String.format("перегиб в норме (%.1f°C)", Arrays.copyOf(new Object[]{boxedTemperature}, 1));
                        this.adviceState.setValue(safetyMonitor3.buildAdvice());
                        return Unit.INSTANCE;
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
    }
}
