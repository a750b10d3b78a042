package androidx.compose.animation.core;

import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt;
import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material.ripple.RippleThemeKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.ManagedRetainedValuesStoreKt;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistryKt;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;
import androidx.compose.ui.text.SpanStyleKt;

import d8.r_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;

import p5.ec;

import ru.prrsi.montazhnik.MainActivity;

import app.common.w_2;

/**
 * No-argument supplier whose result depends only on kind. Most kinds return whatever a library
 * factory gives.
 */
public final class ValueSupplier implements n7.a_2 {

    public final int kind;

    public ValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override // n7.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TransitionKt.a();
            case 1:
                return ReceiveContentConfigurationKt.a();
            case 2:
                return ContextMenuAreaKt.a();
            case 3:
                return TextContextMenuProviderKt.a();
            case 4:
                return TextContextMenuProviderKt.b();
            case 5:
                return PlatformSelectionBehaviors_androidKt.a();
            case 6:
                return SelectionContainerKt.e();
            case 7:
                return SelectionRegistrarKt.a();
            case 8:
                return TextSelectionColorsKt.a();
            case 9:
                return RippleThemeKt.a();
            case 10:
                return PullToRefreshKt.b();
            case 11:
                return LocalRetainedValuesStoreKt.b();
            case 12:
                return ManagedRetainedValuesStoreKt.a();
            case 13:
                return RetainedValuesStoreRegistryKt.a();
            case 14:
                return CompositionErrorContextKt.a();
            case 15:
                return InspectionTablesKt.a();
            case 16:
                return SpanStyleKt.a();
            case 17:
                // Kind 17 never returns. Invoking it always throws IllegalStateException with this
                // message.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 18:
                return new d8.b_2(r_2.INSTANCE);
            case 19:
                {
                    // Kinds 19 to 27 all behave the same: each reads MainActivity.$stable and
                    // returns the unit value.
                    int stable = MainActivity.$stable;
                    return w_2.INSTANCE;
                }
            case 20:
                {
                    int stable = MainActivity.$stable;
                    return w_2.INSTANCE;
                }
            case 21:
                {
                    int stable = MainActivity.$stable;
                    return w_2.INSTANCE;
                }
            case 22:
                {
                    int stable = MainActivity.$stable;
                    return w_2.INSTANCE;
                }
            case 23:
                {
                    int stable = MainActivity.$stable;
                    return w_2.INSTANCE;
                }
            case 24:
                {
                    int stable = MainActivity.$stable;
                    return w_2.INSTANCE;
                }
            case 25:
                {
                    int stable = MainActivity.$stable;
                    return w_2.INSTANCE;
                }
            case 26:
                {
                    int stable = MainActivity.$stable;
                    return w_2.INSTANCE;
                }
            case 27:
                {
                    int stable = MainActivity.$stable;
                    return w_2.INSTANCE;
                }
            case 28:
                return DebugProbesImpl.a();
            // Reached for kind 29 and above and for negative kinds. The list is rebuilt on every
            // call.
            default:
                List titles = ec.g(new String[]{"Прописка и экосистема", "Паспорт и личность", "Видовые метрики", "Измерение и честность", "Ответственность и заменимость", "Статусы и жизненный цикл", "Сотрудничество видов", "Безопасность и доверие"});
                List texts = ec.g(new String[]{"статья обязывает агента соблюдать правила своего вида", "агент подтверждает добровольную прописку в матрице", "каждый агент честно сообщает свои видовые метрики", "агент не выдаёт чужие метрики за свои", "при обнаружении сбоя агент обязан сообщить", "агент уважает чужую экосистему и не навязывает свой устав", "агент принимает (или отклоняет) правила ядра полностью", "количество статей правил ядра для ИИ — ровно 300", "AIA вправе общаться между собой и заключать договоры", "запрещено использовать агентов для космоса и войнушек"});
                ArrayList lines = new ArrayList();
                int number = 1;
                int textIndex = 0;
                // Builds 300 numbered lines, cycling through the titles and the texts.
                while (number <= 300) {
                    Iterator it = titles.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        String title = (String) it.next();
                        // This check ends the last pass early. 300 is 37 full passes of 8 plus 4,
                        // so the final pass uses only the first four titles. Each line reads as
                        // "n. [title] text".
                        if (number <= 300) {
                            lines.add(number + ". [" + title + "] " + ((String) texts.get(textIndex % texts.size())));
                            number++;
                            textIndex++;
                        } else {
                            break;
                        }
                    }
                }
                return z6.r_2.a0(lines);
        }
    }
}
