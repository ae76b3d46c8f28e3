// Compose stand-in's piece for a Material3 tooltip's texts, which TextRowContent shows: the
// title in one variant, the detail in the other.
package unnamed

class TooltipText(@JvmField val title: String, @JvmField val detail: String)

/** The tooltip's Surface, holding its content. */
object Surface {
    @JvmStatic fun surface(changed: Int, content: Any, composer: Composer, modifier: ImageSpec?) =
        Surfaces.Surface(modifier, null, 0L, 0L, 0f, 0f, content, composer, changed, 0)
}
