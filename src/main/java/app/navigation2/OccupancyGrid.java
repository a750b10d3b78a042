/*
 * Keeps a sparse grid of 0.1 m cells as sets of packed long keys. markSegment stamps circles along
 * a segment into the occupied set and stretches the tracked bounds. isMarked tests a point against
 * both cell sets, and castRay steps along a bearing until isMarked reports a hit. estimateWorkload
 * turns the combined cell count into a memory figure and a compute mode. Marking and testing share
 * the same truncating division by 0.1 and the same key packing, so a point is looked up under the
 * key it was stored with.
 */
package app.navigation2;

import java.util.HashSet;

public final class OccupancyGrid {
    /**
     * Bounds start at 0 to 10 on both axes, and expandBounds only widens them.
     */
    public double minX;
    public double maxX;
    public double minY;
    public double maxY;
    /**
     * Cells filled by markCircle, keyed by cellKey.
     */
    public final HashSet<Long> occupied;
    /**
     * Second cell set; isMarked and estimateWorkload count it alongside the occupied set.
     */
    public final HashSet<Long> obstacleCells;
    public Pose2D pose;

    public OccupancyGrid() {
        this.maxX = 10.0;
        this.maxY = 10.0;
        this.occupied = new HashSet<>();
        this.obstacleCells = new HashSet<>();
        this.pose = new Pose2D(0.0, 0.0, 0.0);
    }

    // Packs both cell indices into one long: ix in the high half, iy in the low half
    public static long cellKey(int ix, int iy) {
        // Masking iy keeps a negative iy from sign-extending into the ix half, so cellKey(1, -1)
        // is 0x1FFFFFFFF.
        return iy & 0xffffffffL | (long) ix << 32;
    }

    public final void expandBounds(double px, double py) {
        this.minX = Math.min(this.minX, px);
        this.maxX = Math.max(this.maxX, px);
        this.minY = Math.min(this.minY, py);
        this.maxY = Math.max(this.maxY, py);
    }

    /**
     * Scans the index box around the circle and adds each cell whose corner point (ix*0.1, iy*0.1)
     * lies within r of the center. The int cast truncates toward zero, so for example -0.05 and
     * 0.05 both fall in index 0.
     */
    public final void markCircle(double cx, double cy, double r) {
        int dx0 = (int)((cx - r) / 0.1);
        int dx1 = (int)((cx + r) / 0.1);
        int iy0 = (int)((cy - r) / 0.1);
        int iy1 = (int)((cy + r) / 0.1);
        // A negative r makes iy0 exceed iy1, so nothing is marked. Both loops include their end
        // index and compare before incrementing.
        if (iy0 <= iy1) {
            while(true) {
                int ix;
                if (dx0 <= dx1) {
                    ix = dx0;

                    while(true) {
                        double diff = (double)ix * 0.1 - cx;
                        // Recomputed on each inner pass even though it changes only with the outer
                        // row.
                        double diffY = (double)iy0 * 0.1 - cy;
                        if (Math.sqrt(diff * diff + diffY * diffY) <= r) {
                            this.occupied.add(cellKey(ix, iy0));
                        }

                        if (ix == dx1) {
                            break;
                        }

                        ++ix;
                    }
                }

                if (iy0 == iy1) {
                    break;
                }

                ++iy0;
            }
        }

    }

    // Sweeps the segment with circles, sampled by its bounding box widened by half the radius
    public final void markSegment(double ax, double ay, double bx, double by, double radius) {
        double minx = Math.min(ax, bx);
        // Half the radius serves both as the box padding and as the radius of every stamped
        // circle, so the swept band is about radius wide.
        double mind = radius / (double)2;
        minx -= mind;
        double maxx = Math.max(ax, bx) + mind;
        double miny = Math.min(ay, by) - mind;
        double maxy = Math.max(ay, by) + mind;
        double width = maxx - minx;
        double diff = Math.abs(width);
        double height = maxy - miny;
        // Roughly one sample per 0.1 m of the longer padded side, with at least 2. For example, a
        // 1 m horizontal segment with radius 0.2 gives n near 12, so about 13 circles are stamped.
        int n = Math.max(2, (int)(Math.max(diff, Math.abs(height)) / (double)0.1));

        // Since n is at least 2 this always holds. i runs from 0 to n inclusive, so t covers both
        // endpoints exactly.
        if (0 <= n) {
            int i = 0;
            while(true) {
                double t = (double)i / (double)n;
                double x = ax + (bx - ax) * t;
                double y = ay + (by - ay) * t;
                this.markCircle(x, y, mind);
                // Each sample point, not the padded box, widens the bounds.
                this.expandBounds(x, y);
                if (i == n) {
                    break;
                }

                ++i;
            }
        }

    }

    /**
     * Uses the same truncating cell mapping as markCircle, so a queried point hits the cell that
     * marking stored.
     */
    public final boolean isMarked(double px, double py) {
        int ix = (int)(px / 0.1);
        int iy = (int)(py / 0.1);
        // Obstacle cells count as hits too, so castRay stops at them.
        return this.occupied.contains(cellKey(ix, iy)) || this.obstacleCells.contains(cellKey(ix, iy));
    }

    /**
     * Marches from the origin in 0.1 m steps, starting one step out so the origin's own cell is
     * never tested. It returns the first hit as steps times 0.1 (a hit at step 7 returns about
     * 0.7), and null if nothing is hit.
     */
    public final Double castRay(double ox, double oy, double angleRad, double maxRange) {
        double dx = Math.cos(angleRad);
        double dy = Math.sin(angleRad);
        // At least 2 steps; the distance check below can still end the march sooner, for example
        // with a negative range.
        int steps = Math.max(2, (int)(maxRange / (double)0.1));
        int i = 1;
        if (1 <= steps) {
            while(true) {
                double x = ox + dx * (double)i * 0.1;
                double y = oy + dy * (double)i * 0.1;
                if (this.isMarked(x, y)) {
                    return (double)i * 0.1;
                }

                double diff = x - ox;
                double diffY = y - oy;
                // Stops once the probe is more than one cell beyond maxRange.
                if (Math.sqrt(diff * diff + diffY * diffY) > maxRange + 0.1) {
                    break;
                }

                if (i == steps) {
                    break;
                }

                ++i;
            }
        }

        return null;
    }

    /**
     * Counts 12 bytes per cell and rounds down to whole MB with a floor of 1. For example, 5,001
     * cells give 1 MB and CPU_MEDIUM, while 100,001 cells give GPU_REQUIRED.
     */
    public final Resources2 estimateWorkload() {
        int cells = this.occupied.size() + this.obstacleCells.size();
        int mem = Math.max(1, cells * 12 / 1048576);
        ComputeMode mode;
        // mem exceeds 200 only from about 17.5 million cells, far past the 100,000-cell limit, so
        // the cell count decides the mode in practice.
        if (cells <= 100000 && mem <= 200) {
            if (cells > 5000) {
                mode = ComputeMode.CPU_MEDIUM;
            } else {
                mode = ComputeMode.CPU_LIGHT;
            }
        } else {
            mode = ComputeMode.GPU_REQUIRED;
        }

        return new Resources2(cells, mem, mode);
    }
}
