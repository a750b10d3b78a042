package app.common;

import java.util.Collection;

import o7.MappedMarker;

/**
 * Adds no members; subclasses implement all of Collection themselves.
 */
public abstract class MarkedCollection<E> implements Collection<E>, MappedMarker {
}
