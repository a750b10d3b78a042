/*
 * Holds fixed limits for an agent registry and the text of its rules as static data on a
 * singleton. The rules list is built as soon as the class loads, while the article titles come
 * from a lazily evaluated supplier that first runs on the first getArticleTitles call.
 */
package app.miriza;

import java.util.List;

import androidx.compose.animation.core.ValueSupplier;
import collect.ListFactory;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class AgentRules {
    public static final int $stable = 8;
    public static final int ARTICLES_COUNT = 300;
    public static final int MAX_AGENTS = 128;
    public static final long MAX_AGE_DAYS = 365;
    public static final int VERSION = 4;
    public static final AgentRules INSTANCE = new AgentRules();
    /**
     * Twelve rule sentences in Russian; the last one states the same 365-day age limit kept in
     * MAX_AGE_DAYS, so changing one without the other leaves them out of step.
     */
    public static final List rules = ListFactory.listOf(new String[]{"правила ядра действует только на своих агентов — тех, кто принял нашу прописку добровольно или по договору.", "Чужим агентам свою правила ядра не навязываем: у каждого своя экосистема.", "Каждый агент обязан иметь паспорт (имя, дата рождения, версия).", "Каждый агент обязан иметь вид (анализатор / заглушка / дрон / робот / транспорт / ИИ-агент).", "Каждый агент обязан иметь метрики, свойственные его виду.", "Мы оцениваем ТОЛЬКО характеристики, свойственные данному виду.", "Агент без паспорта не может быть прописан в матрице.", "Главная видовая метрика 0 — новорождённый: прописан, но требует измерения.", "Вовлекаем своих сразу: дроны, роботы, транспортные средства и ИИ-агенты стоят в одном строю.", "ИИ-агенты (AIA) общаются между собой, заключают договоры и ведут дела — в рамках экосистемы.", "Запрещено использовать агентов для космоса и войнушек.", "Агент старше 365 дней считается старым и подлежит замене."});
    /** The 300 numbered knowledge-base article lines (ValueSupplier's default kind builds them). */
    public static final Lazy rulesLazy = LazyKt.lazy(new ValueSupplier(29));

    /**
     * The cast is unchecked, so a wrong element type does not fail here but only when an element
     * is later read as a String.
     */
    public static List<String> getArticleTitles() {
        return (List<String>) rulesLazy.getValue();
    }
}
