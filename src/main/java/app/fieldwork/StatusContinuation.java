/*
 * Saves a resumed result, sets the sign bit of flags and re-enters WorkOrderStore.fetchOpenOrders
 * with itself.
 */
package app.fieldwork;

import f7.c_2;

public final class StatusContinuation extends c_2
{
	public Object result;
	public final WorkOrderStore owner;
	public int flags;

	public StatusContinuation(WorkOrderStore o, c_2 continuation)
	{
		super(continuation);
		this.owner = o;
	}

	@Override
	public final Object invokeSuspend(Object result)
	{
		this.result = result;
		this.flags |= Integer.MIN_VALUE;
		return owner.fetchOpenOrders(this);
	}
}
