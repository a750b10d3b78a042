/*
 * Another empty abstract Collection skeleton that carries the KMappedMarker interface.
 */
package app.common;

import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class CollectionSkeleton<E> implements Collection<E>, KMappedMarker {
}
