/*
 * Mutable counterpart of BarcodeParcel whose public fields are set directly and then written into
 * a Parcel. It adds an enabled flag and a confidence score. writeToParcel numbers the fields from
 * 2 to 18, puts the raw bytes at 16 after the detail objects, and brackets everything between
 * p5.x0_2.h and p5.x0_2.i.
 */
package app.parcel;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcel extends d5.a_2 {

    public static final Parcelable.Creator<ResultParcel> CREATOR = new DispatchParcelCreator(11);
    /**
     * No field has an initializer, so until it is set each holds Java's default: null, 0, false or
     * 0.0. An unset object field reaches the writer calls as null.
     */
    public int sourceId;

    public String rawValue;

    public int size;

    public ResultZoneInfo zoneInfo;

    /**
     * Written under number 17 as the int 1 when true and 0 when false.
     */
    public boolean enabled;

    @Override
    public final void writeToParcel(Parcel dest, int i) {
        int header = p5.x0_2.h(dest, 20293);
        // intSize 4 is passed to p5.x0_2.j before each writeInt (numbers 2, 5 and 17). Number 18
        // gets 8 before writeDouble, matching the eight bytes of a double.
        int intSize = 4;
        p5.x0_2.j(dest, 2, intSize);
        int sourceId = this.sourceId;
        dest.writeInt(sourceId);
        p5.x0_2.d(dest, 3, rawValue);
        p5.x0_2.d(dest, 4, displayValue);
        p5.x0_2.j(dest, 5, intSize);
        int size = this.size;
        dest.writeInt(size);
        p5.x0_2.f(dest, 6, cornerPoints, i);
        p5.x0_2.c(dest, 7, this.geoPoint, i);
        p5.x0_2.c(dest, 8, this.contactInfo, i);
        p5.x0_2.c(dest, 9, this.zoneInfo, i);
        p5.x0_2.c(dest, 10, this.emailInfo, i);
        p5.x0_2.c(dest, 11, this.phoneInfo, i);
        p5.x0_2.c(dest, 12, this.smsInfo, i);
        p5.x0_2.c(dest, 13, this.urlInfo, i);
        p5.x0_2.c(dest, 14, this.wifiInfo, i);
        p5.x0_2.c(dest, 15, this.calendarEvent, i);
        // The raw bytes are written here at 16, after the detail objects, where BarcodeParcel
        // writes them at 4.
        p5.x0_2.a(dest, 16, rawBytes);
        int v = this.enabled ? 1 : 0;
        p5.x0_2.j(dest, 17, intSize);
        dest.writeInt(v);
        double confidence = this.confidence;
        p5.x0_2.j(dest, 18, 8);
        dest.writeDouble(confidence);
        p5.x0_2.i(dest, header);
    }

    public String displayValue;

    public PermissionCallbackHolder contactInfo;

    public ResultPhoneInfo phoneInfo;

    public ResultUrlInfo urlInfo;
    public Point[] cornerPoints;

    public FieldPasswordLambda geoPoint;

    public ResultEmailInfo emailInfo;

    public ResultSmsInfo smsInfo;
    public ResultWifiInfo wifiInfo;

    public ResultCalendarEvent calendarEvent;

    public byte[] rawBytes;

    public double confidence;
}
