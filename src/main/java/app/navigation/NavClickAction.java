/*
 * Acts as a no-argument click action whose kind, fixed at construction, picks one navigation step
 * on the held NavHostController. Many kinds pop the back stack. Others navigate to a named route
 * with a RouteOptionsLambda of a fixed kind, go through NavigationHelper.navigateTo, or start an
 * external VIEW intent. Each call performs its step once and returns Unit.INSTANCE, so the object
 * can fill any Function0 slot such as a button's onClick.
 */
package app.navigation;

import android.content.Intent;
import android.net.Uri;

import androidx.navigation.NavControllerContext;

import kotlin.Unit;
import androidx.navigation.NavHostController;
import app.navigation.core.NavigationHelper;
import kotlin.jvm.functions.Function0;

public final class NavClickAction implements Function0 {
    // Selects which navigation action invoke performs.
    public final int kind;
    public final NavHostController navController;

    /**
     * i becomes kind, and values outside 0 to 28 fall to the default branch, which pops the back
     * stack.
     */
    public NavClickAction(NavHostController navController2, int i) {
        this.kind = i;
        this.navController = navController2;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // popBackStack returns false when there is nothing to pop, and that result is
                // discarded, so a back press on an empty stack does nothing.
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 1:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 2:
                // Each click builds a fresh options object, and the number is the
                // RouteOptionsLambda kind paired with this route, e.g. 14 for barcode_scanner and
                // 22 for pin_setup.
                RouteOptionsLambda barcodeOptions = new RouteOptionsLambda(14);
                // The route string must match a destination registered with this controller's
                // graph, otherwise navigate throws rather than doing nothing.
                this.navController.navigate("barcode_scanner", barcodeOptions);
                return Unit.INSTANCE;
            case 3:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 4:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 5:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 6:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 7:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 8:
                RouteOptionsLambda pinSetupOptions = new RouteOptionsLambda(22);
                this.navController.navigate("pin_setup", pinSetupOptions);
                return Unit.INSTANCE;
            case 9:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 10:
                RouteOptionsLambda inventoryOptions = new RouteOptionsLambda(23);
                this.navController.navigate("inventory", inventoryOptions);
                return Unit.INSTANCE;
            case 11:
                // The ocr and manual_guide routes use RouteOptionsLambda, while the other named
                // routes use RouteOptionsLambda.
                RouteOptionsLambda ocrOptions = new RouteOptionsLambda(1);
                this.navController.navigate("ocr", ocrOptions);
                return Unit.INSTANCE;
            case 12:
                RouteOptionsLambda fuelOptions = new RouteOptionsLambda(17);
                this.navController.navigate("fuel", fuelOptions);
                return Unit.INSTANCE;
            case 13:
                RouteOptionsLambda warehouseOptions = new RouteOptionsLambda(24);
                this.navController.navigate("warehouse", warehouseOptions);
                return Unit.INSTANCE;
            case 14:
                RouteOptionsLambda obdOptions = new RouteOptionsLambda(26);
                this.navController.navigate("obd", obdOptions);
                return Unit.INSTANCE;
            case 15:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 16:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 17:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 18:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 19:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 20:
                // robotics_lab, login and payment go through NavigationHelper.navigateTo, so no
                // RouteOptionsLambda is built for them here.
                NavigationHelper.navigateTo(this.navController, "robotics_lab");
                return Unit.INSTANCE;
            case 21:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 22:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 23:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 24:
                NavigationHelper.navigateTo(this.navController, "login");
                return Unit.INSTANCE;
            case 25:
                NavigationHelper.navigateTo(this.navController, "payment");
                return Unit.INSTANCE;
            case 26:
                // Only the controller's Context is used, and the back stack is left unchanged
                // because the link opens outside the navigation graph.
                NavHostController navigationHelper = this.navController;
                try {
                    // Any exception from getting the context or starting the activity is
                    // swallowed, so the click returns Unit.INSTANCE either way.
                    NavControllerContext.getContext(navigationHelper).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://company.example")));
                } catch (Exception ignored) {
                    // No activity can open the link; nothing to do.
                }
                return Unit.INSTANCE;
            case 27:
                // manual_guide is reached only from kind 27 and uses options kind 0.
                RouteOptionsLambda guideOptions = new RouteOptionsLambda(0);
                this.navController.navigate("manual_guide", guideOptions);
                return Unit.INSTANCE;
            case 28:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            default:
                // Unknown kinds also land here, so a wrong kind gives a back press rather than an
                // exception.
                this.navController.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
