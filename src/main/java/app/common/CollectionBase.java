package app.common;

import java.util.Collection;

import o7.MappedMarker;

/**
 * Declares nothing, so concrete subclasses must supply every Collection method.
 */
public abstract class CollectionBase<E> implements Collection<E>, MappedMarker {
}
