package app.field

import android.content.Context

class MemoryMonitor(context: Context) {

    companion object {
        // Share of the currently allocated heap that is in use, in 0.0..1.0
        fun heapUsageRatio(): Double {
            val rt = Runtime.getRuntime()
            val free = rt.freeMemory().toDouble()
            val total = rt.totalMemory().toDouble()
            // Avoids dividing by zero.
            if (total <= 0.0) return 0.0
            // Example: 30 MB free of 120 MB allocated gives 0.75.
            return (1.0 - (free / total)).coerceIn(0.0, 1.0)
        }
    }
}
