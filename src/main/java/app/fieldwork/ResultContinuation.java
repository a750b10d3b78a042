/*
 * Saves a resumed result, sets the sign bit of resumeFlags and re-enters RoadCache.fetchConditions
 * with null first and itself second.
 */
package app.fieldwork;

import f7.c_2;

public final class ResultContinuation extends c_2
{
	public Object result;
	public final RoadCache owner;
	public int resumeFlags;

	public ResultContinuation(RoadCache roadCache, c_2 continuation)
	{
		super(continuation);
		this.owner = roadCache;
	}

	@Override
	public final Object invokeSuspend(Object result)
	{
		this.result = result;
		this.resumeFlags |= Integer.MIN_VALUE;
		return owner.fetchConditions(null, this);
	}
}
