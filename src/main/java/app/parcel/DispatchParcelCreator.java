package app.parcel;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import app.location.LocationSample;
import app.parcelutil.ParcelReader;
import app.request.ClientConfig;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;

/**
 * Shared creator for several parcelable types; {@code kind} selects the type that is read and created.
 */
public final class DispatchParcelCreator
        implements Parcelable.Creator {

    public final int kind;

    public DispatchParcelCreator(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0: {
                int end = ParcelReader.readHeader(parcel);
                String name = null;
                String description = null;
                int type = 0;
                String value = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            type = ParcelReader.readInt(parcel, header);
                            break;
                        case '\u0003':
                            name = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0004':
                            value = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0005':
                            description = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                FieldPasswordLambda result = new FieldPasswordLambda();
                result.type = type;
                result.name = name;
                result.value = value;
                result.description = description;
                return result;
            }
            case 1: {
                int end = ParcelReader.readHeader(parcel);
                double latitude = 0.0;
                double longitude = 0.0;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            latitude = ParcelReader.readDouble(parcel, header);
                            break;
                        case '\u0003':
                            longitude = ParcelReader.readDouble(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                Coordinates result = new Coordinates();
                result.latitude = latitude;
                result.longitude = longitude;
                return result;
            }
            case 2: {
                int end = ParcelReader.readHeader(parcel);
                String formattedName = null;
                String pronunciation = null;
                String prefix = null;
                String firstName = null;
                String middleName = null;
                String lastName = null;
                String suffix = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            formattedName = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0003':
                            pronunciation = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0004':
                            prefix = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0005':
                            firstName = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0006':
                            middleName = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0007':
                            lastName = ParcelReader.readString(parcel, header);
                            break;
                        case '\b':
                            suffix = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                PersonName result = new PersonName();
                result.formattedName = formattedName;
                result.pronunciation = pronunciation;
                result.prefix = prefix;
                result.firstName = firstName;
                result.middleName = middleName;
                result.lastName = lastName;
                result.suffix = suffix;
                return result;
            }
            case 3: {
                int end = ParcelReader.readHeader(parcel);
                String permission = null;
                int requestCode = 0;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            requestCode = ParcelReader.readInt(parcel, header);
                            break;
                        case '\u0003':
                            permission = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                PermissionCallbackHolder result = new PermissionCallbackHolder();
                result.requestCode = requestCode;
                result.permission = permission;
                return result;
            }
            case 4: {
                int end = ParcelReader.readHeader(parcel);
                String id = null;
                String name = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            id = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0003':
                            name = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                ZoneInfo result = new ZoneInfo();
                result.id = id;
                result.name = name;
                return result;
            }
            case 5: {
                int end = ParcelReader.readHeader(parcel);
                String label = null;
                String number = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            label = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0003':
                            number = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                PhoneInfo result = new PhoneInfo();
                result.label = label;
                result.number = number;
                return result;
            }
            case 6: {
                int end = ParcelReader.readHeader(parcel);
                String address = null;
                String subject = null;
                int type = 0;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            address = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0003':
                            subject = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0004':
                            type = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                EmailInfo result = new EmailInfo();
                result.address = address;
                result.subject = subject;
                result.type = type;
                return result;
            }
            case 7: {
                int end = ParcelReader.readHeader(parcel);
                boolean enabled = false;
                int value = 0;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            value = ParcelReader.readInt(parcel, header);
                            break;
                        case '\u0003':
                            enabled = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                AcousticBodyContent result = new AcousticBodyContent();
                result.value = value;
                result.enabled = enabled;
                return result;
            }
            case 8: {
                int end = ParcelReader.readHeader(parcel);
                int first = 0;
                int second = 0;
                int third = 0;
                int last = 0;
                long timestamp = 0L;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            first = ParcelReader.readInt(parcel, header);
                            break;
                        case '\u0003':
                            second = ParcelReader.readInt(parcel, header);
                            break;
                        case '\u0004':
                            third = ParcelReader.readInt(parcel, header);
                            break;
                        case '\u0005':
                            timestamp = ParcelReader.readLong(parcel, header);
                            break;
                        case '\u0006':
                            last = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                SensorStatus result = new SensorStatus(first, second, third, timestamp, last);
                return result;
            }
            case 9: {
                int end = ParcelReader.readHeader(parcel);
                int type = 0;
                String[] values = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            type = ParcelReader.readInt(parcel, header);
                            break;
                        case '\u0003':
                            values = ParcelReader.readStringArray(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                DegradationLambdas result = new DegradationLambdas();
                result.type = type;
                result.values = values;
                return result;
            }
            case 10: {
                Parcel source = parcel;
                int end = ParcelReader.readHeader(parcel);
                int type = 0;
                String[] values = null;

                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            type = ParcelReader.readInt(source, header);
                            break;
                        case '\u0002':
                            values = ParcelReader.readStringArray(source, header);
                            break;
                        default:
                            ParcelReader.skipField(source, header);
                    }
                }

                ParcelReader.ensureAtEnd(source, end);
                return new WarehouseListContent(type, values);
            }
            case 11: {
                int end = ParcelReader.readHeader(parcel);
                double confidence = 0.0;
                int format = 0;
                boolean valid = false;
                String rawValue = null;
                String displayValue = null;
                Point[] cornerPoints = null;
                FieldPasswordLambda fieldPasswordLambda = null;
                PermissionCallbackHolder permissionCallbackHolder = null;
                ZoneInfo zoneInfo = null;
                EmailInfo emailInfo = null;
                byte[] rawBytes = null;
                Coordinates coordinates = null;
                PhoneInfo phoneInfo = null;
                PersonInfo personInfo = null;
                ContactInfo contactInfo = null;
                EventInfo eventInfo = null;
                int valueFormat = 0;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            format = ParcelReader.readInt(parcel, header);
                            break;
                        case '\u0003':
                            rawValue = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0004':
                            displayValue = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0005':
                            valueFormat = ParcelReader.readInt(parcel, header);
                            break;
                        case '\u0006':
                            cornerPoints = (Point[]) ParcelReader.readTypedArray(parcel, header, Point.CREATOR);
                            break;
                        case '\u0007':
                            fieldPasswordLambda = (FieldPasswordLambda) ParcelReader.readParcelable(parcel, header, FieldPasswordLambda.CREATOR);
                            break;
                        case '\b':
                            permissionCallbackHolder = (PermissionCallbackHolder) ParcelReader.readParcelable(parcel, header, PermissionCallbackHolder.CREATOR);
                            break;
                        case '\t':
                            zoneInfo = (ZoneInfo) ParcelReader.readParcelable(parcel, header, ZoneInfo.CREATOR);
                            break;
                        case '\n':
                            emailInfo = (EmailInfo) ParcelReader.readParcelable(parcel, header, EmailInfo.CREATOR);
                            break;
                        case '\u000b':
                            phoneInfo = (PhoneInfo) ParcelReader.readParcelable(parcel, header, PhoneInfo.CREATOR);
                            break;
                        case '\f':
                            coordinates = (Coordinates) ParcelReader.readParcelable(parcel, header, Coordinates.CREATOR);
                            break;
                        case '\r':
                            personInfo = (PersonInfo) ParcelReader.readParcelable(parcel, header, PersonInfo.CREATOR);
                            break;
                        case '\u000e':
                            contactInfo = (ContactInfo) ParcelReader.readParcelable(parcel, header, ContactInfo.CREATOR);
                            break;
                        case '\u000f':
                            eventInfo = (EventInfo) ParcelReader.readParcelable(parcel, header, EventInfo.CREATOR);
                            break;
                        case '\u0010':
                            rawBytes = ParcelReader.readByteArray(parcel, header);
                            break;
                        case '\u0011':
                            valid = ParcelReader.readBoolean(parcel, header);
                            break;
                        case '\u0012':
                            confidence = ParcelReader.readDouble(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                ResultParcel result = new ResultParcel();
                result.format = format;
                result.rawValue = rawValue;
                result.rawBytes = rawBytes;
                result.displayValue = displayValue;
                result.valueFormat = valueFormat;
                result.cornerPoints = cornerPoints;
                result.valid = valid;
                result.confidence = confidence;
                result.fieldPasswordLambda = fieldPasswordLambda;
                result.permissionCallbackHolder = permissionCallbackHolder;
                result.zoneInfo = zoneInfo;
                result.emailInfo = emailInfo;
                result.phoneInfo = phoneInfo;
                result.coordinates = coordinates;
                result.personInfo = personInfo;
                result.contactInfo = contactInfo;
                result.eventInfo = eventInfo;
                return result;
            }
            case 12: {
                int end = ParcelReader.readHeader(parcel);
                int format = 0;
                int valueFormat = 0;
                String rawValue = null;
                String displayValue = null;
                byte[] rawBytes = null;
                Point[] cornerPoints = null;
                DriverInfo driverInfo = null;
                ContactDetails contactDetails = null;
                CalendarEvent calendarEvent = null;
                GeoCoordinates geoCoordinates = null;
                EmailAddress emailAddress = null;
                WifiInfo wifiInfo = null;
                UrlInfo urlInfo = null;
                PhoneNumber phoneNumber = null;
                AddressInfo addressInfo = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            format = ParcelReader.readInt(parcel, header);
                            break;
                        case '\u0002':
                            rawValue = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0003':
                            displayValue = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0004':
                            rawBytes = ParcelReader.readByteArray(parcel, header);
                            break;
                        case '\u0005':
                            cornerPoints = (Point[]) ParcelReader.readTypedArray(parcel, header, Point.CREATOR);
                            break;
                        case '\u0006':
                            valueFormat = ParcelReader.readInt(parcel, header);
                            break;
                        case '\u0007':
                            addressInfo = (AddressInfo) ParcelReader.readParcelable(parcel, header, AddressInfo.CREATOR);
                            break;
                        case '\b':
                            phoneNumber = (PhoneNumber) ParcelReader.readParcelable(parcel, header, PhoneNumber.CREATOR);
                            break;
                        case '\t':
                            urlInfo = (UrlInfo) ParcelReader.readParcelable(parcel, header, UrlInfo.CREATOR);
                            break;
                        case '\n':
                            wifiInfo = (WifiInfo) ParcelReader.readParcelable(parcel, header, WifiInfo.CREATOR);
                            break;
                        case '\u000b':
                            emailAddress = (EmailAddress) ParcelReader.readParcelable(parcel, header, EmailAddress.CREATOR);
                            break;
                        case '\f':
                            geoCoordinates = (GeoCoordinates) ParcelReader.readParcelable(parcel, header, GeoCoordinates.CREATOR);
                            break;
                        case '\r':
                            calendarEvent = (CalendarEvent) ParcelReader.readParcelable(parcel, header, CalendarEvent.CREATOR);
                            break;
                        case '\u000e':
                            contactDetails = (ContactDetails) ParcelReader.readParcelable(parcel, header, ContactDetails.CREATOR);
                            break;
                        case '\u000f':
                            driverInfo = (DriverInfo) ParcelReader.readParcelable(parcel, header, DriverInfo.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                BarcodeParcel result = new BarcodeParcel(format, rawValue, displayValue, rawBytes, cornerPoints, valueFormat, addressInfo, phoneNumber, urlInfo, wifiInfo, emailAddress, geoCoordinates, calendarEvent, contactDetails, driverInfo);
                return result;
            }
            case 13: {
                int end = ParcelReader.readHeader(parcel);
                int year = 0;
                int month = 0;
                int day = 0;
                int hours = 0;
                int minutes = 0;
                int seconds = 0;
                boolean utc = false;
                String rawValue = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            year = ParcelReader.readInt(parcel, header);
                            break;
                        case '\u0002':
                            month = ParcelReader.readInt(parcel, header);
                            break;
                        case '\u0003':
                            day = ParcelReader.readInt(parcel, header);
                            break;
                        case '\u0004':
                            hours = ParcelReader.readInt(parcel, header);
                            break;
                        case '\u0005':
                            minutes = ParcelReader.readInt(parcel, header);
                            break;
                        case '\u0006':
                            seconds = ParcelReader.readInt(parcel, header);
                            break;
                        case '\u0007':
                            utc = ParcelReader.readBoolean(parcel, header);
                            break;
                        case '\b':
                            rawValue = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                DateTime result = new DateTime(year, month, day, hours, minutes, seconds, utc, rawValue);
                return result;
            }
            case 14: {
                int end = ParcelReader.readHeader(parcel);
                String summary = null;
                String description = null;
                String location = null;
                String organizer = null;
                String status = null;
                DateTime start = null;
                DateTime finish = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            summary = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0002':
                            description = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0003':
                            location = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0004':
                            organizer = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0005':
                            status = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0006':
                            start = (DateTime) ParcelReader.readParcelable(parcel, header, DateTime.CREATOR);
                            break;
                        case '\u0007':
                            finish = (DateTime) ParcelReader.readParcelable(parcel, header, DateTime.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new CalendarEvent(summary, description, location, organizer, status, start, finish);
            }
            case 15: {
                int end = ParcelReader.readHeader(parcel);
                NameInfo nameInfo = null;
                String organization = null;
                String title = null;
                PhoneNumber[] phoneNumbers = null;
                AddressInfo[] addressInfos = null;
                String[] urls = null;
                WarehouseListContent[] warehouseListContents = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            nameInfo = (NameInfo) ParcelReader.readParcelable(parcel, header, NameInfo.CREATOR);
                            break;
                        case '\u0002':
                            organization = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0003':
                            title = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0004':
                            phoneNumbers = (PhoneNumber[]) ParcelReader.readTypedArray(parcel, header, PhoneNumber.CREATOR);
                            break;
                        case '\u0005':
                            addressInfos = (AddressInfo[]) ParcelReader.readTypedArray(parcel, header, AddressInfo.CREATOR);
                            break;
                        case '\u0006':
                            urls = ParcelReader.readStringArray(parcel, header);
                            break;
                        case '\u0007':
                            warehouseListContents = (WarehouseListContent[]) ParcelReader.readTypedArray(parcel, header, WarehouseListContent.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new ContactDetails(nameInfo, organization, title, phoneNumbers, addressInfos, urls, warehouseListContents);
            }
            case 16: {
                int end = ParcelReader.readHeader(parcel);
                String documentType = null;
                String firstName = null;
                String middleName = null;
                String lastName = null;
                String gender = null;
                String street = null;
                String city = null;
                String state = null;
                String zip = null;
                String licenseNumber = null;
                String issueDate = null;
                String expiryDate = null;
                String birthDate = null;
                String issuingCountry = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            documentType = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0002':
                            firstName = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0003':
                            middleName = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0004':
                            lastName = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0005':
                            gender = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0006':
                            street = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0007':
                            city = ParcelReader.readString(parcel, header);
                            break;
                        case '\b':
                            state = ParcelReader.readString(parcel, header);
                            break;
                        case '\t':
                            zip = ParcelReader.readString(parcel, header);
                            break;
                        case '\n':
                            licenseNumber = ParcelReader.readString(parcel, header);
                            break;
                        case '\u000b':
                            issueDate = ParcelReader.readString(parcel, header);
                            break;
                        case '\f':
                            expiryDate = ParcelReader.readString(parcel, header);
                            break;
                        case '\r':
                            birthDate = ParcelReader.readString(parcel, header);
                            break;
                        case '\u000e':
                            issuingCountry = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new DriverInfo(documentType, firstName, middleName, lastName, gender, street, city, state, zip, licenseNumber, issueDate, expiryDate, birthDate, issuingCountry);
            }
            case 17: {
                int end = ParcelReader.readHeader(parcel);
                int type = 0;
                String address = null;
                String subject = null;
                String body = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            type = ParcelReader.readInt(parcel, header);
                            break;
                        case '\u0002':
                            address = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0003':
                            subject = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0004':
                            body = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                AddressInfo result = new AddressInfo(type, address, subject, body);
                return result;
            }
            case 18: {
                int end = ParcelReader.readHeader(parcel);
                double latitude = 0.0;
                double longitude = 0.0;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            latitude = ParcelReader.readDouble(parcel, header);
                            break;
                        case '\u0002':
                            longitude = ParcelReader.readDouble(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                GeoCoordinates result = new GeoCoordinates(latitude, longitude);
                return result;
            }
            case 19: {
                int end = ParcelReader.readHeader(parcel);
                String formattedName = null;
                String pronunciation = null;
                String prefix = null;
                String firstName = null;
                String middleName = null;
                String lastName = null;
                String suffix = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            formattedName = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0002':
                            pronunciation = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0003':
                            prefix = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0004':
                            firstName = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0005':
                            middleName = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0006':
                            lastName = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0007':
                            suffix = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                NameInfo result = new NameInfo(formattedName, pronunciation, prefix, firstName, middleName, lastName, suffix);
                return result;
            }
            case 20: {
                int end = ParcelReader.readHeader(parcel);
                String number = null;
                int type = 0;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            type = ParcelReader.readInt(parcel, header);
                            break;
                        case '\u0002':
                            number = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new PhoneNumber(type, number);
            }
            case 21: {
                int end = ParcelReader.readHeader(parcel);
                String title = null;
                String url = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            title = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0002':
                            url = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                UrlInfo result = new UrlInfo(title, url);
                return result;
            }
            case 22: {
                int end = ParcelReader.readHeader(parcel);
                int year = 0;
                int month = 0;
                int day = 0;
                int hours = 0;
                int minutes = 0;
                int seconds = 0;
                boolean utc = false;
                String rawValue = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            year = ParcelReader.readInt(parcel, header);
                            break;
                        case '\u0003':
                            month = ParcelReader.readInt(parcel, header);
                            break;
                        case '\u0004':
                            day = ParcelReader.readInt(parcel, header);
                            break;
                        case '\u0005':
                            hours = ParcelReader.readInt(parcel, header);
                            break;
                        case '\u0006':
                            minutes = ParcelReader.readInt(parcel, header);
                            break;
                        case '\u0007':
                            seconds = ParcelReader.readInt(parcel, header);
                            break;
                        case '\b':
                            utc = ParcelReader.readBoolean(parcel, header);
                            break;
                        case '\t':
                            rawValue = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                DateInfo result = new DateInfo();
                result.year = year;
                result.month = month;
                result.day = day;
                result.hours = hours;
                result.minutes = minutes;
                result.seconds = seconds;
                result.utc = utc;
                result.rawValue = rawValue;
                return result;
            }
            case 23: {
                int end = ParcelReader.readHeader(parcel);
                String address = null;
                String displayName = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            address = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0002':
                            displayName = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                EmailAddress result = new EmailAddress(address, displayName);
                return result;
            }
            case 24: {
                int end = ParcelReader.readHeader(parcel);
                int encryptionType = 0;
                String ssid = null;
                String password = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            ssid = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0002':
                            password = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0003':
                            encryptionType = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                WifiInfo result = new WifiInfo(ssid, password, encryptionType);
                return result;
            }
            case 25: {
                int end = ParcelReader.readHeader(parcel);
                String name = null;
                String description = null;
                String location = null;
                String organizer = null;
                String status = null;
                DateInfo startDate = null;
                DateInfo endDate = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            name = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0003':
                            description = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0004':
                            location = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0005':
                            organizer = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0006':
                            status = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0007':
                            startDate = (DateInfo) ParcelReader.readParcelable(parcel, header, DateInfo.CREATOR);
                            break;
                        case '\b':
                            endDate = (DateInfo) ParcelReader.readParcelable(parcel, header, DateInfo.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                PersonInfo result = new PersonInfo();
                result.name = name;
                result.description = description;
                result.location = location;
                result.organizer = organizer;
                result.status = status;
                result.startDate = startDate;
                result.endDate = endDate;
                return result;
            }
            case 26: {
                Parcel source = parcel;
                int end = ParcelReader.readHeader(parcel);
                PersonName personName = null;
                String organization = null;
                String title = null;
                PermissionCallbackHolder[] permissionCallbackHolders = null;
                FieldPasswordLambda[] fieldPasswordLambdas = null;
                String[] urls = null;
                DegradationLambdas[] degradationLambdas = null;

                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            personName = (PersonName) ParcelReader.readParcelable(source, header, PersonName.CREATOR);
                            break;
                        case '\u0003':
                            organization = ParcelReader.readString(source, header);
                            break;
                        case '\u0004':
                            title = ParcelReader.readString(source, header);
                            break;
                        case '\u0005':
                            permissionCallbackHolders = (PermissionCallbackHolder[]) ParcelReader.readTypedArray(source, header, PermissionCallbackHolder.CREATOR);
                            break;
                        case '\u0006':
                            fieldPasswordLambdas = (FieldPasswordLambda[]) ParcelReader.readTypedArray(source, header, FieldPasswordLambda.CREATOR);
                            break;
                        case '\u0007':
                            urls = ParcelReader.readStringArray(source, header);
                            break;
                        case '\b':
                            degradationLambdas = (DegradationLambdas[]) ParcelReader.readTypedArray(source, header, DegradationLambdas.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(source, header);
                    }
                }

                ParcelReader.ensureAtEnd(source, end);
                ContactInfo result = new ContactInfo();
                result.personName = personName;
                result.organization = organization;
                result.title = title;
                result.permissionCallbackHolders = permissionCallbackHolders;
                result.fieldPasswordLambdas = fieldPasswordLambdas;
                result.urls = urls;
                result.degradationLambdas = degradationLambdas;
                return result;
            }
            case 27: {
                int end = ParcelReader.readHeader(parcel);
                String documentType = null;
                String firstName = null;
                String middleName = null;
                String lastName = null;
                String gender = null;
                String street = null;
                String city = null;
                String state = null;
                String zip = null;
                String licenseNumber = null;
                String issueDate = null;
                String expiryDate = null;
                String birthDate = null;
                String issuingCountry = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            documentType = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0003':
                            firstName = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0004':
                            middleName = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0005':
                            lastName = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0006':
                            gender = ParcelReader.readString(parcel, header);
                            break;
                        case '\u0007':
                            street = ParcelReader.readString(parcel, header);
                            break;
                        case '\b':
                            city = ParcelReader.readString(parcel, header);
                            break;
                        case '\t':
                            state = ParcelReader.readString(parcel, header);
                            break;
                        case '\n':
                            zip = ParcelReader.readString(parcel, header);
                            break;
                        case '\u000b':
                            licenseNumber = ParcelReader.readString(parcel, header);
                            break;
                        case '\f':
                            issueDate = ParcelReader.readString(parcel, header);
                            break;
                        case '\r':
                            expiryDate = ParcelReader.readString(parcel, header);
                            break;
                        case '\u000e':
                            birthDate = ParcelReader.readString(parcel, header);
                            break;
                        case '\u000f':
                            issuingCountry = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                EventInfo result = new EventInfo();
                result.documentType = documentType;
                result.firstName = firstName;
                result.middleName = middleName;
                result.lastName = lastName;
                result.gender = gender;
                result.street = street;
                result.city = city;
                result.state = state;
                result.zip = zip;
                result.licenseNumber = licenseNumber;
                result.issueDate = issueDate;
                result.expiryDate = expiryDate;
                result.birthDate = birthDate;
                result.issuingCountry = issuingCountry;
                return result;
            }
            case 28: {
                int end = ParcelReader.readHeader(parcel);
                long elapsedRealtime = 0L;
                int cellStatus = 1;
                int wifiStatus = 1;
                int locationStatus = 1000;
                LocationSample[] samples = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            cellStatus = ParcelReader.readInt(parcel, header);
                            break;
                        case '\u0002':
                            wifiStatus = ParcelReader.readInt(parcel, header);
                            break;
                        case '\u0003':
                            elapsedRealtime = ParcelReader.readLong(parcel, header);
                            break;
                        case '\u0004':
                            locationStatus = ParcelReader.readInt(parcel, header);
                            break;
                        case '\u0005':
                            samples = (LocationSample[]) ParcelReader.readTypedArray(parcel, header, LocationSample.CREATOR);
                            break;
                        case '\u0006':
                            // read and discarded
                            ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                LocationAvailability result = new LocationAvailability(locationStatus, cellStatus, wifiStatus, elapsedRealtime, samples);
                return result;
            }
            default: {
                int end = ParcelReader.readHeader(parcel);
                long maxAge = -1L;
                long duration = Long.MAX_VALUE;
                long expirationTime = Long.MAX_VALUE;
                long maxWaitTime = 0L;
                long fastestInterval = 600000L;
                long interval = 3600000L;
                int priority = 102;
                WorkSource workSource = new WorkSource();
                boolean bypass = false;
                boolean waitForAccurateLocation = false;
                int maxUpdates = Integer.MAX_VALUE;
                float minDistance = 0.0F;
                int granularity = 0;
                int throttleBehavior = 0;
                ClientConfig clientConfig = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            priority = ParcelReader.readInt(parcel, header);
                            break;
                        case '\u0002':
                            interval = ParcelReader.readLong(parcel, header);
                            break;
                        case '\u0003':
                            fastestInterval = ParcelReader.readLong(parcel, header);
                            break;
                        case '\u0004':
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                        case '\u0005':
                            duration = ParcelReader.readLong(parcel, header);
                            break;
                        case '\u0006':
                            maxUpdates = ParcelReader.readInt(parcel, header);
                            break;
                        case '\u0007':
                            ParcelReader.checkFieldSize(parcel, header, 4);
                            minDistance = parcel.readFloat();
                            break;
                        case '\b':
                            maxWaitTime = ParcelReader.readLong(parcel, header);
                            break;
                        case '\t':
                            waitForAccurateLocation = ParcelReader.readBoolean(parcel, header);
                            break;
                        case '\n':
                            expirationTime = ParcelReader.readLong(parcel, header);
                            break;
                        case '\u000b':
                            maxAge = ParcelReader.readLong(parcel, header);
                            break;
                        case '\f':
                            granularity = ParcelReader.readInt(parcel, header);
                            break;
                        case '\r':
                            throttleBehavior = ParcelReader.readInt(parcel, header);
                            break;
                        case '\u000f':
                            bypass = ParcelReader.readBoolean(parcel, header);
                            break;
                        case '\u0010':
                            workSource = (WorkSource) ParcelReader.readParcelable(parcel, header, WorkSource.CREATOR);
                            break;
                        case '\u0011':
                            clientConfig = (ClientConfig) ParcelReader.readParcelable(parcel, header, ClientConfig.CREATOR);
                            break;
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                LocationRequest result = new LocationRequest(priority, interval, fastestInterval, maxWaitTime, duration, expirationTime, maxUpdates, minDistance, waitForAccurateLocation, maxAge, granularity, throttleBehavior, bypass, workSource, clientConfig);
                return result;
            }
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (kind) {
            case 0:
                return new FieldPasswordLambda[i];
            case 1:
                return new Coordinates[i];
            case 2:
                return new PersonName[i];
            case 3:
                return new PermissionCallbackHolder[i];
            case 4:
                return new ZoneInfo[i];
            case 5:
                return new PhoneInfo[i];
            case 6:
                return new EmailInfo[i];
            case 7:
                return new AcousticBodyContent[i];
            case 8:
                return new SensorStatus[i];
            case 9:
                return new DegradationLambdas[i];
            case 10:
                return new WarehouseListContent[i];
            case 11:
                return new ResultParcel[i];
            case 12:
                return new BarcodeParcel[i];
            case 13:
                return new DateTime[i];
            case 14:
                return new CalendarEvent[i];
            case 15:
                return new ContactDetails[i];
            case 16:
                return new DriverInfo[i];
            case 17:
                return new AddressInfo[i];
            case 18:
                return new GeoCoordinates[i];
            case 19:
                return new NameInfo[i];
            case 20:
                return new PhoneNumber[i];
            case 21:
                return new UrlInfo[i];
            case 22:
                return new DateInfo[i];
            case 23:
                return new EmailAddress[i];
            case 24:
                return new WifiInfo[i];
            case 25:
                return new PersonInfo[i];
            case 26:
                return new ContactInfo[i];
            case 27:
                return new EventInfo[i];
            case 28:
                return new LocationAvailability[i];
            default:
                return new LocationRequest[i];
        }
    }
}
