/*
 * Works on the shared OccupancyGrid and reports through three Compose states. In the scan branch,
 * eight simulated readings drive five rounds of residual correction, and a result on a marked cell
 * is rejected. The new pose is then stored on the grid, a before/after message is written, and
 * syncState is called with the grid and both other states. The other branches hand everything to
 * planPath with a fixed pose.
 */
package app.screens2;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import app.navigation2.OccupancyGrid;
import app.navigation2.Pose2D;
import app.navigation2.RangeMeasurement;

import java.util.ArrayList;

import ru.prrsi.montazhnik.R;

/**
 * Click handler for the demo map. Direction 0 refines the current pose from a simulated scan,
 * while 1 and any other value run planPath to one of two fixed goals.
 */
public final class LocationSolver implements Function0 {
    public final OccupancyGrid $mapModel;
    public final Context $context;
    // Kind 0 holds (status, pose, workload); kinds 1 and 2 hold planPath's (target, path, status).
    public final MutableState $resultText$delegate;
    public final MutableState $positionState$delegate;
    public final MutableState $errorState$delegate;
    /**
     * 0 runs the scan and refinement; 1 passes the pose (6.5, 6.5, 0); any other value passes
     * (1.5, 6.5, 0).
     */
    public final int $parityDirect;

    public LocationSolver(OccupancyGrid mapModel, Context context, MutableState resultText, MutableState positionState, MutableState errorState, int direction) {
        this.$parityDirect = direction;
        this.$mapModel = mapModel;
        this.$context = context;
        this.$resultText$delegate = resultText;
        this.$positionState$delegate = positionState;
        this.$errorState$delegate = errorState;
    }

    @Override
    public final Object invoke() {
        switch (this.$parityDirect) {
            case 0:
                {
                    OccupancyGrid map = $mapModel;

                    // Simulated range scan from the current pose, 8 beams up to 10 m
                    ArrayList<RangeMeasurement> list = new ArrayList<>();
                    for (int i = 0; i < 8; i++) {
                        // Beam i gets bearing i·2π/8, so the eight bearings run from 0 to 5.498
                        // rad in steps of 0.785.
                        double bearing = 6.283185307179586 / 8 * i + 0.0;
                        Pose2D pose = map.pose;
                        Double dist = map.castRay(pose.x, pose.y, bearing, 10.0);
                        // A beam that hits nothing is stored at the 10.0 cap, so all eight
                        // readings carry a distance.
                        list.add(new RangeMeasurement(bearing, dist != null ? dist.doubleValue() : 10.0));
                    }

                    Pose2D start = map.pose;
                    double startX = start.x;
                    double startY = start.y;
                    double x = startX + 0.0;
                    double y = startY + 0.0;
                    double h = start.headingRad + 0.0;
                    // Refine the position by pulling it along the range residuals
                    for (int iter = 0; iter < 5; iter++) {
                        double corrDx = 0.0;
                        double corrDy = 0.0;
                        for (RangeMeasurement m : list) {
                            double angle = h + m.bearingRad;
                            // The ray is capped at the measured distance. A null means nothing was
                            // found within it, and the beam adds no correction this round.
                            Double hit = map.castRay(x, y, angle, m.distanceM);
                            if (hit != null) {
                                // A negative residual means the obstacle is predicted closer than
                                // measured, and the point moves back along the beam by |residual| × w.
                                // Over the five rounds w falls as 0.2, 0.1, 0.067, 0.05, 0.04, and
                                // the heading never changes.
                                double residual = hit - m.distanceM;
                                double w = 0.2 / (iter + 1);
                                // Example: in round 0, a beam at angle 0 with residual −0.5 adds
                                // cos(0)·(−0.5)·0.2 = −0.1 to corrDx and 0 to corrDy.
                                corrDx = Math.cos(angle) * residual * w + corrDx;
                                corrDy = Math.sin(angle) * residual * w + corrDy;
                            }
                        }
                        // Corrections from all beams are summed before x and y move, so every beam
                        // in a round is cast from the same point.
                        x += corrDx;
                        y += corrDy;
                    }

                    // This branch has not yet assigned map.pose, so a refined point on a marked
                    // cell falls back to the starting x and y while h is kept.
                    if (map.isMarked(x, y)) {
                        Pose2D current = map.pose;
                        x = current.x + 0.0;
                        y = current.y + 0.0;
                    }
                    // The grid must hold the new pose before syncState runs below.
                    map.pose = new Pose2D(x, y, h);

                    Object[] args = new Object[4];
                    // String.format without a locale uses the default one, so 3.14 becomes 3.1 or
                    // 3,1 depending on it.
                    String s1 = String.format("%.1f", start.x);
                    args[0] = s1;
                    String s2 = String.format("%.1f", startY);
                    args[1] = s2;
                    String s3 = String.format("%.1f", x);
                    args[2] = s3;
                    String s4 = String.format("%.1f", y);
                    args[3] = s4;
                    // The string resource takes four arguments in this order: old x, old y, new x,
                    // new y.
                    String message = $context.getString(R.string.bim_demo_localized, args);
                    $resultText$delegate.setValue(message);
                    BimSlamDemoScreenKt.syncState(map, $positionState$delegate, $errorState$delegate);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    Pose2D start = new Pose2D(6.5, 6.5, 0.0);
                    BimSlamDemoScreenKt.planPath($mapModel, $context, $resultText$delegate, $positionState$delegate, $errorState$delegate, start);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    Pose2D start = new Pose2D(1.5, 6.5, 0.0);
                    BimSlamDemoScreenKt.planPath($mapModel, $context, $resultText$delegate, $positionState$delegate, $errorState$delegate, start);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
