/*
 * Empty abstract Collection base tagged with the KMappedMarker interface.
 */
package app.common;

import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class MarkedCollection<E> implements Collection<E>, KMappedMarker {
}
