/*
 * Holds two ready-made PinSetupText bundles for the PIN setup screen, one per language, built once
 * in the static block and exposed as constants. Each bundle is fifteen strings passed by position.
 * The two constructor calls must therefore list their texts in the same order, or a screen would
 * show mismatched messages in one of the languages.
 */
package app.screens2;

public final class PinStrings {
    public static final int $stable = 0;
    public static final PinStrings INSTANCE = new PinStrings();
    /**
     * The caller chooses between the bundles; nothing here picks a language from the device
     * locale.
     */
    public static final PinSetupText pinStringsEn;
    public static final PinSetupText pinStringsRu;

    static {
        // These strings are written as Unicode escapes and fill the same fifteen slots as the
        // English set below, in the same order.
        PinSetupText it = new PinSetupText("\u0423\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u0435 \u041f\u0418\u041d-\u043a\u043e\u0434",
                "\u041f\u0418\u041d \u0438\u0437 4\u20136 \u0446\u0438\u0444\u0440 \u0434\u043b\u044f \u0431\u044b\u0441\u0442\u0440\u043e\u0433\u043e \u0432\u0445\u043e\u0434\u0430 \u0432 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435 \u0438 \u043d\u0430 \u043f\u043e\u0440\u0442\u0430\u043b. \u0411\u0443\u0434\u0435\u0442 \u0441\u0438\u043d\u0445\u0440\u043e\u043d\u0438\u0437\u0438\u0440\u043e\u0432\u0430\u043d \u0441 \u0432\u0430\u0448\u0438\u043c \u0430\u043a\u043a\u0430\u0443\u043d\u0442\u043e\u043c.",
                "\u041f\u0418\u041d (4\u20136 \u0446\u0438\u0444\u0440)",
                "\u041f\u043e\u0432\u0442\u043e\u0440\u0438\u0442\u0435 \u041f\u0418\u041d",
                "\u0426\u0438\u0444\u0440\u044b 0\u20139, 4\u20136 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432",
                "\u041f\u0430\u0440\u043e\u043b\u044c",
                "\u0418\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0435\u0442\u0441\u044f \u0434\u043b\u044f \u0441\u0438\u043d\u0445\u0440\u043e\u043d\u0438\u0437\u0430\u0446\u0438\u0438 \u041f\u0418\u041d\u0430 \u0441 \u0441\u0435\u0440\u0432\u0435\u0440\u043e\u043c",
                "\u0421\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c",
                "\u041c\u043e\u0436\u043d\u043e \u043d\u0430\u0441\u0442\u0440\u043e\u0438\u0442\u044c \u043f\u043e\u0437\u0436\u0435 \u0432 \u043c\u0435\u043d\u044e \u0431\u0435\u0437\u043e\u043f\u0430\u0441\u043d\u043e\u0441\u0442\u0438",
                "\u041f\u0418\u041d: 4\u20136 \u0446\u0438\u0444\u0440",
                "\u041f\u0418\u041d \u043d\u0435 \u0441\u043e\u0432\u043f\u0430\u0434\u0430\u0435\u0442",
                "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0441\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c \u041f\u0418\u041d \u043d\u0430 \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0435",
                "\u041f\u0418\u041d \u0441\u043e\u0445\u0440\u0430\u043d\u0451\u043d \u0438 \u0441\u0438\u043d\u0445\u0440\u043e\u043d\u0438\u0437\u0438\u0440\u043e\u0432\u0430\u043d",
                "\u041f\u0418\u041d \u0441\u043e\u0445\u0440\u0430\u043d\u0451\u043d \u043b\u043e\u043a\u0430\u043b\u044c\u043d\u043e (\u043d\u0435\u0442 \u0441\u0432\u044f\u0437\u0438 \u0441 \u0441\u0435\u0440\u0432\u0435\u0440\u043e\u043c)",
                "\u041f\u0418\u041d \u0441\u043e\u0445\u0440\u0430\u043d\u0451\u043d \u043b\u043e\u043a\u0430\u043b\u044c\u043d\u043e. \u041f\u043e\u0437\u0436\u0435 \u043c\u043e\u0436\u043d\u043e \u0441\u0438\u043d\u0445\u0440\u043e\u043d\u0438\u0437\u0438\u0440\u043e\u0432\u0430\u0442\u044c \u0432 \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0430\u0445.");
        pinStringsRu = it;
        // Slot order, traced from this call: title, intro, PIN field label, repeat label, digit
        // hint, password label, password hint, save button, later-setup note, length message,
        // mismatch error, device save failure, then three success messages: synced, saved locally
        // without a connection, and saved locally with a later-sync hint.
        it = new PinSetupText("Set a PIN code", "4–6 digit PIN for quick access to the app and portal. It will sync with your account.", "PIN (4–6 digits)", "Repeat PIN", "Digits 0–9, 4–6 chars", "Password", "Used to sync the PIN with the server", "Save", "Can be set later in security settings", "PIN: 4–6 digits", "PIN does not match", "Failed to save PIN on device", "PIN saved and synced", "PIN saved locally (no server connection)", "PIN saved locally. You can sync it later in settings.");
        pinStringsEn = it;
    }
}
