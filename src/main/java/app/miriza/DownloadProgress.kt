package app.miriza

/** Прогресс загрузки. */
data class DownloadProgress(
    val bytesSoFar: Long,
    val totalBytes: Long,
    val speedKBps: Long,
    val finished: Boolean,
    val error: String?,
)
