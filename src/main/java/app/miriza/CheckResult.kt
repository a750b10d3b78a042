package app.miriza

/** Verdict of one hardware-qualification row: passed, failed, to check by hand, or for information. */
enum class CheckResult { PASS, FAIL, MANUAL, INFO }
