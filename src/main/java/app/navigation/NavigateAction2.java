/*
 * Turns a navigation request into a parameterless callback: the kind fixed at construction picks
 * one operation on the held NavHostController when invoke runs. Kinds 1 to 3 go to fixed routes
 * through NavigationHelper.navigate. Kinds 4, 5, 10 and 11 call navigate with a route and a
 * NavActions options builder. Every other kind pops the back stack. invoke always returns Unit and
 * the fields are final, so one instance can be called any number of times.
 */
package app.navigation;

import kotlin.jvm.functions.Function0;

public final class NavigateAction2 implements Function0 {
    /**
     * Read only in invoke; nothing checks its range.
     */
    public final int kind;
    public final androidx.navigation.NavHostController navigator;

    public NavigateAction2(androidx.navigation.NavHostController navController, int i) {
        this.kind = i;
        this.navigator = navController;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 6 to 9, 12 to 19 and any unlisted value, negatives included, all pop the back stack of
        // the navigator. A new kind needs its own case or it silently gets this default.
        switch (this.kind) {
            case 0:
                // popBackStack reports whether an entry was removed, but the result is dropped. A
                // pop with nothing to remove has no effect visible here.
                this.navigator.popBackStack();
                return kotlin.Unit.INSTANCE;
            case 1:
                // Kinds 1 to 3 hand plain route strings to NavigationHelper, with no options
                // builder.
                app.navigation.core.NavigationHelper.navigate(this.navigator, "activation");
                return kotlin.Unit.INSTANCE;
            case 2:
                app.navigation.core.NavigationHelper.navigate(this.navigator, "calc_help");
                return kotlin.Unit.INSTANCE;
            case 3:
                app.navigation.core.NavigationHelper.navigate(this.navigator, "calc_gpon");
                return kotlin.Unit.INSTANCE;
            case 4:
                androidx.navigation.NavHostController navController = this.navigator;
                // The options are NavActions kinds: 10 with "gate" (pops biometric), then 5, 4 and 3
                // with "home" for kinds 5, 10 and 11 (pop gate, pin_setup and launch, gate).
                NavActions update = new NavActions(10);
                // The NavActions instance is passed as a Function1 options builder, so NavActions
                // decides what this navigate call pops.
                navController.navigate("gate", (kotlin.jvm.functions.Function1) update);
                return kotlin.Unit.INSTANCE;
            case 5:
                androidx.navigation.NavHostController navController2 = this.navigator;
                NavActions obj = new NavActions(5);
                navController2.navigate("home", (kotlin.jvm.functions.Function1) obj);
                return kotlin.Unit.INSTANCE;
            case 6:
                this.navigator.popBackStack();
                return kotlin.Unit.INSTANCE;
            case 7:
                this.navigator.popBackStack();
                return kotlin.Unit.INSTANCE;
            case 8:
                this.navigator.popBackStack();
                return kotlin.Unit.INSTANCE;
            case 9:
                this.navigator.popBackStack();
                return kotlin.Unit.INSTANCE;
            case 10:
                androidx.navigation.NavHostController navController3 = this.navigator;
                NavActions obj2 = new NavActions(4);
                // For example, kind 10 builds NavActions(4) and goes to "home"; this is the action
                // PinSetupScreen receives as its second callback.
                navController3.navigate("home", (kotlin.jvm.functions.Function1) obj2);
                return kotlin.Unit.INSTANCE;
            case 11:
                androidx.navigation.NavHostController navController4 = this.navigator;
                NavActions obj3 = new NavActions(3);
                navController4.navigate("home", (kotlin.jvm.functions.Function1) obj3);
                return kotlin.Unit.INSTANCE;
            case 12:
                this.navigator.popBackStack();
                return kotlin.Unit.INSTANCE;
            case 13:
                this.navigator.popBackStack();
                return kotlin.Unit.INSTANCE;
            case 14:
                this.navigator.popBackStack();
                return kotlin.Unit.INSTANCE;
            case 15:
                this.navigator.popBackStack();
                return kotlin.Unit.INSTANCE;
            case 16:
                this.navigator.popBackStack();
                return kotlin.Unit.INSTANCE;
            case 17:
                this.navigator.popBackStack();
                return kotlin.Unit.INSTANCE;
            case 18:
                this.navigator.popBackStack();
                return kotlin.Unit.INSTANCE;
            case 19:
                this.navigator.popBackStack();
                return kotlin.Unit.INSTANCE;
            // Reached by negative kinds and kinds above 19, which get the same pop as the listed
            // pop cases.
            default:
                this.navigator.popBackStack();
                return kotlin.Unit.INSTANCE;
        }
    }
}
