/*
 * Immutable value for a bid outcome: a success flag, a message and the current bid, with
 * value-based equality, hashing and a readable form.
 */
package app.fieldwork;

public final class BidResult {
    public static final int $stable = 0;
    public final boolean ok;
    public final String message;
    public final int currentBid;

    /**
     * Arguments come in the order message, currentBid, ok, which differs from the field order.
     */
    public BidResult(String message, int currentBid, boolean ok) {
        this.ok = ok;
        this.message = message;
        this.currentBid = currentBid;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof BidResult)) {
            return false;
        }
        if(this.ok != ((BidResult)other).ok) {
            return false;
        }
        // message must be non-null here and in hashCode, since both call its methods directly.
        if(!this.message.equals(((BidResult)other).message)) {
            return false;
        }
        return this.currentBid == ((BidResult)other).currentBid;
    }

    @Override
    public final int hashCode() {
        // Folds ok, then message, then currentBid, multiplying by 31 between steps.
        return Integer.hashCode(this.currentBid) + (Boolean.hashCode(this.ok) * 0x1F + this.message.hashCode()) * 0x1F;
    }

    @Override
    public final String toString() {
        return new StringBuilder("BidResult(ok=").append(this.ok).append(", message=").append(this.message).append(", currentBid=").append(this.currentBid).append(")").toString();
    }
}
