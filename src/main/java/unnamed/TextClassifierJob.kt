/*
 * Calls action on the classifier and returns its result. With a null classifier it returns null
 * and never calls action.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.CoroutineScope

internal class TextClassifierJob(
    private val classifier: TextClassifier?,
    private val action: suspend (TextClassifier) -> Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val tc = classifier ?: return null
        return action(tc)
    }
}
