package unnamed

/**
 * Animates the host towards 1.0 when expanded and towards 0.8 otherwise.
 */
suspend fun expandAnimation(host: AnimationHost, expanded: Boolean, scope: AnimationScope2) {
    // The only targets are 1 and 0.8, so collapsing never reaches zero.
    val scale = if (expanded) 1f else 0.8f
    host.animateTo(scale, scope)
}
