/*
 * Draws one small Compose element for many screens through a single Function2, with a fixed index
 * choosing the branch: a top app bar, an icon button or a text button. Each branch first lets the
 * composer skip the body when the change bits allow it, then wraps the drawing in optional trace
 * start and end calls, then reads prebuilt composable content from a per-screen holder class.
 * App-bar branches build a second instance of this class with another index and the same click
 * action, and remember it as the bar's navigation-icon slot. The button drawn inside the bar
 * therefore runs the click action given to the outer instance. Button branches hand that action
 * straight to the Material 3 button.
 */
package screens;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Top app bars and buttons of several screens; {@code index} picks which one is drawn.
 */
public final class LoginAppBar implements Function2 {
	/**
	 * Branch selector that invoke reads on every call, fixed at construction. Values 0 to 28 each
	 * have their own case, and every other value, negative or above 28, falls to the default
	 * branch. The app-bar branches here pair up as follows: 3 wraps 4, 6 wraps 5, 8 wraps 10, 13
	 * wraps 12, 15 wraps 16, 18 wraps 17, 19 wraps 20, 21 wraps 22, 23 wraps 24, 25 wraps 26, and
	 * 28 wraps 29, which lands in the default branch.
	 */
	public final int index;

	/**
	 * Click action passed to the Material 3 button in every button branch, and copied into the
	 * nested instance in every app-bar branch except case 0, which hands it to a ScreenBarLambda.
	 * invoke never calls it directly. It runs only when the drawn button reports a press.
	 */
	public final Function0 onClick;

	/**
	 * Both fields are final, so an instance always draws the same branch with the same action.
	 * Showing a different branch or action means building a new instance, as the app-bar cases do
	 * for their navigation slot.
	 */
	public LoginAppBar(int i, Function0 clickAction) {
		this.index = i;
		this.onClick = clickAction;
	}

	/**
	 * The first argument must be a Composer and the second a boxed Integer of change bits, or the
	 * casts throw ClassCastException. Every path returns Unit.INSTANCE, whether the body ran or was
	 * skipped.
	 */
	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Every case has the same shape: cast the arguments, run the skip check, start the trace
		// if one is recording, make one Material 3 call, end the trace, and return Unit. Only the
		// holder content, the trace key and, for app bars, the nested index differ.
		switch (this.index) {
    	    case 0: {
    	        // This cast and the unboxing on the next line run before anything is drawn. A
    	        // Composer of the wrong type throws ClassCastException, and a null change value
    	        // throws NullPointerException when unboxed.
    	        Composer composer = (Composer) obj;
    	        int intValue = ((Integer) obj2).intValue();
    	        // Two change bits equal to 2 mark the inputs as unchanged, and only then may
    	        // shouldExecute report false. On that path skipToGroupEnd is required so the
    	        // composer moves past the slots this group wrote earlier instead of leaving them
    	        // unread. Bit 0 of the change value is passed along as the second argument.
    	        if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
    	            composer.skipToGroupEnd();
    	            return Unit.INSTANCE;
    	        }
    	        // Trace events are recorded only while a trace is in progress. The skip path
    	        // returns before this start call, so a start is never left without its matching
    	        // end below.
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventStart(37877489, intValue, -1, "ru.prrsi.montazhnik.ui.screens.HardwareScreen.<anonymous> (HardwareScreen.kt:76)");
    	        }
    	        // The getClass result is discarded. The line only dereferences the holder
    	        // singleton before its static lambda field is read.
    	        HardwareScreenLambdas.INSTANCE.getClass();
    	        // Draws a top app bar with the hardware holder's first lambda as title. The third
    	        // argument, the navigation-icon slot, is a remembered ScreenBarLambda built with
    	        // index 29 and this instance's click action; what it draws is defined in that
    	        // class. rememberComposableLambda keeps one wrapper under its key across
    	        // recompositions and refreshes its block, so recomposition reuses the wrapper
    	        // instead of allocating a new one.
    	        AppBarKt.TopAppBar_GHTll3U(HardwareScreenLambdas.firstLambda, null, ComposableLambdaKt.rememberComposableLambda(1998005995, true, new ScreenBarLambda(29, this.onClick), composer, 54), null, 0.0f, null, null, null, composer, 390, 250);
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventEnd();
    	        }
    	        return Unit.INSTANCE;
    	    }
    	    // Cases 1 and 2 each draw one text button of the exit confirmation dialog. Both pass
    	    // the same onClick field, so two dialog buttons that need different actions must come
    	    // from two instances built with different actions. Only the label content differs
    	    // between the two cases.
    	    case 1: {
    	        Composer composer2 = (Composer) obj;
    	        int intValue2 = ((Integer) obj2).intValue();
    	        if (!composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
    	            composer2.skipToGroupEnd();
    	            return Unit.INSTANCE;
    	        }
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventStart(1680603707, intValue2, -1, "ru.prrsi.montazhnik.ui.screens.ExitConfirmationDialog.<anonymous> (HomeScreen.kt:573)");
    	        }
    	        HomeScreenLambdas.INSTANCE.getClass();
    	        ComposableLambda composableLambda = HomeScreenLambdas.exitDialogFirstButtonLabel;
    	        // The holder's label lambda is the tenth argument, the button's content slot. The
    	        // arguments before it, other than the click action, are left for the library to
    	        // fill with its defaults.
    	        ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, composableLambda, composer2, 805306368, 510);
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventEnd();
    	        }
    	        return Unit.INSTANCE;
    	    }
    	    // Mirror of case 1 with the second label. The trace key differs, so the two buttons
    	    // appear as separate events in a recorded trace.
    	    case 2: {
    	        Composer composer3 = (Composer) obj;
    	        int intValue3 = ((Integer) obj2).intValue();
    	        if (!composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
    	            composer3.skipToGroupEnd();
    	            return Unit.INSTANCE;
    	        }
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventStart(-1667325703, intValue3, -1, "ru.prrsi.montazhnik.ui.screens.ExitConfirmationDialog.<anonymous> (HomeScreen.kt:582)");
    	        }
    	        HomeScreenLambdas.INSTANCE.getClass();
    	        ComposableLambda composableLambda2 = HomeScreenLambdas.exitDialogSecondButtonLabel;
    	        ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, composableLambda2, composer3, 805306368, 510);
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventEnd();
    	        }
    	        return Unit.INSTANCE;
    	    }
    	    // App bar whose title is the hybrid-architecture holder's card lambda. Its navigation
    	    // slot is a nested instance with index 4.
    	    case 3: {
    	        Composer composer4 = (Composer) obj;
    	        int intValue4 = ((Integer) obj2).intValue();
    	        if (!composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
    	            composer4.skipToGroupEnd();
    	            return Unit.INSTANCE;
    	        }
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventStart(1478193315, intValue4, -1, "ru.prrsi.montazhnik.ui.screens.HybridArchitectureScreen.<anonymous> (HybridArchitectureScreen.kt:60)");
    	        }
    	        HybridArchitectureScreenLambdas.INSTANCE.getClass();
    	        // The remember key given here equals the trace key that case 4 reports, the same
    	        // pairing every app-bar case keeps with its nested branch. Worked path: invoke on
    	        // index 3 calls TopAppBar, and the bar then invokes new LoginAppBar(4, onClick)
    	        // with its own composer and change bits. That reaches IconButton(onClick,
    	        // listLambda), so a press on the bar's icon runs the action given to the index-3
    	        // instance.
    	        AppBarKt.TopAppBar_GHTll3U(HybridArchitectureScreenLambdas.cardLambda, null, ComposableLambdaKt.rememberComposableLambda(1927471005, true, new LoginAppBar(4, this.onClick), composer4, 54), null, 0.0f, null, null, null, composer4, 390, 250);
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventEnd();
    	        }
    	        return Unit.INSTANCE;
    	    }
    	    // Leaf branch reached from case 3. It builds no further instance, so the nesting is
    	    // only ever one level deep.
    	    case 4: {
    	        Composer composer5 = (Composer) obj;
    	        int intValue5 = ((Integer) obj2).intValue();
    	        if (!composer5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
    	            composer5.skipToGroupEnd();
    	            return Unit.INSTANCE;
    	        }
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventStart(1927471005, intValue5, -1, "ru.prrsi.montazhnik.ui.screens.HybridArchitectureScreen.<anonymous>.<anonymous> (HybridArchitectureScreen.kt:63)");
    	        }
    	        HybridArchitectureScreenLambdas.INSTANCE.getClass();
    	        ComposableLambda composableLambda3 = HybridArchitectureScreenLambdas.listLambda;
    	        // The seventh argument is the IconButton content slot. The icon drawn is whatever
    	        // the holder's listLambda renders, and the click action is the one copied from the
    	        // outer app-bar instance.
    	        IconButtonKt.IconButton(this.onClick, null, false, null, null, null, composableLambda3, composer5, 1572864, 62);
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventEnd();
    	        }
    	        return Unit.INSTANCE;
    	    }
    	    // Navigation icon for the job-stack bar, reached from case 6. Here the inner index is
    	    // lower than the outer one, so index order says nothing about nesting.
    	    case 5: {
    	        Composer composer6 = (Composer) obj;
    	        int intValue6 = ((Integer) obj2).intValue();
    	        if (!composer6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
    	            composer6.skipToGroupEnd();
    	            return Unit.INSTANCE;
    	        }
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventStart(-2130342363, intValue6, -1, "ru.prrsi.montazhnik.ui.screens.JobStackScreen.<anonymous>.<anonymous> (JobStackScreen.kt:99)");
    	        }
    	        JobStackScreenLambdas.INSTANCE.getClass();
    	        ComposableLambda composableLambda4 = JobStackScreenLambdas.secondaryButton;
    	        // The holder's secondaryButton lambda fills the content slot. The press runs the
    	        // action the index-6 instance was built with.
    	        IconButtonKt.IconButton(this.onClick, null, false, null, null, null, composableLambda4, composer6, 1572864, 62);
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventEnd();
    	        }
    	        return Unit.INSTANCE;
    	    }
    	    // App bar for the job-stack screen. The title is the holder's primaryButton lambda and
    	    // the navigation slot is case 5.
    	    case 6: {
    	        Composer composer7 = (Composer) obj;
    	        int intValue7 = ((Integer) obj2).intValue();
    	        if (!composer7.shouldExecute((intValue7 & 3) != 2, intValue7 & 1)) {
    	            composer7.skipToGroupEnd();
    	            return Unit.INSTANCE;
    	        }
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventStart(204496427, intValue7, -1, "ru.prrsi.montazhnik.ui.screens.JobStackScreen.<anonymous> (JobStackScreen.kt:96)");
    	        }
    	        JobStackScreenLambdas.INSTANCE.getClass();
    	        // The key -2130342363 matches the trace key in case 5, which keeps the remembered
    	        // slot tied to the branch it draws.
    	        AppBarKt.TopAppBar_GHTll3U(JobStackScreenLambdas.primaryButton, null, ComposableLambdaKt.rememberComposableLambda(-2130342363, true, new LoginAppBar(5, this.onClick), composer7, 54), null, 0.0f, null, null, null, composer7, 390, 250);
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventEnd();
    	        }
    	        return Unit.INSTANCE;
    	    }
    	    // Icon button with the login holder's banner content. No case in this class builds
    	    // index 7, so instances with this index come straight from the caller rather than from
    	    // a nested app bar.
    	    case 7: {
    	        Composer composer8 = (Composer) obj;
    	        int intValue8 = ((Integer) obj2).intValue();
    	        if (!composer8.shouldExecute((intValue8 & 3) != 2, intValue8 & 1)) {
    	            composer8.skipToGroupEnd();
    	            return Unit.INSTANCE;
    	        }
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventStart(-197179837, intValue8, -1, "ru.prrsi.montazhnik.ui.screens.LoginScreen.<anonymous>.<anonymous> (LoginScreen.kt:141)");
    	        }
    	        LoginScreenLambdas.INSTANCE.getClass();
    	        ComposableLambda composableLambda5 = LoginScreenLambdas.banner;
    	        IconButtonKt.IconButton(this.onClick, null, false, null, null, null, composableLambda5, composer8, 1572864, 62);
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventEnd();
    	        }
    	        return Unit.INSTANCE;
    	    }
    	    // App bar with the guide title. Its navigation slot jumps to index 10 and skips 9,
    	    // which is a separate section button.
    	    case 8: {
    	        Composer composer9 = (Composer) obj;
    	        int intValue9 = ((Integer) obj2).intValue();
    	        if (!composer9.shouldExecute((intValue9 & 3) != 2, intValue9 & 1)) {
    	            composer9.skipToGroupEnd();
    	            return Unit.INSTANCE;
    	        }
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventStart(1736066317, intValue9, -1, "ru.prrsi.montazhnik.ui.screens.ManualGuideScreen.<anonymous> (ManualGuideScreen.kt:55)");
    	        }
    	        ManualGuideScreenLambdas.INSTANCE.getClass();
    	        // The remember key 1604219655 is the trace key reported in case 10.
    	        AppBarKt.TopAppBar_GHTll3U(ManualGuideScreenLambdas.guideTitle, null, ComposableLambdaKt.rememberComposableLambda(1604219655, true, new LoginAppBar(10, this.onClick), composer9, 54), null, 0.0f, null, null, null, composer9, 390, 250);
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventEnd();
    	        }
    	        return Unit.INSTANCE;
    	    }
    	    // Section button icon of the manual guide. No case here nests index 9, so the caller
    	    // constructs it directly with its own action.
    	    case 9: {
    	        Composer composer10 = (Composer) obj;
    	        int intValue10 = ((Integer) obj2).intValue();
    	        if (!composer10.shouldExecute((intValue10 & 3) != 2, intValue10 & 1)) {
    	            composer10.skipToGroupEnd();
    	            return Unit.INSTANCE;
    	        }
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventStart(668007715, intValue10, -1, "ru.prrsi.montazhnik.ui.screens.ManualGuideSectionScreen.<anonymous>.<anonymous> (ManualGuideScreen.kt:178)");
    	        }
    	        ManualGuideScreenLambdas.INSTANCE.getClass();
    	        ComposableLambda composableLambda6 = ManualGuideScreenLambdas.sectionButtonIcon;
    	        IconButtonKt.IconButton(this.onClick, null, false, null, null, null, composableLambda6, composer10, 1572864, 62);
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventEnd();
    	        }
    	        return Unit.INSTANCE;
    	    }
    	    // Navigation icon of the guide app bar, reached from case 8 with the outer instance's
    	    // click action.
    	    case 10: {
    	        Composer composer11 = (Composer) obj;
    	        int intValue11 = ((Integer) obj2).intValue();
    	        if (!composer11.shouldExecute((intValue11 & 3) != 2, intValue11 & 1)) {
    	            composer11.skipToGroupEnd();
    	            return Unit.INSTANCE;
    	        }
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventStart(1604219655, intValue11, -1, "ru.prrsi.montazhnik.ui.screens.ManualGuideScreen.<anonymous>.<anonymous> (ManualGuideScreen.kt:58)");
    	        }
    	        ManualGuideScreenLambdas.INSTANCE.getClass();
    	        ComposableLambda composableLambda7 = ManualGuideScreenLambdas.guideNavigationIcon;
    	        IconButtonKt.IconButton(this.onClick, null, false, null, null, null, composableLambda7, composer11, 1572864, 62);
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventEnd();
    	        }
    	        return Unit.INSTANCE;
    	    }
    	    // Article button icon of the manual guide. Like 7, 9, 14 and 27, this index is not
    	    // created by any branch in this class.
    	    case 11: {
    	        Composer composer12 = (Composer) obj;
    	        int intValue12 = ((Integer) obj2).intValue();
    	        if (!composer12.shouldExecute((intValue12 & 3) != 2, intValue12 & 1)) {
    	            composer12.skipToGroupEnd();
    	            return Unit.INSTANCE;
    	        }
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventStart(-1145112822, intValue12, -1, "ru.prrsi.montazhnik.ui.screens.ManualGuideArticleScreen.<anonymous>.<anonymous> (ManualGuideScreen.kt:261)");
    	        }
    	        ManualGuideScreenLambdas.INSTANCE.getClass();
    	        ComposableLambda composableLambda8 = ManualGuideScreenLambdas.articleButtonIcon;
    	        IconButtonKt.IconButton(this.onClick, null, false, null, null, null, composableLambda8, composer12, 1572864, 62);
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventEnd();
    	        }
    	        return Unit.INSTANCE;
    	    }
    	    // Navigation icon of the section app bar, reached from case 13. It draws a different
    	    // holder lambda than case 9, although both belong to the same section view.
    	    case 12: {
    	        Composer composer13 = (Composer) obj;
    	        int intValue13 = ((Integer) obj2).intValue();
    	        if (!composer13.shouldExecute((intValue13 & 3) != 2, intValue13 & 1)) {
    	            composer13.skipToGroupEnd();
    	            return Unit.INSTANCE;
    	        }
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventStart(419294888, intValue13, -1, "ru.prrsi.montazhnik.ui.screens.ManualGuideSectionScreen.<anonymous>.<anonymous> (ManualGuideScreen.kt:158)");
    	        }
    	        ManualGuideScreenLambdas.INSTANCE.getClass();
    	        ComposableLambda composableLambda9 = ManualGuideScreenLambdas.sectionNavigationIcon;
    	        IconButtonKt.IconButton(this.onClick, null, false, null, null, null, composableLambda9, composer13, 1572864, 62);
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventEnd();
    	        }
    	        return Unit.INSTANCE;
    	    }
    	    // Section app bar. The title comes from the guide holder's sectionTitle and the
    	    // navigation slot is case 12.
    	    case 13: {
    	        Composer composer14 = (Composer) obj;
    	        int intValue14 = ((Integer) obj2).intValue();
    	        if (!composer14.shouldExecute((intValue14 & 3) != 2, intValue14 & 1)) {
    	            composer14.skipToGroupEnd();
    	            return Unit.INSTANCE;
    	        }
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventStart(-230966174, intValue14, -1, "ru.prrsi.montazhnik.ui.screens.ManualGuideSectionScreen.<anonymous> (ManualGuideScreen.kt:155)");
    	        }
    	        ManualGuideScreenLambdas.INSTANCE.getClass();
    	        // The key 419294888 equals case 12's trace key, and the nested instance carries
    	        // the same onClick unchanged.
    	        AppBarKt.TopAppBar_GHTll3U(ManualGuideScreenLambdas.sectionTitle, null, ComposableLambdaKt.rememberComposableLambda(419294888, true, new LoginAppBar(12, this.onClick), composer14, 54), null, 0.0f, null, null, null, composer14, 390, 250);
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventEnd();
    	        }
    	        return Unit.INSTANCE;
    	    }
    	    // Mentor icon button, built only by the caller. The press runs whatever action that
    	    // caller supplied.
    	    case 14: {
    	        Composer composer15 = (Composer) obj;
    	        int intValue15 = ((Integer) obj2).intValue();
    	        if (!composer15.shouldExecute((intValue15 & 3) != 2, intValue15 & 1)) {
    	            composer15.skipToGroupEnd();
    	            return Unit.INSTANCE;
    	        }
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventStart(-1829417499, intValue15, -1, "ru.prrsi.montazhnik.ui.screens.MentorScreen.<anonymous>.<anonymous> (MentorScreen.kt:130)");
    	        }
    	        MentorScreenLambdas.INSTANCE.getClass();
    	        ComposableLambda composableLambda10 = MentorScreenLambdas.mentorButtonIcon;
    	        IconButtonKt.IconButton(this.onClick, null, false, null, null, null, composableLambda10, composer15, 1572864, 62);
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventEnd();
    	        }
    	        return Unit.INSTANCE;
    	    }
    	    // App bar of the mesh-power screen. The holder's dialogTitleLambda is the title and
    	    // case 16 is the navigation slot.
    	    case 15: {
    	        Composer composer16 = (Composer) obj;
    	        int intValue16 = ((Integer) obj2).intValue();
    	        if (!composer16.shouldExecute((intValue16 & 3) != 2, intValue16 & 1)) {
    	            composer16.skipToGroupEnd();
    	            return Unit.INSTANCE;
    	        }
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventStart(-1961472639, intValue16, -1, "ru.prrsi.montazhnik.ui.screens.MeshPowerScreen.<anonymous> (MeshPowerScreen.kt:46)");
    	        }
    	        MeshPowerScreenLambdas.INSTANCE.getClass();
    	        // The key 526345979 matches case 16's trace key.
    	        AppBarKt.TopAppBar_GHTll3U(MeshPowerScreenLambdas.dialogTitleLambda, null, ComposableLambdaKt.rememberComposableLambda(526345979, true, new LoginAppBar(16, this.onClick), composer16, 54), null, 0.0f, null, null, null, composer16, 390, 250);
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventEnd();
    	        }
    	        return Unit.INSTANCE;
    	    }
    	    // Navigation icon of the mesh-power bar. The holder's dialogBodyLambda is the icon
    	    // content.
    	    case 16: {
    	        Composer composer17 = (Composer) obj;
    	        int intValue17 = ((Integer) obj2).intValue();
    	        if (!composer17.shouldExecute((intValue17 & 3) != 2, intValue17 & 1)) {
    	            composer17.skipToGroupEnd();
    	            return Unit.INSTANCE;
    	        }
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventStart(526345979, intValue17, -1, "ru.prrsi.montazhnik.ui.screens.MeshPowerScreen.<anonymous>.<anonymous> (MeshPowerScreen.kt:49)");
    	        }
    	        MeshPowerScreenLambdas.INSTANCE.getClass();
    	        ComposableLambda composableLambda11 = MeshPowerScreenLambdas.dialogBodyLambda;
    	        IconButtonKt.IconButton(this.onClick, null, false, null, null, null, composableLambda11, composer17, 1572864, 62);
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventEnd();
    	        }
    	        return Unit.INSTANCE;
    	    }
    	    // Navigation icon of the OCR bar, reached from case 18, whose index is one higher.
    	    case 17: {
    	        Composer composer18 = (Composer) obj;
    	        int intValue18 = ((Integer) obj2).intValue();
    	        if (!composer18.shouldExecute((intValue18 & 3) != 2, intValue18 & 1)) {
    	            composer18.skipToGroupEnd();
    	            return Unit.INSTANCE;
    	        }
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventStart(509407291, intValue18, -1, "ru.prrsi.montazhnik.ui.screens.OcrScreen.<anonymous>.<anonymous> (OcrScreen.kt:118)");
    	        }
    	        OcrScreenLambdas.INSTANCE.getClass();
    	        ComposableLambda composableLambda12 = OcrScreenLambdas.ocrNavigationIcon;
    	        IconButtonKt.IconButton(this.onClick, null, false, null, null, null, composableLambda12, composer18, 1572864, 62);
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventEnd();
    	        }
    	        return Unit.INSTANCE;
    	    }
    	    // OCR app bar. The title is ocrTitle and the navigation slot is case 17, remembered
    	    // under that case's trace key.
    	    case 18: {
    	        Composer composer19 = (Composer) obj;
    	        int intValue19 = ((Integer) obj2).intValue();
    	        if (!composer19.shouldExecute((intValue19 & 3) != 2, intValue19 & 1)) {
    	            composer19.skipToGroupEnd();
    	            return Unit.INSTANCE;
    	        }
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventStart(814018497, intValue19, -1, "ru.prrsi.montazhnik.ui.screens.OcrScreen.<anonymous> (OcrScreen.kt:115)");
    	        }
    	        OcrScreenLambdas.INSTANCE.getClass();
    	        AppBarKt.TopAppBar_GHTll3U(OcrScreenLambdas.ocrTitle, null, ComposableLambdaKt.rememberComposableLambda(509407291, true, new LoginAppBar(17, this.onClick), composer19, 54), null, 0.0f, null, null, null, composer19, 390, 250);
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventEnd();
    	        }
    	        return Unit.INSTANCE;
    	    }
    	    // App bar of the offline-queue screen, with its navigation slot at index 20.
    	    case 19: {
    	        Composer composer20 = (Composer) obj;
    	        int intValue20 = ((Integer) obj2).intValue();
    	        if (!composer20.shouldExecute((intValue20 & 3) != 2, intValue20 & 1)) {
    	            composer20.skipToGroupEnd();
    	            return Unit.INSTANCE;
    	        }
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventStart(-503067675, intValue20, -1, "ru.prrsi.montazhnik.ui.screens.OfflineQueueScreen.<anonymous> (OfflineQueueScreen.kt:51)");
    	        }
    	        OfflineQueueScreenLambdas.INSTANCE.getClass();
    	        // The key 219046367 matches case 20's trace key, and onClick passes through
    	        // unchanged.
    	        AppBarKt.TopAppBar_GHTll3U(OfflineQueueScreenLambdas.queueTitle, null, ComposableLambdaKt.rememberComposableLambda(219046367, true, new LoginAppBar(20, this.onClick), composer20, 54), null, 0.0f, null, null, null, composer20, 390, 250);
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventEnd();
    	        }
    	        return Unit.INSTANCE;
    	    }
    	    // Navigation icon of the offline-queue bar.
    	    case 20: {
    	        Composer composer21 = (Composer) obj;
    	        int intValue21 = ((Integer) obj2).intValue();
    	        if (!composer21.shouldExecute((intValue21 & 3) != 2, intValue21 & 1)) {
    	            composer21.skipToGroupEnd();
    	            return Unit.INSTANCE;
    	        }
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventStart(219046367, intValue21, -1, "ru.prrsi.montazhnik.ui.screens.OfflineQueueScreen.<anonymous>.<anonymous> (OfflineQueueScreen.kt:54)");
    	        }
    	        OfflineQueueScreenLambdas.INSTANCE.getClass();
    	        ComposableLambda composableLambda13 = OfflineQueueScreenLambdas.queueNavigationIcon;
    	        IconButtonKt.IconButton(this.onClick, null, false, null, null, null, composableLambda13, composer21, 1572864, 62);
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventEnd();
    	        }
    	        return Unit.INSTANCE;
    	    }
    	    // App bar of the import screen. The holder's titleLambda is the title and case 22 is
    	    // the navigation slot.
    	    case 21: {
    	        Composer composer22 = (Composer) obj;
    	        int intValue22 = ((Integer) obj2).intValue();
    	        if (!composer22.shouldExecute((intValue22 & 3) != 2, intValue22 & 1)) {
    	            composer22.skipToGroupEnd();
    	            return Unit.INSTANCE;
    	        }
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventStart(-1742288815, intValue22, -1, "ru.prrsi.montazhnik.ui.screens.OtdrImportScreen.<anonymous> (OtdrImportScreen.kt:68)");
    	        }
    	        OtdrImportScreenLambdas.INSTANCE.getClass();
    	        // The key 1049586507 matches case 22's trace key.
    	        AppBarKt.TopAppBar_GHTll3U(OtdrImportScreenLambdas.titleLambda, null, ComposableLambdaKt.rememberComposableLambda(1049586507, true, new LoginAppBar(22, this.onClick), composer22, 54), null, 0.0f, null, null, null, composer22, 390, 250);
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventEnd();
    	        }
    	        return Unit.INSTANCE;
    	    }
    	    // Navigation icon of the import bar. The holder's contentLambda is its icon.
    	    case 22: {
    	        Composer composer23 = (Composer) obj;
    	        int intValue23 = ((Integer) obj2).intValue();
    	        if (!composer23.shouldExecute((intValue23 & 3) != 2, intValue23 & 1)) {
    	            composer23.skipToGroupEnd();
    	            return Unit.INSTANCE;
    	        }
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventStart(1049586507, intValue23, -1, "ru.prrsi.montazhnik.ui.screens.OtdrImportScreen.<anonymous>.<anonymous> (OtdrImportScreen.kt:71)");
    	        }
    	        OtdrImportScreenLambdas.INSTANCE.getClass();
    	        ComposableLambda composableLambda14 = OtdrImportScreenLambdas.contentLambda;
    	        IconButtonKt.IconButton(this.onClick, null, false, null, null, null, composableLambda14, composer23, 1572864, 62);
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventEnd();
    	        }
    	        return Unit.INSTANCE;
    	    }
    	    // App bar of the simulator screen, with its navigation slot at index 24.
    	    case 23: {
    	        Composer composer24 = (Composer) obj;
    	        int intValue24 = ((Integer) obj2).intValue();
    	        if (!composer24.shouldExecute((intValue24 & 3) != 2, intValue24 & 1)) {
    	            composer24.skipToGroupEnd();
    	            return Unit.INSTANCE;
    	        }
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventStart(-780925663, intValue24, -1, "ru.prrsi.montazhnik.ui.screens.OtdrSimulatorScreen.<anonymous> (OtdrSimulatorScreen.kt:45)");
    	        }
    	        OtdrSimulatorScreenLambdas.INSTANCE.getClass();
    	        // The key 1680934043 matches case 24's trace key.
    	        AppBarKt.TopAppBar_GHTll3U(OtdrSimulatorScreenLambdas.simulatorTitle, null, ComposableLambdaKt.rememberComposableLambda(1680934043, true, new LoginAppBar(24, this.onClick), composer24, 54), null, 0.0f, null, null, null, composer24, 390, 250);
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventEnd();
    	        }
    	        return Unit.INSTANCE;
    	    }
    	    // Navigation icon of the simulator bar.
    	    case 24: {
    	        Composer composer25 = (Composer) obj;
    	        int intValue25 = ((Integer) obj2).intValue();
    	        if (!composer25.shouldExecute((intValue25 & 3) != 2, intValue25 & 1)) {
    	            composer25.skipToGroupEnd();
    	            return Unit.INSTANCE;
    	        }
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventStart(1680934043, intValue25, -1, "ru.prrsi.montazhnik.ui.screens.OtdrSimulatorScreen.<anonymous>.<anonymous> (OtdrSimulatorScreen.kt:48)");
    	        }
    	        OtdrSimulatorScreenLambdas.INSTANCE.getClass();
    	        ComposableLambda composableLambda15 = OtdrSimulatorScreenLambdas.simulatorNavigationIcon;
    	        IconButtonKt.IconButton(this.onClick, null, false, null, null, null, composableLambda15, composer25, 1572864, 62);
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventEnd();
    	        }
    	        return Unit.INSTANCE;
    	    }
    	    // App bar of the payment screen, with its navigation slot at index 26.
    	    case 25: {
    	        Composer composer26 = (Composer) obj;
    	        int intValue26 = ((Integer) obj2).intValue();
    	        if (!composer26.shouldExecute((intValue26 & 3) != 2, intValue26 & 1)) {
    	            composer26.skipToGroupEnd();
    	            return Unit.INSTANCE;
    	        }
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventStart(-49934515, intValue26, -1, "ru.prrsi.montazhnik.ui.screens.PaymentScreen.<anonymous> (PaymentScreen.kt:90)");
    	        }
    	        PaymentScreenLambdas.INSTANCE.getClass();
    	        // The key 672179527 matches case 26's trace key.
    	        AppBarKt.TopAppBar_GHTll3U(PaymentScreenLambdas.paymentTitle, null, ComposableLambdaKt.rememberComposableLambda(672179527, true, new LoginAppBar(26, this.onClick), composer26, 54), null, 0.0f, null, null, null, composer26, 390, 250);
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventEnd();
    	        }
    	        return Unit.INSTANCE;
    	    }
    	    // Navigation icon of the payment bar.
    	    case 26: {
    	        Composer composer27 = (Composer) obj;
    	        int intValue27 = ((Integer) obj2).intValue();
    	        if (!composer27.shouldExecute((intValue27 & 3) != 2, intValue27 & 1)) {
    	            composer27.skipToGroupEnd();
    	            return Unit.INSTANCE;
    	        }
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventStart(672179527, intValue27, -1, "ru.prrsi.montazhnik.ui.screens.PaymentScreen.<anonymous>.<anonymous> (PaymentScreen.kt:93)");
    	        }
    	        PaymentScreenLambdas.INSTANCE.getClass();
    	        ComposableLambda composableLambda16 = PaymentScreenLambdas.paymentNavigationIcon;
    	        IconButtonKt.IconButton(this.onClick, null, false, null, null, null, composableLambda16, composer27, 1572864, 62);
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventEnd();
    	        }
    	        return Unit.INSTANCE;
    	    }
    	    // Icon button with the PIN-setup holder's pinInfoPreview content. No branch here nests
    	    // it.
    	    case 27: {
    	        Composer composer28 = (Composer) obj;
    	        int intValue28 = ((Integer) obj2).intValue();
    	        if (!composer28.shouldExecute((intValue28 & 3) != 2, intValue28 & 1)) {
    	            composer28.skipToGroupEnd();
    	            return Unit.INSTANCE;
    	        }
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventStart(-276642301, intValue28, -1, "ru.prrsi.montazhnik.ui.screens.PinSetupScreen.<anonymous>.<anonymous> (PinSetupScreen.kt:119)");
    	        }
    	        PinSetupScreenLambdas.INSTANCE.getClass();
    	        ComposableLambda composableLambda17 = PinSetupScreenLambdas.pinInfoPreview;
    	        IconButtonKt.IconButton(this.onClick, null, false, null, null, null, composableLambda17, composer28, 1572864, 62);
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventEnd();
    	        }
    	        return Unit.INSTANCE;
    	    }
    	    // App bar of the predictive screen. Its nested index 29 has no case of its own, so the
    	    // default branch draws it.
    	    case 28: {
    	        Composer composer29 = (Composer) obj;
    	        int intValue29 = ((Integer) obj2).intValue();
    	        if (!composer29.shouldExecute((intValue29 & 3) != 2, intValue29 & 1)) {
    	            composer29.skipToGroupEnd();
    	            return Unit.INSTANCE;
    	        }
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventStart(-680361533, intValue29, -1, "ru.prrsi.montazhnik.ui.screens.PredictiveScreen.<anonymous> (PredictiveScreen.kt:63)");
    	        }
    	        PredictiveScreenLambdas.INSTANCE.getClass();
    	        // The key 2111513789 matches the trace key in the default branch.
    	        AppBarKt.TopAppBar_GHTll3U(PredictiveScreenLambdas.predictiveTitle, null, ComposableLambdaKt.rememberComposableLambda(2111513789, true, new LoginAppBar(29, this.onClick), composer29, 54), null, 0.0f, null, null, null, composer29, 390, 250);
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventEnd();
    	        }
    	        return Unit.INSTANCE;
    	    }
    	    // Catches index 29 and every value outside 0 to 28. For example, 30 or -1 also draw
    	    // the predictive navigation icon instead of failing, so a wrong index shows up only as
    	    // the wrong icon on screen.
    	    default: {
    	        Composer composer30 = (Composer) obj;
    	        int intValue30 = ((Integer) obj2).intValue();
    	        if (!composer30.shouldExecute((intValue30 & 3) != 2, intValue30 & 1)) {
    	            composer30.skipToGroupEnd();
    	            return Unit.INSTANCE;
    	        }
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventStart(2111513789, intValue30, -1, "ru.prrsi.montazhnik.ui.screens.PredictiveScreen.<anonymous>.<anonymous> (PredictiveScreen.kt:66)");
    	        }
    	        PredictiveScreenLambdas.INSTANCE.getClass();
    	        ComposableLambda composableLambda18 = PredictiveScreenLambdas.predictiveNavigationIcon;
    	        // The content slot receives predictiveNavigationIcon. The press runs this
    	        // instance's onClick, which for the index-28 bar is the action given to that bar.
    	        IconButtonKt.IconButton(this.onClick, null, false, null, null, null, composableLambda18, composer30, 1572864, 62);
    	        if (ComposerKt.isTraceInProgress()) {
    	            ComposerKt.traceEventEnd();
    	        }
    	        return Unit.INSTANCE;
    	    }
    	}
    }
}
