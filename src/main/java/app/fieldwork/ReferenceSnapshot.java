/*
 * Pairs a ReferenceBundle with its update time in milliseconds, compared and hashed by both
 * values.
 */
package app.fieldwork;

public final class ReferenceSnapshot
{
	public static final int $stable = 8;
	public final ReferenceBundle bundle;
	public final long updatedAtMs;

	public ReferenceSnapshot(ReferenceBundle bundle, long updatedAtMs)
	{
		this.bundle = bundle;
		this.updatedAtMs = updatedAtMs;
	}

	// The snapshot is always reported as not stale.
	@Override
	public String toString()
	{
		return "ReferenceSnapshot(bundle=" + this.bundle + ", updatedAtMs=" + this.updatedAtMs + ", stale=" + false + ")";
	}
	@Override
	public int hashCode()
	{
		// bundle must not be null, because hashCode and equals call its methods; the trailing
		// constant false term adds the same amount to every hash.
		int hash = this.bundle.hashCode() * 31;
		int mixed = (hash + Long.hashCode(this.updatedAtMs)) * 31;
		return Boolean.hashCode(false) + mixed;
	}
	@Override
	public boolean equals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		if (!(other instanceof ReferenceSnapshot))
		{
			return false;
		}
		ReferenceSnapshot that = (ReferenceSnapshot)other;
		return this.bundle.equals(that.bundle) && this.updatedAtMs == that.updatedAtMs;
	}
}
