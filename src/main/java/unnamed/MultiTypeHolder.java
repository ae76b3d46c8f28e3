/*
 * Packs many small, unrelated roles into one class: the kind byte names the role, and the untyped
 * fields slotA and slotB hold that role's state. Each constructor sets kind and fills the slots
 * with the types that role's methods cast them to. Methods cast the slots without checking kind,
 * so each must be called only on an instance built for its role. Roles include a size-bounded
 * bitmap cache that spills large bitmaps to a weak cache, okhttp callbacks that resume a coroutine
 * continuation, a JSON record persisted through a temp file, transport backend lookup from service
 * metadata, a queue that dispatches onPlaced to layout nodes, a scroll animation driver and
 * per-content-type slot reuse limits. Some slots start empty and are filled on first use.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;
import android.view.WindowInsetsAnimation;

import androidx.compose.ui.node.LayoutNode;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.InvocationTargetException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTypeHolder implements BitmapCache, RuntimeHook, CancelHandle, okhttp3.Callback, TraceSource, SlotReusePolicy, ValueProvider {
    // Selects which of the merged roles this instance serves.
    public final byte kind;
    /**
     * Holds the primary state for the current kind; its type depends entirely on which constructor
     * ran.
     */
    public Object slotA;
    /**
     * Holds the secondary state for the current kind, such as the strong LRU store, the
     * continuation or the animation state.
     */
    public Object slotB;

    /**
     * Builds the roles that need no arguments; any code not listed falls to the default, which
     * sets up an animation state at 0 for animateScrollBy and reset to replace later.
     */
    public MultiTypeHolder(byte code) {
        this.kind = code;
        switch (code) {
            case 8:
                this.slotA = new ItemRegistry();
                this.slotB = new ItemRegistry();
                return;
            case 11:
                this.slotA = new ObjectVector(new LayoutNode[16]);
                return;
            case 20:
                this.slotA = new LinkedHashMap();
                this.slotB = new LinkedHashMap();
                return;
            case 25:
                this.slotB = InitState.Uninitialized;
                return;
            case 26:
                this.slotA = new TickSource((byte) 0);
                this.slotB = new LruStore(16);
                return;
            case 28:
                this.slotA = new ObjectVector(new Reference[16]);
                this.slotB = new ReferenceQueue();
                return;
            default:
                ContentPair contentPair = Converters.FLOAT;
                Float f = 0f;
                // Both timestamps start at Long.MIN_VALUE and the running flag at false.
                this.slotB = new AnimState(contentPair, f, (VectorValue) contentPair.first.invoke(f), Long.MIN_VALUE, Long.MIN_VALUE, false);
                return;
        }
    }

    /**
     * Calls onPlaced on every modifier node whose kind mask has bit 256, including delegates, then
     * clears needsOnPositionedDispatch and repeats for every child. A node with depth at or below 0 returns before the flag is
     * cleared or any child is visited.
     */
    public static void dispatchNodeTree(LayoutNode layoutNode) {
        if (layoutNode.depth <= 0) {
            return;
        }
        int index = 0;
        // onPlaced runs only while the layout phase is Idle and the three checks pass. The flag reset
        // and the child walk below still run when they fail.
        if (layoutNode.layoutDelegate.layoutState == LayoutPhase.Idle && !layoutNode.getLayoutPending()) {
            if (!layoutNode.getMeasurePending() && !layoutNode.isDeactivated && layoutNode.isPlaced()) {
                ModifierNode head = layoutNode.nodes.head;
                // If no node in the chain carries bit 256 in its aggregate mask, the whole chain
                // is skipped.
                if ((head.aggregateMask & 256) != 0) {
                    while (head != null) {
                        if ((head.kindMask & 256) != 0) {
                            ModifierNode current = head;
                            ObjectVector stack = null;
                            // Depth-first walk over one matching node and its delegates; current
                            // holds the next node to visit and stack holds the pending ones.
                            while (current != null) {
                                if (current instanceof PlacementAware) {
                                    PlacementAware placementAware = (PlacementAware) current;
                                    placementAware.onPlaced(NodeUtils.coordinatorOf(placementAware, 256));
                                } else if ((current.kindMask & 256) != 0 && (current instanceof DelegateHolder)) {
                                    ModifierNode delegate = ((DelegateHolder) current).firstDelegate;
                                    int count = 0;
                                    while (delegate != null) {
                                        if ((delegate.kindMask & 256) != 0) {
                                            count++;
                                            // With delegates A(256), B(no bit), C(256): A first
                                            // becomes current; when C matches, A is moved onto the
                                            // stack, current becomes null, and C is pushed, so
                                            // both get visited later.
                                            if (count == 1) {
                                                current = delegate;
                                            } else {
                                                if (stack == null) {
                                                    stack = new ObjectVector(new ModifierNode[16]);
                                                }
                                                if (current != null) {
                                                    stack.add(current);
                                                    current = null;
                                                }
                                                stack.add(delegate);
                                            }
                                        }
                                        delegate = delegate.child;
                                    }
                                    // A single matching delegate is visited directly.
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                // Takes the next pending node from the stack; the walk for this
                                // head ends once pop yields null.
                                current = NodeUtils.pop(stack);
                            }
                        }
                        // Stops once the rest of the chain no longer carries bit 256, so trailing
                        // nodes are not scanned.
                        if ((head.aggregateMask & 256) == 0) {
                            break;
                        } else {
                            head = head.child;
                        }
                    }
                }
            }
        }
        // Cleared even when onPlaced was skipped, so the dispatch queue does not revisit this
        // node.
        layoutNode.needsOnPositionedDispatch = false;
        // Recursion depth grows with the height of the layout tree.
        ObjectVector children = layoutNode.get_children$ui();
        Object[] items = children.items;
        int size = children.size;
        while (index < size) {
            dispatchNodeTree((LayoutNode) items[index]);
            index++;
        }
    }

    /**
     * Wraps error in an ErrorResult with a null first argument; the getClass calls throw
     * NullPointerException if payloadHolder or its extras is null.
     */
    public static ErrorResult buildFailure(PayloadHolder payloadHolder, Throwable error) {
        if (error instanceof MissingDataException) {
            payloadHolder.getClass();
            ExtrasKey extrasKey = payloadHolder.extras;
            extrasKey.getClass();
            ExtrasKey defaultKey = RequestDefaults.KEY;
            extrasKey.getClass();
        } else {
            payloadHolder.extras.getClass();
            ExtrasKey defaultKey = RequestDefaults.KEY;
        }
        return new ErrorResult(null, payloadHolder, error);
    }

    /**
     * Starts a scroll animation that moves the value by -f from where it now is, replacing any
     * animation already in flight.
     */
    public final void animateScrollBy(float f, PixelScale pixelScale, TaskScope taskScope) {
        // Distances no larger than what pixelScale gives for 1.0 are ignored.
        if (f <= pixelScale.toPixels(1.0f)) {
            return;
        }
        SnapshotFrame snapshot = Snapshots.current();
        Action observer = snapshot != null ? snapshot.readObserver() : null;
        // The state read and writes below happen between enterUnobserved and restore; the finally
        // block restores the previous snapshot even if launching throws.
        SnapshotFrame previous = Snapshots.enterUnobserved(snapshot);
        try {
            float floatValue = ((Number) ((AnimState) this.slotB).valueState.getValue()).floatValue();
            Job task = (Job) this.slotA;
            if (task != null) {
                // Cancels the previous scroll job so two tasks never drive the same state.
                task.cancel(null);
            }
            AnimState state = (AnimState) this.slotB;
            // A running animation is continued from its current value: at 5.0 with f = 3.0 the new
            // state holds 2.0; an idle one restarts at -f.
            if (state.isRunning) {
                this.slotB = AnimStates.copyWith(state, floatValue - f, 0.0f, 30);
            } else {
                this.slotB = new AnimState(Converters.FLOAT, Float.valueOf(-f), null, 60);
            }
            // The new job is kept in slotA so the next call or reset can cancel it.
            this.slotA = Launchers.launch(taskScope, null, null, new ScrollTask(this, null, (byte) 9), 3);
        } finally {
            Snapshots.restore(snapshot, previous, observer);
        }
    }

    /**
     * Resumes the waiting coroutine with the response unless the call was canceled.
     */
    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        if (call.isCanceled()) {
            return;
        }
        ((CancellableContinuation) this.slotB).resumeWith(response);
    }

    /**
     * Stores bitmaps that fit in the strong LRU store and sends larger ones to the weak cache in
     * slotA.
     */
    @Override
    public final void put(CacheKey key, Bitmap bitmap, Map map) {
        int size = StateFactory.sizeOf(bitmap);
        LruStore store = (BitmapLruStore) this.slotB;
        int maxSize;
        // maxSize is read under the store's lock.
        synchronized (store.lock) {
            maxSize = store.maxSize;
        }
        // With maxSize 1000, a bitmap of size 1200 goes to the weak cache and any strong entry for
        // the same key is removed, so lookup cannot return a stale bitmap.
        if (size <= maxSize) {
            ((BitmapLruStore) this.slotB).put(key, new CacheEntry(bitmap, map, size));
        } else {
            ((BitmapLruStore) this.slotB).remove(key);
            ((WeakBitmapCache) this.slotA).put(key, bitmap, map, size);
        }
    }

    /**
     * Returns the base trace from slotA, prefixed with entries for the editor's current group.
     */
    @Override
    public final List buildTrace(Integer num) {
        List trace = ((TraceSource) this.slotA).buildTrace(null);
        SlotEditor editor = (SlotEditor) this.slotB;
        int group = editor.currentGroup;
        // A negative current group means no group is open, so only the base trace is returned.
        if (group < 0) {
            return trace;
        }
        return ListUtils.plus(UiUtils.collectRange(editor, num, group, editor.groupKey(group)), trace);
    }

    @Override
    public final void cancel() {
        // Runs once: only the call that moves the CancelState from 0 to 1 invokes the action.
        if (!((CancelState) this.slotB).compareAndSet(0, 1)) {
            return;
        }
        ((CancelAction) this.slotA).invoke();
    }

    /**
     * Keeps at most 7 slots per content type in link order; the counts are rebuilt from empty on
     * each call.
     */
    @Override
    public final void retainSlots(SlotIdSet slotIds) {
        CountMap counts = (CountMap) this.slotB;
        counts.clear();
        LinkedSet set = (LinkedSet) slotIds.ids;
        Object[] elements = set.elements;
        long[] links = set.links;
        int index = set.head;
        // Walks the linked entries and keeps at most 7 slots per content type.
        while (index != Integer.MAX_VALUE) {
            // The next index is packed into bits 31 to 61 of links; it is read before any removal,
            // so removing the current slot does not break the walk.
            int next = (int) ((links[index] >> 31) & 2147483647L);
            Object slotId = elements[index];
            Object contentType = ((ContentTypeResolver) this.slotA).contentTypeOf(slotId);
            int found = counts.indexOf(contentType);
            int count = found >= 0 ? counts.values[found] : 0;
            // With nine slots of one type, the first seven are counted and kept, and the eighth
            // and ninth are removed.
            if (count == 7) {
                slotIds.remove(slotId);
            } else {
                counts.set(count + 1, contentType);
            }
            index = next;
        }
    }

    @Override
    public final boolean isTracing() {
        return ((TraceSource) this.slotA).isTracing();
    }

    /**
     * Resumes the continuation with a failure, unwrapping wrapped errors and turning socket
     * timeouts into more specific errors.
     */
    @Override
    public final void onFailure(okhttp3.Call call, IOException exception) {
        Throwable failure = exception;
        CancellableContinuation resumable = (CancellableContinuation) this.slotB;
        // A cancelled continuation is not resumed.
        if (resumable.isCancelled()) {
            return;
        }
        RequestData requestData = (RequestData) this.slotA;
        // A wrapped IO exception is replaced by its cause when it has one; other IOExceptions pass
        // through unchanged.
        if (exception instanceof WrappedIoException) {
            Throwable cause = exception.getCause();
            if (cause != null) {
                failure = cause;
            }
        } else if (exception instanceof SocketTimeoutException) {
            // A timeout message containing "connect" becomes a ConnectTimeoutError naming the URL
            // and the connect timeout.
            String message = exception.getMessage();
            if (message != null && StringChecks.containsText(message, "connect", true)) {
                LogSink log = TimeoutErrors.LOG;
                requestData.getClass();
                StringBuilder append = new StringBuilder("Connect timeout has expired [url=").append((RequestUrl) requestData.url).append(", connect_timeout=");
                TimeoutSettings settings = (TimeoutSettings) requestData.timeoutSettings();
                Object timeout;
                // Falls back to "unknown" when there are no timeout settings or no connect timeout
                // value.
                if (settings == null || (timeout = settings.connectTimeout) == null) {
                    timeout = "unknown";
                }
                exception = new ConnectTimeoutError(append.append(timeout).append(" ms]").toString(), exception);
                failure = exception;
            } else {
                // Other socket timeouts are wrapped by TimeoutErrors with the request data.
                exception = TimeoutErrors.wrap(requestData, exception);
                failure = exception;
            }
        }
        resumable.resumeWith(ResultKt.createFailure(failure));
    }

    @Override
    public final Object call(CallScope scope, Object obj) {
        return ((PairFunction) this.slotA).invoke(scope, obj);
    }

    /**
     * Builds a new object on every call; nothing is cached here.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 6:
                // Kind 6 pairs the stored context with the factory produced by the lazy value.
                Context context = (Context) ((ConstantSupplier) this.slotA).value;
                ContextFactory contextFactory = (ContextFactory) ((LazyValue) this.slotB).get();
                return new BackendLookup(context, contextFactory);
            default:
                // Every other kind builds a runtime from fresh clocks, the scheduler from the
                // provider in slotA and the hook in slotB.
                SystemTime systemTime = new SystemTime();
                TickSource tickSource = new TickSource((byte) 2);
                Object obj = ((ValueProvider) this.slotA).get();
                RuntimeHook hook = (RuntimeHook) this.slotB;
                SchedulingConfig config = SchedulingConfig.DEFAULT;
                return new RuntimeCore(systemTime, tickSource, config, (EventScheduler) obj, hook);
        }
    }

    /**
     * Reads only the strong LRU store; the weak cache that put fills is not consulted here.
     */
    @Override
    public final CachedValue lookup(CacheKey key) {
        CacheEntry entry = (CacheEntry) ((BitmapLruStore) this.slotB).get(key);
        if (entry != null) {
            return new CachedValue(entry.bitmap, entry.extras);
        }
        return null;
    }

    /**
     * Shrinks the strong store according to level i; levels below 10 and from 20 to 39 leave it
     * unchanged.
     */
    @Override
    public final void trimMemory(int i) {
        // Levels of 40 and above trim to -1, below any size, which empties the store.
        if (i >= 40) {
            ((BitmapLruStore) this.slotB).trimToSize(-1);
            return;
        }
        if (10 <= i && i < 20) {
            LruStore store = (BitmapLruStore) this.slotB;
            int size;
            synchronized (store.lock) {
                size = store.size;
            }
            // Levels 10 to 19 halve the store: size 800 is trimmed to 400.
            store.trimToSize(size / 2);
        }
    }

    /**
     * Finds the first pointer entry whose id matches and reports whether it is pressed; no match
     * gives false.
     */
    public final boolean hasFlag(long id) {
        // slotB is another holder whose slotA is the list of pointer entries.
        ArrayList entries = (ArrayList) ((MultiTypeHolder) this.slotB).slotA;
        int size = entries.size();
        int i = 0;
        Object obj;
        while (true) {
            if (i >= size) {
                obj = null;
                break;
            }
            obj = entries.get(i);
            if (IdChecks.matches(((PointerEntry) obj).id, id)) {
                break;
            }
            i++;
        }
        PointerEntry entry = (PointerEntry) obj;
        if (entry != null) {
            return entry.pressed;
        }
        return false;
    }

    /**
     * Two items are compatible when the resolver gives them the same content type.
     */
    @Override
    public final boolean areCompatible(Object obj, Object obj2) {
        ContentTypeResolver resolver = (ContentTypeResolver) this.slotA;
        return ValueChecks.same(resolver.contentTypeOf(obj), resolver.contentTypeOf(obj2));
    }

    /**
     * Appends "key=value" to the list that toString joins for kind 9; a null value is written as
     * "null".
     */
    public final void add(String key, Object value) {
        int length = key.length();
        String str = String.valueOf(value);
        int length2 = str.length();
        StringBuilder sb = new StringBuilder(length + 1 + length2);
        sb.append(key);
        sb.append("=");
        sb.append(str);
        ((ArrayList) this.slotA).add(sb.toString());
    }

    /**
     * Dispatches onPlaced to every queued node that still needs it, in the order set by
     * NodeDepthOrder.
     */
    public final void dispatch() {
        ObjectVector pending = (ObjectVector) this.slotA;
        NodeDepthOrder order = NodeDepthOrder.INSTANCE;
        Object[] items = pending.items;
        int count = pending.size;
        // Only the first count entries are sorted; the rest of the backing array is ignored.
        Arrays.sort(items, 0, count, order);
        int size = pending.size;
        LayoutNode[] cache = (LayoutNode[]) this.slotB;
        // The array kept in slotB is reused between calls and only reallocated when too small,
        // with at least 16 entries.
        if (cache == null || cache.length < size) {
            cache = new LayoutNode[Math.max(16, size)];
        }
        // While the array is in use slotB is null, so a nested dispatch during the loop allocates
        // its own array instead of overwriting this one.
        this.slotB = null;
        for (int i = 0; i < size; i++) {
            ((Object[]) cache)[i] = pending.items[i];
        }
        // The queue is emptied before dispatching, so nodes queued during dispatch wait for the
        // next call.
        pending.clear();
        // Walks the sorted copy from its last entry to its first.
        for (int i = size - 1; i >= 0; i--) {
            LayoutNode layoutNode = cache[i];
            layoutNode.getClass();
            // A node already reached as a child of an earlier one has needsOnPositionedDispatch cleared and is skipped.
            if (layoutNode.needsOnPositionedDispatch) {
                dispatchNodeTree(layoutNode);
            }
            // Clearing each entry keeps the reused array from holding on to nodes between calls.
            cache[i] = null;
        }
        this.slotB = cache;
    }

    /**
     * Encodes obj with the encoder registered for its exact runtime class; superclasses and
     * interfaces are not searched.
     */
    public final void encode(Object obj, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        HashMap encoders;
        // The encoder map in slotA and the map in slotB are handed to the context for nested
        // values.
        EncodingContext context = new EncodingContext(byteArrayOutputStream, encoders = (HashMap) this.slotA, (HashMap) this.slotB);
        TypeEncoder encoder = (ObjectValueEncoder) encoders.get(obj.getClass());
        if (encoder == null) {
            throw new EncodingError("No encoder for " + String.valueOf(obj.getClass()));
        }
        encoder.writeTo(obj, context);
    }

    /**
     * Creates the backend factory registered under name, or returns null if none is registered or
     * it cannot be instantiated.
     */
    public final CctBackendFactory loadBackend(String name) {
        BaseBundle bundle;
        Object backends;
        // The name-to-class map is built once and cached in slotB; an empty map is cached too, so
        // missing metadata is not read again.
        Object cached = this.slotB;
        if (cached == null) {
            Context context = (Context) this.slotA;
            BaseBundle metaData = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, (Class<?>) TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        bundle = null;
                    }
                    metaData = bundle;
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            if (metaData == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                backends = Collections.EMPTY_MAP;
            } else {
                HashMap hashMap = new HashMap();
                for (String key : metaData.keySet()) {
                    Object value = metaData.get(key);
                    // For key "backend:a.B" with value "x, y", both "x" and "y" map to "a.B"; the
                    // substring drops the 8-character prefix.
                    if ((value instanceof String) && key.startsWith("backend:")) {
                        for (String part : ((String) value).split(",", -1)) {
                            String trim = part.trim();
                            if (!trim.isEmpty()) {
                                // Blank parts are skipped, and a name listed under two keys keeps
                                // whichever key is read last.
                                hashMap.put(trim, key.substring(8));
                            }
                        }
                    }
                }
                backends = hashMap;
            }
            this.slotB = backends;
            cached = backends;
        }
        String className = (String) ((Map) cached).get(name);
        if (className == null) {
            return null;
        }
        try {
            // The class must subclass CctBackendFactory and have a no-argument constructor; every
            // reflection failure below is logged and yields null.
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", e);
            return null;
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
            return null;
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
            return null;
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
            return null;
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
            return null;
        }
    }

    /**
     * Returns the record file in the no-backup directory, created lazily under a lock.
     */
    public final File getPersistFile() {
        if (((File) this.slotA) == null) {
            synchronized (this) {
                if (((File) this.slotA) == null) {
                    String str = "PersistedInstallation." + ((AppHandle) this.slotB).persistenceKey() + ".json";
                    AppHandle app = (AppHandle) this.slotB;
                    app.ensureAlive();
                    this.slotA = new File(app.context.getNoBackupFilesDir(), str);
                    // A record left in the ordinary files directory is moved into the no-backup
                    // directory the first time the path is built.
                    if (!((File) this.slotA).exists()) {
                        AppHandle app2 = (AppHandle) this.slotB;
                        app2.ensureAlive();
                        File filesDir = app2.context.getFilesDir();
                        IOException error = null;
                        File file = new File(filesDir, str);
                        if (file.exists() && !file.renameTo((File) this.slotA)) {
                            error = new IOException("Unable to move the file from back up to non back up directory");
                            Log.e("PersistedInstallation", "Unable to move the file from back up to non back up directory", error);
                            // On a failed move this call returns the old file; slotA already holds
                            // the no-backup path, so later calls return that path.
                            return file;
                        }
                    }
                }
            }
        }
        return (File) this.slotA;
    }

    public final NodeState getStateValue() {
        return (NodeState) ((StateCell) this.slotB).getValue();
    }

    /**
     * Looks up a string resource by name in the package held in slotB; identifier 0 means not
     * found and gives null.
     */
    public final String getStringResource(String str) {
        String packageName = (String) this.slotB;
        Resources resources = (Resources) this.slotA;
        int identifier = resources.getIdentifier(str, "string", packageName);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    /**
     * Kind 9 prints the simple class name of slotB followed by the "key=value" entries from add,
     * as in "Foo{a=1, b=2}"; kind 29 prints the two insets.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 9:
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.slotB.getClass().getSimpleName());
                sb.append('{');
                ArrayList arrayList = (ArrayList) this.slotA;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    sb.append((String) arrayList.get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            case 29:
                return "Bounds{lower=" + (EdgeInsets) this.slotA + " upper=" + (EdgeInsets) this.slotB + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Writes the record as JSON to a temp file in the files directory and then renames it onto the
     * persisted file, so the target is replaced in one step rather than rewritten in place.
     */
    public final void writePersistedState(InstallationEntry entry) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Fid", entry.fid);
            // The status is stored as its index, which readPersistedState turns back into a
            // status.
            jsonObject.put("Status", StatusCodes.indexOf(entry.status));
            jsonObject.put("AuthToken", entry.authToken);
            jsonObject.put("RefreshToken", entry.refreshToken);
            jsonObject.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs);
            jsonObject.put("ExpiresInSecs", entry.expiresInSecs);
            jsonObject.put("FisError", entry.fisError);
            AppHandle app = (AppHandle) this.slotB;
            app.ensureAlive();
            File tempFile = File.createTempFile("PersistedInstallation", "tmp", app.context.getFilesDir());
            try (FileOutputStream fileOutputStream = new FileOutputStream(tempFile)) {
                fileOutputStream.write(jsonObject.toString().getBytes("UTF-8"));
            }
            if (!tempFile.renameTo(getPersistFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException e) {
        }
    }

    /**
     * Builds decode options from the request, falling back from a hardware bitmap config to
     * ARGB_8888 when the request forbids hardware or the gate rejects this size.
     */
    public final DecodeOptions buildRequest(PayloadHolder payloadHolder, SelectionRange selectionRange) {
        payloadHolder.getClass();
        Bitmap.Config config = payloadHolder.bitmapConfig;
        if (StateFactory.isHardware(config)) {
            if (StateFactory.isHardware(config) && !payloadHolder.allowHardware) {
                config = Bitmap.Config.ARGB_8888;
            } else {
                if (!((HardwareGate) this.slotB).allowsHardware(selectionRange)) {
                    config = Bitmap.Config.ARGB_8888;
                }
            }
        }
        Object width = selectionRange.getWidth();
        DefaultBoundary undefined = DefaultBoundary.INSTANCE;
        // Scale becomes FIT when either dimension is undefined; RGB_565 is allowed only when the
        // request allows it and the config is not ALPHA_8.
        return new DecodeOptions(payloadHolder.context, config, selectionRange, (width.equals(undefined) || selectionRange.getHeight().equals(undefined)) ? ScaleMode.FIT : payloadHolder.scale, RequestDefaults.allowInexactSize(payloadHolder), payloadHolder.allowRgb565 && config != Bitmap.Config.ALPHA_8, payloadHolder.headers, payloadHolder.tags, payloadHolder.params, payloadHolder.memoryPolicy, payloadHolder.diskPolicy, payloadHolder.networkPolicy);
    }

    /**
     * Reads the persisted record; a missing, unreadable or malformed file is treated as an empty
     * JSON object, so every field takes its default.
     */
    public final InstallationEntry readPersistedState() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        JSONObject jsonObject;
        try {
            try (FileInputStream fileInputStream = new FileInputStream(getPersistFile())) {
                while (true) {
                    // Reads in 16 KiB chunks until end of stream and parses the collected text.
                    int read = fileInputStream.read(buffer, 0, 16384);
                    if (read < 0) {
                        jsonObject = new JSONObject(byteArrayOutputStream.toString());
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
            }
        } catch (IOException | JSONException e) {
            jsonObject = new JSONObject();
        }
        String fid = jsonObject.optString("Fid", null);
        int status = jsonObject.optInt("Status", 0);
        String authToken = jsonObject.optString("AuthToken", null);
        String refreshToken = jsonObject.optString("RefreshToken", null);
        long tokenCreationEpochInSecs = jsonObject.optLong("TokenCreationEpochInSecs", 0L);
        long expiresInSecs = jsonObject.optLong("ExpiresInSecs", 0L);
        String fisError = jsonObject.optString("FisError", null);
        int defaultCode = InstallationEntry.DEFAULT_CODE;
        // Bit 1 marks expiresInSecs as set, bit 2 tokenCreationEpochInSecs.
        byte flags = (byte) ((byte) (0 | 2) | 1);
        // The stored index selects the registration status; a status of 0 ends in
        // NullErrors.raise.
        int registrationStatus = StatusCodes.valuesOf(5)[status];
        if (registrationStatus != 0) {
            byte setFlags = (byte) ((byte) (flags | 2) | 1);
            if (setFlags == 3 && registrationStatus != 0) {
                return new InstallationEntry(fid, registrationStatus, authToken, refreshToken, expiresInSecs, tokenCreationEpochInSecs, fisError);
            }
            StringBuilder sb = new StringBuilder();
            if (registrationStatus == 0) {
                sb.append(" registrationStatus");
            }
            if ((setFlags & 1) == 0) {
                sb.append(" expiresInSecs");
            }
            if ((setFlags & 2) == 0) {
                sb.append(" tokenCreationEpochInSecs");
            }
            Errors.missingProperties("Missing required properties:", sb);
            return null;
        }
        NullErrors.raise("Null registrationStatus");
        return null;
    }


    /**
     * Starts the toolbar's show job when the node is attached, no show job is active and a host is
     * found among its ancestors.
     */
    public final void ensureToolbar() {
        // slotB stays Uninitialized until the requester is set up; calling before that fails.
        if (((InitState) this.slotB) == InitState.Uninitialized) {
            StateErrors.fail("ToolbarRequester is not initialized.");
        }
        ToolbarNode toolbarNode = (ToolbarNode) this.slotA;
        if (toolbarNode != null && toolbarNode.isAttached) {
            Job showJob = toolbarNode.showJob;
            if (showJob == null || !showJob.isActive()) {
                ToolbarHost host = (ToolbarHost) SizeDimension.findAncestor(toolbarNode, ToolbarKeys.HOST_KEY);
                if (host != null) {
                    // UNDISPATCHED starts the block right away on the calling thread, up to its
                    // first suspension.
                    toolbarNode.showJob = Launchers.launch(toolbarNode.scope(), null, CoroutineStart.UNDISPATCHED, new ShowBlock(toolbarNode, host, null, (byte) 5), 1);
                }
            }
        }
    }

    /**
     * Cancels any running scroll job and replaces the animation state with a fresh one at 0.
     */
    public final void reset() {
        Job task = (Job) this.slotA;
        if (task != null) {
            task.cancel(null);
        }
        this.slotB = new AnimState(Converters.FLOAT, Float.valueOf(0.0f), null, 60);
    }

    /**
     * Returns options unchanged, or a copy with hardware config lowered to ARGB_8888 when hardware
     * is unavailable and network reads disabled when offline.
     */
    public final DecodeOptions downgradeConfig(DecodeOptions options) {
        Bitmap.Config config = options.config;
        AccessPolicy networkPolicy = options.networkPolicy;
        boolean hardware = StateFactory.isHardware(config);
        int changed = 1;
        int configChanged;
        if (hardware && !((HardwareGate) this.slotB).hardwareAvailable()) {
            config = Bitmap.Config.ARGB_8888;
            configChanged = 1;
        } else {
            configChanged = 0;
        }
        // The monitor is refreshed under its own lock, so the online flag read is current.
        if (options.networkPolicy.readEnabled) {
            SystemMonitor monitor = (SystemMonitor) this.slotA;
            boolean online;
            synchronized (monitor) {
                monitor.refresh();
                online = monitor.online;
            }
            // Offline leaves changed at 1 so the copy carries the disabled network policy; online,
            // a copy is made only if the config changed.
            if (!online) {
                networkPolicy = AccessPolicy.DISABLED;
            } else {
                changed = configChanged;
            }
        } else {
            changed = configChanged;
        }
        // Example: a hardware config with hardware unavailable while online gives configChanged 1,
        // so a copy with ARGB_8888 is returned.
        if (changed != 0) {
            return new DecodeOptions(options.context, config, options.size, options.scale, options.allowInexactSize, options.allowRgb565, options.headers, options.tags, options.params, options.memoryPolicy, options.diskPolicy, networkPolicy);
        }
        return options;
    }

    /**
     * Kind 9 collects "key=value" entries for toString; obj supplies the class name.
     */
    public MultiTypeHolder(Object obj) {
        this.kind = (byte) 9;
        this.slotB = obj;
        this.slotA = new ArrayList();
    }

    /**
     * Kind 19 keeps the system monitor and picks a hardware gate from the SDK level.
     */
    public MultiTypeHolder(SuspendInvoker suspendInvoker, SystemMonitor monitor) {
        this.kind = (byte) 19;
        this.slotA = monitor;
        int sdk = Build.VERSION.SDK_INT;
        Object gate;
        if (sdk >= 26) {
            if (!DeviceFlags.HARDWARE_BLOCKED) {
                // SDK 26 and 27 get GateVariant; 28 and above get a gate that always allows
                // hardware.
                gate = sdk != 26 && sdk != 27 ? new FixedGate(true) : new GateVariant((byte) 16);
                this.slotB = gate;
                return;
            }
        } else {
            boolean blocked = DeviceFlags.HARDWARE_BLOCKED;
        }
        // Below SDK 26, or when hardware is blocked, the gate never allows hardware.
        gate = new FixedGate(false);
        this.slotB = gate;
    }

    /**
     * Kind 1 wraps the node state in a mutable state that getStateValue reads.
     */
    public MultiTypeHolder(LayoutNode layoutNode, NodeState nodeState) {
        this.kind = (byte) 1;
        this.slotA = layoutNode;
        this.slotB = StateFactory.mutableStateOf(nodeState);
    }

    /**
     * Kind 12 pairs the action with a CancelState starting at 0, so cancel runs it at most once.
     */
    public MultiTypeHolder(CancelAction cancelAction) {
        this.kind = (byte) 12;
        this.slotA = cancelAction;
        this.slotB = new CancelState(0);
    }

    /**
     * Kind 10 serves the okhttp callbacks: request data for timeout messages, continuation to
     * resume.
     */
    public MultiTypeHolder(RequestData requestData, CancellableContinuation resumable) {
        this.kind = (byte) 10;
        requestData.getClass();
        this.slotA = requestData;
        this.slotB = resumable;
    }

    /**
     * Kind 18 pairs the executor with a task counter starting at 0.
     */
    public MultiTypeHolder(ExecutorService executorService) {
        this.kind = (byte) 18;
        this.slotB = new TaskCounter(0);
        this.slotA = executorService;
    }

    /**
     * Generic form: the caller picks the kind and supplies both slots directly.
     */
    public MultiTypeHolder(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.slotA = obj;
        this.slotB = obj2;
    }

    /**
     * Kind 17 is the bitmap cache: an LRU store of size i backed by this holder, with the weak
     * cache for bitmaps that exceed it.
     */
    public MultiTypeHolder(int i, WeakBitmapCache weakCache) {
        this.kind = (byte) 17;
        this.slotA = weakCache;
        this.slotB = new BitmapLruStore(i, this);
    }

    /**
     * Kind 14 backs the persisted record; slotA holds the file path once getPersistFile builds it.
     */
    public MultiTypeHolder(AppHandle app) {
        this.kind = (byte) 14;
        this.slotB = app;
    }

    public MultiTypeHolder(Context context, byte b) {
        this.kind = b;
        switch (b) {
            case 24:
                // Kind 24 resolves string resources in the package that owns the given resource
                // id.
                Checks.notNull(context);
                Resources resources = context.getResources();
                this.slotA = resources;
                this.slotB = resources.getResourcePackageName(R.string.google_play_services_unknown_issue);
                return;
            default:
                this.slotB = null;
                // Any other kind keeps the context in slotA and leaves slotB empty, as loadBackend
                // expects before its first call.
                this.slotA = context;
                return;
        }
    }

    /**
     * Kind 3 limits slot reuse per content type; counts start empty and are rebuilt on each
     * retainSlots call.
     */
    public MultiTypeHolder(ContentTypeResolver resolver) {
        this.kind = (byte) 3;
        this.slotA = resolver;
        CountMap empty = EmptyMaps.EMPTY;
        this.slotB = new CountMap();
    }

    /**
     * Kind 29 keeps the lower and upper bounds of an insets animation for toString.
     */
    public MultiTypeHolder(WindowInsetsAnimation.Bounds bounds) {
        this.kind = (byte) 29;
        this.slotA = EdgeInsets.of(bounds.getLowerBound());
        this.slotB = EdgeInsets.of(bounds.getUpperBound());
    }
}
