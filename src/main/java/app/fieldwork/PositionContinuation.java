/*
 * Holds a FuelQueueStore and an accuracy value between calls into DemoSeeder.seedFuel; on resume
 * it saves the result, sets the sign bit of flags and re-enters seedFuel with itself.
 */
package app.fieldwork;

import f7.c_2;

public final class PositionContinuation extends c_2
{
	public Object result;
	public final DemoSeeder owner;
	public FuelQueueStore bundle;
	public double accuracy;
	public int flags;

	public PositionContinuation(DemoSeeder demoSeeder, c_2 continuation)
	{
		super(continuation);
		this.owner = demoSeeder;
	}

	@Override
	public final Object invokeSuspend(Object result)
	{
		this.result = result;
		this.flags |= Integer.MIN_VALUE;
		return owner.seedFuel(this);
	}
}
