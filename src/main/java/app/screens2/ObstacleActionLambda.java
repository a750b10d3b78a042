/*
 * Two callbacks for a demo occupancy grid, chosen by tag. Tag 0 stamps a circular obstacle of
 * radius 0.4 centred at (4.0, 4.0); any other tag resets the grid and its UI states. The five
 * MutableState fields are shared with BimSlamDemoScreenKt helpers. Each action sets the status
 * text from a string resource and ends with syncState, so the refresh and update states reflect
 * the changed model.
 */
package app.screens2;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.navigation2.OccupancyGrid;
import app.navigation2.Pose2D;
import ru.prrsi.montazhnik.R;

public final class ObstacleActionLambda implements kotlin.jvm.functions.Function0 {
    public final int tag;
    public final OccupancyGrid model;
    public final Context context;
    public final MutableState obstacleState;
    public final MutableState selectedState;
    public final MutableState statusState;
    public final MutableState refreshState;
    public final MutableState updateState;

    public ObstacleActionLambda(OccupancyGrid model, Context context, MutableState obstacleState, MutableState selectedState, MutableState statusState, MutableState refreshState, MutableState updateState, int tag) {
        this.tag = tag;
        this.model = model;
        this.context = context;
        this.obstacleState = obstacleState;
        this.selectedState = selectedState;
        this.statusState = statusState;
        this.refreshState = refreshState;
        this.updateState = updateState;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 0: {
                this.model.markCircle(4.0, 4.0, 0.4);
                // cell index range covering 4.0 +/- 0.4 at a 0.1 cell size
                int start = (int) 36.0;
                int last = (int) 44.0;
                if (start <= last) {
                    int y = start;
                    while (true) {
                        if (start <= last) {
                            int x = start;
                            while (true) {
                                // Cell indices map to offsets from the centre at 0.1 per cell: x =
                                // 40 gives 0.0 and x = 36 gives -0.4. The corner cell (44, 44)
                                // lies about 0.57 away, so it is left out.
                                double wx = (((double) x) * 0.1) - 4.0;
                                double wy = (((double) y) * 0.1) - 4.0;
                                if (Math.sqrt((wy * wy) + (wx * wx)) <= 0.4) {
                                    this.model.obstacleCells.add(OccupancyGrid.cellKey(x, y));
                                }
                                if (x != last) {
                                    x++;
                                } else {
                                    break;
                                }
                            }
                        }
                        if (y != last) {
                            y++;
                        } else {
                            break;
                        }
                    }
                }
                // When a pose is held, the path is planned again from it so the new obstacle is
                // taken into account. Otherwise the grid is only synced. In both cases it is
                // synced once more after the status text is set.
                Pose2D current = (Pose2D) this.obstacleState.getValue();
                if (current != null) {
                    BimSlamDemoScreenKt.planPath(this.model, this.context, this.obstacleState, this.selectedState, this.statusState, current);
                } else {
                    BimSlamDemoScreenKt.syncState(this.model, this.refreshState, this.updateState);
                }
                this.statusState.setValue(this.context.getString(R.string.bim_demo_obstacle_added));
                BimSlamDemoScreenKt.syncState(this.model, this.refreshState, this.updateState);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Restores bounds 0 to 8 on both axes and a pose with all three components 0.
                // Clearing the held pose and the selected list leaves no old path on screen.
                this.model.occupied.clear();
                this.model.obstacleCells.clear();
                this.model.minX = 0.0;
                this.model.maxX = 8.0;
                this.model.minY = 0.0;
                this.model.maxY = 8.0;
                this.model.pose = new Pose2D(0.0, 0.0, 0.0);
                this.obstacleState.setValue(null);
                this.selectedState.setValue(java.util.Collections.emptyList());
                this.statusState.setValue(this.context.getString(R.string.bim_demo_model_reset));
                BimSlamDemoScreenKt.syncState(this.model, this.refreshState, this.updateState);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
