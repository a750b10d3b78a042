/*
 * Starts acoustic recording when microphone permission is already held. Otherwise it asks the
 * system for permission and leaves a callback to resume once the answer arrives. The captured
 * scope, detector and three UI states go into AcousticScreenKt.startAcousticRecording on the
 * direct path, or into a MicrophoneAccessCheck coroutine on the deferred path.
 */
package app.screens2;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import app.field.AcousticDetector;
import app.util.ContextUtils;

public final class RecordAudioPermissionAction implements Function0 {

  public final Context $context;
  public final CoroutineScope $scope;
  public final boolean $micEnabled;
  public final AcousticDetector $viewModel;
  public final MutableState $errorState;
  public final MutableState $recordingState;
  public final MutableState $micState;

  public RecordAudioPermissionAction(
      Context context,
      CoroutineScope scope,
      boolean micEnabled,
      AcousticDetector viewModel,
      MutableState micState,
      MutableState recordingState,
      MutableState errorState) {
    this.$context = context;
    this.$scope = scope;
    this.$micEnabled = micEnabled;
    this.$viewModel = viewModel;
    this.$micState = micState;
    this.$recordingState = recordingState;
    this.$errorState = errorState;
  }

  @Override // Function0
  public final Object invoke() {
    Context context = this.$context;
    // A result of 0 means granted, and any other value takes the request path.
    if (androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0) {
      AcousticScreenKt.startAcousticRecording(
          this.$viewModel,
          this.$scope,
          this.$micEnabled,
          this.$micState,
          this.$recordingState,
          this.$errorState);
    } else {
      Activity activity = ContextUtils.findActivity(context);
      // When no Activity lies behind the context, nothing is requested and no callback is stored,
      // so the call ends with no visible effect.
      if (activity != null) {
        // Сохраняем отложенное действие и запрашиваем разрешение (код запроса 2003)
        final CoroutineScope scope = this.$scope;
        // The fields are copied into locals so that the callback captures these values rather than
        // this object.
        final boolean micEnabled = this.$micEnabled;
        final AcousticDetector viewModel = this.$viewModel;
        final MutableState micState = this.$micState;
        final MutableState recordingState = this.$recordingState;
        final MutableState errorState = this.$errorState;
        // On the answer, MicrophoneAccessCheck starts recording or reports the missing access.
        PermissionConstants.pendingAction = granted -> {
          kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
              kotlinx.coroutines.CoroutineStart.DEFAULT,
              new MicrophoneAccessCheck((Boolean) granted, micEnabled, viewModel, scope, micState, recordingState, errorState, null));
          return Unit.INSTANCE;
        };
        // The request is asynchronous, so this method returns before the user answers.
        activity.requestPermissions(new String[] {"android.permission.RECORD_AUDIO"}, 2003);
      }
    }
    return Unit.INSTANCE;
  }
}
