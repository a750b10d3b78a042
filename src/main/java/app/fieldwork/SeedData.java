package app.fieldwork;

import java.util.List;


public final class SeedData {
    public static final SeedData INSTANCE = new SeedData();
    /**
     * A fixed list of two tickets, built once at class load. Its raw List type means callers must
     * cast the elements to ClientCard.
     */
    public static final List tickets;
    public static final int $stable = 8;

    static {
        // Each ticket's speed text must agree with its numeric speed, for example "300 Мбит/с"
        // with 300 and "500 Мбит/с" with 500.
        tickets = java.util.Arrays.asList(new ClientCard[]{new ClientCard("C-1001", "Д-48291", "ул. Ленина, д. 42, кв. 17", "+7 (900) 123-45-67", "300 Мбит/с (GPON)", 300, "ONT ZTE F670L", java.util.Arrays.asList(new String[]{"14 мая — жалоба на низкую скорость Wi-Fi в дальней комнате", "20 июня — перенос ТВ-приставки", "3 августа — замена ONT"}), "Клиент жаловался на сигнал — возьмите Mesh-роутер Keenetic Buddy 6", "Тариф 300 Мбит/с. Оборудование поддерживает Wi-Fi 6. Предложите переход на 500 Мбит/с со скидкой 20% на первый год"), new ClientCard("C-1002", "Д-51120", "пр-т Мира, д. 8, кв. 305", "+7 (910) 555-12-34", "500 Мбит/с (GPON)", 500, "ONT Huawei EG8145V5", java.util.Collections.singletonList("10 сентября — жалоба на обрезки видео в онлайн-кинотеатре"), "", "Тариф уже 500 Мбит/с — апгрейд не требуется")});
    }
}
