/*
 * Holds one immutable barcode result: a source id, raw and display text, raw bytes, corner points,
 * a size value and nine typed detail objects. It writes them into an Android Parcel. The
 * constructor only assigns fields, so every value is kept exactly as passed. writeToParcel emits
 * the fields in a fixed sequence numbered 1 to 15, between an opening p5.x0_2.h call and a closing
 * p5.x0_2.i call.
 */
package app.parcel;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public final class BarcodeParcel extends d5.a_2 {
    /**
     * CREATOR is a DispatchParcelCreator built with 12, while ResultParcel's is built with 11.
     */
    public static final Parcelable.Creator<BarcodeParcel> CREATOR = new DispatchParcelCreator(12);
    public final int sourceId;
    public final String rawValue;
    public final String displayValue;
    public final byte[] rawBytes;
    public final Point[] cornerPoints;
    public final int size;
    public final GeoPointInfo geoPoint;
    public final ContactInfo contactInfo;
    public final ZoneInfo zoneInfo;
    public final EmailInfo emailInfo;
    public final PhoneInfo phoneInfo;
    public final SmsInfo smsInfo;
    public final UrlInfo urlInfo;
    public final WifiInfo wifiInfo;
    public final CalendarEvent calendarEvent;

    /**
     * Each argument is stored directly, with no null checks and no copies. rawBytes and
     * cornerPoints therefore stay shared with the caller, and later changes to their contents show
     * through, because final only stops the fields being reassigned.
     */
    public BarcodeParcel(
            int sourceId,
            String rawValue, String displayValue, byte[] rawBytes, Point[] cornerPoints, int size, GeoPointInfo geoPoint,
            ContactInfo contactInfo, ZoneInfo zoneInfo, EmailInfo emailInfo,
            PhoneInfo phoneInfo, SmsInfo smsInfo,
            UrlInfo urlInfo, WifiInfo wifiInfo, CalendarEvent calendarEvent) {
        this.sourceId = sourceId;
        this.rawValue = rawValue;
        this.displayValue = displayValue;
        this.rawBytes = rawBytes;
        this.cornerPoints = cornerPoints;
        this.size = size;
        this.geoPoint = geoPoint;
        this.contactInfo = contactInfo;
        this.zoneInfo = zoneInfo;
        this.emailInfo = emailInfo;
        this.phoneInfo = phoneInfo;
        this.smsInfo = smsInfo;
        this.urlInfo = urlInfo;
        this.wifiInfo = wifiInfo;
        this.calendarEvent = calendarEvent;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The int returned here is kept in header and handed to p5.x0_2.i after the last field, so
        // every field write sits between these two calls.
        int header = p5.x0_2.h(dest, 20293);
        // Both int fields, numbers 1 and 6, get a p5.x0_2.j call with 4 just before the raw
        // writeInt; 4 matches the byte width of a Java int.
        p5.x0_2.j(dest, 1, 4);
        dest.writeInt(this.sourceId);
        p5.x0_2.d(dest, 2, this.rawValue);
        p5.x0_2.d(dest, 3, this.displayValue);
        p5.x0_2.a(dest, 4, this.rawBytes);
        // flags is forwarded with the point array and with each detail object (numbers 7 to 15),
        // so all of them are written under the caller's Parcelable flags.
        p5.x0_2.f(dest, 5, this.cornerPoints, flags);
        p5.x0_2.j(dest, 6, 4);
        dest.writeInt(this.size);
        p5.x0_2.c(dest, 7, this.geoPoint, flags);
        p5.x0_2.c(dest, 8, this.contactInfo, flags);
        p5.x0_2.c(dest, 9, this.zoneInfo, flags);
        p5.x0_2.c(dest, 10, this.emailInfo, flags);
        p5.x0_2.c(dest, 11, this.phoneInfo, flags);
        p5.x0_2.c(dest, 12, this.smsInfo, flags);
        p5.x0_2.c(dest, 13, this.urlInfo, flags);
        p5.x0_2.c(dest, 14, this.wifiInfo, flags);
        p5.x0_2.c(dest, 15, this.calendarEvent, flags);
        p5.x0_2.i(dest, header);
    }
}
