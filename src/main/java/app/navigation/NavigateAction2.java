package app.navigation;

import kotlin.jvm.functions.Function0;

/**
 * One click handler class serves many buttons, chosen by the kind fixed at construction. Every
 * branch returns the same shared INSTANCE, so callers cannot tell the branches apart by the
 * result.
 */
public final class NavigateAction2 implements Function0 {
    public final int kind;
    public final androidx.navigation.NavHostController navigator;

    public NavigateAction2(androidx.navigation.NavHostController navController, int i) {
        this.kind = i;
        this.navigator = navController;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 6 to 9, 12 to 19 and any unlisted value, negatives included, all call c() on
        // the navigator. A new kind needs its own case or it silently gets this default.
        switch (this.kind) {
            case 0:
                this.navigator.c();
                return kotlin.Unit.INSTANCE;
            case 1:
                // Routes are plain strings here, so renaming a route means changing these literals
                // too.
                t2.o_2.b(this.navigator, "activation");
                return kotlin.Unit.INSTANCE;
            case 2:
                t2.o_2.b(this.navigator, "calc_help");
                return kotlin.Unit.INSTANCE;
            case 3:
                t2.o_2.b(this.navigator, "calc_gpon");
                return kotlin.Unit.INSTANCE;
            case 4:
                androidx.navigation.NavHostController navController = this.navigator;
                // The number given to GlossaryScreenUpdate differs per kind: 10 with "gate", then
                // 5, 4 and 3 with "home" for kinds 5, 10 and 11.
                GlossaryScreenUpdate update = new GlossaryScreenUpdate(10);
                navController.a("gate", update);
                return kotlin.Unit.INSTANCE;
            case 5:
                androidx.navigation.NavHostController navController2 = this.navigator;
                GlossaryScreenUpdate obj = new GlossaryScreenUpdate(5);
                navController2.a("home", obj);
                return kotlin.Unit.INSTANCE;
            case 6:
                this.navigator.c();
                return kotlin.Unit.INSTANCE;
            case 7:
                this.navigator.c();
                return kotlin.Unit.INSTANCE;
            case 8:
                this.navigator.c();
                return kotlin.Unit.INSTANCE;
            case 9:
                this.navigator.c();
                return kotlin.Unit.INSTANCE;
            case 10:
                androidx.navigation.NavHostController navController3 = this.navigator;
                GlossaryScreenUpdate obj2 = new GlossaryScreenUpdate(4);
                navController3.a("home", obj2);
                return kotlin.Unit.INSTANCE;
            case 11:
                androidx.navigation.NavHostController navController4 = this.navigator;
                GlossaryScreenUpdate obj3 = new GlossaryScreenUpdate(3);
                navController4.a("home", obj3);
                return kotlin.Unit.INSTANCE;
            case 12:
                this.navigator.c();
                return kotlin.Unit.INSTANCE;
            case 13:
                this.navigator.c();
                return kotlin.Unit.INSTANCE;
            case 14:
                this.navigator.c();
                return kotlin.Unit.INSTANCE;
            case 15:
                this.navigator.c();
                return kotlin.Unit.INSTANCE;
            case 16:
                this.navigator.c();
                return kotlin.Unit.INSTANCE;
            case 17:
                this.navigator.c();
                return kotlin.Unit.INSTANCE;
            case 18:
                this.navigator.c();
                return kotlin.Unit.INSTANCE;
            case 19:
                this.navigator.c();
                return kotlin.Unit.INSTANCE;
            default:
                this.navigator.c();
                return kotlin.Unit.INSTANCE;
        }
    }
}
