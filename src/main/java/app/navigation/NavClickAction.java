package app.navigation;

import android.content.Intent;
import android.net.Uri;

import androidx.compose.ui.text.font.ScreenActionLambda;

import app.common.Unit;
import app.navigation.core.NavController;
import app.navigation.core.NavigationHelper;
import functions.ClickAction;

/**
 * One click action per destination, with kind choosing the target. Most kinds return home. The
 * rest navigate to a named route and build a fresh options object on every click.
 */
public final class NavClickAction implements ClickAction {
    // Selects which navigation action invoke performs.
    public final int kind;
    public final NavController navController;

    public NavClickAction(NavController navController2, int i) {
        this.kind = i;
        this.navController = navController2;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.navController.navigateHome();
                return Unit.INSTANCE;
            case 1:
                this.navController.navigateHome();
                return Unit.INSTANCE;
            case 2:
                ScreenActionLambda barcodeOptions = new ScreenActionLambda(14);
                this.navController.navigate("barcode_scanner", barcodeOptions);
                return Unit.INSTANCE;
            case 3:
                this.navController.navigateHome();
                return Unit.INSTANCE;
            case 4:
                this.navController.navigateHome();
                return Unit.INSTANCE;
            case 5:
                this.navController.navigateHome();
                return Unit.INSTANCE;
            case 6:
                this.navController.navigateHome();
                return Unit.INSTANCE;
            case 7:
                this.navController.navigateHome();
                return Unit.INSTANCE;
            case 8:
                ScreenActionLambda pinSetupOptions = new ScreenActionLambda(22);
                this.navController.navigate("pin_setup", pinSetupOptions);
                return Unit.INSTANCE;
            case 9:
                this.navController.navigateHome();
                return Unit.INSTANCE;
            case 10:
                ScreenActionLambda inventoryOptions = new ScreenActionLambda(23);
                this.navController.navigate("inventory", inventoryOptions);
                return Unit.INSTANCE;
            case 11:
                // The ocr and manual_guide routes use RouteOptionsLambda, while the other named
                // routes use ScreenActionLambda.
                RouteOptionsLambda ocrOptions = new RouteOptionsLambda(1);
                this.navController.navigate("ocr", ocrOptions);
                return Unit.INSTANCE;
            case 12:
                ScreenActionLambda fuelOptions = new ScreenActionLambda(17);
                this.navController.navigate("fuel", fuelOptions);
                return Unit.INSTANCE;
            case 13:
                ScreenActionLambda warehouseOptions = new ScreenActionLambda(24);
                this.navController.navigate("warehouse", warehouseOptions);
                return Unit.INSTANCE;
            case 14:
                ScreenActionLambda obdOptions = new ScreenActionLambda(26);
                this.navController.navigate("obd", obdOptions);
                return Unit.INSTANCE;
            case 15:
                this.navController.navigateHome();
                return Unit.INSTANCE;
            case 16:
                this.navController.navigateHome();
                return Unit.INSTANCE;
            case 17:
                this.navController.navigateHome();
                return Unit.INSTANCE;
            case 18:
                this.navController.navigateHome();
                return Unit.INSTANCE;
            case 19:
                this.navController.navigateHome();
                return Unit.INSTANCE;
            case 20:
                // These routes go through NavigationHelper.navigateTo with no options object.
                NavigationHelper.navigateTo(this.navController, "robotics_lab");
                return Unit.INSTANCE;
            case 21:
                this.navController.navigateHome();
                return Unit.INSTANCE;
            case 22:
                this.navController.navigateHome();
                return Unit.INSTANCE;
            case 23:
                this.navController.navigateHome();
                return Unit.INSTANCE;
            case 24:
                NavigationHelper.navigateTo(this.navController, "login");
                return Unit.INSTANCE;
            case 25:
                NavigationHelper.navigateTo(this.navController, "payment");
                return Unit.INSTANCE;
            case 26:
                NavigationHelper navigationHelper = this.navController;
                // Catching Exception rather than only a missing-activity error also absorbs any
                // other launch failure, so the click always returns Unit.
                try {
                    navigationHelper.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://company.example")));
                } catch (Exception ignored) {
                    // No activity can open the link; nothing to do.
                }
                return Unit.INSTANCE;
            case 27:
                RouteOptionsLambda guideOptions = new RouteOptionsLambda(0);
                this.navController.navigate("manual_guide", guideOptions);
                return Unit.INSTANCE;
            case 28:
                this.navController.navigateHome();
                return Unit.INSTANCE;
            default:
                this.navController.navigateHome();
                return Unit.INSTANCE;
        }
    }
}
