/*
 * Plans paths on an occupancy grid and draws them on a canvas. BimSlamDemoScreen builds the grid
 * once and mirrors its pose, the last target, the path, a status message and the workload level
 * into Compose state, then redraws from that state. A tap or the re-plan button goes through
 * planPath, which runs the file's A* search from the grid's own pose and writes back the target,
 * waypoints and status. The sync button goes through syncState, which copies the pose and workload
 * from the grid. Tap handling and drawing share one metres-to-pixels scale, and drawing maps
 * points through worldToOffset.
 */
@file:JvmName("BimSlamDemoScreenKt")

package app.screens2

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.navigation2.OccupancyGrid
import app.navigation2.PathResult
import app.navigation2.Pose2D
import ru.prrsi.montazhnik.R

@Composable
fun BimDemoBtn(label: String, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier.size(56.dp),
        shape = CircleShape,
        contentPadding = PaddingValues(0.dp)
    ) {
        Text(label)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BimSlamDemoScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    // remember keeps one grid for the life of the composition, so marks and pose changed by the
    // buttons persist across recompositions. The pose is set after the marks. If it lay on a
    // marked cell, every search would fail at once.
    val grid = remember {
        OccupancyGrid().apply {
            // Outer walls
            markSegment(0.0, 0.0, 8.0, 0.0, 0.24)
            markSegment(0.0, 8.0, 8.0, 8.0, 0.24)
            markSegment(0.0, 0.0, 0.0, 8.0, 0.24)
            markSegment(8.0, 0.0, 8.0, 8.0, 0.24)
            // Partition
            markSegment(4.0, 2.5, 4.0, 6.5, 0.20)
            // Obstacles
            markCircle(2.0, 2.0, 0.3)
            expandBounds(2.0, 2.0)
            markCircle(6.0, 6.0, 0.3)
            expandBounds(6.0, 6.0)
            pose = Pose2D(1.5, 1.5, 0.0)
        }
    }

    // These states start as snapshots of the grid. The canvas and the workload card read only
    // these states, so grid changes appear only after something writes them, as syncState does.
    val currentPose = remember { mutableStateOf(grid.pose) }
    val target = remember { mutableStateOf<Pose2D?>(null) }
    val pathWaypoints = remember { mutableStateOf<List<Pose2D>>(emptyList()) }
    val statusMsg = remember { mutableStateOf(context.getString(R.string.bim_demo_initial_msg)) }
    val workloadLevel = remember { mutableStateOf(grid.estimateWorkload().level.name) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(context.getString(R.string.bim_demo_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Default.ArrowBack, contentDescription = "Назад")
                    }
                }
            )
        }
    ) { padding ->
        Column(
            Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(12.dp)
        ) {
            Text(
                context.getString(R.string.bim_demo_info),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(modifier = Modifier.height(12.dp))

            // Grid visualization; a tap plans a path to the tapped point of the 8 × 8 m map
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .border(1.dp, MaterialTheme.colorScheme.outline)
                    .pointerInput(Unit) {
                        // Pixels per metre are the shorter canvas side divided by 8, so the map
                        // fills a square at the top-left. Example: on an 800 × 1200 px canvas the
                        // scale is 100, and a tap at (250, 430) becomes the goal (2.5, 4.3) m.
                        // Taps below that square map to y values beyond 8 m.
                        detectTapGestures(onTap = { tap ->
                            val scale = minOf(size.width, size.height) / 8f
                            planPath(
                                grid, context, target, pathWaypoints, statusMsg,
                                Pose2D(tap.x / scale.toDouble(), tap.y / scale.toDouble(), 0.0)
                            )
                        })
                    }
            ) {
                // This must match the scale in the tap handler. Otherwise the drawn path would not
                // line up with the tapped point.
                val scale = minOf(size.width, size.height) / 8f
                val pathColor = Color(0xFF2196F3)
                val path = pathWaypoints.value
                // Draw path line
                if (path.size >= 2) {
                    for (i in 0 until path.size - 1) {
                        val p1 = path[i]
                        val p2 = path[i + 1]
                        drawLine(
                            pathColor,
                            worldToOffset(0.0, scale, 0.0, p1.x, p1.y),
                            worldToOffset(0.0, scale, 0.0, p2.x, p2.y),
                            strokeWidth = 3.dp.toPx()
                        )
                    }
                }

                // Draw robot
                val pose = currentPose.value
                // The marker follows currentPose, not grid.pose, so it moves only once that state
                // is written.
                drawCircle(pathColor, 8.dp.toPx(), worldToOffset(0.0, scale, 0.0, pose.x, pose.y))
            }

            Spacer(modifier = Modifier.height(12.dp))

            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = statusMsg.value,
                    style = MaterialTheme.typography.bodySmall,
                    color = if (pathWaypoints.value.isNotEmpty()) Color(0xFF4CAF50) else MaterialTheme.colorScheme.error
                )
            }
            Spacer(modifier = Modifier.height(12.dp))

            // Controls
            Row(modifier = Modifier.fillMaxWidth(), Arrangement.SpaceEvenly) {
                BimDemoBtn("⟳") { syncState(grid, currentPose, workloadLevel) }
                // Re-plans to the stored target from the grid's current pose. It does nothing
                // while no target has been set.
                BimDemoBtn("➜") {
                    target.value?.let { planPath(grid, context, target, pathWaypoints, statusMsg, it) }
                }
            }

            // The first commit's goal, obstacle, localisation, reset and nudge buttons, drawn
            // with its own click actions (LocationSolver, ObstacleActionLambda, PointNudgeAction).
            Row(modifier = Modifier.fillMaxWidth(), Arrangement.SpaceEvenly) {
                // Each action object is built fresh on every click from the shared grid, context
                // and states plus an integer selector, then invoked immediately.
                Button(onClick = { LocationSolver(grid, context, target, pathWaypoints, statusMsg, 1).invoke() }) { Text(context.getString(R.string.bim_demo_goal_corner)) }
                Button(onClick = { LocationSolver(grid, context, target, pathWaypoints, statusMsg, 2).invoke() }) { Text(context.getString(R.string.bim_demo_goal_door)) }
            }
            Row(modifier = Modifier.fillMaxWidth(), Arrangement.SpaceEvenly) {
                Button(onClick = { ObstacleActionLambda(grid, context, target, pathWaypoints, statusMsg, currentPose, workloadLevel, 0).invoke() }) { Text(context.getString(R.string.bim_demo_add_obstacle)) }
                Button(onClick = { LocationSolver(grid, context, statusMsg, currentPose, workloadLevel, 0).invoke() }) { Text(context.getString(R.string.bim_demo_localize)) }
                Button(onClick = { ObstacleActionLambda(grid, context, target, pathWaypoints, statusMsg, currentPose, workloadLevel, 1).invoke() }) { Text(context.getString(R.string.bim_demo_reset)) }
            }
            Row(modifier = Modifier.fillMaxWidth(), Arrangement.SpaceEvenly) {
                // The list index is the selector passed to PointNudgeAction, so reordering the
                // labels changes which action each button triggers.
                listOf("→", "↻", "↺", "←").forEachIndexed { i, label -> BimDemoBtn(label) { PointNudgeAction(grid, currentPose, workloadLevel, i).invoke() } }
            }

            Spacer(modifier = Modifier.height(12.dp))

            // Workload info
            Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(10.dp)) {
                Column(modifier = Modifier.padding(10.dp)) {
                    Text("Нагрузка на сервер / IDE", fontWeight = FontWeight.SemiBold)
                    Spacer(modifier = Modifier.height(4.dp))
                    Text("Уровень: ${workloadLevel.value}")
                    Text("Path len: ${pathWaypoints.value.size}")
                }
            }
        }
    }
}

/**
 * Subtracts the origin and multiplies by scale. Scale sits between the two origin parameters.
 * Example: originX 0, scale 100, x 1.5 gives 150 px.
 */
fun worldToOffset(originX: Double, scale: Float, originY: Double, x: Double, y: Double): Offset {
    val factor = scale.toDouble()
    return Offset(((x - originX) * factor).toFloat(), ((y - originY) * factor).toFloat())
}

fun planPath(
    grid: OccupancyGrid,
    context: Context,
    target: MutableState<Pose2D?>,
    pathWaypoints: MutableState<List<Pose2D>>,
    statusMsg: MutableState<String>,
    goal: Pose2D
) {
    // The target is stored before searching, so even a failed plan leaves it available to the
    // re-plan button.
    target.value = goal
    // The search starts from grid.pose, not from the currentPose state, so an unsynced marker can
    // differ from the real start.
    val result = aStar(grid = grid, from = grid.pose, goal = goal)
    pathWaypoints.value = result.waypoints
    statusMsg.value = if (result.found) {
        // The cost counts unit grid steps, not metres. "%.1f".format uses the default locale, so
        // the decimal separator may be a comma.
        context.getString(R.string.bim_demo_path_found, result.waypoints.size, "%.1f".format(result.cost))
    } else {
        context.getString(R.string.bim_demo_path_not_found)
    }
}

fun syncState(grid: OccupancyGrid, currentPose: MutableState<Pose2D>, workloadLevel: MutableState<String>) {
    // Both values are read fresh from the grid. Assigning them triggers a redraw of the canvas and
    // the workload card.
    currentPose.value = grid.pose
    workloadLevel.value = grid.estimateWorkload().level.name
}

// A* over 4-connected grid cells with the Manhattan distance as heuristic
private fun aStar(
    grid: OccupancyGrid,
    from: Pose2D,
    goal: Pose2D,
    resolution: Double = 0.1,
    maxIterations: Int = 50_000
): PathResult {
    // World coordinates become 0.1 m cells by truncating toward zero, e.g. x 1.57 becomes cell 15.
    // If start and goal share a cell, the result is a single waypoint with cost 0.
    val sx = (from.x / resolution).toInt()
    val sy = (from.y / resolution).toInt()
    val gx = (goal.x / resolution).toInt()
    val gy = (goal.y / resolution).toInt()
    val startCell = Pair(sx, sy)

    // A marked start or goal fails before any search, returning an empty path with cost
    // Double.MAX_VALUE.
    if (grid.isMarked(goal.x, goal.y) || grid.isMarked(from.x, from.y)) {
        return PathResult(emptyList(), Double.MAX_VALUE, found = false)
    }

    // openSet is a plain list, scanned linearly each iteration for the lowest fScore. Cells
    // without an fScore count as Double.MAX_VALUE, and the strict comparison lets ties keep the
    // earlier entry.
    val openSet = mutableListOf(startCell)
    val cameFrom = HashMap<Long, Long>()
    val gScore = HashMap<Long, Double>()
    val fScore = HashMap<Long, Double>()

    gScore[OccupancyGrid.cellKey(sx, sy)] = 0.0
    fScore[OccupancyGrid.cellKey(sx, sy)] = (kotlin.math.abs(sx - gx) + kotlin.math.abs(sy - gy)).toDouble()

    val closedSet = HashSet<Long>()

    var iterations = 0
    // The post-increment allows at most maxIterations pops. Hitting the cap returns the same
    // not-found result as an exhausted open set.
    while (openSet.isNotEmpty() && iterations++ < maxIterations) {
        var currentCell = openSet[0]
        var minIdx = 0
        for (i in 1 until openSet.size) {
            val cand = openSet[i]
            if (fScore.getOrDefault(OccupancyGrid.cellKey(cand.first, cand.second), Double.MAX_VALUE) <
                fScore.getOrDefault(OccupancyGrid.cellKey(currentCell.first, currentCell.second), Double.MAX_VALUE)) {
                currentCell = cand
                minIdx = i
            }
        }
        openSet.removeAt(minIdx)
        val (cx, cy) = currentCell
        val currentKey = OccupancyGrid.cellKey(cx, cy)
        // Guards against expanding a cell twice if it is ever reached again after being closed.
        if (currentKey in closedSet) continue
        closedSet.add(currentKey)

        if (cx == gx && cy == gy) {
            val path = mutableListOf<Long>()
            var curKey = OccupancyGrid.cellKey(gx, gy)
            // Walks parents back from the goal. The start cell has no cameFrom entry, so the walk
            // ends there. The self-parent check also stops the loop on a cell linked to itself.
            while (true) {
                path.add(curKey)
                val parent = cameFrom[curKey] ?: break
                if (parent == curKey) break
                curKey = parent
            }
            path.reverse()
            // A cell key holds x in its high and y in its low 32 bits
            val waypoints = path.map { key ->
                val x = (key shr 32).toInt()
                val y = key.toInt()
                Pose2D(x * resolution, y * resolution, 0.0)
            }
            // The cost is the goal's gScore, i.e. the number of unit steps. Example: from cell
            // (15,15) to (18,15) with nothing in the way, the cost is 3.0 with four waypoints.
            // Waypoints sit at index × 0.1, so the first one may differ slightly from the original
            // pose.
            return PathResult(waypoints, gScore.getOrDefault(OccupancyGrid.cellKey(gx, gy), 0.0), found = true)
        }

        // Only the four axis neighbours are tried, each step costing 1.0. A neighbour is blocked
        // when the grid is marked at its cell-index point in metres.
        for ((nx, ny) in listOf(Pair(cx + 1, cy), Pair(cx - 1, cy), Pair(cx, cy + 1), Pair(cx, cy - 1))) {
            val wx = nx * resolution
            val wy = ny * resolution
            if (grid.isMarked(wx, wy)) continue
            val nKey = OccupancyGrid.cellKey(nx, ny)
            if (nKey in closedSet) continue

            val tentativeG = gScore.getOrDefault(currentKey, Double.MAX_VALUE) + 1.0
            // Parent and scores change only on a strictly lower g, and the none() check keeps at
            // most one open-list entry per cell.
            if (tentativeG < gScore.getOrDefault(nKey, Double.MAX_VALUE)) {
                cameFrom[nKey] = currentKey
                gScore[nKey] = tentativeG
                fScore[nKey] = tentativeG + (kotlin.math.abs(nx - gx) + kotlin.math.abs(ny - gy)).toDouble()
                if (openSet.none { it.first == nx && it.second == ny }) {
                    openSet.add(Pair(nx, ny))
                }
            }
        }
    }
    // Reached when the open set empties or the iteration cap is hit, with the same empty,
    // MAX_VALUE result as a blocked start or goal.
    return PathResult(emptyList(), Double.MAX_VALUE, found = false)
}
