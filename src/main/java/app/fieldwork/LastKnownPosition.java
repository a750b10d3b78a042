/*
 * Immutable timestamped position fix, compared and hashed by value.
 */
package app.fieldwork;

public final class LastKnownPosition
{
	public static final int $stable = 0;
	public final double latitude;
	public final double longitude;
	public final long timestampMs;

	/**
	 * The timestamp comes first in the argument list, before latitude and longitude, unlike the
	 * field order and the text form.
	 */
	public LastKnownPosition(long timestampMs, double latitude, double longitude)
	{
		this.latitude = latitude;
		this.longitude = longitude;
		this.timestampMs = timestampMs;
	}

	@Override
	public String toString()
	{
		return "LastKnownPosition(latitude=" + this.latitude + ", longitude=" + this.longitude + ", timestampMs=" + this.timestampMs + ")";
	}
	@Override
	public int hashCode()
	{
		int hash = (Double.hashCode(this.latitude) * 31 + Double.hashCode(this.longitude)) * 31;
		return Long.hashCode(this.timestampMs) + hash;
	}
	@Override
	public boolean equals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		if (!(other instanceof LastKnownPosition))
		{
			return false;
		}
		LastKnownPosition that = (LastKnownPosition)other;
		// Double.compare is used rather than ==, so two NaN coordinates count as equal while 0.0
		// and -0.0 do not, matching Double.hashCode in hashCode.
		if (Double.compare(this.latitude, that.latitude) != 0)
		{
			return false;
		}
		if (Double.compare(this.longitude, that.longitude) != 0)
		{
			return false;
		}
		return this.timestampMs == that.timestampMs;
	}
}
