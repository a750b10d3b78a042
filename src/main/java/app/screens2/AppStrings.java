/*
 * Holds the launch screen's text in two languages as two LaunchText constants, plus one shared
 * INSTANCE; all of them are built once when the class first loads.
 */
package app.screens2;

public final class AppStrings {
    public static final LaunchText russianContent;
    public static final LaunchText englishContent;
    public static final int $stable = 0;
    public static final AppStrings INSTANCE;

    static {
        AppStrings instance = new AppStrings();
        INSTANCE = instance;
        // Both calls pass nine strings in the same positional order, so a new field has to go into
        // the same position in each call.
        russianContent = new LaunchText("Монтажник Связи", "Промышленный ассистент", "Пособие", "«Полевой инженер связи» — 7 разделов и приложения. Открыть без входа", "Вход", "Оплатить по СБП", "Веб-сайт", "Выход", "Версия 1.0 · © 2026");
        englishContent = new LaunchText("Communication Installer", "Industrial Assistant", "Field Guide", "«Field Communications Engineer» — 7 sections and appendices. Open without login", "Sign in", "Pay via SBP", "Website", "Exit", "Version 1.0 · © 2026");
    }
}
