/*
 * Publishes six settings lambdas as static ComposableLambda fields. Each is built once at class
 * load by composableLambdaInstance, with a distinct key and tracked set to false, and all readers
 * share these instances.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;

public final class SettingsComposables {
    public static final SettingsComposables INSTANCE = new SettingsComposables();
    public static final ComposableLambda settingsHeader = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1610024116, false,
            new ComposableLambdaDispatcher(18));
    public static final ComposableLambda settingsItem = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-938764972, false,
            new ComposableLambdaDispatcher(19));
    public static final ComposableLambda settingsToggle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(97417849, false,
            new ComposableLambdaDispatcher(20));
    /**
     * settingsSection and settingsFooter are built from ScreenComposables arguments 23 and 24. The
     * other four fields use ComposableLambdaDispatcher arguments 18 to 21, with settingsDivider
     * taking 21 after the two ScreenComposables fields.
     */
    public static final ComposableLambda settingsSection = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1611683791, false,
            new ScreenComposables(23));
    public static final ComposableLambda settingsFooter = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1017578696, false,
            new ScreenComposables(24));
    public static final ComposableLambda settingsDivider = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1074622780, false,
            new ComposableLambdaDispatcher(21));
}
