/*
 * Holds whether device-to-device transfer is available and the transport name, compared by those
 * two values; peer count, mDNS, ultrasonic and message in the text form are fixed literals,
 * mirrored by three constant hash terms.
 */
package app.fieldwork;

public final class D2DStatus
{
	public final boolean supported;
	public final String transport;

	public D2DStatus(boolean supported, String transport)
	{
		this.supported = supported;
		this.transport = transport;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (!(o instanceof D2DStatus))
		{
			return false;
		}
		D2DStatus other = (D2DStatus)o;
		// transport must not be null, since equals and hashCode both call methods on it and would
		// throw NullPointerException.
		return this.supported == other.supported && this.transport.equals(other.transport);
	}

	@Override
	public int hashCode()
	{
		return (((Boolean.hashCode(supported) * 31 + transport.hashCode()) * 31 + Integer.hashCode(0)) * 31 + Boolean.hashCode(false)) * 31 + Boolean.hashCode(false);
	}

	@Override
	public String toString()
	{
		return "D2DStatus(supported=" + this.supported + ", transport=" + this.transport + ", wifiDirectPeers=" + 0 + ", mdnsRegistered=" + false + ", ultrasonicActive=" + false + ", message=" + "" + ")";
	}

	public static final int $stable = 0;
}
