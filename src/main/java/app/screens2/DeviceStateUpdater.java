/*
 * When invoked, fills four observable states in a fixed order. The two readings get constant
 * values. Then sourceLabel and statusMessage get either English text or alternative-language text,
 * depending on englishLocale. Each setValue is a plain state write, so readers of these states see
 * the new values on their next recomposition.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;

public final class DeviceStateUpdater implements kotlin.jvm.functions.Function0 {
    public final boolean englishLocale;
    public final MutableState firstReading;
    public final MutableState secondReading;
    public final MutableState sourceLabel;
    public final MutableState statusMessage;

    public DeviceStateUpdater(boolean englishLocale, MutableState firstReading, MutableState secondReading, MutableState sourceLabel, MutableState statusMessage) {
        this.englishLocale = englishLocale;
        this.firstReading = firstReading;
        this.secondReading = secondReading;
        this.sourceLabel = sourceLabel;
        this.statusMessage = statusMessage;
    }

    @Override
    public final Object invoke() {
        String message;
        // Both readings are stored as strings, and they are written before the labels.
        this.firstReading.setValue("62.4");
        this.secondReading.setValue("24.8");
        MutableState state = this.sourceLabel;
        // The flag is read once and sets the language of both the label and the message, so the
        // two always match.
        boolean english = this.englishLocale;
        String source;
        if (english) {
            source = "contact C1 \u00b7 Testo 868 (BT)";
        } else {
            source = "\u043a\u043e\u043d\u0442\u0430\u043a\u0442 C1 \u00b7 Testo 868 (BT)";
        }

        state.setValue(source);
        state = this.statusMessage;
        if (english) {
            message = "Read from device: Testo 868 (BT)";
        } else {
            message = "\u041f\u0440\u043e\u0447\u0438\u0442\u0430\u043d\u043e \u0441 \u043f\u0440\u0438\u0431\u043e\u0440\u0430: Testo 868 (BT)";
        }

        // The message is written last, after the source label.
        state.setValue(message);
        return kotlin.Unit.INSTANCE;
    }
}
