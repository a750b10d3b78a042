/*
 * Immutable value describing a cable by id, label, fiber count and direction, with equals,
 * hashCode and toString built from all four fields.
 */
package app.field;


/** Minimal reference to a cable. */
public final class CableRef {
    public final String id;
    public final String label;
    public final int fiberCount;
    public final String direction;
    public static final int $stable = 0;

    /**
     * Takes fiberCount first, unlike the field order, so positional callers must pass the count
     * before the strings. The three strings must be non-null, because equals and hashCode call
     * methods on them.
     */
    public CableRef(int fiberCount, String id, String label, String direction) {
        this.id = id;
        this.label = label;
        this.fiberCount = fiberCount;
        this.direction = direction;
    }

    @Override
    public final String toString() {
        return new StringBuilder("CableRef(id=").append(this.id).append(", label=").append(this.label).append(", fiberCount=")
                .append(this.fiberCount).append(", direction=").append(this.direction).append(")").toString();
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31. For example, id "a", label
        // "b", count 2 and direction "c" give ((97*31+98)*31+2)*31+99 = 2,984,066.
        int result = (this.id.hashCode() * 31 + this.label.hashCode()) * 31;
        int withCount = (result + Integer.hashCode(this.fiberCount)) * 31;
        return this.direction.hashCode() + withCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CableRef)) {
            return false;
        } else {
            CableRef cableRef = (CableRef) other;
            if (!this.id.equals(cableRef.id)) {
                return false;
            } else if (!this.label.equals(cableRef.label)) {
                return false;
            } else if (this.fiberCount != cableRef.fiberCount) {
                return false;
            } else {
                return this.direction.equals(cableRef.direction);
            }
        }
    }
}
