package unnamed

internal class ProgressUpdateCoroutine(
  private val mode: Byte,
  private val target: AnimationHost?,
  private val visible: Boolean,
  private val source: Any?,
  private val callback: Any?,
) {

  suspend fun run() {
    when (mode) {
      ALPHA -> {
        val presenter = source as AnimationScope2
        val show = target!!
        show.animateTo(if (visible) 1f else 0f, presenter)
        (callback as Supplier<*>).invoke()
      }
      else -> {
        val state = source as StateFlowHolder2
        val show = state.value ?: return
        val event = if (visible) ShowProgress(show) else HideProgress(show)
        // The listener is optional; the state is cleared either way.
        (callback as ProgressListener?)?.onProgress(event)
        state.value = null
      }
    }
  }

  companion object {
    const val ALPHA: Byte = 0
  }
}
