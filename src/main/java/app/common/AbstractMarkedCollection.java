/*
 * Abstract base for a Java Collection that also carries Kotlin's KMappedMarker interface.
 */
package app.common;

import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class AbstractMarkedCollection<E> implements Collection<E>, KMappedMarker {
}
