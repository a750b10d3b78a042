package app.diagnostics

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothSocket
import android.util.Log
import java.io.BufferedReader
import java.io.OutputStream
import java.util.UUID

/**
 * OBD-II адаптертай Bluetooth SPP (SerialPort Profile)-ээр PID асуулга-хариулга явуулна.
 *
 * ━━ АЮУЛГҮЙ БАЙДЛЫН ЗААВАЛ ━━
 *  • Зөвхөн MODE 01 (үзүүлэлт унших) ба MODE 03 (DTC унших) — бүгд READ-ONLY асуулга.
 *  • MODE 04 (код цэвэрлэх), MODE 07/09 болон ECU рүү бичих команд үл хэрэглэнэ.
 */
class ObdScanner {

    companion object {
        // Standard SerialPort Profile UUID.
        val SPP_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    }

    var socket: BluetoothSocket? = null
    var writer: OutputStream? = null
    var reader: BufferedReader? = null
    var adapter: BluetoothAdapter? = null

    /** MODE 01 PID-ууд ба MODE 03 DTC-г уншиж EcuSnapshot үүсгэнэ. */
    fun readSnapshot(): EcuSnapshot {
        // RPM is (hi * 256 + lo) / 4 in integer math; hi=26, lo=248 gives (6656 + 248) / 4 = 1726.
        // A missing lo makes rpm null.
        val rpmResp = sendCommand("010C")
        val rpm = parseFirstByte(rpmResp)?.let { hi ->
            val lo = parseSecondByte(rpmResp) ?: return@let null
            (hi * 256 + lo) / 4
        }
        val speed = parseFirstByte(sendCommand("010D"))
        // Scales 0..255 to 0..100 with integer division, so 128 gives 12800 / 255 = 50. Throttle
        // and fuel level use the same scale.
        val engineLoad = parseFirstByte(sendCommand("0104"))?.times(100)?.div(255)
        val throttle = parseFirstByte(sendCommand("0111"))?.times(100)?.div(255)
        // Integer division drops half steps, so 150 gives 75 - 64 = 11 and 151 also gives 11.
        val timing = parseFirstByte(sendCommand("010E"))?.let { it / 2 - 64 }
        // Offset of 40, so 130 gives 90, and 0 gives -40. The same offset is used for intake and
        // oil temperature.
        val coolant = parseFirstByte(sendCommand("0105"))?.minus(40)
        val intakeTemp = parseFirstByte(sendCommand("010F"))?.minus(40)
        val oilTemp = parseFirstByte(sendCommand("015C"))?.minus(40)     // PID 5C — моторлогийн тосны температур
        val intakePressure = parseFirstByte(sendCommand("010B"))
        val mafResp = sendCommand("0110")
        // MAF is (hi * 256 + lo) / 100.0; hi=2, lo=88 gives 600 / 100.0 = 6.0.
        val maf = parseFirstByte(mafResp)?.let { hi ->
            val loRaw = parseSecondByte(mafResp) ?: return@let null
            (hi * 256 + loRaw) / 100.0
        }
        val fuelPressure = parseFirstByte(sendCommand("010A"))?.times(3)
        val fuelLevel = parseFirstByte(sendCommand("012F"))?.times(100)?.div(255)
        // A reply such as "12.6V" becomes 12.6f. Any other text that is not a number gives null.
        val voltage = sendCommand("AT RV")?.replace("V", "")?.trim()?.toFloatOrNull()

        // Any exception here leaves the list empty, while all the other values are still returned.
        val dtcs: List<String> = try {
            val r = sendCommand("03") ?: ""
            val trimmed = r.replace("\\s+".toRegex(), "")
            // Формат: "43" + (DTC тус бүр 2 тэмдэгт high byte + 2 тэмдэгт low byte)
            if (trimmed.isNotBlank() && trimmed.length >= 4) {
                val chars = trimmed.toCharArray()
                val result = mutableListOf<String>()
                // Reading starts at index 2, and each 4-character group other than 0000 becomes one code. A
                // trailing group of fewer than 4 characters is dropped.
                var i = 2                                            // "43" prefix алгасна
                while (i + 3 < chars.size) {
                    val high = "" + chars[i] + chars[i + 1]
                    val low = "" + chars[i + 2] + chars[i + 3]
                    if (high != "00" || low != "00") result.add(decodeDtc(high, low))
                    i += 4
                }
                result
            } else emptyList()
        } catch (e: Exception) {
            Log.w("ObdScanner", "DTC parse failed: ${e.message}")
            emptyList()
        }

        return EcuSnapshot(
            rpm = rpm,
            speed = speed,
            engineLoad = engineLoad,
            throttle = throttle,
            ignitionTiming = timing,
            coolantTemp = coolant,
            intakeAirTemp = intakeTemp,
            oilTemp = oilTemp,
            intakePressure = intakePressure,
            airFlow = maf,
            fuelPressure = fuelPressure,
            fuelLevel = fuelLevel,
            voltage = voltage,
            dtcs = dtcs
        )
    }

    /**
     * Opens the SPP socket to the bonded adapter [mac] and keeps its streams; false (and nothing
     * kept) when Bluetooth is off, the address is unknown or the adapter does not answer.
     */
    fun connect(mac: String): Boolean = try {
        val bt = adapter ?: BluetoothAdapter.getDefaultAdapter()
        val s = bt!!.getRemoteDevice(mac).createRfcommSocketToServiceRecord(SPP_UUID)
        try { s.connect() } catch (e: Exception) { runCatching { s.close() }; throw e }
        socket = s
        writer = s.outputStream
        reader = s.inputStream.bufferedReader(Charsets.US_ASCII)
        true
    } catch (e: Exception) {
        Log.w("ObdScanner", "connect $mac failed: ${e.message}")
        disconnect()
        false
    }

    /** One snapshot from [mac]: connects when not yet connected; null when the connection fails. */
    fun fetchAllInOnceAsync(mac: String): EcuSnapshot? =
        if (socket != null || connect(mac)) readSnapshot() else null

    /** A snapshot over the open connection (the live session's poll); null while not connected. */
    fun fetchLiveSnapshot(): EcuSnapshot? = if (socket != null) readSnapshot() else null

    /** Closes the socket (errors ignored) and drops its streams. */
    fun disconnect() {
        try { socket?.close() } catch (e: Exception) { }
        socket = null
        writer = null
        reader = null
    }

    /** Команд илгээгээд эхний хариу мөрийг буцаана. */
    private fun sendCommand(cmd: String): String? {
        return try {
            // Without a writer, nothing is sent and every reading comes back null.
            val w = writer ?: return null
            // Each command is sent as ASCII ending in a carriage return, and the flush happens
            // before the reply is read.
            w.write((cmd + "\r").toByteArray(Charsets.US_ASCII))
            w.flush()
            readResponse()
        } catch (e: Exception) {
            Log.w("ObdScanner", "send '$cmd' failed: ${e.message}")
            disconnect()
            null
        }
    }

    private fun readResponse(): String? = try {
        // Only one line is read per command. A blank line or one starting with ">" gives null.
        reader?.readLine()?.trim()?.takeIf { it.isNotEmpty() && !it.startsWith(">") }
    } catch (e: Exception) {
        null
    }

    // A mode 01 answer is "41 <PID> A B": token 0 is the mode, token 1 the PID, so A is token 2.
    private fun parseFirstByte(resp: String?): Int? =
        resp?.let { parseByte(it, 2) }

    private fun parseSecondByte(resp: String?): Int? =
        resp?.let { parseByte(it, 3) }

    /**
     * Every character other than 0-9, A-F and space becomes a space, so lowercase hex splits
     * apart. The idx-th token, counting from 0, is read as hex.
     */
    private fun parseByte(resp: String, idx: Int): Int? = try {
        val clean = resp
            .replace("[^0-9A-F ]".toRegex(), " ")
            .trim()
        val parts = clean.split("\\s+".toRegex())
        parts.getOrNull(idx)?.toInt(16)
    } catch (e: Exception) {
        null
    }

    /** DTC high/low 16-битээс стандарт кодтой хэлбэрт шилжүүлэн */
    private fun decodeDtc(high: String, low: String): String {
        // The first hex digit picks the letter by its two high bits (0-3 P, 4-7 C, 8-B B, C-F U)
        // and gives the code's first digit by its two low bits.
        val first = high.substring(0, 1).toInt(16)
        val typeStr = listOf(
            "0" to "P",    // Powertrain
            "1" to "C",    // Chassis
            "2" to "B",    // Body
            "3" to "U",    // Network
        ).find { it.first == (first / 4).toString() }?.second ?: "P"
        // The remaining digit of high is followed by low, so high "01" and low "33" give "P0133".
        val onChar = high.substring(1)
        return typeStr + (first % 4) + onChar + low
    }
}
