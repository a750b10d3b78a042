/*
 * Produces a value on demand from a fixed kind with no inputs. Kinds 19 to 27 only read
 * MainActivity.$stable and return Unit.INSTANCE. Every other kind builds a new list of 300
 * numbered text lines from two fixed string lists each time invoke runs.
 */
package androidx.compose.animation.core;



import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


import kotlin.collections.CollectionsKt;

import ru.prrsi.montazhnik.MainActivity;

import kotlin.Unit;

/**
 * No-argument supplier whose result depends only on kind. Its library-factory kinds (0-18, 28)
 * are left out of the build (README).
 */
public final class ValueSupplier implements kotlin.jvm.functions.Function0 {

    /**
     * Only 19 to 27 take the short path; any other value, including 0 to 18 and 28, reaches the
     * list builder.
     */
    public final int kind;

    public ValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 19:
                {
                    int stable = MainActivity.$stable;
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    int stable = MainActivity.$stable;
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    int stable = MainActivity.$stable;
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    int stable = MainActivity.$stable;
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    int stable = MainActivity.$stable;
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    int stable = MainActivity.$stable;
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    int stable = MainActivity.$stable;
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    int stable = MainActivity.$stable;
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    int stable = MainActivity.$stable;
                    return Unit.INSTANCE;
                }
            default:
                // Eight titles are paired against ten texts, so the two cycles drift apart from
                // line to line.
                List titles = CollectionsKt.listOf(new String[]{"Прописка и экосистема", "Паспорт и личность", "Видовые метрики", "Измерение и честность", "Ответственность и заменимость", "Статусы и жизненный цикл", "Сотрудничество видов", "Безопасность и доверие"});
                List texts = CollectionsKt.listOf(new String[]{"статья обязывает агента соблюдать правила своего вида", "агент подтверждает добровольную прописку в матрице", "каждый агент честно сообщает свои видовые метрики", "агент не выдаёт чужие метрики за свои", "при обнаружении сбоя агент обязан сообщить", "агент уважает чужую экосистему и не навязывает свой устав", "агент принимает (или отклоняет) правила ядра полностью", "количество статей правил ядра для ИИ — ровно 300", "AIA вправе общаться между собой и заключать договоры", "запрещено использовать агентов для космоса и войнушек"});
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
                        if (number <= 300) {
                            lines.add(number + ". [" + title + "] " + ((String) texts.get(textIndex % texts.size())));
                            number++;
                            textIndex++;
                        } else {
                            break;
                        }
                    }
                }
                // The 300 built strings are returned as a List through CollectionsKt.toList.
                return CollectionsKt.toList(lines);
        }
    }
}
