package app.screens2

import app.defect.ui.MainViewModel

/**
 * Materials per task type (TaskDispatcher kind 25, moved here; b_2 kind 25 and the warehouse's
 * "Автонорма материалов" chips call it): the task becomes the view model's reason and its fixed
 * material list the shown items.
 */
class TaskMaterialsAction(private val viewModel: MainViewModel, private val task: String) : () -> Unit {
    override fun invoke() {
        // reason keeps the text as given, while the lookup uses its lowercase form.
        // "Замена ONT" becomes "замена ont" and yields three items of 1.0 each, and
        // unmatched text yields an empty list.
        viewModel.reason.value = task
        viewModel.allItems.value = when (task.lowercase()) {
        "обрыв вОЛС" -> listOf(
            "Кабель оптический SM 4 волокна" to 100.0,
            "Гильза КДЗС 60 мм" to 6.0,
            "Коннектор SC/APC" to 4.0
        )
        "обрыв волс" -> listOf(
            "Кабель оптический SM 4 волокна" to 100.0,
        "Гильза КДЗС 60 мм" to 6.0,
        "Коннектор SC/APC" to 4.0
        )
        "аварийный выезд" -> listOf(
            "Кабель оптический SM 4 волокна" to 200.0,
        "Муфта оптическая МТОК-96" to 1.0,
        "Гильза КДЗС 60 мм" to 12.0,
        "Коннектор SC/APC" to 8.0
        )
        "плановое то" -> listOf(
            "Салфетки безворсовые" to 10.0,
        "Спирт изопропиловый" to 1.0
        )
        "замена ont" -> listOf(
            "ONT" to 1.0,
        "Патч-корд SC/APC" to 1.0,
        "Блок питания 12 В" to 1.0
        )
        else -> emptyList()
            }
    }
}
