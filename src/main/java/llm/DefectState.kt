package llm

/** State of the local model as the assistant screens see it (ErrorState is in its own file). */
sealed class DefectState

/** No model checked yet, or the model was released. */
object UnloadedState : DefectState()

/** No model loaded: answers come from the offline Advisor. */
object IdleState : DefectState()

/** The bundled model is being unpacked; [progress] runs 0..1. */
data class DownloadingState(val progress: Float) : DefectState()

/** The engine is being created from the model file. */
object LoadingState : DefectState()

/** The model is present (or loaded) and answers go through it. */
object DefectLoaded : DefectState()
