/*
 * Keeps one process-wide URL string, null until assigned; volatile makes a write visible to other
 * threads.
 */
package app.fieldwork;

public final class CachedUrl
{
	public static final CachedUrl INSTANCE = new CachedUrl();
	public static final int $stable = 8;
	public static volatile String cachedUrl;
}
