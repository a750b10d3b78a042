/*
 * Picks one action by mode. Mode 1 casts the value to LazyListScope and listState to List, so
 * listState must already hold a list. The other modes overwrite listState with a String.
 */
package app.screens2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

/**
 * Обработчики экрана: режимы 0 и 2 записывают введённый текст,
 * режим 1 строит элементы списка внутри LazyColumn.
 */
class ScreenCallbacks(
    private val listState: MutableState<Any?>,
    private val selectedState: MutableState<Any?>,
    private val mode: Int
) : (Any?) -> Unit {

    override operator fun invoke(v: Any?) {

        when(mode){

            0->
            {
                listState.value = v as String
                selectedState.value = null
            }
            1->
                {

        v as LazyListScope

        val list = listState.value as List<*>

        // Items get no keys, and each index is drawn by LazyItemContent2 with the shared
        // selectedState.
        v.items(list.size, null, { null })
        {
                index->
                LazyItemContent2(list, selectedState, index)
            }
                }

            else-> {                listState.value = v as String
                selectedState.value = false
            }
        }
    }
}
