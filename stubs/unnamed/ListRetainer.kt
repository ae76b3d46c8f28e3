// Compose stand-in's pieces for foundation's LazyListState under the tree's names: ListRetainer
// (ItemRepository, its subclass, in ApiUpdateCoroutine) keeps the first visible item and scrolls there at once;
// ListScope is the scroll scope, ListCallback and retainItems the animateScrollToItem body;
// DateHolder is the DatePicker's month (and its month list's state); the year range is kotlin's IntRange.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

open class ListRetainer(var firstVisibleItemIndex: Int = 0) {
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

/** The list state under ApiUpdateCoroutine's name (a class, so Java sees it too). */
class ItemRepository(firstVisibleItemIndex: Int = 0) : ListRetainer(firstVisibleItemIndex) {
    companion object {
        suspend fun moveTo(retainer: ListRetainer, index: Int) = ListRetainer.moveTo(retainer, index)
    }
}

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

/** A calendar month (ApiUpdateCoroutine) and the month list's scroll state (SelectionPopupLambda): one class. */
class DateHolder(val month: Int = 0) : ListRetainer()
