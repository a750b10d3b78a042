/*
 * Pointer input handler that passes four callbacks to detectDragGestures for the scope it
 * receives. SwarmStateSetter on state runs at drag start, SpeedCalculator with key, layout and
 * state runs at drag end, EmptyValueAction on layout runs on cancel, and the snapshots d_2 built
 * from source runs on each movement. Each call to invoke builds new callback objects.
 */
package app.screens2;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

public final class DragGestureHandler implements PointerInputEventHandler {
    public final MutableState state;
    public final float key;
    public final kotlin.jvm.functions.Function1 layout;
    public final kotlin.jvm.functions.Function1 source;

    public DragGestureHandler(MutableState state, float key, kotlin.jvm.functions.Function1 layout, kotlin.jvm.functions.Function1 source) {
        this.state = state;
        this.key = key;
        this.layout = layout;
        this.source = source;
    }

    @Override
    public final Object invoke(PointerInputScope scope, d7.d_2 continuation) {
        SwarmStateSetter onDragStart = new SwarmStateSetter(this.state, 7);
        SpeedCalculator onDragEnd = new SpeedCalculator(this.key, this.layout, this.state);
        EmptyValueAction onDragCancel = new EmptyValueAction(this.layout, 1);
        androidx.compose.runtime.snapshots.d_2 onDrag = new androidx.compose.runtime.snapshots.d_2(this.source, 15);
        Object result = DragGestureDetectorKt.detectDragGestures(scope, onDragStart, onDragEnd, onDragCancel, onDrag, continuation);
        // The suspended marker is returned unchanged so the caller can resume later. Any other
        // result means detection has finished, and Unit is returned.
        if (result == e7.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }
}
