/*
 * Immutable record of a fiber number and whether that fiber is allowed, with value equality over
 * both fields.
 */
package app.field;

/**
 * Access flag for a fiber by its number: [allowed] tells whether it may be used.
 */
public final class FiberAccess {
    public final int number;
    public final boolean allowed;
    public static final int $stable = 0;

    public FiberAccess(int number, boolean allowed) {
        this.number = number;
        this.allowed = allowed;
    }

    @Override
    public final String toString() {
        return "FiberAccess(number=" + this.number + ", allowed=" + this.allowed + ")";
    }

    @Override
    public final int hashCode() {
        // Example: number 3 and allowed true give 3*31 + 1231 = 1324. With allowed false,
        // Boolean.hashCode adds 1237 instead, giving 1330.
        int result = Integer.hashCode(this.number) * 31;
        return Boolean.hashCode(this.allowed) + result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FiberAccess)) {
            return false;
        } else {
            FiberAccess fiberAccess = (FiberAccess) other;
            if (this.number != fiberAccess.number) {
                return false;
            } else {
                return this.allowed == fiberAccess.allowed;
            }
        }
    }
}
