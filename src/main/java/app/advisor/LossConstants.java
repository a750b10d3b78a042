/*
 * Fixed optical loss figures in dB: per connector, per splice, and per kilometre of fibre at 1310
 * and 1550 nm.
 */
package app.advisor;

public final class LossConstants {
    public static final double CONNECTOR_LOSS_DB = 0.3d;
    public static final double FIBER_1310_DB_KM = 0.36d;
    public static final double FIBER_1550_DB_KM = 0.22d;
    public static final LossConstants INSTANCE = new LossConstants();
    public static final double SPLICE_LOSS_DB = 0.1d;
    public static final int $stable = 0;
}
