package app.common;

import java.util.Collection;

import o7.MappedMarker;

/**
 * Empty base; every Collection method is left to subclasses.
 */
public abstract class AbstractMarkedCollection<E> implements Collection<E>, MappedMarker {
}
