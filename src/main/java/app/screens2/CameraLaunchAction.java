/*
 * Zero-argument action whose direction value picks between two camera-screen paths. Direction 0
 * resolves the hosting Activity and creates a timestamped JPEG in the camera import directory. It
 * exposes that file through FileProvider, parks the URI and a CaptureCallback in
 * PhotoCaptureState, and starts the system capture intent. Any other value passes the same
 * context, states, scope and helpers to restoreSavedPhoto.
 */
package app.screens2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.core.content.FileProvider;

import app.field.PhotoGeotagger;
import app.field.PhotoVault;
import app.field.ServerClock;
import kotlin.jvm.functions.Function0;
import app.util.ContextUtils;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;

import ru.prrsi.montazhnik.R;

public final class CameraLaunchAction implements Function0 {
    public final Context $context;
    public final CoroutineScope $scope;
    public final ServerClock $picker;
    public final PhotoGeotagger $fileHelper;
    public final MutableState $errorMessage$delegate;
    public final MutableState $pathState$delegate;
    public final MutableState $uriState$delegate;
    public final MutableState $captureState$delegate;
    /**
     * Branch selector: 0 opens the camera, and every other value restores a saved photo.
     */
    public final int $parityDirect;

    public CameraLaunchAction(Context context, MutableState pathState, MutableState uriState, MutableState captureState, CoroutineScope scope, ServerClock picker, PhotoGeotagger fileHelper, MutableState errorMessage, int direction) {
        this.$parityDirect = direction;
        this.$context = context;
        this.$pathState$delegate = pathState;
        this.$uriState$delegate = uriState;
        this.$captureState$delegate = captureState;
        this.$scope = scope;
        this.$picker = picker;
        this.$fileHelper = fileHelper;
        this.$errorMessage$delegate = errorMessage;
    }

    @Override
    public final Object invoke() {
        switch (this.$parityDirect) {
            case 0:
                {
                    Context context = this.$context;
                    // Without an Activity the branch does nothing and just returns Unit, because
                    // startActivityForResult needs one.
                    Activity activity = ContextUtils.findActivity(context);
                    if (activity != null) {
                        try {
                            File dir = PhotoVault.INSTANCE.getImportDir(context, "camera");
                            File photoFile = new File(dir, "capture_" + System.currentTimeMillis() + ".jpg");
                            // The authority must match the provider declared for the app.
                            // getUriForFile throws for a file outside that provider's configured
                            // paths, and the catch below handles it.
                            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", photoFile);
                            // Remembered until the camera activity returns its result
                            PhotoCaptureState.photoUri = uri;
                            PhotoCaptureState.photoLauncher = new CaptureCallback(photoFile, context, this.$pathState$delegate, this.$uriState$delegate, this.$captureState$delegate, this.$scope, this.$picker, this.$fileHelper, this.$errorMessage$delegate);
                            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                            // The output extra makes the camera app write the full image to the
                            // shared URI.
                            intent.putExtra("output", uri);
                            // The result returns to the Activity with request code 1007, which the
                            // result handler must match.
                            activity.startActivityForResult(intent, 1007);
                        } catch (Exception ex) {
                            // Both slots are filled before the launch, so a failed launch clears
                            // them. This keeps a later result from reaching a stale callback.
                            PhotoCaptureState.photoUri = null;
                            PhotoCaptureState.photoLauncher = null;
                            String message = ex.getMessage();
                            // A null exception message becomes an empty string, so the formatted
                            // resource never shows the text null.
                            this.$errorMessage$delegate.setValue(context.getString(R.string.camera_capture_error, message == null ? "" : message));
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                CameraScreenKt.restoreSavedPhoto(this.$context, this.$pathState$delegate, this.$uriState$delegate, this.$captureState$delegate, this.$scope, this.$picker, this.$fileHelper, this.$errorMessage$delegate);
                return kotlin.Unit.INSTANCE;
        }
    }
}
