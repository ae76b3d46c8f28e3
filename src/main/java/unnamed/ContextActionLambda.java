/*
 * On invoke, parses url and starts an ACTION_VIEW activity from context. FLAG_ACTIVITY_NEW_TASK
 * lets the start work from a context that is not an activity. If no app can handle the link,
 * startActivity throws ActivityNotFoundException, which is not caught here.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Kind 21: opens url (a ticket message's attachment) in the viewer the system picks. */
public final class ContextActionLambda implements Supplier {
    public final Context context;
    public final String url;
    public final byte kind;

    public ContextActionLambda(Context context, String url, byte kind) {
        this.context = context;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return kotlin.Unit.INSTANCE;
    }
}
