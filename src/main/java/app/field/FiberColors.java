/*
 * Exposes a fixed list of twelve colour names through a static field. Arrays.asList makes the list
 * fixed-size, so add or remove throws UnsupportedOperationException.
 */
package app.field;

import java.util.List;

import java.util.Arrays;

/** Standard fiber colour names, in marking order. */
public final class FiberColors {
    public static final FiberColors INSTANCE = new FiberColors();
    public static final List<String> colorNames = Arrays.asList(new String[]{"Голубой", "Оранжевый", "Зелёный", "Коричневый", "Серый", "Белый", "Красный", "Чёрный", "Жёлтый", "Фиолетовый", "Розовый", "Аквамарин"});
    public static final int $stable = 8;

}
