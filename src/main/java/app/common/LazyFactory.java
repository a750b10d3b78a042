package app.common;

/**
 * Companion of {@link LazyValue}; it holds no members.
 */
public final class LazyFactory {
}
