package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.node.LayoutNode;

import id.evnovik.mobile.shared.api.MotorcycleMaintenance;
import id.evnovik.mobile.shared.api.Notification;
import id.evnovik.mobile.shared.api.UserMotorcycle;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.regex.Matcher;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;

/**
 * The navigation overrides all go through nextOf and previousIndex, which subclasses supply, with
 * -1 meaning no such index.
 */
public abstract class UiUtils implements IndexNavigator {
   public static ImageVectorCache deleteIconCache;

   /**
    * find(start) resets the matcher. No match yields null.
    */
   public static final MatcherResult findMatchAt(Matcher matcher, int start, CharSequence input) {
      return matcher.find(start) ? new MatcherResult(matcher, input) : null;
   }

   /**
    * Returns the first group in [group, end) keyed 206 whose object key is Markers.contextKey and
    * whose first slot wraps an adapter owned by key. Children are searched only under groups with
    * containsMark. Returns null when none matches.
    */
   public static final Integer findSavedIndex(SlotTable table, SavedKey key, int group, int end) {
      int[] groups = table.groups;
      while (true) {
         RememberObserverAdapter adapter = null;
         if (group >= end) {
            return null;
         }
         // Each group occupies 5 ints, and the fourth holds its size in groups, so next is the
         // following sibling.
         int next = groups[group * 5 + 3] + group;
         if (table.hasObjectKey(group)
            && table.groupKey(group) == 206
            && CommonUtils.areEqual(table.objectKeyAt(groups, group), Markers.contextKey)) {
            Object slot = table.groupSlot(group, 0);
            SlotWrapper wrapper;
            if (slot instanceof SlotWrapper) {
               wrapper = (SlotWrapper) slot;
            } else {
               wrapper = null;
            }

            RememberObserver observer;
            if (wrapper != null) {
               observer = wrapper.wrapped;
            } else {
               observer = null;
            }

            if (observer instanceof RememberObserverAdapter) {
               adapter = (RememberObserverAdapter) observer;
            }

            if (adapter != null && adapter.scopeHolder == key) {
               return group;
            }
         }

         if (table.containsMark(group)) {
            group++;
            Number found = findSavedIndex(table, key, group, next);
            if (found != null) {
               return found.intValue();
            }
         }

         group = next;
      }
   }

   /**
    * Two-level cache. The caller's entry is returned when direction, resolved style, density and
    * resolver all match. Otherwise the shared CachedLayout.last is checked, and a new entry is
    * built and stored there only when that misses too.
    */
   public static CachedLayout cachedLayoutResult(
      CachedLayout cached, LayoutDirection direction, TextStyle style, Density density, FontFamilyResolver resolver
   ) {
      if (cached != null
         && direction == cached.direction
         && TextStyles.resolveDefaults(style, direction).equals(cached.style)
         && density.getDensity() == cached.scale.density
         && resolver == cached.resolver) {
         return cached;
      } else {
         CachedLayout last = CachedLayout.last;
         if (last == null
            || direction != last.direction
            || !TextStyles.resolveDefaults(style, direction).equals(last.style)
            || density.getDensity() != last.scale.density
            || resolver != last.resolver) {
            last = new CachedLayout(
               direction,
               TextStyles.resolveDefaults(style, direction),
               new FontScale(density.getDensity(), density.getFontScale()),
               resolver
            );
            CachedLayout.last = last;
         }

         return last;
      }
   }

   /**
    * Null fails at getClass. Anything but a StringSet fails the cast.
    */
   public static final String[] toStringArray(StringList list) {
      list.getClass();
      return (String[]) ((Collection) ((StringSet) list).elements).toArray(new String[0]);
   }

   /**
    * Built on the first call and then served from deleteIconCache.
    */
   public static final ImageVectorCache deleteIcon() {
      ImageVectorCache cached = deleteIconCache;
      if (cached != null) {
         return cached;
      } else {
         // The viewport is 24×24. The first path is the body from x 6 to 18 and y 7 to 21, with
         // rounded bottom corners. The second is the lid band from y 4 to 6 with the handle notch
         // up to y 3 between x 9.5 and 14.5.
         ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Delete", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
         int fillType = Defaults.fillType;
         SolidColor fill = new SolidColor(ColorBlack.value);
         PathBuilder path = new PathBuilder((byte)1);
         path.moveTo(6.0F, 19.0F);
         path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
         path.horizontalLineToRelative(8.0F);
         path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
         path.verticalLineTo(7.0F);
         path.horizontalLineTo(6.0F);
         path.verticalLineToRelative(12.0F);
         path.close();
         path.moveTo(19.0F, 4.0F);
         path.horizontalLineToRelative(-3.5F);
         path.lineToRelative(-1.0F, -1.0F);
         path.horizontalLineToRelative(-5.0F);
         path.lineToRelative(-1.0F, 1.0F);
         path.horizontalLineTo(5.0F);
         path.verticalLineToRelative(2.0F);
         path.horizontalLineToRelative(14.0F);
         path.verticalLineTo(4.0F);
         path.close();
         ImageVectorBuilder.addPath(builder, path.nodes, fill);
         deleteIconCache = builder.build();
         return deleteIconCache;
      }
   }

   public static final Job getCurrentJob(CoroutineContext context) {
      Job job = (Job)context.get(CoroutineKeys.jobKey);
      if (job == null) {
         // The null assignment is reached only if illegalState returns instead of throwing.
         Failures.illegalState("Current context doesn't contain Job in it: ", context);
         job = null;
      }

      return job;
   }

   /**
    * Each modifier is one bit: alt 1, ctrl 2, meta 4, shift 8. Ctrl+Shift gives 10.
    */
   public static final int getMetaState(KeyEvent event) {
      int alt;
      if (event.isAltPressed()) {
         alt = 1;
      } else {
         alt = 0;
      }

      int ctrl;
      if (event.isCtrlPressed()) {
         ctrl = 2;
      } else {
         ctrl = 0;
      }

      int meta;
      if (event.isMetaPressed()) {
         meta = 4;
      } else {
         meta = 0;
      }

      int shift;
      if (event.isShiftPressed()) {
         shift = 8;
      } else {
         shift = 0;
      }

      return alt | ctrl | meta | shift;
   }

   /**
    * The high 32 bits of position hold x and the low 32 bits hold y, both as float bits. Points at
    * or above the top map to offset 0, and points at or below the text's height map to the text
    * length.
    */
   public static final int offsetAtPosition(long position, TextLayout layout) {
      int yBits = (int)(position & 0xffffffffL);
      if (Float.intBitsToFloat(yBits) <= 0.0F) {
         return 0;
      }
      float y = Float.intBitsToFloat(yBits);
      ParagraphSet paragraphs = layout.paragraphs;
      if (y >= paragraphs.height) {
         return layout.input.text.value.length();
      }
      return paragraphs.offsetForPosition(position);
   }

   /**
    * Prefers the activity's own intent. An unknown own component becomes IllegalArgumentException.
    * A bad parent name in the manifest is logged and gives null.
    */
   public static Intent getParentIntent(ParentActivity activity) {
      Intent parentIntent = activity.getParentActivityIntent();
      if (parentIntent != null) {
         return parentIntent;
      }
      String parentName;
      try {
         parentName = getParentActivityName(activity, activity.getComponentName());
      } catch (PackageManager.NameNotFoundException e) {
         throw new IllegalArgumentException(e);
      }
      if (parentName == null) {
         return null;
      }
      ComponentName target = new ComponentName(activity, parentName);
      try {
         // A parent that has no parent of its own is launched as a main activity.
         if (getParentActivityName(activity, target) == null) {
            return Intent.makeMainActivity(target);
         }
         return new Intent().setComponent(target);
      } catch (PackageManager.NameNotFoundException e) {
         Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentName + "' in manifest");
         return null;
      }
   }

   /**
    * The parent is resolved inside the component's package, and a lookup failure propagates.
    */
   public static Intent parentIntentFor(Context context, ComponentName component) throws PackageManager.NameNotFoundException {
      String parentName = getParentActivityName(context, component);
      if (parentName == null) {
         return null;
      } else {
         component = new ComponentName(component.getPackageName(), parentName);
         return getParentActivityName(context, component) == null ? Intent.makeMainActivity(component) : new Intent().setComponent(component);
      }
   }

   /**
    * The manifest attribute wins over the meta-data entry. A leading '.' is resolved against the
    * context's package, so ".Main" in package "a.b" becomes "a.b.Main".
    */
   public static String getParentActivityName(Context context, ComponentName component) throws PackageManager.NameNotFoundException {
      ActivityInfo info = context.getPackageManager()
         .getActivityInfo(component, Build.VERSION.SDK_INT >= 29 ? 269222528 : 787072);
      String parentName = info.parentActivityName;
      if (parentName != null) {
         return parentName;
      }
      BaseBundle metaData = info.metaData;
      if (metaData == null) {
         return null;
      }
      String declared = metaData.getString("android.support.PARENT_ACTIVITY");
      if (declared == null) {
         return null;
      }
      if (declared.charAt(0) == '.') {
         return context.getPackageName() + declared;
      }
      return declared;
   }

   public static ContextHolder createContextHolder(Context context) {
      Object lock = ContextHolder.instanceLock;
      Coroutines.checkNotNull(context);
      ContextState state = new ContextState();
      return new ContextHolder(context, state);
   }

   /**
    * An unwrapped error goes to the context's handler if one exists and otherwise to the fallback.
    */
   public static final void handleCoroutineException(CoroutineContext context, Throwable error) {
      if (error instanceof WrappedException) {
         error = ((WrappedException)error).wrapped;
      }

      try {
         CoroutineExceptionHandler handler = (CoroutineExceptionHandler)context.get(CoroutineKeys.exceptionHandlerKey);
         if (handler != null) {
            handler.handleException(context, error);
            return;
         }
      } catch (Throwable handlerError) {
         // A handler that rethrows the very same error is passed on as is. Any other handler
         // failure wraps it, with the original error suppressed, so neither is lost.
         if (error != handlerError) {
            RuntimeException combined = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
            Coroutines.addSuppressed(combined, error);
            error = combined;
         }

         FallbackHandler.handleUncaught(context, error);
         return;
      }

      FallbackHandler.handleUncaught(context, error);
   }

   public static final DisposableHandle invokeOnCompletion(Job job, boolean invokeImmediately, ErrorHandler handler) {
      // JobSupport takes the handler directly. Any other Job gets it adapted.
      if (job instanceof JobSupport) {
         return ((JobSupport)job).attachHandler(invokeImmediately, handler);
      }
      return job.invokeOnCompletion(
         handler.onCancelling(),
         invokeImmediately,
         new UiActionHandler(
            1,
            handler,
            ErrorHandler.class,
            "invoke",
            "invoke(Ljava/lang/Throwable;)V",
            0,
            (byte)9
         )
      );
   }

   /**
    * A context without a Job counts as active.
    */
   public static final boolean isJobActive(CoroutineContext context) {
      Job job = (Job)context.get(CoroutineKeys.jobKey);
      boolean active;
      if (job != null) {
         active = job.isActive();
      } else {
         active = true;
      }

      return active;
   }

   /**
    * The padded flag costs one byte for the length field. With a length of 10, padded, and padding
    * 4, the result is 5. Padding larger than what remains is a protocol error.
    */
   public static int paddingLength(int length, int flags, int padding) {
      // flag 8 marks a padded frame whose first byte holds the padding length
      if ((flags & 8) != 0) {
         length--;
      }

      if (padding <= length) {
         return length - padding;
      } else {
         // The return of 0 only matters if fail returns.
         IoFailures.fail(MessageFormats.concat(padding, length, "PROTOCOL_ERROR padding ", " > remaining length "));
         return 0;
      }
   }

   /**
    * Piecewise-linear lookup on |value| with the sign restored afterwards. inputs must be sorted
    * ascending for the binary search. With inputs [1,2] and outputs [10,30]: 0.5 gives 5
    * (interpolated from the origin), -1.5 gives -20, and 3 gives 45 (extrapolated with slope
    * 30/2).
    */
   public static float interpolateTable(float value, float[] inputs, float[] outputs) {
      float magnitude = Math.abs(value);
      float sign = Math.signum(value);
      int index = Arrays.binarySearch(inputs, magnitude);
      if (index >= 0) {
         return sign * outputs[index];
      }
      // binarySearch returns -(insertion point)-1, so after the increment upper is the insertion
      // point. For 1.5 that is 1, so lower is 0.
      index++;
      int upper = -index;
      int lower = upper - 1;
      if (lower >= inputs.length - 1) {
         float lastInput = inputs[inputs.length - 1];
         float lastOutput = outputs[inputs.length - 1];
         // A zero last input gives no slope, so anything past the table maps to 0.
         if (lastInput == 0.0F) {
            return 0.0F;
         }
         // Multiplying by value rather than magnitude already carries the sign.
         return lastOutput / lastInput * value;
      }
      float upperOutput;
      float upperInput;
      float lowerInput;
      float lowerOutput;
      if (lower == -1) {
         upperInput = inputs[0];
         upperOutput = outputs[0];
         lowerInput = 0.0F;
         lowerOutput = 0.0F;
      } else {
         lowerInput = inputs[lower];
         upperInput = inputs[upper];
         lowerOutput = outputs[lower];
         upperOutput = outputs[upper];
      }
      // Equal neighbouring inputs would divide by zero, so the lower output is used.
      float fraction = lowerInput == upperInput ? 0.0F : (magnitude - lowerInput) / (upperInput - lowerInput);
      return ((upperOutput - lowerOutput) * Math.max(0.0F, Math.min(1.0F, fraction)) + lowerOutput) * sign;
   }

   /**
    * Null array fails at getClass. Clears [from, to), and from ≥ to does nothing.
    */
   public static final void clearRange(Object[] array, int from, int to) {
      for (array.getClass(); from < to; from++) {
         array[from] = null;
      }
   }

   /**
    * An element that is the owner itself is printed as text instead of recursing into its own
    * toString.
    */
   public static final String collectionToString(Object[] array, int offset, int length, BaseCollection owner) {
      StringBuilder builder = new StringBuilder(length * 3 + 2);
      builder.append("[");
      for (int index = 0; index < length; index++) {
         if (index > 0) {
            builder.append(", ");
         }

         Object element = array[offset + index];
         if (element == owner) {
            builder.append("(this Collection)");
         } else {
            builder.append(element);
         }
      }

      return builder.append("]").toString();
   }

   public static final long flipInsets(long constraints) {
      return Insets.create(
         PackedIntPair.minWidth(constraints), PackedIntPair.maxWidth(constraints), PackedIntPair.minHeight(constraints), PackedIntPair.maxHeight(constraints)
      );
   }

   /**
    * Walks from group up through every ancestor, innermost first. The first entry uses start as
    * location, and each parent gets the anchor of the child just visited.
    */
   public static final ArrayList buildSlotList(SlotTable table, int group, Integer start) {
      Object location = start;
      SlotCollector collector = new ListBuilder(table);
      int parent = table.parentOf(group);
      GroupKey anchor = table.anchorAt(group);
      while (group >= 0) {
         Object key = table.isKeyed(group) ? table.objectKeyAt(table.groups, group) : Empties.empty;
         collector.add(table.groupKey(group), key, table.source.groupData(group), location);
         if (parent >= 0) {
            GroupKey parentAnchor = table.anchorAt(parent);
            int grandParent = table.parentOf(parent);
            GroupKey previous = anchor;
            anchor = parentAnchor;
            group = parent;
            parent = grandParent;
            location = previous;
            continue;
         }
         group = parent;
         location = anchor;
      }

      return (ArrayList)collector.items;
   }

   public static final CancellationException newCancellationException(String message, Throwable cause) {
      CancellationException exception = new CancellationException(message);
      exception.initCause(cause);
      return exception;
   }

   public static final StringSet singletonBox(String value) {
      return new StringSet(Objects.requireNonNull(Collections.singleton(value)));
   }

   public static final void renderMaintenanceDetail(
      GarageUiState state,
      MessageSink messages,
      Supplier onRetry,
      Supplier onAddMotorcycle,
      Supplier onAddMaintenance,
      Action onSelectMotorcycle,
      Supplier onOpenProfile,
      Action onEditMotorcycle,
      Supplier onConfirmMotorcycle,
      ContentRenderer motorcycleRenderer,
      Action motorcycleMessage,
      Supplier onFabClick,
      Action onSelectMaintenance,
      Supplier onEditMaintenance,
      Supplier onShareMaintenance,
      Action onFabAction,
      Action onFilterChange,
      Supplier onLoadMore,
      Action onSearch,
      Supplier onConfirmMaintenance,
      ContentRenderer maintenanceRenderer,
      Action maintenanceMessage,
      Supplier onOpenSettings,
      Supplier onOpenHistory,
      Supplier onOpenReminders,
      Supplier onOpenNotifications,
      Supplier onOpenHelp,
      Supplier onLogout,
      Supplier onAbout,
      ImageSpec modifier,
      ComposeScope scope,
      int flags,
      int moreFlags,
      int extraFlags
   ) {
      state.getClass();
      messages.getClass();
      onRetry.getClass();
      onAddMotorcycle.getClass();
      onAddMaintenance.getClass();
      onSelectMotorcycle.getClass();
      onOpenProfile.getClass();
      onEditMotorcycle.getClass();
      onConfirmMotorcycle.getClass();
      motorcycleRenderer.getClass();
      motorcycleMessage.getClass();
      onFabClick.getClass();
      onSelectMaintenance.getClass();
      onEditMaintenance.getClass();
      onShareMaintenance.getClass();
      onFabAction.getClass();
      onFilterChange.getClass();
      onLoadMore.getClass();
      onSearch.getClass();
      onConfirmMaintenance.getClass();
      maintenanceRenderer.getClass();
      maintenanceMessage.getClass();
      onOpenSettings.getClass();
      onOpenHistory.getClass();
      onOpenReminders.getClass();
      onOpenNotifications.getClass();
      onLogout.getClass();
      onAbout.getClass();
      Composer composer = (Composer)scope;
      composer.startRestartGroup(1262068814);
      // The state and messages slots are always recomputed here. Every later slot is computed only
      // when the caller's flags left it zero, and otherwise the caller's value is kept.
      int dirtyBase = (composer.changedInstance(state) ? 4 : 2) | flags;
      boolean messagesChanged = composer.changed(messages);
      int unchanged16 = 16;
      int dirtyWork = dirtyBase | (messagesChanged ? 32 : 16);
      int unchanged128 = 128;
      if ((flags & 0x180) == 0) {
         dirtyWork |= composer.changedInstance(onRetry) ? 256 : 128;
      }

      int unchanged1024 = 1024;
      if ((flags & 0xc00) == 0) {
         dirtyWork |= composer.changedInstance(onAddMotorcycle) ? 2048 : 1024;
      }

      int unchanged8192 = 8192;
      if ((flags & 0x6000) == 0) {
         dirtyWork |= composer.changedInstance(onAddMaintenance) ? 16384 : 8192;
      }

      int unchanged65536 = 65536;
      if ((flags & 0x30000) == 0) {
         dirtyWork |= composer.changedInstance(onSelectMotorcycle) ? 131072 : 65536;
      }

      int unchanged524288 = 524288;
      if ((flags & 0x180000) == 0) {
         dirtyWork |= composer.changedInstance(onOpenProfile) ? 1048576 : 524288;
      }

      int unchanged4194304 = 4194304;
      if ((flags & 0xc00000) == 0) {
         dirtyWork |= composer.changedInstance(onEditMotorcycle) ? 8388608 : 4194304;
      }

      int unchanged33554432 = 33554432;
      if ((flags & 0x6000000) == 0) {
         dirtyWork |= composer.changedInstance(onConfirmMotorcycle) ? 67108864 : 33554432;
      }

      int unchanged268435456 = 268435456;
      int dirty = (flags & 0x30000000) == 0 ? dirtyWork | (composer.changedInstance(motorcycleRenderer) ? 536870912 : 268435456) : dirtyWork;
      int dirtyMiddleStart;
      if ((moreFlags & 6) == 0) {
         dirtyMiddleStart = (composer.changedInstance(motorcycleMessage) ? 4 : 2) | moreFlags;
      } else {
         dirtyMiddleStart = moreFlags;
      }

      if ((moreFlags & 0x30) == 0) {
         dirtyMiddleStart |= composer.changedInstance(onFabClick) ? 32 : 16;
      }

      if ((moreFlags & 0x180) == 0) {
         dirtyMiddleStart |= composer.changedInstance(onSelectMaintenance) ? 256 : 128;
      }

      int dirtyMiddle = (moreFlags & 0xc00) == 0 ? dirtyMiddleStart | (composer.changedInstance(onEditMaintenance) ? 2048 : 1024) : dirtyMiddleStart;
      if ((moreFlags & 0x6000) == 0) {
         dirtyMiddle |= composer.changedInstance(onShareMaintenance) ? 16384 : 8192;
      }

      if ((moreFlags & 0x30000) == 0) {
         dirtyMiddle |= composer.changedInstance(onFabAction) ? 131072 : 65536;
      }

      if ((moreFlags & 0x180000) == 0) {
         dirtyMiddle |= composer.changedInstance(onFilterChange) ? 1048576 : 524288;
      }

      if ((moreFlags & 0xc00000) == 0) {
         dirtyMiddle |= composer.changedInstance(onLoadMore) ? 8388608 : 4194304;
      }

      if ((moreFlags & 0x6000000) == 0) {
         dirtyMiddle |= composer.changedInstance(onSearch) ? 67108864 : 33554432;
      }

      if ((moreFlags & 0x30000000) == 0) {
         dirtyMiddle |= composer.changedInstance(onConfirmMaintenance) ? 536870912 : unchanged268435456;
      }

      int dirtyLast;
      if ((extraFlags & 6) == 0) {
         dirtyLast = extraFlags | (composer.changedInstance(maintenanceRenderer) ? 4 : 2);
      } else {
         dirtyLast = extraFlags;
      }

      if ((extraFlags & 0x30) == 0) {
         dirtyLast |= composer.changedInstance(maintenanceMessage) ? 32 : unchanged16;
      }

      if ((extraFlags & 0x180) == 0) {
         dirtyLast |= composer.changedInstance(onOpenSettings) ? 256 : unchanged128;
      }

      if ((extraFlags & 0xc00) == 0) {
         dirtyLast |= composer.changedInstance(onOpenHistory) ? 2048 : unchanged1024;
      }

      if ((extraFlags & 0x6000) == 0) {
         dirtyLast |= composer.changedInstance(onOpenReminders) ? 16384 : unchanged8192;
      }

      if ((extraFlags & 0x30000) == 0) {
         dirtyLast |= composer.changedInstance(onOpenNotifications) ? 131072 : unchanged65536;
      }

      if ((extraFlags & 0x180000) == 0) {
         dirtyLast |= composer.changedInstance(onOpenHelp) ? 1048576 : unchanged524288;
      }

      if ((extraFlags & 0xc00000) == 0) {
         dirtyLast |= composer.changedInstance(onLogout) ? 8388608 : unchanged4194304;
      }

      // 0x30000000 fills the last slot, which belongs to the modifier, so the modifier never
      // forces the body to run.
      int dirtyLastFinal = ((extraFlags & 0x6000000) == 0 ? dirtyLast | (composer.changedInstance(onAbout) ? 67108864 : unchanged33554432) : dirtyLast) | 0x30000000;
      ImageSpec result;
      // Bit 0 forces execution. Every parameter has a 3-bit slot starting at bit 3k+1. A slot
      // holds 2<<3k when its argument is unchanged and 4<<3k when it changed. The mask keeps bit 0
      // plus each slot's "unchanged" bit, so the comparison with 0x12492492 holds only when all
      // ten slots in all three words read unchanged. Only then is the body skipped.
      if (composer.shouldExecute(dirty & 1,
            (dirty & 0x12492493) != 306783378 || (dirtyMiddle & 0x12492493) != 306783378 || (dirtyLastFinal & 0x12492493) != 306783378)) {
         Object[] inputs = new Object[0];
         Object factory = composer.rememberedValue();
         EmptyMarker empty = Empties.empty;
         // The factory is built once. Empties.empty is the marker for "nothing remembered yet".
         if (factory == empty) {
            factory = new Supplier2((byte)20);
            composer.updateRememberedValue(factory);
         }

         MutableStateHolder savedState = (MutableStateHolder)Coroutines.rememberSaveable(inputs, (Supplier)factory, composer, 48);
         boolean formOpen;
         // The floating action content is shown only while neither a motorcycle form nor a
         // maintenance form is open.
         if (state.formMotorcycle == null && state.formMaintenance == null) {
            formOpen = false;
         } else {
            formOpen = true;
         }

         FillElement fillMaxSize = androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize;
         ComposableContent fab;
         if (!formOpen) {
            // Each branch opens its own replace group under a distinct key, the empty branch too.
            // Switching branches then replaces the group instead of misaligning the slots that
            // follow.
            composer.startReplaceGroup(150128676);
            fab = AppContextHolder.rememberLambda(467256876, new ComposableBlock(savedState, onAddMotorcycle, onAddMaintenance), composer);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(153134002);
            composer.endGroup(false);
            fab = UiParts.emptyContent;
         }

         ComposeHelpers.scaffold(
            fillMaxSize,
            null,
            fab,
            AppContextHolder.rememberLambda(931525192, new TopBarBlock(messages, (byte)0), composer),
            AppContextHolder.rememberLambda(-97749657, new FabBlock(formOpen, onFabClick, state, onFabAction, savedState), composer),
            0,
            0L,
            0L,
            null,
            AppContextHolder.rememberLambda(
               -1008213601,
               new DetailBodyBlock(
                  state, onOpenProfile, motorcycleRenderer, onLoadMore, onOpenSettings, maintenanceRenderer, savedState,
                  onAddMotorcycle, onOpenHistory, onOpenReminders, onRetry, onOpenNotifications, onOpenHelp, onLogout,
                  onAbout, onAddMaintenance, onSelectMotorcycle, onEditMotorcycle, onSelectMaintenance, onEditMaintenance,
                  onShareMaintenance, onFilterChange, onSearch
               ),
               composer
            ),
            composer,
            805334016,
            482
         );
         UserMotorcycle pendingMotorcycle = state.pendingMotorcycle;
         if (pendingMotorcycle == null) {
            composer.startReplaceGroup(164729675);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(164729676);
            // The dismiss action is rebuilt when state changed, either by the caller's slot (4) or
            // by the composer, or when the onConfirmMotorcycle slot (bits 25-27) reads changed
            // (4<<24).
            int invalid = ((dirty & 0xe) != 4 && !composer.changedInstance(state) ? 0 : 1) | ((dirty & 0xe000000) == 67108864 ? 1 : 0);
            Object onDismiss = composer.rememberedValue();
            if (invalid != 0 || onDismiss == empty) {
               onDismiss = new DismissAction((byte)0, state, onConfirmMotorcycle);
               composer.updateRememberedValue(onDismiss);
            }

            DialogParts.alertDialog((Supplier)onDismiss, AppContextHolder.rememberLambda(1653609465, new ComposableBlock(motorcycleMessage, pendingMotorcycle, state, (byte)6), composer), null, AppContextHolder.rememberLambda(1359751735, new ConfirmButtonBlock((byte)1, state, onConfirmMotorcycle), composer), null, UiParts.motorcycleDialogIcon, AppContextHolder.rememberLambda(918965140, new DialogTextBlock(state, (byte)1), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772592, 16276);
            composer.endGroup(false);
         }

         MotorcycleMaintenance pendingMaintenance = state.pendingMaintenance;
         if (pendingMaintenance == null) {
            composer.startReplaceGroup(166104835);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(166104836);
            // Same rule for the maintenance dialog. Slot 9 of the middle word (bits 28-30) belongs
            // to onConfirmMaintenance, and 4<<27 marks it changed.
            int invalid = ((dirty & 0xe) != 4 && !composer.changedInstance(state) ? 0 : 1) | ((dirtyMiddle & 0x70000000) == 536870912 ? 1 : 0);
            Object onDismiss = composer.rememberedValue();
            if (invalid != 0 || onDismiss == empty) {
               onDismiss = new DismissAction((byte)1, state, onConfirmMaintenance);
               composer.updateRememberedValue(onDismiss);
            }

            DialogParts.alertDialog((Supplier)onDismiss, AppContextHolder.rememberLambda(645563714, new ComposableBlock(maintenanceMessage, pendingMaintenance, state, (byte)4), composer), null, AppContextHolder.rememberLambda(1023448260, new ConfirmButtonBlock((byte)0, state, onConfirmMaintenance), composer), null, UiParts.maintenanceDialogIcon, AppContextHolder.rememberLambda(1590275079, new DialogTextBlock(state, (byte)0), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772592, 16276);
            composer.endGroup(false);
         }

         // The body returns BaseImageSpec.instance after running and hands back the caller's
         // modifier when skipped. The restart block re-invokes this function with whichever value
         // resulted.
         result = BaseImageSpec.instance;
      } else {
         composer.skipToGroupEnd();
         result = modifier;
      }

      // A null scope means nothing can trigger recomposition of this group. Otherwise the block
      // captures every argument and the original flag words so a restart reproduces this exact
      // call.
      RecomposeScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.block = new DetailRestart(
            state, messages, onRetry, onAddMotorcycle, onAddMaintenance, onSelectMotorcycle, onOpenProfile,
            onEditMotorcycle, onConfirmMotorcycle, motorcycleRenderer, motorcycleMessage, onFabClick,
            onSelectMaintenance, onEditMaintenance, onShareMaintenance, onFabAction, onFilterChange, onLoadMore,
            onSearch, onConfirmMaintenance, maintenanceRenderer, maintenanceMessage, onOpenSettings, onOpenHistory,
            onOpenReminders, onOpenNotifications, onOpenHelp, onLogout, onAbout, result, flags, moreFlags, extraFlags
         );
      }
   }

   public static final void renderMaintenanceForm(
      MotorcycleMaintenance maintenance,
      boolean saving,
      String errorMessage,
      Supplier onBack,
      Supplier onDismissError,
      Function2<Object, Object, Object> onSave,
      ImageSpec modifier,
      ComposeScope scope,
      int flags
   ) {
      onBack.getClass();
      onDismissError.getClass();
      onSave.getClass();
      Composer composer = (Composer)scope;
      composer.startRestartGroup(-404070123);
      int dirtyWork;
      if ((flags & 6) == 0) {
         dirtyWork = (composer.changedInstance(maintenance) ? 4 : 2) | flags;
      } else {
         dirtyWork = flags;
      }

      if ((flags & 0x30) == 0) {
         dirtyWork |= composer.changedBoolean(saving) ? 32 : 16;
      }

      if ((flags & 0x180) == 0) {
         dirtyWork |= composer.changed(errorMessage) ? 256 : 128;
      }

      if ((flags & 0xc00) == 0) {
         dirtyWork |= composer.changedInstance(onBack) ? 2048 : 1024;
      }

      if ((flags & 0x6000) == 0) {
         dirtyWork |= composer.changedInstance(onDismissError) ? 16384 : 8192;
      }

      // Slot 6 (bits 19-21) belongs to the modifier and is forced to a fixed value, so it never
      // forces execution.
      int dirty = ((0x30000 & flags) == 0 ? dirtyWork | (composer.changedInstance(onSave) ? 131072 : 65536) : dirtyWork) | 0x180000;
      ImageSpec result;
      if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
         // The back action is rebuilt when the saving slot (bits 4-6) or the onBack slot (bits
         // 10-12) reads changed.
         int backInvalid = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0);
         Object backAction = composer.rememberedValue();
         EmptyMarker empty = Empties.empty;
         if (backInvalid != 0 || backAction == empty) {
            backAction = new BackAction(saving, onBack, (byte)3);
            composer.updateRememberedValue(backAction);
         }

         LayoutParts.backHandler(true, (Supplier)backAction, composer, 6, 0);
         // Every field's state is keyed on the maintenance id. A different id re-seeds all fields
         // from the object, while the same id keeps the user's edits across recompositions even if
         // other properties change.
         boolean dateInvalid = composer.changed(maintenance.getId());
         Object dateState = composer.rememberedValue();
         if (dateInvalid || dateState == empty) {
            // A missing or unparsable date starts the picker at today.
            Long parsed = DateParsing.parseMillis(maintenance.getDate());
            dateState = ComposeHelpers.mutableState(parsed != null ? parsed.longValue() : DateParsing.todayMillis());
            composer.updateRememberedValue(dateState);
         }

         MutableStateHolder date = (MutableStateHolder)dateState;
         boolean kilometerInvalid = composer.changed(maintenance.getId());
         Object kilometerState = composer.rememberedValue();
         String emptyText = "";
         if (kilometerInvalid || kilometerState == empty) {
            Integer kilometer = maintenance.getKilometer();
            String text;
            if (kilometer != null) {
               text = String.valueOf(kilometer.intValue());
            } else {
               text = null;
            }

            kilometerState = ComposeHelpers.mutableState(text == null ? "" : text);
            composer.updateRememberedValue(kilometerState);
         }

         MutableStateHolder kilometerText = (MutableStateHolder)kilometerState;
         boolean costInvalid = composer.changed(maintenance.getId());
         Object costState = composer.rememberedValue();
         if (costInvalid || costState == empty) {
            Integer cost = maintenance.getCost();
            String text;
            if (cost != null) {
               text = String.valueOf(cost.intValue());
            } else {
               text = null;
            }

            costState = ComposeHelpers.mutableState(text == null ? "" : text);
            composer.updateRememberedValue(costState);
         }

         MutableStateHolder costText = (MutableStateHolder)costState;
         boolean diagnoseInvalid = composer.changed(maintenance.getId());
         Object diagnoseState = composer.rememberedValue();
         if (diagnoseInvalid || diagnoseState == empty) {
            String diagnose = maintenance.getDiagnose();
            diagnoseState = ComposeHelpers.mutableState(diagnose == null ? "" : diagnose);
            composer.updateRememberedValue(diagnoseState);
         }

         MutableStateHolder diagnoseText = (MutableStateHolder)diagnoseState;
         boolean noteInvalid = composer.changed(maintenance.getId());
         Object noteState = composer.rememberedValue();
         if (noteInvalid || noteState == empty) {
            String note = maintenance.getNote();
            noteState = ComposeHelpers.mutableState(note != null ? note : emptyText);
            composer.updateRememberedValue(noteState);
         }

         MutableStateHolder noteText = (MutableStateHolder)noteState;
         boolean imageInvalid = composer.changed(maintenance.getId());
         Object imageState = composer.rememberedValue();
         if (imageInvalid || imageState == empty) {
            // The new image always starts empty per id. An existing image is still passed
            // separately as imageUrl.
            imageState = ComposeHelpers.mutableState(null);
            composer.updateRememberedValue(imageState);
         }

         MutableStateHolder image = (MutableStateHolder)imageState;
         // Kilometer and cost must parse as integers ≥ 0 to allow saving. A blank field disables
         // saving but shows no error. "-5" or "abc" both disable saving and show the error.
         Integer kilometerValue = StringParsing.toIntOrNull((String)kilometerText.getValue());
         Integer costValue = StringParsing.toIntOrNull((String)costText.getValue());
         int kilometerBad;
         if (kilometerValue != null && kilometerValue.intValue() >= 0) {
            kilometerBad = 0;
         } else {
            kilometerBad = 1;
         }

         int costBad;
         if (costValue != null && costValue.intValue() >= 0) {
            costBad = 0;
         } else {
            costBad = 1;
         }

         boolean kilometerError = !StringChecks.isBlank((String)kilometerText.getValue()) && kilometerBad != 0;
         boolean costError = !StringChecks.isBlank((String)costText.getValue()) && costBad != 0;
         // Diagnose and note accept at most 2000 characters. A 2001-character note flags its field
         // and disables saving.
         boolean diagnoseTooLong = ((String)diagnoseText.getValue()).length() > 2000;
         boolean noteTooLong;
         if (((String)noteText.getValue()).length() > 2000) {
            noteTooLong = true;
         } else {
            noteTooLong = false;
         }

         int valid = kilometerBad == 0 && costBad == 0 && !diagnoseTooLong && !noteTooLong ? 1 : 0;
         FillElement fillMaxSize = androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize;
         WeakHashMap views = InsetsRegistry.instances;
         ImageSpec columnModifier = FormParts.padding(LayoutParts.verticalScroll(DialogParts.background(fillMaxSize, AppTheme.colors(composer).background), LayoutParts.rememberScroll(composer)), 24.0F, 24.0F);
         LayoutMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(new SpacedArrangement(16.0F, new Failures((byte)1)), Alignments.start, composer, 6);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalsMap locals = composer.currentLocals();
         ImageSpec materialized = ModifierHelpers.materializeModifier(composer, columnModifier);
         NodeFactory.companion.getClass();
         // A node is created only while inserting and reused otherwise. After that the measure
         // policy, locals, key hash and modifier are pushed in that order.
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(LayoutNode.Constructor);
         } else {
            composer.useNode();
         }

         Updaters.update(composer, NodeSetters.measurePolicySetter, measurePolicy);
         Updaters.update(composer, NodeSetters.localsSetter, locals);
         Integer keyHashValue = keyHash;
         Updaters.update(composer, NodeSetters.keyHashSetter, keyHashValue);
         Updaters.apply(composer, NodeSetters.keyHashApplier);
         Updaters.update(composer, NodeSetters.modifierSetter, materialized);
         String title = StringResources.string(composer, R.string.maintenance_edit_title);
         // All inputs and the top bar's back action are disabled while a save is in progress.
         boolean enabled = !saving;
         TopBars.topBar(title, null, onBack, enabled, null, composer, dirty >> 3 & 0x380, 18);
         Long selectedDate = ((Number)date.getValue()).longValue();
         boolean dateChanged = composer.changed(date);
         Object onDateChange = composer.rememberedValue();
         if (dateChanged || onDateChange == empty) {
            onDateChange = new StateSetter(date, (byte)18);
            composer.updateRememberedValue(onDateChange);
         }

         Coroutines.dateField(selectedDate, (Action)onDateChange, StringResources.string(composer, R.string.maintenance_date_label), null, enabled, false, composer, 0, 88);
         String kilometerInput = (String)kilometerText.getValue();
         BaseImageSpec base = BaseImageSpec.instance;
         ImageSpec kilometerModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
         KeyboardSpec kilometerKeyboard = new KeyboardSpec(123);
         boolean kilometerChanged = composer.changed(kilometerText);
         Object onKilometerChange = composer.rememberedValue();
         if (kilometerChanged || onKilometerChange == empty) {
            onKilometerChange = new StateSetter(kilometerText, (byte)19);
            composer.updateRememberedValue(onKilometerChange);
         }

         TextFields.outlinedField(kilometerInput, (Action)onKilometerChange, kilometerModifier, enabled, false, FormParts.kilometerLabel, AppContextHolder.rememberLambda(-1747600409, new ErrorTextBlock((byte)5, kilometerError), composer), kilometerError, kilometerKeyboard, true, 0, 0, composer, 907739520, 0, 3088);
         String costInput = (String)costText.getValue();
         ImageSpec costModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
         KeyboardSpec costKeyboard = new KeyboardSpec(123);
         boolean costChanged = composer.changed(costText);
         Object onCostChange = composer.rememberedValue();
         if (costChanged || onCostChange == empty) {
            onCostChange = new StateSetter(costText, (byte)14);
            composer.updateRememberedValue(onCostChange);
         }

         TextFields.outlinedField(costInput, (Action)onCostChange, costModifier, enabled, false, FormParts.costLabel, AppContextHolder.rememberLambda(-1080151152, new ErrorTextBlock((byte)4, costError), composer), costError, costKeyboard, true, 0, 0, composer, 907739520, 0, 3088);
         String diagnoseInput = (String)diagnoseText.getValue();
         ImageSpec diagnoseModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
         boolean diagnoseChanged = composer.changed(diagnoseText);
         Object onDiagnoseChange = composer.rememberedValue();
         if (diagnoseChanged || onDiagnoseChange == empty) {
            onDiagnoseChange = new StateSetter(diagnoseText, (byte)15);
            composer.updateRememberedValue(onDiagnoseChange);
         }

         TextFields.outlinedField(diagnoseInput, (Action)onDiagnoseChange, diagnoseModifier, enabled, false, FormParts.diagnoseLabel, AppContextHolder.rememberLambda(1610812271, new CounterTextBlock(diagnoseText, (byte)4), composer), diagnoseTooLong, null, false, 0, 2, composer, 1769856, 48, 1808);
         String noteInput = (String)noteText.getValue();
         ImageSpec noteModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
         boolean noteChanged = composer.changed(noteText);
         Object onNoteChange = composer.rememberedValue();
         if (noteChanged || onNoteChange == empty) {
            onNoteChange = new StateSetter(noteText, (byte)16);
            composer.updateRememberedValue(onNoteChange);
         }

         TextFields.outlinedField(noteInput, (Action)onNoteChange, noteModifier, enabled, false, FormParts.noteLabel, AppContextHolder.rememberLambda(6808398, new CounterTextBlock(noteText, (byte)5), composer), noteTooLong, null, false, 0, 2, composer, 1769856, 48, 1808);
         Uri imageValue = (Uri)image.getValue();
         String imageUrl = maintenance.getImageUrl();
         boolean imageChanged = composer.changed(image);
         Object onImageChange = composer.rememberedValue();
         if (imageChanged || onImageChange == empty) {
            onImageChange = new StateSetter(image, (byte)17);
            composer.updateRememberedValue(onImageChange);
         }

         LayoutHelpers.imagePicker(imageValue, imageUrl, (Action)onImageChange, enabled, null, composer, 0, 16);
         // The save action captures the parsed values of this pass. It is rebuilt whenever they,
         // onSave's slot (bits 16-18) or any field state holder changes, so a click never saves
         // stale input.
         boolean saveInvalid = composer.changed(kilometerValue) | composer.changed(costValue) | (dirty & 0x70000) == 131072 | composer.changed(date) | composer.changed(diagnoseText) | composer.changed(noteText)
            | composer.changed(image);
         Object saveAction = composer.rememberedValue();
         if (saveInvalid || saveAction == empty) {
            // A record without an id is new: its save creates it (mode 0).
            MaintenanceSubmitAction action = new MaintenanceSubmitAction(kilometerValue, costValue, onSave, date, diagnoseText, noteText, image, (byte)(maintenance.getId() == null ? 0 : 1));
            composer.updateRememberedValue(action);
            saveAction = action;
         }

         Supplier onSaveClick = (Supplier)saveAction;
         ImageSpec buttonModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
         boolean canSave = !saving && valid != 0;
         LayoutParts.button(onSaveClick, buttonModifier, canSave, null, null, null, null, null, AppContextHolder.rememberLambda(221827183, new SaveButtonLabel((byte)2, saving), composer), composer, 805306416, 504);
         // This closes the column node opened by startReusableNode above. The error dialog is
         // emitted outside it.
         composer.endGroup(true);
         if (errorMessage != null) {
            composer.startReplaceGroup(1146189807);
            DialogParts.alertDialog(
               onDismissError,
               AppContextHolder.rememberLambda(-1336386590, new DismissButtonBlock(onDismissError, (byte)3), composer),
               null,
               null,
               null,
               FormParts.errorDialogIcon,
               AppContextHolder.rememberLambda(1521060903, new MessageTextBlock(errorMessage, (byte)8), composer),
               null,
               0L,
               0L,
               0L,
               0L,
               null,
               composer,
               dirty >> 12 & 0xe | 0x1b0030,
               16284
            );
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(1146833677);
            composer.endGroup(false);
         }

         result = base;
      } else {
         composer.skipToGroupEnd();
         result = modifier;
      }

      RecomposeScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.block = new FormRestart(maintenance, saving, errorMessage, onBack, onDismissError, onSave, result, flags);
      }
   }

   public static final MutableStateHolder createNamedState(StateFactory factory, String name) {
      return new NamedStateHolder(name, new StateValueProviderImpl(factory));
   }

   public static final void renderFilterRow(
      FilterState filterState,
      ImageSpec modifier,
      IconContent icon,
      FilterRenderer renderer,
      ComposeScope scope,
      int flags
   ) {
      Composer composer = (Composer)scope;
      composer.startRestartGroup(1055276397);
      // All four slots are recomputed regardless of the caller's flags.
      int dirty = (composer.changedInstance(filterState) ? 4 : 2) | flags | (composer.changed(modifier) ? 32 : 16) | (composer.changed(icon) ? 256 : 128) | (composer.changed(renderer) ? 2048 : 1024);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         // The lambda reads the latest filter state through this holder, so a new filterState does
         // not require recreating the lambda.
         MutableStateHolder current = ComposeHelpers.rememberUpdated(filterState, composer);
         Providers.withContent(AppContextHolder.rememberLambda(-933153643, new FilterRowBlock(icon, modifier, renderer, current, (byte)0), composer), composer, 6);
      } else {
         composer.skipToGroupEnd();
      }

      RecomposeScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.block = new FilterRowRestart(filterState, modifier, icon, renderer, flags);
      }
   }

   public static final void renderNotification(
      Notification notification, Supplier onMarkRead, Supplier onClick, ComposeScope scope, int flags
   ) {
      Composer composer = (Composer)scope;
      composer.startRestartGroup(1040925030);
      int dirty = (composer.changedInstance(notification) ? 4 : 2) | flags | (composer.changedInstance(onMarkRead) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         // A null read flag counts as unread. Only Boolean.TRUE marks a notification read.
         boolean unread = !CommonUtils.areEqual(notification.getRead(), Boolean.TRUE);
         FormParts.card(UiParts.clickable(15, onClick, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(BaseImageSpec.instance, 1.0F), null, false), Shapes.rounded(16.0F), null, null, AppContextHolder.rememberLambda(-1001216972, new NotificationCardBlock((byte)0, onMarkRead, notification, unread), composer), composer, 196608, 28);
      } else {
         composer.skipToGroupEnd();
      }

      RecomposeScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.block = new ComposableBlock(notification, onMarkRead, onClick, flags);
      }
   }

   public static final void renderList(
      List notifications,
      boolean loading,
      boolean loadingMore,
      boolean hasMore,
      String errorMessage,
      int unreadCount,
      Supplier onBack,
      Supplier onRefresh,
      Supplier onDismissError,
      Supplier onBadgeClick,
      Action onOpenNotification,
      Action onMarkRead,
      Supplier onLoadMore,
      ImageSpec modifier,
      ComposeScope scope,
      int flags
   ) {
      onBack.getClass();
      onRefresh.getClass();
      onDismissError.getClass();
      onBadgeClick.getClass();
      onOpenNotification.getClass();
      onMarkRead.getClass();
      onLoadMore.getClass();
      Composer composer = (Composer)scope;
      composer.startRestartGroup(-240749081);
      int dirtyStart = flags | (composer.changed(notifications) ? 4 : 2) | (composer.changedBoolean(loading) ? 32 : 16);
      int dirty = dirtyStart | (composer.changedBoolean(loadingMore) ? 256 : 128) | (composer.changedBoolean(hasMore) ? 2048 : 1024) | (composer.changed(errorMessage) ? 16384 : 8192)
         | (composer.changedInt(unreadCount) ? 131072 : 65536) | (composer.changedInstance(onBack) ? 1048576 : 524288) | (composer.changedInstance(onRefresh) ? 8388608 : 4194304)
         | (composer.changedInstance(onDismissError) ? 67108864 : 33554432) | (composer.changedInstance(onBadgeClick) ? 536870912 : 268435456);
      // 0xc00 fills slot 3 of the extra word, which belongs to the modifier, so the modifier never
      // forces execution.
      int dirtyExtra = (composer.changedInstance(onOpenNotification) ? 4 : 2) | (composer.changedInstance(onMarkRead) ? 32 : 16) | (composer.changedInstance(onLoadMore) ? 256 : 128) | 0xc00;
      ImageSpec result;
      if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtyExtra & 0x493) != 1170)) {
         LayoutParts.backHandler(false, onBack, composer, dirty >> 15 & 0x70, 1);
         FillElement fillMaxSize = androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize;
         WeakHashMap views = InsetsRegistry.instances;
         ImageSpec columnModifier = FormParts.padding(DialogParts.background(fillMaxSize, AppTheme.colors(composer).background), 24.0F, 24.0F);
         LayoutMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(new SpacedArrangement(16.0F, new Failures((byte)1)), Alignments.start, composer, 6);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalsMap locals = composer.currentLocals();
         ImageSpec materialized = ModifierHelpers.materializeModifier(composer, columnModifier);
         NodeFactory.companion.getClass();
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(LayoutNode.Constructor);
         } else {
            composer.useNode();
         }

         Updaters.update(composer, NodeSetters.measurePolicySetter, measurePolicy);
         Updaters.update(composer, NodeSetters.localsSetter, locals);
         Integer keyHashValue = keyHash;
         Updaters.update(composer, NodeSetters.keyHashSetter, keyHashValue);
         Updaters.apply(composer, NodeSetters.keyHashApplier);
         Updaters.update(composer, NodeSetters.modifierSetter, materialized);
         TopBars.topBar(StringResources.string(composer, R.string.notifications_title), null, onBack, false, AppContextHolder.rememberLambda(1946501679, new BadgeActionBlock(onBadgeClick, unreadCount, (byte)2), composer), composer,
            dirty >> 12 & 0x380 | 0x6000, 10);
         // Precedence matters. A spinner appears only for a first load with no items. An error
         // replaces even a non-empty list. The empty text shows only when there is no error. A
         // reload over existing items keeps the list under the refresh indicator.
         if (loading && notifications.isEmpty()) {
            composer.startReplaceGroup(-1460091370);
            TextStyles.loadingView(null, composer, 0);
            composer.endGroup(false);
         } else if (errorMessage != null) {
            composer.startReplaceGroup(-1460005655);
            TextStyles.errorView(StringResources.string(composer, R.string.notifications_error), onRefresh, null, composer, dirty >> 18 & 0x70);
            composer.endGroup(false);
         } else if (notifications.isEmpty()) {
            composer.startReplaceGroup(-1459843835);
            TextStyles.emptyView(StringResources.string(composer, R.string.notifications_empty), null, null, composer, 0, 6);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-1459688184);
            Coroutines.refreshBox(loading, onRefresh, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(new WeightSpec(1.0F, true), 1.0F), null, null, null,
               AppContextHolder.rememberLambda(1491733112, new NotificationListBlock(notifications, hasMore, onLoadMore, onOpenNotification, onMarkRead, loadingMore, (byte)0), composer), composer,
               dirty >> 3 & 0xe | 0x180000 | dirty >> 18 & 0x70);
            composer.endGroup(false);
         }

         composer.endGroup(true);
         // The error dialog is emitted alongside the error view, so a failed load shows both.
         if (errorMessage != null) {
            composer.startReplaceGroup(442533077);
            DialogParts.alertDialog(onDismissError, AppContextHolder.rememberLambda(-1983560262, new RetryButtonBlock(onDismissError, onRefresh, (byte)0), composer), null,
               AppContextHolder.rememberLambda(358857080, new DismissButtonBlock(onDismissError, (byte)4), composer), null, CommonUtils.errorDialogIcon,
               AppContextHolder.rememberLambda(-422484203, new MessageTextBlock(errorMessage, (byte)10), composer), null, 0L, 0L, 0L, 0L, null, composer,
               dirty >> 24 & 0xe | 0x1b0c30, 16276);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(443492155);
            composer.endGroup(false);
         }

         result = BaseImageSpec.instance;
      } else {
         composer.skipToGroupEnd();
         result = modifier;
      }

      RecomposeScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.block = new ListRestart(notifications, loading, loadingMore, hasMore, errorMessage, unreadCount, onBack, onRefresh, onDismissError, onBadgeClick, onOpenNotification, onMarkRead, onLoadMore, result, flags);
      }
   }

   public static final void provideAuthContent(
      int flags, ComposableContent content, ComposeScope scope, ImageSpec modifier
   ) {
      Composer composer = (Composer)scope;
      composer.startRestartGroup(790527681);
      int dirty;
      if ((flags & 6) == 0) {
         dirty = (composer.changed(modifier) ? 4 : 2) | flags;
      } else {
         dirty = flags;
      }

      if ((flags & 0x30) == 0) {
         dirty |= composer.changedInstance(content) ? 32 : 16;
      }

      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         Object stateValue = composer.rememberedValue();
         EmptyMarker empty = Empties.empty;
         // The holder starts as null and is created once for the lifetime of this group.
         if (stateValue == empty) {
            CoroutineKeys policy = CoroutineKeys.equalityPolicy;
            MutableStateImpl created = new MutableStateImpl(null, policy);
            composer.updateRememberedValue(created);
            stateValue = created;
         }

         MutableStateHolder holder = (MutableStateHolder)stateValue;
         Object backValue = composer.rememberedValue();
         if (backValue == empty) {
            backValue = new NavigatorAction(holder, (byte)17);
            composer.updateRememberedValue(backValue);
         }

         LocalValue[] provided = new LocalValue[2];
         Supplier onBack = (Supplier)backValue;
         HostConfig host = HostContent.defaultHost;
         StateHost stateHost = StateHosts.remember(Navigators.initialRoute, composer, 6);
         NavigatorController controller = Navigators.rememberNavigator(onBack, composer, 2);
         provided[0] = NavLocals.navigatorLocal.provides(controller);
         provided[1] = NavLocals.stateLocal.provides(stateHost);
         Providers.provide(provided, AppContextHolder.rememberLambda(1070596993, new ProviderBlock(modifier, holder, content, stateHost, onBack, (byte)4), composer), composer, 56);
      } else {
         composer.skipToGroupEnd();
      }

      RecomposeScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.block = new AuthRestart(modifier, content, flags, (byte)3);
      }
   }

   public static final void provideContent(
      int flags, ComposableContent content, ComposeScope scope, ImageSpec modifier
   ) {
      Composer composer = (Composer)scope;
      composer.startRestartGroup(155925518);
      int dirty = (composer.changed(modifier) ? 4 : 2) | flags;
      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         // The branch depends on which locals an ancestor already provides. With both, content
         // goes straight into a box. With only one, the matching renderer supplies the other. With
         // neither, provideAuthContent provides both.
         int hasState = composer.consume(NavLocals.stateLocal) != null ? 1 : 0;
         int hasNavigator;
         if (composer.consume(NavLocals.navigatorLocal) != null) {
            hasNavigator = 1;
         } else {
            hasNavigator = 0;
         }

         if (hasState != 0) {
            if (hasNavigator != 0) {
               composer.startReplaceGroup(-1977187922);
               MeasureSpec boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, true);
               int keyHash = Long.hashCode(composer.compoundKeyHash);
               LocalsMap locals = composer.currentLocals();
               ImageSpec materialized = ModifierHelpers.materializeModifier(composer, modifier);
               NodeFactory.companion.getClass();
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(LayoutNode.Constructor);
               } else {
                  composer.useNode();
               }

               Updaters.update(composer, NodeSetters.measurePolicySetter, boxPolicy);
               Updaters.update(composer, NodeSetters.localsSetter, locals);
               Integer keyHashValue = keyHash;
               Updaters.update(composer, NodeSetters.keyHashSetter, keyHashValue);
               Updaters.apply(composer, NodeSetters.keyHashApplier);
               Updaters.update(composer, NodeSetters.modifierSetter, materialized);
               content.invoke(composer, 6);
               composer.endGroup(true);
               composer.endGroup(false);
            } else {
               composer.startReplaceGroup(-1976997706);
               // The mask 0x7e passes the two parameter slots on without the force bit.
               Navigators.render(dirty & 0x7e, content, composer, modifier);
               composer.endGroup(false);
            }
         } else if (hasNavigator != 0) {
            composer.startReplaceGroup(-1976846922);
            HostContent.render(dirty & 0x7e, content, composer, modifier);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-1976716505);
            provideAuthContent(dirty & 0x7e, content, composer, modifier);
            composer.endGroup(false);
         }
      } else {
         composer.skipToGroupEnd();
      }

      RecomposeScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.block = new ContentRestart(modifier, content, flags, (byte)1);
      }
   }

   @Override
   public final int following(int index) {
      return nextOf(index);
   }

   @Override
   public final int preceding(int index) {
      return previousIndex(index);
   }

   /**
    * Returns the previous index only if it has a previous of its own, and -1 otherwise.
    */
   @Override
   public final int precedingWithPrevious(int index) {
      index = previousIndex(index);
      if (index != -1 && previousIndex(index) != -1) {
         return index;
      } else {
         return -1;
      }
   }

   /**
    * Returns the next index only if it has a next of its own, and -1 otherwise.
    */
   @Override
   public final int followingWithNext(int index) {
      index = nextOf(index);
      if (index != -1 && nextOf(index) != -1) {
         return index;
      } else {
         return -1;
      }
   }

   public abstract int nextOf(int index);

   public abstract int previousIndex(int index);

   /**
    * With an entry, its time is compared with time using the range's comparator. Without one, the
    * two given positions are combined.
    */
   public static final RelativePosition comparePosition(RelativePosition first, RelativePosition second, TimeRange range, long time, TimedEntry entry) {
      if (entry != null) {
         long entryTime = entry.time;
         int compare = range.comparator.compare(entryTime, time);
         if (compare < 0) {
            return RelativePosition.BEFORE;
         }
         if (compare > 0) {
            return RelativePosition.AFTER;
         }
         return RelativePosition.ON;
      }
      return MathUtils.combinePositions(first, second);
   }

   /**
    * Binary search over a table of newline-terminated entries that must be sorted by unsigned byte
    * value. The target is labels[labelIndex..] joined with '.'; for labels ["a","b"] and index 0
    * the target is "a.b". A matching entry comes back decoded as UTF-8, and null means no entry
    * matched.
    */
   public static String findLineMatch(ByteSeq table, ByteSeq[] labels, int labelIndex) {
      int high = table.size();
      int low = 0;
      while (low < high) {
         int lineStart;
         // step back to the newline that precedes the middle entry
         for (lineStart = (low + high) / 2; lineStart > -1 && table.byteAt(lineStart) != 10; lineStart--) {}
         int entryStart = lineStart + 1;
         int step = 1;
         int entryEnd;
         // The step starts at 1, so every entry is taken to be at least one byte long and to end
         // in a newline. Without that newline the scan runs past the end.
         while (true) {
            entryEnd = entryStart + step;
            if (table.byteAt(entryEnd) == 10) {
               break;
            }
            step++;
         }
         int entryLength = entryEnd - entryStart;
         int label = labelIndex;
         int expectDot = 0;
         int labelOffset = 0;
         int matched = 0;
         int difference;
         while (true) {
            int current;
            if (expectDot != 0) {
               current = 46;
               expectDot = 0;
            } else {
               byte labelByte = labels[label].byteAt(labelOffset);
               byte[] unusedTable = ByteUtils.emptyBytes;
               current = labelByte & 0xff;
            }
            byte entryByte = table.byteAt(entryStart + matched);
            byte[] unusedTable = ByteUtils.emptyBytes;
            difference = current - (entryByte & 0xff);
            if (difference != 0) {
               break;
            }
            matched++;
            labelOffset++;
            if (matched == entryLength) {
               break;
            }
            if (labels[label].size() != labelOffset) {
               continue;
            }
            if (label == labels.length - 1) {
               break;
            }
            label++;
            // The -1 is deliberate: the next pass compares the '.' separator, and the increment
            // after it lands the offset on 0 of the next label.
            labelOffset = -1;
            expectDot = 1;
         }
         // A positive difference means the target sorts after this entry, so the search moves
         // right. A negative one falls through to high = lineStart and the search moves left.
         if (difference >= 0) {
            if (difference > 0) {
               low = entryEnd + 1;
               continue;
            }
            int entryRemaining = entryLength - matched;
            int labelRemaining = labels[label].size() - labelOffset;
            label++;
            int count = labels.length;
            for (; label < count; label++) {
               labelRemaining += labels[label].size();
            }
            // The common prefix is equal, so length decides. If the target has more bytes left,
            // the entry ("a") is a prefix of it ("a.b") and sorts first, so the search goes right.
            // If the entry is longer, the search goes left. Equal lengths are the exact match.
            if (labelRemaining >= entryRemaining) {
               if (labelRemaining <= entryRemaining) {
                  return table.substring(entryStart, entryLength + entryStart).string(TextCharsets.utf8);
               }
               low = entryEnd + 1;
               continue;
            }
         }
         high = lineStart;
      }
      return null;
   }

   public static DataFlow buffered(DataFlow flow, int capacity) {
      // Valid capacities are ≥ 0, -2 or -1. Any other negative value is rejected.
      if (capacity < 0 && capacity != -2 && capacity != -1) {
         Failures.illegalArgument(Messages.withNumber(capacity, "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was "));
         return null;
      }
      BufferOverflow overflow;
      // -1 becomes a zero-capacity buffer that drops the oldest value. Other capacities, -2
      // included, pass through with SUSPEND.
      if (capacity == -1) {
         capacity = 0;
         overflow = BufferOverflow.DROP_OLDEST;
      } else {
         overflow = BufferOverflow.SUSPEND;
      }
      boolean fusible = flow instanceof FusibleFlow;
      ContextCoroutine context = ContextCoroutine.empty;
      // A fusible flow absorbs the buffer settings instead of being wrapped in another operator.
      if (fusible) {
         return ((FusibleFlow)flow).fuse(context, capacity, overflow);
      }
      return new ChannelFlowOperator(flow, context, capacity, overflow);
   }

   /**
    * A closed or empty editor yields an empty list. Otherwise there is one entry per group from
    * group up to the root, innermost first.
    */
   public static final List collectRange(SlotEditor editor, Integer start, int group, Integer parentGroup) {
      Object location = start;
      if (!editor.closed && editor.size() != 0) {
         SlotCollector collector = new ListBuilder(editor);
         int parent;
         if (parentGroup != null) {
            parent = parentGroup;
         } else {
            parent = editor.currentParent;
            if (parent < 0) {
               parent = editor.parentOf(editor.groups, group);
            }
         }
         // Without a start, the location is the current slot relative to the group's data plus any
         // offset recorded in the source map for that group.
         if (start == null) {
            int slot = editor.currentSlot - editor.dataIndex(editor.groups, editor.groupAddress(group));
            SparseStore sourceMap = editor.sourceMap;
            ValueHolder holder;
            int offset;
            if (sourceMap != null && (holder = (ValueHolder)sourceMap.get(group)) != null) {
               offset = holder.offset;
            } else {
               offset = 0;
            }
            start = slot + offset;
            location = start;
         }
         int address = editor.groupAddress(group) * 5;
         int[] groups = editor.groups;
         int key;
         // A group whose address lies past the groups array is not recorded, and collection starts
         // from its parent.
         if (address < groups.length) {
            key = editor.groupKey(group);
         } else {
            int nextParent = parent >= 0 ? editor.parentOf(groups, parent) : parent;
            key = editor.groupKey(parent);
            group = parent;
            parent = nextParent;
         }
         while (group >= 0) {
            int groupAddress = editor.groupAddress(group);
            // Bit 0x20000000 of the group's second int marks that an object key is present.
            collector.add(key, (editor.groups[groupAddress * 5 + 1] & 0x20000000) != 0 ? editor.objectKeyAt(group) : Empties.empty, editor.groupData(group), location);
            // Each parent is recorded with its child's anchor as location.
            location = editor.anchorAt(group);
            if (parent >= 0) {
               int nextParent = editor.parentOf(editor.groups, parent);
               key = editor.groupKey(parent);
               group = parent;
               parent = nextParent;
               continue;
            }
            group = parent;
         }
         return (ArrayList)collector.items;
      }
      return EmptyList.instance;
   }

   /**
    * Contexts without a Job are left alone.
    */
   public static final void cancelJob(CoroutineContext context, CancellationException cause) {
      Job job = (Job)context.get(CoroutineKeys.jobKey);
      if (job != null) {
         job.cancel(cause);
      }
   }

   /**
    * A null closeable does nothing. Without a cause, a failure from close propagates, and checked
    * exceptions are rethrown unwrapped. With a cause, a close failure is attached to it as
    * suppressed and swallowed.
    */
   public static final void closeSafely(Closeable closeable, Throwable cause) {
      try {
         if (closeable != null) {
            if (cause == null) {
               closeable.close();
               return;
            }
            try {
               closeable.close();
               return;
            } catch (Throwable closeError) {
               Coroutines.addSuppressed(cause, closeError);
               return;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The horizontal axis keeps width as the main axis. The vertical axis swaps the pairs, so width
    * 0..100 with height 0..50 is passed as (0,50,0,100).
    */
   public static long toOrientedInsets(long constraints, Axis axis) {
      return axis == Axis.Horizontal
         ? Insets.create(
            PackedIntPair.minWidth(constraints), PackedIntPair.maxWidth(constraints), PackedIntPair.minHeight(constraints), PackedIntPair.maxHeight(constraints)
         )
         : Insets.create(
            PackedIntPair.minHeight(constraints), PackedIntPair.maxHeight(constraints), PackedIntPair.minWidth(constraints), PackedIntPair.maxWidth(constraints)
         );
   }

   /**
    * A detached node or coordinator always yields false. Both edges are inclusive: with origin
    * (10,20) and size 30×40, x must be in [10,40] and y in [20,60].
    */
   public static final boolean isPointInBounds(LayoutElement element, long point) {
      if (element.node.attached) {
         Coordinator coordinator = NodeLookup.layoutNodeOf(element).nodes.outer;
         if (coordinator.tail.attached) {
            // The origin is in root coordinates, with x in the high and y in the low 32 float
            // bits. The size holds integer width high and height low.
            long origin = coordinator.localToRoot(0L);
            float left = Float.intBitsToFloat((int)(origin >> 32));
            float top = Float.intBitsToFloat((int)(origin & 0xffffffffL));
            long size = element.size;
            float bottom = (int)(size & 0xffffffffL) + top;
            float x = Float.intBitsToFloat((int)(point >> 32));
            if (left <= x && x <= (int)(size >> 32) + left) {
               float y = Float.intBitsToFloat((int)(point & 0xffffffffL));
               if (top <= y && y <= bottom) {
                  return true;
               }
            }
         }
      }

      return false;
   }

   /**
    * Minimum width is always 0. Minimum height survives only when flag 4 is set.
    */
   public static long constraintsFor(int flags, long constraints) {
      return Insets.create(0, PackedIntPair.maxWidth(constraints), (flags & 4) != 0 ? PackedIntPair.minHeight(constraints) : 0, PackedIntPair.maxHeight(constraints));
   }

   public static final Object waitForFlow(FlowConverter converter, EventSink sink, kotlin.coroutines.Continuation continuation) {
      Object result = Coroutines.coroutineScope(new FlowCollectBlock(converter, sink, null, (byte)3), continuation);
      // A suspended call returns the suspension marker. Otherwise the scope's own result is
      // discarded in favour of Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   /**
    * No Job means nothing to check. An inactive Job throws its own cancellation exception.
    */
   public static final void ensureJobActive(CoroutineContext context) {
      Job job = (Job)context.get(CoroutineKeys.jobKey);
      if (job != null && !job.isActive()) {
         throw job.getCancellationException();
      }
   }

   /**
    * Width is unbounded when the constraints have no bounded width, or when soft wrap is off and
    * overflow is none of 2, 4 or 5. Otherwise the text width is rounded up and clamped: 150.3
    * within 0..200 gives 151. Equal min and max use that bound as is.
    */
   public static final long constrainWidth(long constraints, boolean softWrap, int overflow, float width) {
      int maxWidth;
      if (!softWrap && overflow != 2 && overflow != 4 && overflow != 5 || !PackedIntPair.hasBoundedWidth(constraints)) {
         maxWidth = Integer.MAX_VALUE;
      } else {
         maxWidth = PackedIntPair.maxWidth(constraints);
      }

      return LayoutHelpers.constraints(0, PackedIntPair.minWidth(constraints) != maxWidth ? ModifierHelpers.coerceIn(MathUtils.ceilToInt(width), PackedIntPair.minWidth(constraints), maxWidth) : maxWidth, 0, PackedIntPair.maxHeight(constraints));
   }

   // rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
