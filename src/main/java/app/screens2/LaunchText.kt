package app.screens2

/** Texts of the launch screen in one language (AppStrings holds the Russian and English sets). */
data class LaunchText(
    val title: String,
    val subtitle: String,
    val guideTitle: String,
    val guideDescription: String,
    val mainLabel: String,
    val positiveLabel: String,
    val neutralLabel: String,
    val negativeLabel: String,
    val version: String,
)
