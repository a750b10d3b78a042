/*
 * Abstract Collection base marked with Kotlin's KMappedMarker; subclasses implement every method.
 */
package app.common;

import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class CollectionBase<E> implements Collection<E>, KMappedMarker {
}
