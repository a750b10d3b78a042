package app.navigation2

/** Where the BIM/SLAM map work can run, by the tier [OccupancyGrid.estimateWorkload] picks from the cell count. */
enum class ComputeMode { CPU_LIGHT, CPU_MEDIUM, GPU_REQUIRED }
