package app.field

/** Folders under files/storage that StorageManager keeps, one per kind of data. */
enum class CacheFolder(val dirName: String) {
    CORE("core"),
    OTDR("otdr"),
    TWIN("twin"),
    GIS("gis"),
}
