/*
 * Measures on-device inference speed by running a bundled quantized MobileNet model through TFLite
 * and grades the rate into a VerifyResult. benchmarkNpu calls runMobileNetBenchmark, which copies
 * the model to a cache file and returns runs per second over 20 timed runs. Any exception switches
 * to a rough guess from Build fields matched against listed substrings.
 */
package app.miriza

import android.content.Context
import android.os.Build

/**
 * Бенчмарк NPU: MobileNet v1 quant через TFLite.
 * Возвращает VerifyResult с оценкой скорости; если замер не удался — оценка по названию SoC.
 */
object NpuBenchmark {
    /**
     * Grading example: 20 runs in 250 ms give 80 runs/s, so the top tier and ok true; 25 runs/s
     * gives the lowest tier and ok false. Success always passes true as the third argument, the
     * fallback passes false in both boolean positions.
     */
    fun benchmarkNpu(context: Context): VerifyResult {
        try {
            val gps = runMobileNetBenchmark(context)
            val ok = gps >= 30.0
            val tier = when {
                gps >= 60 -> "быстрый NPU"
                gps >= 30 -> "хороший NPU"
                else -> "средний/слабый NPU"
            }
            return VerifyResult("MobileNet: ${"%.0f".format(gps)} прогон/с · $tier", ok, true)
        } catch (e: Exception) {
            val soc = "${Build.HARDWARE} ${Build.BOARD} ${Build.MODEL}".lowercase()
            val highKnown = listOf("sm8550", "sm8650", "sm8635", "sm8350", "mt6989",
                "mt6985", "mt6983", "mt6897", "tensor", "exynos2200", "exynos2400")
                .any { soc.contains(it) }
            return VerifyResult(
                "Замер не удался (${e.message ?: "ошибка"}) · SoC: ${if (highKnown) "NPU ≥ 10 TOPS (оценка)" else "NPU < 10 TOPS (оценка)"}",
                false, false)
        }
    }

    fun runMobileNetBenchmark(context: Context): Double {
        val model = context.assets.open("benchmark/mobilenet_v1_1.0_224_quant.tflite").use { it.readBytes() }
        // модель временно пишется в cacheDir
        val file = java.io.File(context.cacheDir, "bench_mobilenet.tflite")
        java.io.FileOutputStream(file).use { it.write(model) }
        val interp = org.tensorflow.lite.Interpreter(file)
        try {
            val inputSize = interp.getInputTensor(0).numBytes()
            val inBuf = java.nio.ByteBuffer.allocateDirect(inputSize)
                .order(java.nio.ByteOrder.nativeOrder())
            // Input is all zero bytes and the output is never read; only elapsed time counts.
            repeat(inputSize) { inBuf.put(0) }
            val outBuf = java.nio.ByteBuffer.allocateDirect(interp.getOutputTensor(0).numBytes())
                .order(java.nio.ByteOrder.nativeOrder())
            interp.run(inBuf, outBuf) // прогрев: первый прогон не в зачёт
            // The pause sits outside the timed window, after the warm-up run.
            android.os.SystemClock.sleep(50)
            val n = 20
            val t0 = android.os.SystemClock.elapsedRealtime()
            repeat(n) {
                inBuf.rewind(); outBuf.rewind()
                interp.run(inBuf, outBuf)
            }
            val ms = android.os.SystemClock.elapsedRealtime() - t0
            // ms is clamped to at least 1, so runs faster than the clock tick yield 20000 instead
            // of dividing by zero.
            return n * 1000.0 / maxOf(1L, ms) // прогонов в секунду
        } finally {
            // Runs even when a run throws, so the interpreter is closed and the cache copy removed
            // before the exception reaches benchmarkNpu.
            interp.close(); file.delete()
        }
    }
}
