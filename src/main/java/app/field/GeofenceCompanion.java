package app.field;

/** Companion of [GeofenceManager]. */
public final class GeofenceCompanion {
}
