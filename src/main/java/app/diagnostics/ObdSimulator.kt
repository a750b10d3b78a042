/*
 * Builds a fake EcuSnapshot for a chosen ObdStatus scenario, drawing each numeric field from a
 * range fixed per scenario with one shared Random. The when has no else, so it covers every
 * ObdStatus value, and adding a scenario requires a new branch here. Nothing is stored between
 * calls beyond the Random's state. Within a scenario the dtcs list never varies, and neither does
 * speed in two of the scenarios.
 */
package app.diagnostics

import java.util.Random

/** Сценарийн дагуу санамсаргүй утгатай EcuSnapshot үүсгэнэ. */
object ObdSimulator {

    /**
     * Created unseeded, so values differ between runs and no sequence of snapshots can be
     * replayed.
     */
    private val random = Random()

    /**
     * nextInt(n) + b gives b..b+n-1, so Normal rpm is 900..1499. nextFloat and nextDouble are in
     * [0, 1), so Normal voltage is at least 14.0 and below 14.5. Each scenario has a fixed dtcs
     * list.
     */
    fun generateSnapshot(scenario: ObdStatus): EcuSnapshot = when (scenario) {
        // Further Normal ranges: coolantTemp 88..95, oilTemp 92..101, fuelLevel 55..89 and
        // ignitionTiming 10..24. airFlow is at least 8.0 and below 14.0.
        ObdStatus.Normal -> EcuSnapshot(
            rpm = random.nextInt(600) + 900,
            speed = random.nextInt(40) + 40,
            engineLoad = random.nextInt(30) + 25,
            throttle = random.nextInt(20) + 10,
            ignitionTiming = random.nextInt(15) + 10,
            coolantTemp = random.nextInt(8) + 88,
            intakeAirTemp = random.nextInt(12) + 20,
            oilTemp = random.nextInt(10) + 92,
            intakePressure = random.nextInt(15) + 35,
            airFlow = 8.0 + random.nextDouble() * 6.0,
            fuelPressure = random.nextInt(40) + 320,
            fuelLevel = random.nextInt(35) + 55,
            voltage = 14.0f + random.nextFloat() * 0.5f,
            dtcs = emptyList()
        )

        // In ColdStart and MisfireP0300, speed is always 0.
        ObdStatus.ColdStart -> EcuSnapshot(
            rpm = random.nextInt(300) + 1200,
            speed = 0,
            engineLoad = random.nextInt(20) + 30,
            throttle = random.nextInt(5) + 5,
            ignitionTiming = random.nextInt(8) + 5,
            coolantTemp = random.nextInt(14) + 8,
            intakeAirTemp = random.nextInt(8) + 2,
            oilTemp = random.nextInt(10) + 10,
            intakePressure = random.nextInt(10) + 30,
            airFlow = 4.0 + random.nextDouble() * 3.0,
            fuelPressure = random.nextInt(30) + 300,
            fuelLevel = random.nextInt(30) + 60,
            voltage = 12.2f + random.nextFloat() * 0.6f,
            dtcs = emptyList()
        )

        // coolantTemp 112..117 and oilTemp 128..135 lie wholly above Normal's 88..95 and 92..101.
        // rpm runs 2400..3199 and engineLoad 78..92. dtcs is always the single code P0117.
        ObdStatus.Overheat -> EcuSnapshot(
            rpm = random.nextInt(800) + 2400,
            speed = random.nextInt(20) + 40,
            engineLoad = random.nextInt(15) + 78,
            throttle = random.nextInt(30) + 50,
            ignitionTiming = random.nextInt(10) + 2,
            coolantTemp = random.nextInt(6) + 112,
            intakeAirTemp = random.nextInt(15) + 45,
            oilTemp = random.nextInt(8) + 128,
            intakePressure = random.nextInt(20) + 70,
            airFlow = 40.0 + random.nextDouble() * 25.0,
            fuelPressure = random.nextInt(30) + 330,
            fuelLevel = random.nextInt(20) + 40,
            voltage = 14.1f + random.nextFloat() * 0.3f,
            dtcs = listOf("P0117")
        )

        // fuelLevel is 2..9 (nextInt(8) + 2), far below Normal's 55..89. The other fields stay
        // close to Normal, for example coolantTemp 90..95, and dtcs is empty.
        ObdStatus.CriticalFuel -> EcuSnapshot(
            rpm = random.nextInt(300) + 850,
            speed = random.nextInt(30) + 30,
            engineLoad = random.nextInt(18) + 22,
            throttle = random.nextInt(10) + 8,
            ignitionTiming = random.nextInt(10) + 10,
            coolantTemp = random.nextInt(6) + 90,
            intakeAirTemp = random.nextInt(10) + 22,
            oilTemp = random.nextInt(8) + 90,
            intakePressure = random.nextInt(12) + 35,
            airFlow = 7.0 + random.nextDouble() * 4.0,
            fuelPressure = random.nextInt(25) + 310,
            fuelLevel = random.nextInt(8) + 2,
            voltage = 13.9f + random.nextFloat() * 0.4f,
            dtcs = emptyList()
        )

        // The added -4 makes ignitionTiming -4..9, so this scenario can report a negative timing.
        // rpm is 650..849, and dtcs holds P0300 then P0171 in that order.
        ObdStatus.MisfireP0300 -> EcuSnapshot(
            rpm = random.nextInt(200) + 650,
            speed = 0,
            engineLoad = random.nextInt(25) + 35,
            throttle = random.nextInt(15) + 15,
            ignitionTiming = random.nextInt(14) + -4,
            coolantTemp = random.nextInt(6) + 89,
            intakeAirTemp = random.nextInt(8) + 21,
            oilTemp = random.nextInt(8) + 88,
            intakePressure = random.nextInt(15) + 40,
            airFlow = 5.0 + random.nextDouble() * 3.0,
            fuelPressure = random.nextInt(30) + 280,
            fuelLevel = random.nextInt(25) + 65,
            voltage = 13.8f + random.nextFloat() * 0.4f,
            dtcs = listOf("P0300", "P0171")
        )

        // voltage is at least 10.8 and below 11.8, under the lowest voltage of every other
        // scenario, which is 12.2 or more. dtcs is the single code P0562.
        ObdStatus.LowBattery -> EcuSnapshot(
            rpm = random.nextInt(500) + 900,
            speed = random.nextInt(20) + 20,
            engineLoad = random.nextInt(20) + 28,
            throttle = random.nextInt(15) + 10,
            ignitionTiming = random.nextInt(12) + 8,
            coolantTemp = random.nextInt(6) + 90,
            intakeAirTemp = random.nextInt(10) + 20,
            oilTemp = random.nextInt(8) + 90,
            intakePressure = random.nextInt(12) + 32,
            airFlow = 7.0 + random.nextDouble() * 4.0,
            fuelPressure = random.nextInt(25) + 300,
            fuelLevel = random.nextInt(30) + 50,
            voltage = 10.8f + random.nextFloat() * 1.0f,
            dtcs = listOf("P0562")
        )

        // This is the one scenario whose dtcs starts with a C code: C0035 then P0300. speed is
        // 10..29, and voltage runs from 14.0 up to just below 14.4.
        ObdStatus.AbsC0035 -> EcuSnapshot(
            rpm = random.nextInt(400) + 1000,
            speed = random.nextInt(20) + 10,
            engineLoad = random.nextInt(15) + 20,
            throttle = random.nextInt(10) + 5,
            ignitionTiming = random.nextInt(10) + 10,
            coolantTemp = random.nextInt(6) + 89,
            intakeAirTemp = random.nextInt(8) + 21,
            oilTemp = random.nextInt(8) + 90,
            intakePressure = random.nextInt(12) + 34,
            airFlow = 6.0 + random.nextDouble() * 3.0,
            fuelPressure = random.nextInt(25) + 320,
            fuelLevel = random.nextInt(25) + 60,
            voltage = 14.0f + random.nextFloat() * 0.4f,
            dtcs = listOf("C0035", "P0300")
        )
    }
}
