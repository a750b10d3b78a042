/*
 * Action that writes a fixed status message into the output state, with kind choosing the message.
 * Kind 0 computes a cable voltage-drop verdict, kinds 1 and 2 post constant warnings, and any
 * other kind posts a formatted insulation-resistance message. The captured calculator is only
 * null-checked through getClass and is never read.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import calc.ElectricalCalculator;
import java.util.Arrays;
import kotlin.Unit;

public final class StatusTextAction implements kotlin.jvm.functions.Function0<Unit> {
    public final int kind;
    public final ElectricalCalculator state;
    public final MutableState output;

    public StatusTextAction(ElectricalCalculator state, MutableState output, int kind) {
        this.kind = kind;
        this.state = state;
        this.output = output;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                state.getClass();
                // Падение напряжения на кабеле и его доля от 400 В
                double voltageDrop = 0.0175d * 2 * 300.0d / 35.0d * 80.0d;
                // With these constants the drop is 0.035 × 300 / 35 × 80 = 24.0 V, and 24 / 400 ×
                // 100 gives 6.0 percent, so the check below picks the over-5-percent text, "ΔU
                // 24.0 В (6.00 %)".
                double dropPercent = voltageDrop / 400.0d * 100.0d;
                String message = dropPercent <= 5.0d
                        ? String.format("ΔU %.1f В (%.2f %%) — в пределах 5 %%",
                        Arrays.copyOf(new Object[]{Double.valueOf(voltageDrop), Double.valueOf(dropPercent)}, 2))
                        : String.format("ΔU %.1f В (%.2f %%) — БОЛЬШЕ 5 %%! Ремонт некачественный",
                        Arrays.copyOf(new Object[]{Double.valueOf(voltageDrop), Double.valueOf(dropPercent)}, 2));
                output.setValue(message);
                return Unit.INSTANCE;
            case 1:
                state.getClass();
                output.setValue("Прогрев: осталось 18 мин. Закрытие НД — после выдержки.");
                return Unit.INSTANCE;
            case 2:
                state.getClass();
                output.setValue("Предразрядный шум! Проверьте изолятор фазы B, остановите работу");
                return Unit.INSTANCE;
            default:
                state.getClass();
                // %.0f prints 500.0 as 500, so the message shows 320.0 against a norm of 500.
                output.setValue(String.format("Rизол %.1f МОм НИЖЕ нормы (%.0f). Закрытие НД заблокировано",
                        Arrays.copyOf(new Object[]{Double.valueOf(320.0d), Double.valueOf(500.0d)}, 2)));
                return Unit.INSTANCE;
        }
    }
}
