package unnamed;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidComposeView;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose stand-in's entry point (Compose's Composition with its Recomposer): setContent composes
 * a root; a state write marks every live composition dirty and calls onInvalidate; recomposeIfNeeded
 * re-runs the root content. dump prints the node tree, one indented line a node; click and type
 * find a node by its text or label and call its click or value callback.
 */
public final class Composition {
    private static final List<WeakReference<Composition>> LIVE = new CopyOnWriteArrayList<>();

    public final LayoutNode root = new LayoutNode();
    public final AndroidComposeView owner = new AndroidComposeView(this);
    private final ComposeContextImpl composer = new ComposeContextImpl(this);
    private Function2<Object, Object, Object> content;
    private volatile boolean dirty;
    private boolean composing;
    /** Called (on the writing thread) when a state write asks for a recomposition; may be null. */
    public volatile Runnable onInvalidate;
    /** Where stringResource looks strings up; set by the host, may be null. */
    public volatile android.content.res.Resources resources;
    /** What observes the composition's state reads (tooling); none in the stand-in. */
    public final Object observerHolder = null;

    public Composition() {
        root.kind = "Root";
        root.owner = owner;
        LIVE.add(new WeakReference<>(this));
    }

    /** Marks every live composition dirty: a state was written. */
    public static void stateChanged() {
        // Unlike Compose, where a snapshot write invalidates only the scopes that read that state,
        // any call here marks every live composition dirty, whatever it read.
        for (WeakReference<Composition> ref : LIVE) {
            Composition composition = ref.get();
            if (composition == null) {
                LIVE.remove(ref);
            } else {
                composition.invalidate();
            }
        }
    }

    public void invalidate() {
        dirty = true;
        Runnable listener = onInvalidate;
        if (listener != null && !composing) {
            listener.run();
        }
    }

    /** Composes content (a composable lambda taking the composer and the changed flags) as the root. */
    public synchronized void setContent(Function2<Object, Object, Object> content) {
        this.content = content;
        compose();
    }

    /** Recomposes when a state changed since the last composition; true if it did. */
    public synchronized boolean recomposeIfNeeded() {
        if (!dirty || content == null) {
            return false;
        }
        compose();
        return true;
    }

    /** Forgets what the composition remembered, empties the tree and stops listening to state. */
    public synchronized void dispose() {
        composer.disposeAll();
        root.setChildren(new ArrayList<>());
        content = null;
        LIVE.removeIf(ref -> ref.get() == this || ref.get() == null);
    }

    public boolean isDirty() {
        return dirty;
    }

    public ComposeContextImpl getComposer() {
        return composer;
    }

    private void compose() {
        // A state written while composing asks for another pass; ten passes at most.
        for (int pass = 0; pass < 10; pass++) {
            dirty = false;
            composing = true;
            try {
                // Each pass re-runs the whole root content, whereas Compose recomposes only the
                // restart scopes that were invalidated.
                composer.composeRoot(root, content);
            } finally {
                composing = false;
            }
            if (!dirty) {
                return;
            }
        }
    }

    /** The node tree as text, two spaces of indent a level. */
    public synchronized String dump() {
        StringBuilder out = new StringBuilder();
        dump(root, 0, out);
        return out.toString();
    }

    private static void dump(LayoutNode node, int depth, StringBuilder out) {
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append(node.describe()).append('\n');
        for (LayoutNode child : node.getChildren()) {
            dump(child, depth + 1, out);
        }
    }

    /** Nodes whose text or label equals what is asked; if none, those that contain it. */
    public synchronized List<LayoutNode> findByText(String wanted) {
        List<LayoutNode> exact = new ArrayList<>();
        List<LayoutNode> partial = new ArrayList<>();
        collect(root, wanted, exact, partial);
        return exact.isEmpty() ? partial : exact;
    }

    private static void collect(LayoutNode node, String wanted, List<LayoutNode> exact, List<LayoutNode> partial) {
        for (String shown : new String[] {node.text, node.label}) {
            if (shown != null) {
                if (shown.equals(wanted)) {
                    exact.add(node);
                    break;
                } else if (shown.contains(wanted)) {
                    partial.add(node);
                    break;
                }
            }
        }
        for (LayoutNode child : node.getChildren()) {
            collect(child, wanted, exact, partial);
        }
    }

    /** Clicks the node showing text (itself, its nearest clickable ancestor or descendant), then recomposes. */
    public boolean click(String text) {
        LayoutNode target;
        synchronized (this) {
            target = actionable(text, true);
        }
        if (target == null || !target.enabled) {
            return false;
        }
        Object callback = target.onClick;
        if (callback instanceof Function0) {
            ((Function0<?>) callback).invoke();
        } else if (callback instanceof Runnable) {
            ((Runnable) callback).run();
        } else if (callback instanceof Function1) {
            ((Function1<Object, ?>) callback).invoke(null);
        } else {
            return false;
        }
        recomposeIfNeeded();
        return true;
    }

    /** Types text into the field labelled field (or showing it), then recomposes. */
    public boolean type(String field, String text) {
        LayoutNode target;
        synchronized (this) {
            target = actionable(field, false);
        }
        if (target == null || !target.enabled || !(target.onValueChange instanceof Function1)) {
            return false;
        }
        ((Function1<Object, ?>) target.onValueChange).invoke(text);
        recomposeIfNeeded();
        return true;
    }

    private LayoutNode actionable(String text, boolean click) {
        for (LayoutNode found : findByText(text)) {
            List<LayoutNode> path = new ArrayList<>();
            pathTo(root, found, path);
            for (int i = path.size() - 1; i >= 0; i--) {
                if (has(path.get(i), click)) {
                    return path.get(i);
                }
            }
            LayoutNode below = firstBelow(found, click);
            if (below != null) {
                return below;
            }
        }
        return null;
    }

    private static boolean has(LayoutNode node, boolean click) {
        return click ? node.onClick != null : node.onValueChange != null;
    }

    private static boolean pathTo(LayoutNode node, LayoutNode target, List<LayoutNode> path) {
        path.add(node);
        if (node == target) {
            return true;
        }
        for (LayoutNode child : node.getChildren()) {
            if (pathTo(child, target, path)) {
                return true;
            }
        }
        path.remove(path.size() - 1);
        return false;
    }

    private static LayoutNode firstBelow(LayoutNode node, boolean click) {
        for (LayoutNode child : node.getChildren()) {
            if (has(child, click)) {
                return child;
            }
            LayoutNode deeper = firstBelow(child, click);
            if (deeper != null) {
                return deeper;
            }
        }
        return null;
    }

    /** The unit value a composable lambda returns. */
    public static final Object UNIT = Unit.INSTANCE;
}
