package app.defect.ui

/** A search's two results, handed together to a two-argument callback (TaskDispatcher kind 19). */
class SearchResult(val primary: Any?, val secondary: Any?)
