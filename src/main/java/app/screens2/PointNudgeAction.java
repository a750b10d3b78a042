/*
 * Applies one fixed step to the demo pose. The base pose is read from the position state, a moved
 * copy is stored on the grid, and syncState is then called with the grid and both states. The grid
 * is written first so syncState sees the new pose.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import app.navigation2.OccupancyGrid;
import app.navigation2.Pose2D;

public final class PointNudgeAction implements Function0 {
    public final OccupancyGrid $mapModel;
    public final MutableState<Pose2D> $positionState;
    public final MutableState<String> $errorState;
    /**
     * 0 moves +0.3 along x, 1 turns by −0.26 rad, 2 turns by +0.26 rad, and any other value moves
     * −0.3 along x.
     */
    public final int $parityDirect;

    public PointNudgeAction(OccupancyGrid mapModel, MutableState<Pose2D> positionState, MutableState<String> errorState, int direction) {
        this.$parityDirect = direction;
        this.$mapModel = mapModel;
        this.$positionState = positionState;
        this.$errorState = errorState;
    }

    @Override
    public final Object invoke() {
        switch (this.$parityDirect) {
            case 0:
                {
                    // Move forward along x
                    Pose2D current = this.$positionState.getValue();
                    // The step ignores the heading, e.g. (2.0, 1.0, 1.57) becomes (2.3, 1.0,
                    // 1.57).
                    Pose2D moved = new Pose2D(current.x + 0.3, current.y, current.headingRad);
                    OccupancyGrid map = this.$mapModel;
                    map.pose = moved;
                    BimSlamDemoScreenKt.syncState(map, this.$positionState, this.$errorState);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    // Turn by a fixed step
                    Pose2D current = this.$positionState.getValue();
                    // 0.26 rad is about 14.9 degrees. The heading is not wrapped, so from 0.0 two
                    // presses give −0.52.
                    Pose2D moved = new Pose2D(current.x, current.y, current.headingRad - 0.26);
                    OccupancyGrid map = this.$mapModel;
                    map.pose = moved;
                    BimSlamDemoScreenKt.syncState(map, this.$positionState, this.$errorState);
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    // Turn by a fixed step the other way
                    Pose2D current = this.$positionState.getValue();
                    Pose2D moved = new Pose2D(current.x, current.y, current.headingRad + 0.26);
                    OccupancyGrid map = this.$mapModel;
                    map.pose = moved;
                    BimSlamDemoScreenKt.syncState(map, this.$positionState, this.$errorState);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    // Move back along x
                    Pose2D current = this.$positionState.getValue();
                    // Mirrors case 0, e.g. (2.0, 1.0, 0.0) becomes (1.7, 1.0, 0.0).
                    Pose2D moved = new Pose2D(current.x - 0.3, current.y, current.headingRad);
                    OccupancyGrid map = this.$mapModel;
                    map.pose = moved;
                    BimSlamDemoScreenKt.syncState(map, this.$positionState, this.$errorState);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
