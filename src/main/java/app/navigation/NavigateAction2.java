package app.navigation;

import app.compose.callbacks.ClickAction;

/**
 * One click handler class serves many buttons, chosen by the kind fixed at construction. Every
 * branch returns the same shared INSTANCE, so callers cannot tell the branches apart by the
 * result.
 */
public final class NavigateAction2 implements ClickAction {
    public final int kind;
    public final t2.i0_2 navigator;

    public NavigateAction2(t2.i0_2 navController, int i) {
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
                return y6.w_2.INSTANCE;
            case 1:
                // Routes are plain strings here, so renaming a route means changing these literals
                // too.
                t2.o_2.b(this.navigator, "activation");
                return y6.w_2.INSTANCE;
            case 2:
                t2.o_2.b(this.navigator, "calc_help");
                return y6.w_2.INSTANCE;
            case 3:
                t2.o_2.b(this.navigator, "calc_gpon");
                return y6.w_2.INSTANCE;
            case 4:
                t2.i0_2 navController = this.navigator;
                // The number given to GlossaryScreenUpdate differs per kind: 10 with "gate", then
                // 5, 4 and 3 with "home" for kinds 5, 10 and 11.
                GlossaryScreenUpdate update = new GlossaryScreenUpdate(10);
                navController.a("gate", update);
                return y6.w_2.INSTANCE;
            case 5:
                t2.i0_2 navController2 = this.navigator;
                GlossaryScreenUpdate obj = new GlossaryScreenUpdate(5);
                navController2.a("home", obj);
                return y6.w_2.INSTANCE;
            case 6:
                this.navigator.c();
                return y6.w_2.INSTANCE;
            case 7:
                this.navigator.c();
                return y6.w_2.INSTANCE;
            case 8:
                this.navigator.c();
                return y6.w_2.INSTANCE;
            case 9:
                this.navigator.c();
                return y6.w_2.INSTANCE;
            case 10:
                t2.i0_2 navController3 = this.navigator;
                GlossaryScreenUpdate obj2 = new GlossaryScreenUpdate(4);
                navController3.a("home", obj2);
                return y6.w_2.INSTANCE;
            case 11:
                t2.i0_2 navController4 = this.navigator;
                GlossaryScreenUpdate obj3 = new GlossaryScreenUpdate(3);
                navController4.a("home", obj3);
                return y6.w_2.INSTANCE;
            case 12:
                this.navigator.c();
                return y6.w_2.INSTANCE;
            case 13:
                this.navigator.c();
                return y6.w_2.INSTANCE;
            case 14:
                this.navigator.c();
                return y6.w_2.INSTANCE;
            case 15:
                this.navigator.c();
                return y6.w_2.INSTANCE;
            case 16:
                this.navigator.c();
                return y6.w_2.INSTANCE;
            case 17:
                this.navigator.c();
                return y6.w_2.INSTANCE;
            case 18:
                this.navigator.c();
                return y6.w_2.INSTANCE;
            case 19:
                this.navigator.c();
                return y6.w_2.INSTANCE;
            default:
                this.navigator.c();
                return y6.w_2.INSTANCE;
        }
    }
}
