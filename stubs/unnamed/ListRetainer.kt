// Compose stand-in's pieces for foundation's LazyListState under the tree's names: ListRetainer
// (ItemRepository in ApiUpdateCoroutine) keeps the first visible item and scrolls there at once;
// ListScope is the scroll scope, ListCallback and retainItems the animateScrollToItem body;
// MonthHolder and DateHolder are the DatePicker's year range and month.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class ListRetainer(var firstVisibleItemIndex: Int = 0) {
    /** The last layout; config is its density. */
    val state = MutableStateFlow(ListLayout())
    val interaction = ListInteraction()

    fun currentPage() = firstVisibleItemIndex

    /** A pager's page selection. */
    suspend fun select(page: Int) = moveTo(this, page)

    companion object {
        suspend fun moveTo(retainer: ListRetainer, index: Int) {
            retainer.firstVisibleItemIndex = index
        }
    }
}

typealias ItemRepository = ListRetainer

class ListLayout(val config: Any? = null)

/** The list's interaction state: never busy, as nothing scrolls by itself here. */
class ListInteraction {
    fun isBusy() = false
}

interface ListScope

class ListCallback(val scope: ListScope, val retainer: ListRetainer, val kind: Int)

suspend fun retainItems(callback: ListCallback, index: Int, teleport: Int, density: Any?) {
    callback.retainer.firstVisibleItemIndex = index
}

/** A screen's state holding a pager. */
class ViewModelState(val pages: ListRetainer)

class MonthHolder(val startYear: Int)

class DateHolder(val month: Int)
