package app.common;

import java.util.Collection;

import o7.MappedMarker;

/**
 * Holds no code; subclasses provide the entire Collection contract.
 */
public abstract class CollectionSkeleton<E> implements Collection<E>, MappedMarker {
}
