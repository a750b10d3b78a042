/*
 * Click-style callback that either reports a held Uri or updates a MutableState, chosen by
 * variant. Variant 0 reports the state's Uri, 1 hands the callback an object wrapping the state,
 * and 2 and above store true or false before reporting it. The two-argument constructor is
 * shorthand for variant 0.
 */
package app.screens2;

import android.net.Uri;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UriStateCallback implements Function0 {
  public final int variant;

  public final Function1 callback;

  public final MutableState state;

  public UriStateCallback(int i, MutableState mutableState, Function1 callback) {
    this.variant = i;
    this.callback = callback;
    this.state = mutableState;
  }

  @Override
  public final Object invoke() {
    switch (variant) {
      case 0:
        Uri uri = (Uri) this.state.getValue();
        // A null Uri means none is held, so the callback is not called at all.
        if (uri != null) {
          this.callback.invoke(uri);
        }
        return Unit.INSTANCE;
      case 1:
        androidx.compose.foundation.text.contextmenu.provider.c_2 c2 =
            new androidx.compose.foundation.text.contextmenu.provider.c_2(this.state, 5);
        this.callback.invoke(c2);
        return Unit.INSTANCE;
      case 2:
        // The state is set before the callback runs, so the callback sees the new value in the
        // state too.
        Boolean boolValue = Boolean.TRUE;
        this.state.setValue(boolValue);
        this.callback.invoke(boolValue);
        return Unit.INSTANCE;
      default:
        Boolean boolValue2 = Boolean.FALSE;
        this.state.setValue(boolValue2);
        this.callback.invoke(boolValue2);
        return Unit.INSTANCE;
    }
  }

  /**
   * Fixes the variant at 0, the Uri case; note that the argument order differs from the
   * three-argument constructor.
   */
  public UriStateCallback(MutableState mutableState, Function1 callback) {
    this.variant = 0;
    this.state = mutableState;
    this.callback = callback;
  }
}
