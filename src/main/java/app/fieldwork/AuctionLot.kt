/*
 * One auction lot: id, title, current bid and own bid.
 */
package app.fieldwork

data class AuctionLot(val id: String, val title: String, val currentBid: Int, val myBid: Int)
