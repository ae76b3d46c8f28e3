/*
 * Groups many unrelated single-argument callbacks in one class, and kind chooses the behaviour in
 * invoke. The kinds resolve share targets, run dispose callbacks, and request layout-node
 * remeasure, relayout or semantics updates. Others turn failed notification actions into a
 * reported message, build a platform environment from composition locals, list activities that
 * handle PROCESS_TEXT, build a rotation keyframe animation, and observe the dark color scheme.
 * Nothing is stored except kind. Passing an argument of the wrong type makes that branch's cast
 * throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import androidx.compose.ui.node.LayoutNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class ShareIntentLambda implements UnaryCallback {
    /** Where kinds 8 to 10 report a failed notification action. */
    static final FailureToast toast = FailureToast.INSTANCE;
    /**
     * Values 0 to 28 each have a branch; any other value falls into the default branch, which
     * observes the dark color scheme.
     */
    public final byte kind;

    public ShareIntentLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                ShareTarget shareTarget = (ShareTarget) obj;
                // getClass throws NullPointerException for a null target.
                shareTarget.getClass();
                if (shareTarget instanceof ShareTargetItem) {
                    // Only ShareTargetItem targets are resolved, from the resolver's own input;
                    // any other target yields null.
                    ShareTargetResolver resolver = ((ShareTargetItem) shareTarget).resolver;
                    return resolver.resolve(resolver.input);
                }
                return null;
            }
            case 1: {
                ShareTarget target = ((ShareState) ((Holder) obj).get()).target;
                target.getClass();
                QueryTarget queryTarget = (QueryTarget) target;
                int defaultFlags = ShareTarget.DEFAULT_FLAGS;
                for (Iterator iterator = Icon.flatten(queryTarget).iterator(); iterator.hasNext();) {
                    ShareTarget child = (ShareTarget) iterator.next();
                }
                return null;
            }
            case 2:
                return ((ShareState) obj).items;
            // Kinds 3, 14 and 15 do nothing and return Unit, as do kinds 7, 13 and 25 below.
            case 3:
            case 14:
            case 15:
                return unit;
            case 4: {
                Action callback = ((DisposeHolder) obj).callback;
                // The dispose callback is optional; a null callback is skipped.
                if (callback != null) {
                    callback.invoke();
                }
                return unit;
            }
            case 5: {
                NodeHolder nodeHolder = (NodeHolder) obj;
                LayoutNode layoutNode = nodeHolder.layoutNode;
                try {
                    // The measure is forced only when the holder reports that layout is needed. A
                    // failure is handed to the layout node.
                    if (nodeHolder.needsLayout()) {
                        nodeHolder.forceMeasure(true);
                    }
                    return unit;
                } catch (Throwable th) {
                    layoutNode.b0(th);
                    throw null;
                }
            }
            case 6: {
                OwnerRef ownerRef = ((NodeHolder) obj).ref;
                // Disposes the owner reference only when one is set.
                if (ownerRef != null) {
                    ((Disposable) ownerRef).dispose();
                }
                return unit;
            }
            case 7:
                return unit;
            case 8: {
                Exception exception = (Exception) obj;
                Object[] formatArgs = new Object[0];
                Context context = AppContextHolder.appContext;
                // The application context must be set before kinds 8 to 10 run; otherwise
                // throwUninitializedProperty throws.
                if (context == null) {
                    Checks.throwUninitializedProperty("appContext");
                    throw null;
                }
                // The message uses no format arguments. toast.report receives the message and the
                // exception, and its result becomes the callback's result.
                String string = context.getString(R.string.notification_delete_failed, Arrays.copyOf(formatArgs, 0));
                string.getClass();
                return toast.report(string, exception);
            }
            case 9: {
                Exception exception = (Exception) obj;
                Object[] formatArgs = new Object[0];
                Context context = AppContextHolder.appContext;
                if (context == null) {
                    Checks.throwUninitializedProperty("appContext");
                    throw null;
                }
                String string = context.getString(R.string.notification_mark_read_failed, Arrays.copyOf(formatArgs, 0));
                string.getClass();
                return toast.report(string, exception);
            }
            case 10: {
                Exception exception = (Exception) obj;
                Object[] formatArgs = new Object[0];
                Context context = AppContextHolder.appContext;
                if (context == null) {
                    Checks.throwUninitializedProperty("appContext");
                    throw null;
                }
                String string = context.getString(R.string.notifications_mark_all_read_failed, Arrays.copyOf(formatArgs, 0));
                string.getClass();
                return toast.report(string, exception);
            }
            case 11: {
                PendingWork pendingWork = (PendingWork) obj;
                // The owner is updated only when work is pending.
                if (pendingWork.hasPending()) {
                    pendingWork.owner.update();
                }
                return unit;
            }
            case 12: {
                StateFlags stateFlags = (StateFlags) obj;
                stateFlags.getClass();
                // Clears both pending flags and marks the state invalidated.
                stateFlags.measurePending = false;
                stateFlags.layoutPending = false;
                stateFlags.invalidated = true;
                return unit;
            }
            case 13:
                return unit;
            case 16: {
                LocalScope localScope = (LocalScope) obj;
                // Reads the context, density and configuration from the composition locals. The
                // result is null when no configuration is provided.
                int flags = PlatformFlags.flags;
                LocalKey contextKey = AndroidLocals.context;
                Context context = (Context) ResultUtilsKt.consume(localScope, contextKey);
                ScreenDensity density = (ScreenDensity) ResultUtilsKt.consume(localScope, UiLocals.density);
                ContextConfig config = (ContextConfig) ResultUtilsKt.consume(localScope, ConfigLocals.config);
                return config != null ? new PlatformEnvironment(context, density, config.value, config.options) : null;
            }
            case 17: {
                // Kinds 17 to 23 act only when isAttached() is true. Kinds 20 and 21 behave identically, as
                // do kinds 22 and 23.
                LayoutNode layoutNode = (LayoutNode) obj;
                if (layoutNode.isAttached()) {
                    LayoutNode.requestLookaheadRemeasure(layoutNode, false, 7);
                }
                return unit;
            }
            case 18: {
                LayoutNode layoutNode = (LayoutNode) obj;
                if (layoutNode.isAttached()) {
                    LayoutNode.requestRemeasure(layoutNode, false, 7);
                }
                return unit;
            }
            case 19: {
                LayoutNode layoutNode = (LayoutNode) obj;
                if (layoutNode.isAttached()) {
                    layoutNode.invalidateSemantics();
                }
                return unit;
            }
            case 20: {
                LayoutNode layoutNode = (LayoutNode) obj;
                if (layoutNode.isAttached()) {
                    layoutNode.requestRelayout(false);
                }
                return unit;
            }
            case 21: {
                LayoutNode layoutNode = (LayoutNode) obj;
                if (layoutNode.isAttached()) {
                    layoutNode.requestRelayout(false);
                }
                return unit;
            }
            case 22: {
                LayoutNode layoutNode = (LayoutNode) obj;
                if (layoutNode.isAttached()) {
                    layoutNode.requestLookaheadRelayout(false);
                }
                return unit;
            }
            case 23: {
                LayoutNode layoutNode = (LayoutNode) obj;
                if (layoutNode.isAttached()) {
                    layoutNode.requestLookaheadRelayout(false);
                }
                return unit;
            }
            case 24:
                obj.getClass();
                return !((ShareInfo) obj).isEmpty();
            case 25:
                return unit;
            case 26: {
                PopupView popupView = (PopupView) obj;
                // A popup that is not attached to a window is left alone.
                if (popupView.isAttachedToWindow()) {
                    popupView.invalidateView();
                }
                return unit;
            }
            case 27: {
                Context context = (Context) obj;
                // Asks the package manager for activities that accept PROCESS_TEXT with plain
                // text, using query flags 0.
                List<ResolveInfo> resolveInfos = context.getPackageManager()
                        .queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT")
                        .setType("text/plain"), 0);
                // The result is sized to the query's result, since no more than that many entries
                // can be kept.
                ArrayList result = new ArrayList<>(resolveInfos.size());
                int size = resolveInfos.size();
                for (int i = 0; i < size; i++) {
                    ResolveInfo resolveInfo = resolveInfos.get(i);
                    // activities of other apps must be exported and their permission granted
                    if (!context.getPackageName().equals(resolveInfo.activityInfo.packageName)) {
                        ActivityInfo activityInfo = resolveInfo.activityInfo;
                        if (!activityInfo.exported) {
                            continue;
                        }
                        String permission = activityInfo.permission;
                        // checkSelfPermission returns 0 when the permission is granted, so other
                        // apps' activities that need a permission this app lacks are skipped.
                        // Activities from this app's own package are kept without these checks.
                        if (permission != null && context.checkSelfPermission(permission) != 0) {
                            continue;
                        }
                    }
                    result.add(resolveInfo);
                }
                return result;
            }
            case 28: {
                KeyframesBuilder builder = (KeyframesBuilder) obj;
                // One cycle lasts 6000 ms. The angle moves 90 degrees in 300 ms and then holds for
                // 1200 ms: 90 from 300 to 1500 ms, 180 from 1800 to 3000, 270 from 3300 to 4500,
                // and 360 from 4800 to 6000.
                builder.durationMillis = 6000;
                Float f = 90.0f;
                // Only the first keyframe is given Easings.Standard here.
                builder.at(f, 300).easing = Easings.Standard;
                builder.at(f, 1500);
                Float f2 = 180.0f;
                builder.at(f2, 1800);
                builder.at(f2, 3000);
                Float f3 = 270.0f;
                builder.at(f3, 3300);
                builder.at(f3, 4500);
                Float f4 = 360.0f;
                builder.at(f4, 4800);
                builder.at(f4, 6000);
                return unit;
            }
            default: {
                Observer observer = (Observer) obj;
                Config config = Config.DEFAULT;
                PropertyRef[] colors = Palettes.colors;
                Scheme scheme = ColorSchemes.DARK;
                PropertyRef property = Palettes.colors[1];
                scheme.getClass();
                // Observes ColorSchemes.DARK with Config.DEFAULT.
                observer.observe(scheme, config);
                return unit;
            }
        }
    }
}
