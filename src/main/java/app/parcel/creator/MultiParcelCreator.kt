/*
 * Turns Android Parcels into app and Play services model objects, with the integer given at
 * construction choosing which reader runs. Most readers walk a length-bounded block of tagged
 * fields. Each gets the block's end position from FallDetector.readBlockEnd, reads one header int
 * per field, and dispatches on the header's low 16 bits to a typed FallDetector reader. Ids it
 * does not know go to skipField, and checkBlockEnd runs before the object is constructed. Codes 2,
 * 12, 13 and 18 to 22 instead read values in a fixed order or leave the work to the target class's
 * Parcel constructor, and newArray mirrors the same code-to-class table. The companion writes a
 * GetServiceRequest with PanelCardUpdate in the tagged layout that code 11 reads back, so the
 * field ids on both sides must stay in step.
 */
package app.parcel.creator

import android.accounts.Account
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.versionedparcelable.ParcelImpl
import app.common.Feature
import app.common.ResultListener
import app.location.DialogInfo
import app.location.GeoPoint
import app.location.LazyListItems
import app.location.LocationUpdate
import app.location.RequestState
import app.location.ServiceBinding
import app.location.ShareRequest
import app.parcel.FallDetector
import app.parcel.PanelCardUpdate
import app.result.Response
import app.result.StartRequest
import app.search.SearchResult
import app.service.AccountRequest
import app.service.DataStore
import app.service.GetServiceRequest
import app.service.GlossaryScreenUpdate
import app.service.ServiceConfig
import app.service.ServiceEntry
import app.service.ServiceEvent
import app.service.ServiceList
import app.service.ServiceOptions
import app.session.SessionBundle
import app.session.SessionItem
import app.session.SessionToken
import app.state.ParcelableResult
import app.status.ActionResult
import app.status.FilterState
import app.status.ToggleState
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationRequest
import tint.ColorState

/**
 * Parcelable creator shared by several parcel types; [type] selects which one is read.
 */
class MultiParcelCreator(@JvmField val type: Int) : Parcelable.Creator<Any> {

    /**
     * Reads an instance of the class selected by [type] from the given Parcel.
     *
     * @param parcel The Parcel from which to read.
     * @return The newly created instance.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        // The type code fixed at construction picks the branch; any code outside 0..28, negative
        // ones included, falls through to the final else branch and yields a LazyListItems.
        return when (type) {
            // Scope is an int at field 1 and a string at field 2; every local starts at the value
            // the object gets when its field is absent from the block.
            0 -> {
                var readedID = 0
                var readedName: String? = null
                // readBlockEnd gives the absolute data position where this object's block stops,
                // and the loop reads field headers only while the cursor is before it, so ids this
                // branch does not know end up in skipField.
                val closedPosition = FallDetector.readBlockEnd(parcel)
                while (parcel.dataPosition() < closedPosition) {
                    // Each field starts with one header int, and the whole header is passed to the
                    // chosen FallDetector reader together with the parcel.
                    val readedCode = parcel.readInt()
                    when (readedCode.toChar()) {
                        '\u0001' -> readedID = FallDetector.readIntField(parcel, readedCode)
                        '\u0002' -> readedName = FallDetector.readStringField(parcel, readedCode)
                        else -> FallDetector.skipField(parcel, readedCode)
                    }
                }
                // Runs only after the loop has exited, with the same end position that bounded it.
                FallDetector.checkBlockEnd(parcel, closedPosition)
                // Fields that never appeared keep their initial values, here id 0 and a null name.
                Scope(readedID, readedName)
            }
            // Status reads an int at 1, a string at 2, a PendingIntent at 3 and a ResultListener
            // at 4, each nested Parcelable going through its own CREATOR.
            1 -> {
                var readedID = 0
                var readedName: String? = null
                var readedResolution: PendingIntent? = null
                var readedListener: ResultListener? = null
                val closedPosition = FallDetector.readBlockEnd(parcel)
                while (parcel.dataPosition() < closedPosition) {
                    val readedCode = parcel.readInt()
                    when (readedCode.toChar()) {
                        '\u0001' -> readedID = FallDetector.readIntField(parcel, readedCode)
                        '\u0002' -> readedName = FallDetector.readStringField(parcel, readedCode)
                        '\u0003' -> {
                            // The resolution stays null when field 3 is not in the block.
                            readedResolution = FallDetector.readParcelableField(parcel, readedCode, PendingIntent.CREATOR)
                        }
                        '\u0004' -> {
                            readedListener = (
                                FallDetector.readParcelableField(parcel, readedCode, ResultListener.CREATOR)
                                )
                        }
                        else -> FallDetector.skipField(parcel, readedCode)
                    }
                }
                FallDetector.checkBlockEnd(parcel, closedPosition)
                // Constructor arguments follow the field ids 1 to 4.
                Status(readedID, readedName, readedResolution, readedListener)
            }
            // ParcelableResult consumes its own share of the parcel in its constructor first, and
            // only then is the trailing int read into code; swapping the two reads would pair each
            // value with the wrong bytes.
            2 -> ParcelableResult(parcel).apply { code = parcel.readInt() }
            // ServiceEntry has the same two-field shape as Scope, an int at id 1 and a string at
            // id 2.
            3 -> {
                var readedID = 0
                var readedName: String? = null
                val closedPosition = FallDetector.readBlockEnd(parcel)
                while (parcel.dataPosition() < closedPosition) {
                    val readedCode = parcel.readInt()
                    when (readedCode.toChar()) {
                        '\u0001' -> readedID = FallDetector.readIntField(parcel, readedCode)
                        '\u0002' -> readedName = FallDetector.readStringField(parcel, readedCode)
                        else -> FallDetector.skipField(parcel, readedCode)
                    }
                }
                FallDetector.checkBlockEnd(parcel, closedPosition)
                ServiceEntry(readedID, readedName)
            }
            // ServiceList reads an int at id 1 and, at id 2, a typed list whose elements are each
            // built by ServiceEvent.CREATOR.
            4 -> {
                var readedID = 0
                var readedGlossaryLong: ArrayList<ServiceEvent>? = null
                val closedPosition = FallDetector.readBlockEnd(parcel)
                while (parcel.dataPosition() < closedPosition) {
                    val readedCode = parcel.readInt()
                    when (readedCode.toChar()) {
                        '\u0001' -> readedID = FallDetector.readIntField(parcel, readedCode)
                        '\u0002' -> {
                            readedGlossaryLong = (
                                FallDetector.readTypedListField(parcel, readedCode, ServiceEvent.CREATOR)
                                )
                        }
                        else -> FallDetector.skipField(parcel, readedCode)
                    }
                }
                FallDetector.checkBlockEnd(parcel, closedPosition)
                // A block without field 2 yields a null list, not an empty one.
                ServiceList(readedID, readedGlossaryLong)
            }
            // ServiceEvent has nine fields; '\b' and '\t' are the Kotlin escapes for chars 8 and
            // 9, so they match field ids 8 and 9.
            5 -> {
                var readedType = 0
                var readedActivity = 0
                var readedCount = 0
                var readedSystem: Long = 0
                var readedNoise: Long = 0
                var readedAll: String? = null
                var readedCode: String? = null
                var readedBundle = 0
                // Field 9 defaults to -1 when absent, unlike the other numeric fields here, which
                // default to 0.
                var readedEverything = -1
                val closedPosition = FallDetector.readBlockEnd(parcel)
                while (parcel.dataPosition() < closedPosition) {
                    // The header is held in readedSegment here because readedCode is the string
                    // local for field 7.
                    val readedSegment = parcel.readInt()
                    when (readedSegment.toChar()) {
                        '\u0001' -> readedType = FallDetector.readIntField(parcel, readedSegment)
                        '\u0002' -> readedActivity = FallDetector.readIntField(parcel, readedSegment)
                        '\u0003' -> readedCount = FallDetector.readIntField(parcel, readedSegment)
                        '\u0004' -> readedSystem = FallDetector.readLongField(parcel, readedSegment)
                        '\u0005' -> readedNoise = FallDetector.readLongField(parcel, readedSegment)
                        '\u0006' -> readedAll = FallDetector.readStringField(parcel, readedSegment)
                        '\u0007' -> readedCode = FallDetector.readStringField(parcel, readedSegment)
                        '\b' -> readedBundle = FallDetector.readIntField(parcel, readedSegment)
                        '\t' -> readedEverything = FallDetector.readIntField(parcel, readedSegment)
                        else -> FallDetector.skipField(parcel, readedSegment)
                    }
                }
                FallDetector.checkBlockEnd(parcel, closedPosition)
                // Arguments follow field ids 1 through 9 in order.
                ServiceEvent(readedType, readedActivity, readedCount, readedSystem, readedNoise, readedAll, readedCode, readedBundle, readedEverything)
            }
            // AccountRequest reads ints at ids 1 and 3, an Account at id 2 and a
            // GoogleSignInAccount at id 4; absent Parcelables stay null.
            6 -> {
                var readedEvery = 0
                var readedAfter: Account? = null
                var readedMove = 0
                var readedSystem: GoogleSignInAccount? = null
                val closedPosition = FallDetector.readBlockEnd(parcel)
                while (parcel.dataPosition() < closedPosition) {
                    val readedCode = parcel.readInt()
                    when (readedCode.toChar()) {
                        '\u0001' -> readedEvery = FallDetector.readIntField(parcel, readedCode)
                        '\u0002' -> readedAfter = FallDetector.readParcelableField(parcel, readedCode, Account.CREATOR)
                        '\u0003' -> readedMove = FallDetector.readIntField(parcel, readedCode)
                        '\u0004' -> {
                            readedSystem = FallDetector.readParcelableField(parcel, readedCode, GoogleSignInAccount.CREATOR)
                        }
                        else -> FallDetector.skipField(parcel, readedCode)
                    }
                }
                FallDetector.checkBlockEnd(parcel, closedPosition)
                // Constructor arguments follow ids 1 to 4.
                AccountRequest(readedEvery, readedAfter, readedMove, readedSystem)
            }
            // GlossaryScreenUpdate reads an int at 1, a raw IBinder at 2 through readBinderField,
            // a ResultListener at 3, and booleans at 4 and 5.
            7 -> {
                var readedCode = 0
                var readedPress: IBinder? = null
                var readedCoordinates: ResultListener? = null
                var readedPage = false
                var readedTimeout = false
                val closedPosition = FallDetector.readBlockEnd(parcel)
                while (parcel.dataPosition() < closedPosition) {
                    val readedSegment = parcel.readInt()
                    when (readedSegment.toChar()) {
                        '\u0001' -> readedCode = FallDetector.readIntField(parcel, readedSegment)
                        '\u0002' -> readedPress = FallDetector.readBinderField(parcel, readedSegment)
                        '\u0003' -> {
                            readedCoordinates = (
                                FallDetector.readParcelableField(parcel, readedSegment, ResultListener.CREATOR)
                                )
                        }
                        '\u0004' -> readedPage = FallDetector.readBooleanField(parcel, readedSegment)
                        '\u0005' -> readedTimeout = FallDetector.readBooleanField(parcel, readedSegment)
                        else -> FallDetector.skipField(parcel, readedSegment)
                    }
                }
                FallDetector.checkBlockEnd(parcel, closedPosition)
                // Arguments are passed in field-id order, 1 to 5.
                GlossaryScreenUpdate(readedCode, readedPress, readedCoordinates, readedPage, readedTimeout)
            }
            // ServiceOptions locals are declared in constructor order, which is not field order.
            8 -> {
                var readedPress = false
                var readedCoordinates = 0
                var readedPage = false
                var readedItem = 0
                var readedModule = 0
                val closedPosition = FallDetector.readBlockEnd(parcel)
                while (parcel.dataPosition() < closedPosition) {
                    val readedSegment = parcel.readInt()
                    when (readedSegment.toChar()) {
                        '\u0001' -> readedCoordinates = FallDetector.readIntField(parcel, readedSegment)
                        '\u0002' -> readedPress = FallDetector.readBooleanField(parcel, readedSegment)
                        '\u0003' -> readedPage = FallDetector.readBooleanField(parcel, readedSegment)
                        '\u0004' -> readedItem = FallDetector.readIntField(parcel, readedSegment)
                        '\u0005' -> readedModule = FallDetector.readIntField(parcel, readedSegment)
                        else -> FallDetector.skipField(parcel, readedSegment)
                    }
                }
                FallDetector.checkBlockEnd(parcel, closedPosition)
                // The boolean from field 2 goes first and the int from field 1 second, so the
                // argument order differs from the ids; keep both in step when adding fields.
                ServiceOptions(readedPress, readedCoordinates, readedPage, readedItem, readedModule)
            }
            // DataStore reads a Bundle at 1, a Feature array at 2, an int at 3 and a nested
            // ServiceConfig at 4.
            9 -> {
                var readedBundle: Bundle? = null
                var readedEntry: Array<Feature>? = null
                var readedID = 0
                var readedCoordinates: ServiceConfig? = null
                val closedPosition = FallDetector.readBlockEnd(parcel)
                while (parcel.dataPosition() < closedPosition) {
                    val readedCode = parcel.readInt()
                    when (readedCode.toChar()) {
                        '\u0001' -> {
                            // The Bundle is read by hand: readFieldSize gives the byte length of
                            // the field body, and the current position is saved as the body's
                            // start.
                            val size = FallDetector.readFieldSize(parcel, readedCode)
                            val dataPosition = parcel.dataPosition()
                            // A zero-length body stands for a null Bundle, so nothing more is
                            // read.
                            if (size == 0) {
                                readedBundle = null
                            } else {
                                readedBundle = parcel.readBundle()
                                // Jumping to start plus size leaves the cursor at the field's end
                                // whatever readBundle consumed; with the body starting at position
                                // 100 and a size of 24, reading resumes at 124.
                                parcel.setDataPosition(dataPosition + size)
                            }
                        }
                        '\u0002' -> readedEntry = FallDetector.readArrayField(parcel, readedCode, Feature.CREATOR)
                        '\u0003' -> readedID = FallDetector.readIntField(parcel, readedCode)
                        '\u0004' -> readedCoordinates = FallDetector.readParcelableField(parcel, readedCode, ServiceConfig.CREATOR)
                        else -> FallDetector.skipField(parcel, readedCode)
                    }
                }
                FallDetector.checkBlockEnd(parcel, closedPosition)
                // DataStore is built empty and then filled through its properties, so fields
                // absent from the block keep the null and 0 values set above.
                DataStore().apply {
                    bundle = readedBundle
                    features = readedEntry
                    id = readedID
                    config = readedCoordinates
                }
            }
            // ServiceConfig reads a nested ServiceOptions at 1, booleans at 2 and 3, an int at 5,
            // and int arrays at 4 and 6 with the same size-and-jump pattern as the Bundle in code
            // 9.
            10 -> {
                var readedOptions: ServiceOptions? = null
                var readedAddress = false
                var readedItem = false
                var readedPressedView: IntArray? = null
                var readedIndex = 0
                var readedPressedItem: IntArray? = null
                val closedPosition = FallDetector.readBlockEnd(parcel)
                while (parcel.dataPosition() < closedPosition) {
                    val readedSegment = parcel.readInt()
                    when (readedSegment.toChar()) {
                        '\u0001' -> {
                            // The nested options are parsed by ServiceOptions.CREATOR from inside
                            // this block.
                            readedOptions = FallDetector.readParcelableField(parcel, readedSegment, ServiceOptions.CREATOR)
                        }
                        '\u0002' -> readedAddress = FallDetector.readBooleanField(parcel, readedSegment)
                        '\u0003' -> readedItem = FallDetector.readBooleanField(parcel, readedSegment)
                        '\u0004' -> {
                            val size = FallDetector.readFieldSize(parcel, readedSegment)
                            val dataPosition = parcel.dataPosition()
                            // An empty array written with writeIntArray still carries a length
                            // int, so only a zero-size body maps to null.
                            if (size == 0) {
                                readedPressedView = null
                            } else {
                                // createIntArray reads a length and that many ints; the jump after
                                // it realigns the cursor to the field's end.
                                readedPressedView = parcel.createIntArray()
                                parcel.setDataPosition(dataPosition + size)
                            }
                        }
                        '\u0005' -> readedIndex = FallDetector.readIntField(parcel, readedSegment)
                        '\u0006' -> {
                            // Field 6 repeats the field 4 pattern into a second array.
                            val size = FallDetector.readFieldSize(parcel, readedSegment)
                            val dataPosition = parcel.dataPosition()
                            if (size == 0) {
                                readedPressedItem = null
                            } else {
                                readedPressedItem = parcel.createIntArray()
                                parcel.setDataPosition(dataPosition + size)
                            }
                        }
                        else -> FallDetector.skipField(parcel, readedSegment)
                    }
                }
                FallDetector.checkBlockEnd(parcel, closedPosition)
                // Arguments follow field ids 1 to 6.
                ServiceConfig(readedOptions, readedAddress, readedItem, readedPressedView, readedIndex, readedPressedItem)
            }
            // GetServiceRequest is the type the companion writer produces; fields 1 to 8 and 10 to
            // 15 are read here, and id 9, having no branch, goes to skipField.
            11 -> {
                // An absent field 7 leaves this empty Bundle, while a present one of zero size
                // sets null, so the two cases give different results.
                var readedBundle: Bundle? = Bundle()
                // Scopes and features fall back to the class's defaults when their fields are
                // absent.
                var readedScopes: Array<Scope>? = GetServiceRequest.DEFAULT_SCOPES
                var readedFeatures: Array<Feature>? = GetServiceRequest.DEFAULT_FEATURES
                var readedPackage: String? = null
                var readedCallback: IBinder? = null
                var readedAccount: Account? = null
                var readedRootPackage: String? = null
                var readedVersion = 0
                var readedService = 0
                var readedSession = 0
                var readedAuthRequired = false
                var readedApiVersion = 0
                var readedIdRequired = false
                // Resolved features start out with the same default as the requested ones
                var readedResolvedFeatures: Array<Feature>? = readedFeatures
                val closedPosition = FallDetector.readBlockEnd(parcel)
                while (parcel.dataPosition() < closedPosition) {
                    val readedSegment = parcel.readInt()
                    when (readedSegment.toChar()) {
                        '\u0001' -> readedVersion = FallDetector.readIntField(parcel, readedSegment)
                        '\u0002' -> readedService = FallDetector.readIntField(parcel, readedSegment)
                        '\u0003' -> readedSession = FallDetector.readIntField(parcel, readedSegment)
                        '\u0004' -> readedPackage = FallDetector.readStringField(parcel, readedSegment)
                        '\u0005' -> readedCallback = FallDetector.readBinderField(parcel, readedSegment)
                        '\u0006' -> readedScopes = FallDetector.readArrayField(parcel, readedSegment, Scope.CREATOR)
                        '\u0007' -> {
                            // Field 7 is the Bundle the writer wraps in its own beginBlock and
                            // endBlock pair, read here by size and jump as in code 9.
                            val size = FallDetector.readFieldSize(parcel, readedSegment)
                            val dataPosition = parcel.dataPosition()
                            if (size == 0) {
                                // A zero-length body overrides the empty-Bundle default with null.
                                readedBundle = null
                            } else {
                                readedBundle = parcel.readBundle()
                                parcel.setDataPosition(dataPosition + size)
                            }
                        }
                        '\b' -> readedAccount = FallDetector.readParcelableField(parcel, readedSegment, Account.CREATOR)
                        '\n' -> readedFeatures = FallDetector.readArrayField(parcel, readedSegment, Feature.CREATOR)
                        '\u000b' -> readedResolvedFeatures = FallDetector.readArrayField(parcel, readedSegment, Feature.CREATOR)
                        '\u000c' -> readedAuthRequired = FallDetector.readBooleanField(parcel, readedSegment)
                        '\r' -> readedApiVersion = FallDetector.readIntField(parcel, readedSegment)
                        '\u000e' -> readedIdRequired = FallDetector.readBooleanField(parcel, readedSegment)
                        '\u000f' -> readedRootPackage = FallDetector.readStringField(parcel, readedSegment)
                        else -> FallDetector.skipField(parcel, readedSegment)
                    }
                }
                FallDetector.checkBlockEnd(parcel, closedPosition)
                // Arguments follow ascending field id, with no slot for id 9.
                GetServiceRequest(
                    readedVersion, readedService, readedSession, readedPackage, readedCallback, readedScopes,
                    readedBundle, readedAccount, readedFeatures, readedResolvedFeatures, readedAuthRequired,
                    readedApiVersion, readedIdRequired, readedRootPackage
                )
            }
            // Response uses no block: a leading int code, then a presence int where 0 means no
            // Intent and any other value is followed by the Intent's own data.
            12 -> {
                val readedCode = parcel.readInt()
                val readedData = if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel)
                // The constructor takes the Intent first, although the code comes first in the
                // parcel.
                Response(readedData, readedCode)
            }
            // StartRequest reads itself from the parcel in its constructor.
            13 -> StartRequest(parcel)
            // FilterState reads a boolean at 1 and an int at 2.
            14 -> {
                var readedAfter = false
                var readedCode = 0
                val closedPosition = FallDetector.readBlockEnd(parcel)
                while (parcel.dataPosition() < closedPosition) {
                    val readedSegment = parcel.readInt()
                    when (readedSegment.toChar()) {
                        '\u0001' -> readedAfter = FallDetector.readBooleanField(parcel, readedSegment)
                        '\u0002' -> readedCode = FallDetector.readIntField(parcel, readedSegment)
                        else -> FallDetector.skipField(parcel, readedSegment)
                    }
                }
                FallDetector.checkBlockEnd(parcel, closedPosition)
                FilterState(readedAfter, readedCode)
            }
            // ActionResult reads one PendingIntent at field 1; an empty block gives a null intent.
            15 -> {
                var readedBefore: PendingIntent? = null
                val closedPosition = FallDetector.readBlockEnd(parcel)
                while (parcel.dataPosition() < closedPosition) {
                    val readedSegment = parcel.readInt()
                    when (readedSegment.toChar()) {
                        '\u0001' -> readedBefore = FallDetector.readParcelableField(parcel, readedSegment, PendingIntent.CREATOR)
                        else -> FallDetector.skipField(parcel, readedSegment)
                    }
                }
                FallDetector.checkBlockEnd(parcel, closedPosition)
                ActionResult(readedBefore)
            }
            // ToggleState reads an int at 1 and a boolean at 2, the reverse of FilterState's
            // layout.
            16 -> {
                var readedCode = 0
                var readedAfter = false
                val closedPosition = FallDetector.readBlockEnd(parcel)
                while (parcel.dataPosition() < closedPosition) {
                    val readedSegment = parcel.readInt()
                    when (readedSegment.toChar()) {
                        '\u0001' -> readedCode = FallDetector.readIntField(parcel, readedSegment)
                        '\u0002' -> readedAfter = FallDetector.readBooleanField(parcel, readedSegment)
                        else -> FallDetector.skipField(parcel, readedSegment)
                    }
                }
                FallDetector.checkBlockEnd(parcel, closedPosition)
                ToggleState(readedCode, readedAfter)
            }
            // SearchResult reads a Feature list at 1, a boolean at 2 and strings at 3 and 4,
            // passed to the constructor in that order.
            17 -> {
                var readedList: ArrayList<Feature>? = null
                var readedAfter = false
                var readedBefore: String? = null
                var readedWithin: String? = null
                val closedPosition = FallDetector.readBlockEnd(parcel)
                while (parcel.dataPosition() < closedPosition) {
                    val readedCode = parcel.readInt()
                    when (readedCode.toChar()) {
                        '\u0001' -> readedList = FallDetector.readTypedListField(parcel, readedCode, Feature.CREATOR)
                        '\u0002' -> readedAfter = FallDetector.readBooleanField(parcel, readedCode)
                        '\u0003' -> readedBefore = FallDetector.readStringField(parcel, readedCode)
                        '\u0004' -> readedWithin = FallDetector.readStringField(parcel, readedCode)
                        else -> FallDetector.skipField(parcel, readedCode)
                    }
                }
                FallDetector.checkBlockEnd(parcel, closedPosition)
                SearchResult(readedList, readedAfter, readedBefore, readedWithin)
            }
            // Codes 18, 20 and 22 leave the whole read to the class's Parcel constructor.
            18 -> SessionToken(parcel)
            // SessionBundle is read in a fixed order with no field headers, so it must match the
            // writer step for step: item list, string list, token array, state int, error string.
            19 -> SessionBundle().also {
                // error is cleared first and then replaced by the final readString, which returns
                // null when a null string was written.
                it.error = null
                // createTypedArrayList and createTypedArray read their own length prefix and
                // return null for a negative length, building each element with the given CREATOR.
                it.items = parcel.createTypedArrayList(SessionItem.CREATOR)
                it.sessions = parcel.createStringArrayList()
                it.tokens = parcel.createTypedArray(SessionToken.CREATOR)
                it.state = parcel.readInt()
                it.error = parcel.readString()
            }
            20 -> SessionItem(parcel)
            // ColorState reads itself first, then one trailing byte where any nonzero value sets
            // isEnabled.
            21 -> ColorState(parcel).apply {
                isEnabled = parcel.readByte() != 0.toByte()
            }
            // ParcelImpl is the androidx versionedparcelable wrapper and reads its contents
            // itself.
            22 -> ParcelImpl(parcel)
            // ServiceBinding reads an int at 1, binders at 2 and 3, a PendingIntent at 4 and a
            // string at 6; id 5 has no branch and is skipped.
            23 -> {
                var readedPress = 0
                var readedCode: IBinder? = null
                var readedItem: IBinder? = null
                var readedID: PendingIntent? = null
                var readedName: String? = null
                val closedPosition = FallDetector.readBlockEnd(parcel)
                while (parcel.dataPosition() < closedPosition) {
                    val readedSegment = parcel.readInt()
                    when (readedSegment.toChar()) {
                        '\u0001' -> readedPress = FallDetector.readIntField(parcel, readedSegment)
                        '\u0002' -> readedCode = FallDetector.readBinderField(parcel, readedSegment)
                        '\u0003' -> readedItem = FallDetector.readBinderField(parcel, readedSegment)
                        '\u0004' -> readedID = FallDetector.readParcelableField(parcel, readedSegment, PendingIntent.CREATOR)
                        '\u0006' -> readedName = FallDetector.readStringField(parcel, readedSegment)
                        else -> FallDetector.skipField(parcel, readedSegment)
                    }
                }
                FallDetector.checkBlockEnd(parcel, closedPosition)
                ServiceBinding(readedPress, readedCode, readedItem, readedID, readedName)
            }
            // LocationUpdate recognises only ids 1, 5, 8, 9, 11, 12, 13 and 14; any other id, such
            // as 2 to 4, is skipped.
            24 -> {
                var readedPress: LocationRequest? = null
                var readedES: ArrayList<ServiceEntry>? = null
                var readedOut = false
                var readedCode = false
                var readedItem = false
                var readedPressed = false
                // Field 14 defaults to Long.MAX_VALUE when it is absent.
                var readedModule = Long.MAX_VALUE
                val closedPosition = FallDetector.readBlockEnd(parcel)
                while (parcel.dataPosition() < closedPosition) {
                    val readedSegment = parcel.readInt()
                    when (readedSegment.toChar()) {
                        '\u0001' -> {
                            // LocationRequest is read through its Play services CREATOR; it stays
                            // null when field 1 is absent.
                            readedPress = FallDetector.readParcelableField(parcel, readedSegment, LocationRequest.CREATOR)
                        }
                        '\u0005' -> readedES = FallDetector.readTypedListField(parcel, readedSegment, ServiceEntry.CREATOR)
                        '\b' -> readedOut = FallDetector.readBooleanField(parcel, readedSegment)
                        '\t' -> readedCode = FallDetector.readBooleanField(parcel, readedSegment)
                        '\u000b' -> readedItem = FallDetector.readBooleanField(parcel, readedSegment)
                        '\u000c' -> readedPressed = FallDetector.readBooleanField(parcel, readedSegment)
                        // Field 13 is read but not kept
                        '\r' -> FallDetector.readStringField(parcel, readedSegment)
                        '\u000e' -> readedModule = FallDetector.readLongField(parcel, readedSegment)
                        else -> FallDetector.skipField(parcel, readedSegment)
                    }
                }
                FallDetector.checkBlockEnd(parcel, closedPosition)
                // Arguments follow ascending ids, with no slot for the field 13 string.
                LocationUpdate(readedPress, readedES, readedOut, readedCode, readedItem, readedPressed, readedModule)
            }
            // RequestState reads an int at 1, a nested LocationUpdate at 2, binders at 3, 5 and 6,
            // a PendingIntent at 4 and a string at 8.
            25 -> {
                // Field 1 defaults to 1, not 0, when absent.
                var readedCode = 1
                var readedItem: LocationUpdate? = null
                var readedPress: IBinder? = null
                var readedCoordinates: IBinder? = null
                var readedItem_2: PendingIntent? = null
                var readedAddress: IBinder? = null
                var readedName: String? = null
                val closedPosition = FallDetector.readBlockEnd(parcel)
                while (parcel.dataPosition() < closedPosition) {
                    val readedSegment = parcel.readInt()
                    when (readedSegment.toChar()) {
                        '\u0001' -> readedCode = FallDetector.readIntField(parcel, readedSegment)
                        '\u0002' -> readedItem = FallDetector.readParcelableField(parcel, readedSegment, LocationUpdate.CREATOR)
                        '\u0003' -> readedPress = FallDetector.readBinderField(parcel, readedSegment)
                        '\u0004' -> readedItem_2 = FallDetector.readParcelableField(parcel, readedSegment, PendingIntent.CREATOR)
                        '\u0005' -> readedCoordinates = FallDetector.readBinderField(parcel, readedSegment)
                        '\u0006' -> readedAddress = FallDetector.readBinderField(parcel, readedSegment)
                        '\b' -> readedName = FallDetector.readStringField(parcel, readedSegment)
                        else -> FallDetector.skipField(parcel, readedSegment)
                    }
                }
                FallDetector.checkBlockEnd(parcel, closedPosition)
                // The constructor takes field 5's binder before field 4's PendingIntent, so
                // argument order differs from id order here.
                RequestState(readedCode, readedItem, readedPress, readedCoordinates, readedItem_2, readedAddress, readedName)
            }
            // GeoPoint reads nine fields of mixed width; the short and the float are read by hand
            // after a size check.
            26 -> {
                var readedName: String? = null
                var readedEnd: Long = 0
                var readedSystem: Short = 0
                var readedID = 0
                var readedCoordinates = 0.0
                var readedBottom = 0.0
                var readedSelection = 0.0f
                var readedType = 0
                // Field 9 defaults to -1 when absent.
                var readedState = -1
                val closedPosition = FallDetector.readBlockEnd(parcel)
                while (parcel.dataPosition() < closedPosition) {
                    val readedSegment = parcel.readInt()
                    when (readedSegment.toChar()) {
                        '\u0001' -> readedName = FallDetector.readStringField(parcel, readedSegment)
                        '\u0002' -> readedEnd = FallDetector.readLongField(parcel, readedSegment)
                        '\u0003' -> {
                            // The size check expects 4 bytes because the short travels as a full
                            // int; toShort keeps the low 16 bits, so 70000 becomes 4464.
                            FallDetector.checkFieldSize(parcel, readedSegment, 4)
                            readedSystem = parcel.readInt().toShort()
                        }
                        '\u0004' -> readedBottom = FallDetector.readDoubleField(parcel, readedSegment)
                        '\u0005' -> readedCoordinates = FallDetector.readDoubleField(parcel, readedSegment)
                        '\u0006' -> {
                            FallDetector.checkFieldSize(parcel, readedSegment, 4)
                            // The float is read directly after the same 4-byte check.
                            readedSelection = parcel.readFloat()
                        }
                        '\u0007' -> readedID = FallDetector.readIntField(parcel, readedSegment)
                        '\b' -> readedType = FallDetector.readIntField(parcel, readedSegment)
                        '\t' -> readedState = FallDetector.readIntField(parcel, readedSegment)
                        else -> FallDetector.skipField(parcel, readedSegment)
                    }
                }
                FallDetector.checkBlockEnd(parcel, closedPosition)
                // Arguments run name (1), int (7), short (3), doubles (4, 5), float (6), long (2),
                // then ints 8 and 9, so changing a field means changing this mapping too.
                GeoPoint(readedName, readedID, readedSystem, readedBottom, readedCoordinates, readedSelection, readedEnd, readedType, readedState)
            }
            // ShareRequest reads a string list at 1 by size and jump, a PendingIntent at 2 and a
            // string at 3.
            27 -> {
                // An absent field 3 leaves the empty-string initial value rather than null.
                var readedWithin: String? = ""
                var readedItems: ArrayList<String>? = null
                var readedBy: PendingIntent? = null
                val closedPosition = FallDetector.readBlockEnd(parcel)
                while (parcel.dataPosition() < closedPosition) {
                    val readedCode = parcel.readInt()
                    when (readedCode.toChar()) {
                        '\u0001' -> {
                            val size = FallDetector.readFieldSize(parcel, readedCode)
                            val dataPosition = parcel.dataPosition()
                            if (size == 0) {
                                // A zero-size body maps to a null list.
                                readedItems = null
                            } else {
                                // createStringArrayList reads its own length prefix; the jump
                                // after it realigns the cursor as in the other hand-read fields.
                                readedItems = parcel.createStringArrayList()
                                parcel.setDataPosition(dataPosition + size)
                            }
                        }
                        '\u0002' -> readedBy = FallDetector.readParcelableField(parcel, readedCode, PendingIntent.CREATOR)
                        '\u0003' -> readedWithin = FallDetector.readStringField(parcel, readedCode)
                        else -> FallDetector.skipField(parcel, readedCode)
                    }
                }
                FallDetector.checkBlockEnd(parcel, closedPosition)
                // Arguments follow field ids 1 to 3.
                ShareRequest(readedItems, readedBy, readedWithin)
            }
            // DialogInfo reads ids 1, 3, 4, 6, 7 and 8, with 2 and 5 going to skipField; field 7
            // is itself a DialogInfo, read through DialogInfo.CREATOR from inside this block.
            28 -> {
                var readedName: String? = null
                var readedID: String? = null
                var readedCurrentView: String? = null
                var readedEnd: ArrayList<Feature>? = null
                var readedOther: DialogInfo? = null
                var readedResId = 0
                val closedPosition = FallDetector.readBlockEnd(parcel)
                while (parcel.dataPosition() < closedPosition) {
                    val readedCode = parcel.readInt()
                    when (readedCode.toChar()) {
                        '\u0001' -> readedResId = FallDetector.readIntField(parcel, readedCode)
                        '\u0003' -> readedName = FallDetector.readStringField(parcel, readedCode)
                        '\u0004' -> readedID = FallDetector.readStringField(parcel, readedCode)
                        '\u0006' -> readedCurrentView = FallDetector.readStringField(parcel, readedCode)
                        '\u0007' -> readedOther = FallDetector.readParcelableField(parcel, readedCode, DialogInfo.CREATOR)
                        '\b' -> readedEnd = FallDetector.readTypedListField(parcel, readedCode, Feature.CREATOR)
                        else -> FallDetector.skipField(parcel, readedCode)
                    }
                }
                FallDetector.checkBlockEnd(parcel, closedPosition)
                // The Feature list from field 8 is passed before the nested DialogInfo from field
                // 7.
                DialogInfo(readedResId, readedName, readedID, readedCurrentView, readedEnd, readedOther)
            }
            else -> {
                // The fallback builds LazyListItems from a single nested Status at field 1.
                var readedItem: Status? = null
                val closedPosition = FallDetector.readBlockEnd(parcel)
                while (parcel.dataPosition() < closedPosition) {
                    val readedCode = parcel.readInt()
                    when (readedCode.toChar()) {
                        '\u0001' -> readedItem = FallDetector.readParcelableField(parcel, readedCode, Status.CREATOR)
                        else -> FallDetector.skipField(parcel, readedCode)
                    }
                }
                FallDetector.checkBlockEnd(parcel, closedPosition)
                LazyListItems(readedItem)
            }
        }
    }

    /**
     * Create a new array of the Parcelable class.
     *
     * @param size Size of the array.
     * @return Returns an array of the
     * Parcelable class, with every entry
     * initialized to null.
     */
    override fun newArray(size: Int): Array<*> {
        // newArray uses the same code-to-class table as createFromParcel, so arrays for each code
        // hold the class that code creates; change both tables together.
        return when (type) {
            0 -> arrayOfNulls<Scope>(size)
            1 -> arrayOfNulls<Status>(size)
            2 -> arrayOfNulls<ParcelableResult>(size)
            3 -> arrayOfNulls<ServiceEntry>(size)
            4 -> arrayOfNulls<ServiceList>(size)
            5 -> arrayOfNulls<ServiceEvent>(size)
            6 -> arrayOfNulls<AccountRequest>(size)
            7 -> arrayOfNulls<GlossaryScreenUpdate>(size)
            8 -> arrayOfNulls<ServiceOptions>(size)
            9 -> arrayOfNulls<DataStore>(size)
            10 -> arrayOfNulls<ServiceConfig>(size)
            11 -> arrayOfNulls<GetServiceRequest>(size)
            12 -> arrayOfNulls<Response>(size)
            13 -> arrayOfNulls<StartRequest>(size)
            14 -> arrayOfNulls<FilterState>(size)
            15 -> arrayOfNulls<ActionResult>(size)
            16 -> arrayOfNulls<ToggleState>(size)
            17 -> arrayOfNulls<SearchResult>(size)
            18 -> arrayOfNulls<SessionToken>(size)
            19 -> arrayOfNulls<SessionBundle>(size)
            20 -> arrayOfNulls<SessionItem>(size)
            21 -> arrayOfNulls<ColorState>(size)
            22 -> arrayOfNulls<ParcelImpl>(size)
            23 -> arrayOfNulls<ServiceBinding>(size)
            24 -> arrayOfNulls<LocationUpdate>(size)
            25 -> arrayOfNulls<RequestState>(size)
            26 -> arrayOfNulls<GeoPoint>(size)
            27 -> arrayOfNulls<ShareRequest>(size)
            28 -> arrayOfNulls<DialogInfo>(size)
            else -> arrayOfNulls<LazyListItems>(size)
        }
    }

    /**
     * The companion holds the write side for GetServiceRequest, the counterpart of code 11.
     */
    companion object {
        @JvmStatic
        fun writeSettingsToParcel(settings: GetServiceRequest, parcel: Parcel, flags: Int) {
            // beginBlock opens the outer block, and its result is kept so that endBlock can close
            // the same block at the end; 20293 is passed as-is.
            val writedSettings = PanelCardUpdate.beginBlock(parcel, 20293)
            // Each int field gets a header with its id and 4, the byte width of the int that
            // follows, and fields are written in the ascending id order that code 11 reads.
            PanelCardUpdate.writeHeader(parcel, 1, 4)
            parcel.writeInt(settings.versionCode)
            PanelCardUpdate.writeHeader(parcel, 2, 4)
            parcel.writeInt(settings.serviceId)
            PanelCardUpdate.writeHeader(parcel, 3, 4)
            parcel.writeInt(settings.sessionId)
            // Strings, binders and Parcelable arrays go through PanelCardUpdate helpers that take
            // the field id directly, with no separate writeHeader call.
            PanelCardUpdate.writeString(parcel, 4, settings.packageName)
            PanelCardUpdate.writeBinder(parcel, 5, settings.callback)
            PanelCardUpdate.writeParcelableArray(parcel, 6, settings.scopes, flags)
            // Extras are written only when non-null; with null extras field 7 is left out, and the
            // reader keeps its empty-Bundle default.
            settings.extras?.also { bundle ->
                val writedBundle = PanelCardUpdate.beginBlock(parcel, 7)
                parcel.writeBundle(bundle)
                PanelCardUpdate.endBlock(parcel, writedBundle)
            }

            // No id 9 is written, and the reader has no branch for it.
            PanelCardUpdate.writeParcelable(parcel, 8, settings.account, flags)
            PanelCardUpdate.writeParcelableArray(parcel, 10, settings.features, flags)
            PanelCardUpdate.writeParcelableArray(parcel, 11, settings.resolvedFeatures, flags)
            PanelCardUpdate.writeHeader(parcel, 12, 4)
            // Booleans travel as ints 1 or 0 under a 4-byte header, which is what readBooleanField
            // receives on the read side.
            parcel.writeInt(if (settings.isAuthRequired) 1 else 0)
            PanelCardUpdate.writeHeader(parcel, 13, 4)
            parcel.writeInt(settings.apiVersion)
            PanelCardUpdate.writeHeader(parcel, 14, 4)
            parcel.writeInt(if (settings.isIdRequired) 1 else 0)
            PanelCardUpdate.writeString(parcel, 15, settings.rootPackage)
            // Closes the outer block opened with writedSettings; every field write must come
            // before this call.
            PanelCardUpdate.endBlock(parcel, writedSettings)
        }
    }
}
