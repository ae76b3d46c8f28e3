/*
 * Runs one suspend job, chosen by mode. ALPHA animates target to 1 or 0, depending on visible,
 * with the given spec, then calls callback. Any other mode ends the press held in source, emitting
 * a release when visible and a cancel otherwise. When no press is held, it returns at once.
 */
package unnamed

internal class AnimateOrEndPressCoroutine(
  private val mode: Byte,
  private val target: AnimationHost?,
  private val visible: Boolean,
  private val source: Any?,
  private val callback: Any?,
) {

  suspend fun run() {
    when (mode) {
      ALPHA -> {
        val spec = source as AnimationScope2
        val animatable = target!!
        animatable.animateTo(if (visible) 1f else 0f, spec)
        (callback as Supplier<*>).invoke()
      }
      else -> {
        val state = source as MutableStateHolder
        val press = state.value ?: return
        val event = if (visible) PressRelease(press) else PressCancel(press)
        // The interaction source is optional; the state is cleared either way.
        (callback as MutableInteractionSource?)?.emit(event)
        state.value = null
      }
    }
  }

  companion object {
    const val ALPHA: Byte = 0
  }
}
