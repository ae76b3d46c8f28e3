/*
 * Gathers string lookups: the three plain forms all delegate to StringRes, and the formatted forms
 * pass their arguments through getString.
 */
package unnamed

import android.content.Context

/** String resources: Compose's stringResource forms and Context.getString with arguments. */
object StringResources {
    @JvmStatic fun stringResource(composer: Composer, id: Int): String = StringRes.stringResource(composer, id)
    @JvmStatic fun string(composer: Composer, id: Int): String = StringRes.stringResource(composer, id)
    @JvmStatic fun get(composer: Composer, id: Int): String = StringRes.stringResource(composer, id)

    /**
     * With no resources on the composition, the result is "#" followed by the id instead of an
     * exception.
     */
    @JvmStatic fun stringResourceWithArgs(id: Int, args: Array<Any?>, composer: Composer): String =
        composer.composition.resources?.getString(id, *args) ?: "#$id"

    @JvmStatic fun format(id: Int, args: Array<Any?>, composer: Composer): String = stringResourceWithArgs(id, args, composer)

    /** context.getString(id, *args); flags is unused. */
    @JvmStatic fun getString(args: Array<Any>, flags: Int, context: Context, id: Int): String = context.getString(id, *args)
}
