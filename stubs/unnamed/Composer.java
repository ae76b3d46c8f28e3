package unnamed;

import androidx.compose.ui.node.LayoutNode;
import java.util.ArrayList;
import java.util.Objects;
import kotlin.jvm.functions.Function2;

/**
 * Compose stand-in's piece for the Composer: the one class that runs composable bodies. Its other
 * names (UiComposer, GroupComposer, ComposerState, CompositionComposer, ComposeContext,
 * UiComposerImpl, ComposeContextImpl) extend it in one chain; ComposeScope is the interface it
 * implements.
 *
 * The slot table is a tree of groups. A group is matched to last composition's group by its key
 * among the parent's children that come after the last match; its slots hold remembered values,
 * a node group holds its LayoutNode. Groups not met again are dropped (their RememberObservers
 * are forgotten). Bodies always run (shouldExecute is true), so a recomposition re-runs the root
 * content and rebuilds every node's children from the groups met.
 */
public class Composer implements ComposeScope {
    /** The sentinel rememberedValue returns when a slot holds nothing yet. */
    public static final EmptyMarker Empty = new EmptyMarker();

    /** The key the node groups (startNode, startReusableNode) use. */
    public static final int NODE_KEY = 125;

    /** True while the current group is new in this composition. */
    public boolean inserting;
    /** The slot writer of an inserting composer, and the tooling flags; the stand-in has none. */
    public final Object slotWriter = null;
    public final boolean collectingParameterInformation = false;
    public final boolean collectingSourceInformation = false;
    /** Hash of the keys of the groups from the root down to the current one. */
    public long compoundKeyHash;
    public final Composition composition;

    static final class Group {
        final int key;
        final Object dataKey;
        final ArrayList<Object> slots = new ArrayList<>();
        ArrayList<Group> children = new ArrayList<>();
        LayoutNode node;
        RecomposeScope scope;

        Group(int key, Object dataKey) {
            this.key = key;
            this.dataKey = dataKey;
        }
    }

    static final class Frame {
        final Group group;
        final Frame parent;
        final ArrayList<Group> newChildren = new ArrayList<>();
        final boolean inserting;
        final long hash;
        final LocalMap locals;
        final boolean isNode;
        int oldCursor;
        int slotCursor;
        boolean skipped;

        Frame(Group group, Frame parent, boolean inserting, long hash, LocalMap locals, boolean isNode) {
            this.group = group;
            this.parent = parent;
            this.inserting = inserting;
            this.hash = hash;
            this.locals = locals;
            this.isNode = isNode;
        }
    }

    static final class NodeFrame {
        final LayoutNode node;
        final ArrayList<LayoutNode> children = new ArrayList<>();

        NodeFrame(LayoutNode node) {
            this.node = node;
        }
    }

    final Group rootGroup = new Group(0, null);
    Frame frame;
    final ArrayList<NodeFrame> nodeFrames = new ArrayList<>();
    final ArrayList<RecomposeScope> scopes = new ArrayList<>();
    final ArrayList<LocalMap> providers = new ArrayList<>();
    LocalMap locals = LocalMap.EMPTY;

    public Composer(Composition composition) {
        this.composition = composition;
    }

    // ---- composing the root ----

    final void composeRoot(LayoutNode root, Function2<Object, Object, Object> content) {
        nodeFrames.clear();
        scopes.clear();
        providers.clear();
        locals = LocalMap.EMPTY;
        frame = new Frame(rootGroup, null, rootGroup.children.isEmpty(), 0L, locals, false);
        inserting = frame.inserting;
        compoundKeyHash = 0L;
        NodeFrame rootFrame = new NodeFrame(root);
        nodeFrames.add(rootFrame);
        content.invoke(this, 0);
        if (frame != null && frame.group != rootGroup) {
            throw new IllegalStateException("Unbalanced groups: a group was started and not ended");
        }
        finishFrame(frame);
        frame = null;
        root.setChildren(rootFrame.children);
        nodeFrames.clear();
    }

    /** Forgets every remembered value (the composition is disposed). */
    final void disposeAll() {
        forget(rootGroup);
        rootGroup.children = new ArrayList<>();
        rootGroup.slots.clear();
    }

    // ---- groups ----

    private Group begin(int key, Object dataKey, boolean isNode) {
        Frame parent = frame;
        Group found = null;
        if (!parent.inserting) {
            ArrayList<Group> old = parent.group.children;
            for (int i = parent.oldCursor; i < old.size(); i++) {
                Group candidate = old.get(i);
                if (candidate.key == key && Objects.equals(candidate.dataKey, dataKey)) {
                    for (int j = parent.oldCursor; j < i; j++) {
                        forget(old.get(j));
                    }
                    parent.oldCursor = i + 1;
                    found = candidate;
                    break;
                }
            }
        }
        boolean isNew = found == null;
        Group group = isNew ? new Group(key, dataKey) : found;
        parent.newChildren.add(group);
        frame = new Frame(group, parent, isNew, Long.rotateLeft(parent.hash, 3) ^ key, locals, isNode);
        inserting = isNew;
        compoundKeyHash = frame.hash;
        return group;
    }

    private void finishFrame(Frame f) {
        Group group = f.group;
        if (!f.skipped) {
            ArrayList<Group> old = group.children;
            for (int i = f.oldCursor; i < old.size(); i++) {
                forget(old.get(i));
            }
            group.children = f.newChildren;
            ArrayList<Object> slots = group.slots;
            while (slots.size() > f.slotCursor) {
                Object removed = slots.remove(slots.size() - 1);
                // Nothing in this class ever calls onAbandoned, where Compose calls it on
                // observers remembered by a composition that is abandoned before it is applied.
                if (removed instanceof RememberObserver) {
                    ((RememberObserver) removed).onForgotten();
                }
            }
        }
    }

    private void forget(Group group) {
        for (Object slot : group.slots) {
            // Observers are forgotten in slot order, parent before its children, where Compose
            // forgets them in the reverse of the order they were remembered.
            if (slot instanceof RememberObserver) {
                ((RememberObserver) slot).onForgotten();
            }
        }
        for (Group child : group.children) {
            forget(child);
        }
    }

    /** Ends the current group; isNode ends a node group (Compose's end(isNode)). */
    public void end(boolean isNode) {
        Frame f = frame;
        if (f == null || f.parent == null) {
            throw new IllegalStateException("end() without a started group");
        }
        if (f.isNode) {
            NodeFrame nodeFrame = nodeFrames.remove(nodeFrames.size() - 1);
            if (!f.skipped) {
                nodeFrame.node.setChildren(nodeFrame.children);
            }
        }
        finishFrame(f);
        frame = f.parent;
        locals = f.locals;
        inserting = frame.inserting;
        compoundKeyHash = frame.hash;
    }

    public void startGroup(int key) {
        begin(key, null, false);
    }

    public void startGroup(int key, Object dataKey) {
        begin(key, dataKey, false);
    }

    public void startReplaceGroup(int key) {
        begin(key, null, false);
    }

    public void startReplaceableGroup(int key) {
        begin(key, null, false);
    }

    public void startMovableGroup(int key, Object dataKey) {
        begin(key, dataKey, false);
    }

    public void endGroup(boolean isNode) {
        end(isNode);
    }

    public void endGroup() {
        end(false);
    }

    public void endReplaceGroup() {
        end(false);
    }

    public void endMovableGroup() {
        end(false);
    }

    /** Starts a restart group; endRestartGroup hands back its scope for the restart block. */
    public ComposeContextImpl startRestartGroup(int key) {
        Group group = begin(key, null, false);
        if (group.scope == null) {
            group.scope = new RecomposeScope(composition);
        }
        scopes.add(group.scope);
        return (ComposeContextImpl) this;
    }

    public RecomposeScope endRestartGroup() {
        // The scope is returned even when nothing read state inside the group, where Compose's
        // endRestartGroup gives null for such a scope.
        RecomposeScope scope = scopes.isEmpty() ? null : scopes.remove(scopes.size() - 1);
        end(false);
        return scope;
    }

    /** The stand-in never skips: bodies always run, so this is always true. */
    public boolean shouldExecute(int forceBit, boolean parametersChanged) {
        return true;
    }

    public boolean shouldRender(int forceBit, boolean parametersChanged) {
        return shouldExecute(forceBit, parametersChanged);
    }

    public boolean getSkipping() {
        return false;
    }

    /** Keeps the rest of the current group (its remaining groups, slots and nodes) as it was. */
    public void skipToGroupEnd() {
        Frame f = frame;
        ArrayList<Group> old = f.group.children;
        for (int i = f.oldCursor; i < old.size(); i++) {
            Group kept = old.get(i);
            f.newChildren.add(kept);
            collectNodes(kept);
        }
        f.oldCursor = old.size();
        f.slotCursor = f.group.slots.size();
    }

    /** Keeps the next group of last composition as it was, without running it. */
    public void skipGroup() {
        Frame f = frame;
        ArrayList<Group> old = f.group.children;
        if (f.oldCursor < old.size()) {
            Group kept = old.get(f.oldCursor++);
            f.newChildren.add(kept);
            collectNodes(kept);
        }
    }

    private void collectNodes(Group group) {
        if (group.node != null) {
            nodeFrames.get(nodeFrames.size() - 1).children.add(group.node);
            return;
        }
        for (Group child : group.children) {
            collectNodes(child);
        }
    }

    // ---- slots ----

    /** The value remembered in the next slot of the current group, or Empty. */
    public Object rememberedValue() {
        Frame f = frame;
        ArrayList<Object> slots = f.group.slots;
        int index = f.slotCursor++;
        return index < slots.size() ? slots.get(index) : Empty;
    }

    /** Stores a value in the slot rememberedValue last read. */
    public void updateRememberedValue(Object value) {
        Frame f = frame;
        ArrayList<Object> slots = f.group.slots;
        int index = f.slotCursor - 1;
        if (index < 0) {
            index = f.slotCursor++;
        }
        while (slots.size() <= index) {
            slots.add(Empty);
        }
        Object previous = slots.set(index, value);
        // Observers are told at once, mid-composition, where Compose queues onRemembered and
        // onForgotten and dispatches them after the changes are applied.
        if (previous != value) {
            if (previous instanceof RememberObserver) {
                ((RememberObserver) previous).onForgotten();
            }
            if (value instanceof RememberObserver) {
                ((RememberObserver) value).onRemembered();
            }
        }
    }

    public void updateValue(Object value) {
        updateRememberedValue(value);
    }

    public Object nextSlot() {
        return rememberedValue();
    }

    /** True when value differs (by equals) from what this slot held; the slot then holds it. */
    public boolean changed(Object value) {
        Object previous = rememberedValue();
        if (previous != Empty && Objects.equals(previous, value)) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public boolean changedInstance(Object value) {
        Object previous = rememberedValue();
        if (previous == value) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public boolean changed(int value) {
        return changed((Object) value);
    }

    public boolean changed(long value) {
        return changed((Object) value);
    }

    public boolean changed(float value) {
        return changed((Object) value);
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    public boolean changedInt(int value) {
        return changed((Object) value);
    }

    public boolean changedBoolean(boolean value) {
        return changed((Object) value);
    }

    // ---- nodes ----

    public void startNode() {
        begin(NODE_KEY, null, true);
    }

    public void startReusableNode() {
        begin(NODE_KEY, null, true);
    }

    /** Creates the current node group's node and makes it the parent of the nodes that follow. */
    public void createNode(Object factory) {
        LayoutNode node = ((NodeConstructor) factory).createNode();
        frame.group.node = node;
        enterNode(node);
    }

    public void useNode() {
        LayoutNode node = frame.group.node;
        if (node == null) {
            node = new LayoutNode();
            frame.group.node = node;
        }
        enterNode(node);
    }

    public void reuseNode() {
        useNode();
    }

    private void enterNode(LayoutNode node) {
        node.owner = composition.owner;
        nodeFrames.get(nodeFrames.size() - 1).children.add(node);
        nodeFrames.add(new NodeFrame(node));
    }

    public void endNode() {
        end(true);
    }

    /** The node the current node group holds (what NodeUpdater's setters apply to). */
    public LayoutNode currentNode() {
        return nodeFrames.get(nodeFrames.size() - 1).node;
    }

    /** Runs a setter on the current node with a value (Compose's Updater.set). */
    public void apply(NodeSetter setter, Object value) {
        setter.set(currentNode(), value);
    }

    /** Runs a block on the current node. */
    public void apply(NodeUpdater block) {
        block.update(currentNode());
    }

    // ---- composition locals ----

    public LocalMap currentLocals() {
        return locals;
    }

    public LocalMap currentLocalMap() {
        return locals;
    }

    public LocalMap currentCompositionLocalMap() {
        return locals;
    }

    /** The value provided for key above this point, or its default. */
    public Object consume(LocalKey key) {
        return locals.get(key);
    }

    public Object read(LocalKey key) {
        return consume(key);
    }

    /** Provides values to everything composed until endProviders. */
    public void startProviders(ProvidedValue[] values) {
        providers.add(locals);
        locals = locals.plus(values);
    }

    public void startProvider(ProvidedValue value) {
        startProviders(new ProvidedValue[] {value});
    }

    public void endProviders() {
        locals = providers.remove(providers.size() - 1);
    }

    public void endProvider() {
        endProviders();
    }

    // ---- helpers for the stand-in's widgets ----

    /**
     * Starts a node group holding a node of the given kind; the caller sets the node's fields,
     * composes its children and calls end(true).
     */
    public LayoutNode startLeafNode(String kind) {
        startNode();
        if (inserting) {
            createNode(LayoutNode.Constructor);
        } else {
            useNode();
        }
        LayoutNode node = currentNode();
        if (!kind.equals(node.kind)) {
            // Another widget took this position: nothing of the old one stays.
            node.text = null;
            node.label = null;
            node.value = null;
            node.onClick = null;
        }
        node.kind = kind;
        return node;
    }

    /** Remembers what factory gives, once per group position. */
    public Object remember(kotlin.jvm.functions.Function0<?> factory) {
        Object value = rememberedValue();
        if (value == Empty) {
            value = factory.invoke();
            updateRememberedValue(value);
        }
        return value;
    }

}
