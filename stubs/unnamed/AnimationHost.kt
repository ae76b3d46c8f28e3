package unnamed

/**
 * Compose stand-in's piece for Animatable under the name AnimationHost: a float value held in
 * state. The stand-in has no frame clock, so animateTo ends at the target at once.
 */
class AnimationHost(initialValue: Float) {
    private val state = StateCell(initialValue)

    /** The current value; reading it in a composable is a plain state read. */
    val value: Float
        get() = state.value as Float

    /** Where the last animateTo was headed. */
    var targetValue: Float = initialValue
        private set

    /**
     * The animationSpec is ignored, and this returns nothing where Animatable's animateTo returns
     * an AnimationResult.
     */
    suspend fun animateTo(targetValue: Float, animationSpec: AnimationScope2) {
        this.targetValue = targetValue
        state.value = targetValue
    }
}
