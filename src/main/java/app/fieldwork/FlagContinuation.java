/*
 * Saves a resumed result, sets the sign bit of flags and re-enters RoadCache.loadCurrentRoute with
 * itself so that method can continue.
 */
package app.fieldwork;

import f7.c_2;

public final class FlagContinuation extends c_2
{
	public Object result;
	public final RoadCache owner;
	public int flags;

	public FlagContinuation(RoadCache roadCache, c_2 continuation)
	{
		super(continuation);
		this.owner = roadCache;
	}

	@Override
	public final Object invokeSuspend(Object result)
	{
		this.result = result;
		this.flags |= Integer.MIN_VALUE;
		return owner.loadCurrentRoute(this);
	}
}
