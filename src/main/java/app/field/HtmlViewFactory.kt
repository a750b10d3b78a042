package app.field

import android.content.Context
import android.view.View
import android.webkit.WebView

/**
 * View factory for AndroidView: a WebView showing [html] (kind 1 the technician's book, 2 the
 * presentation; both load the text the same way).
 */
class HtmlViewFactory(private val html: String, private val kind: Int) : (Context) -> View {
    override fun invoke(context: Context): View =
        WebView(context).apply { loadDataWithBaseURL(null, html, "text/html", "utf-8", null) }
}
