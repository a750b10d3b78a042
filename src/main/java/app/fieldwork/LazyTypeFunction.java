/*
 * Interface of five calls: three getters with untyped results, plus placing and validating a bid.
 */
package app.fieldwork;

public interface LazyTypeFunction {
    Object getAlerts();

    Object getDispatchReport();

    Object getWarehouseItems();

    Object placeBid(int bidAmount, String bidder);

    Boolean validateBid(int bidAmount, String bidder);
}
