/*
 * Dispatches a one-argument call to one of nineteen branches chosen by label. Each branch casts
 * the argument and the function reference's receiver to the types it needs. Most branches update a
 * screen's state flow through a compare-and-set retry loop that copies the current state with the
 * argument. Others launch coroutine tasks, post an event, report an error, save a preference,
 * register a listener or build client settings. Three branches return a result of their own: label
 * 1 returns what the suspend action returns, label 11 returns new HTTP client settings, and label
 * 17 returns whether a key event was consumed.
 */
package unnamed;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import id.evnovik.mobile.shared.api.MotorcycleMaintenance;
import id.evnovik.mobile.shared.api.Notification;
import id.evnovik.mobile.shared.api.Reminder;
import id.evnovik.mobile.shared.api.UserMotorcycle;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class UiActionHandler extends FunctionReferenceBase implements SingleArgFunction {
    /**
     * Set at construction and never changed. It must match the receiver type the chosen branch
     * casts to, or invoke fails with ClassCastException.
     */
    public final byte label;

    public UiActionHandler(int i, Object obj, Class cls, String str, String str2, int i2, byte b) {
        super(i, obj, cls, str, str2, i2);
        this.label = b;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.label) {
            case 0:
                // Unboxing makes a null argument throw NullPointerException. Enabling only calls
                // onActivated. Disabling first launches a task for each tracked interaction, then
                // empties the tracking.
                boolean enabled = (Boolean) obj;
                InteractionNode interactionNode = (InteractionNode) this.receiver;
                PackedHashMap activeInteractions = interactionNode.activeInteractions;
                if (enabled) {
                    interactionNode.onActivated();
                } else {
                    if (interactionNode.interactionSource != null) {
                        Object[] objArr = activeInteractions.values;
                        long[] jArr = activeInteractions.metadata;
                        // The loop covers metadata words 0 through length, which is every word
                        // except the last. With fewer than two words, length is negative and
                        // nothing is scanned.
                        int length = jArr.length - 2;
                        // walk the occupied slots, eight control bytes per metadata word
                        if (length >= 0) {
                            int i = 0;
                            while (true) {
                                long j = jArr[i];
                                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                    // i2 is 8 for every word before the last visited one and 7 for
                                    // that one. With length 3, i=2 gives (~(-1))>>>31 = 0, so i2 =
                                    // 8, while i=3 gives (~0)>>>31 = 1, so i2 = 7.
                                    int i2 = 8 - ((~(i - length)) >>> 31);
                                    for (int i3 = 0; i3 < i2; i3++) {
                                        // A low byte under 128 marks a slot in use, whose value
                                        // sits at index i*8+i3. The word is then shifted right by
                                        // one byte to test the next slot.
                                        if ((j & 255) < 128) {
                                            InteractionRecord interaction = (InteractionRecord) objArr[(i << 3) + i3];
                                            // Each tracked interaction gets its own kind-0 task,
                                            // launched without waiting for it to finish.
                                            Launchers.launch(interactionNode.getCoroutineScope(), null, null, new InteractionTask(interactionNode, interaction, null, (byte) 0), 3);
                                        }
                                        j >>= 8;
                                    }
                                    // A count below 8 means the last visited word was just
                                    // scanned, which ends the walk.
                                    if (i2 != 8) {
                                        break;
                                    }
                                }
                                if (i != length) {
                                    i++;
                                } else {
                                    break;
                                }
                            }
                        }
                        InteractionRecord pendingInteraction = interactionNode.pendingInteraction;
                        if (pendingInteraction != null) {
                            // The pending interaction, if any, gets a kind-1 task instead.
                            Launchers.launch(interactionNode.getCoroutineScope(), null, null, new InteractionTask(interactionNode, pendingInteraction, null, (byte) 1), 3);
                        }
                    }
                    // Clearing happens even when interactionSource is null, so a disabled node
                    // keeps no interactions. The tasks above already hold their records.
                    activeInteractions.clear();
                    interactionNode.pendingInteraction = null;
                }
                return Unit.INSTANCE;
            case 1:
                ContinuationHandle continuation = (ContinuationHandle) obj;
                // Passes the continuation through and returns the action's result as is.
                return ((SuspendAction) this.receiver).execute(continuation);
            case 2:
                MotorcycleMaintenance motorcycleMaintenance = (MotorcycleMaintenance) obj;
                // getClass serves as a null check: a null argument throws NullPointerException
                // before the state is touched. Later branches use it the same way.
                motorcycleMaintenance.getClass();
                GarageViewModel garageViewModel = (GarageViewModel) this.receiver;
                garageViewModel.getClass();
                MutableStateFlow mutableState = garageViewModel.getState();
                // Retry loop: read the current state, build a copy carrying the argument, and
                // store it only if the flow still holds the value read. If another writer got in
                // between, compareAndSet fails and the copy is rebuilt from the newer state, so no
                // concurrent update is lost.
                while (true) {
                    Object value = mutableState.getValue();
                    mutableState.getClass();
                    if (mutableState.compareAndSet(value, GarageUiState.copy((GarageUiState) value, null, null, false, null, null, false, null, false, null, null, null, null, null, false, false, false, null, false, null, motorcycleMaintenance, null, 0, false, null, 32767999))) {
                        return Unit.INSTANCE;
                    }
                }
            case 3:
                MotorcycleMaintenance motorcycleMaintenance2 = (MotorcycleMaintenance) obj;
                motorcycleMaintenance2.getClass();
                GarageViewModel garageViewModel2 = (GarageViewModel) this.receiver;
                garageViewModel2.getClass();
                MutableStateFlow mutableState2 = garageViewModel2.getState();
                while (true) {
                    Object value2 = mutableState2.getValue();
                    mutableState2.getClass();
                    // Same loop as label 2, with the argument placed in a different position of
                    // the copy.
                    if (mutableState2.compareAndSet(value2, GarageUiState.copy((GarageUiState) value2, null, null, false, null, null, false, null, false, null, null, null, null, null, false, false, false, null, false, null, null, motorcycleMaintenance2, 0, false, null, 32243711))) {
                        return Unit.INSTANCE;
                    }
                }
            case 4:
                MotorcycleMaintenance motorcycleMaintenance3 = (MotorcycleMaintenance) obj;
                motorcycleMaintenance3.getClass();
                GarageViewModel garageViewModel3 = (GarageViewModel) this.receiver;
                garageViewModel3.getClass();
                // Items without an id are ignored. Nothing is launched while maintenanceInProgress
                // is set in the current state.
                Integer id = motorcycleMaintenance3.getId();
                if (id != null) {
                    int intValue = id.intValue();
                    if (!((GarageUiState) garageViewModel3.getState().getValue()).maintenanceInProgress) {
                        // The kind-0 task gets the maintenance id and runs in the scope that
                        // scopeOf gives for the view model.
                        Launchers.launch(ColorTools.scopeOf(garageViewModel3), null, null, new GarageTask(garageViewModel3, intValue, null, (byte) 0), 3);
                    }
                }
                return Unit.INSTANCE;
            case 5:
                UserMotorcycle userMotorcycle = (UserMotorcycle) obj;
                userMotorcycle.getClass();
                GarageViewModel garageViewModel4 = (GarageViewModel) this.receiver;
                garageViewModel4.getClass();
                MutableStateFlow mutableState3 = garageViewModel4.getState();
                while (true) {
                    Object value3 = mutableState3.getValue();
                    mutableState3.getClass();
                    // Same retry loop, this time copying the state with the user motorcycle.
                    if (mutableState3.compareAndSet(value3, GarageUiState.copy((GarageUiState) value3, null, null, false, null, null, false, null, false, null, userMotorcycle, null, null, null, false, false, false, null, false, null, null, null, 0, false, null, 33553663))) {
                        return Unit.INSTANCE;
                    }
                }
            case 6:
                UserMotorcycle userMotorcycle2 = (UserMotorcycle) obj;
                userMotorcycle2.getClass();
                GarageViewModel garageViewModel5 = (GarageViewModel) this.receiver;
                garageViewModel5.getClass();
                MutableStateFlow mutableState4 = garageViewModel5.getState();
                while (true) {
                    Object value4 = mutableState4.getValue();
                    mutableState4.getClass();
                    if (mutableState4.compareAndSet(value4, GarageUiState.copy((GarageUiState) value4, null, null, false, null, null, false, null, false, null, null, userMotorcycle2, null, null, false, false, false, null, false, null, null, null, 0, false, null, 33553151))) {
                        return Unit.INSTANCE;
                    }
                }
            case 7:
                UserMotorcycle userMotorcycle3 = (UserMotorcycle) obj;
                userMotorcycle3.getClass();
                GarageViewModel garageViewModel6 = (GarageViewModel) this.receiver;
                garageViewModel6.getClass();
                // Works like label 4 for motorcycles: it needs an id, checks motorcycleInProgress,
                // and launches a kind-1 task.
                Integer id2 = userMotorcycle3.getId();
                if (id2 != null) {
                    int intValue2 = id2.intValue();
                    if (!((GarageUiState) garageViewModel6.getState().getValue()).motorcycleInProgress) {
                        Launchers.launch(ColorTools.scopeOf(garageViewModel6), null, null, new GarageTask(garageViewModel6, intValue2, null, (byte) 1), 3);
                    }
                }
                return Unit.INSTANCE;
            case 8:
                Integer num = (Integer) obj;
                GarageViewModel garageViewModel7 = (GarageViewModel) this.receiver;
                // The id is posted unchanged, since no null check is made here.
                garageViewModel7.getSelectedIdEvents().post(num);
                return Unit.INSTANCE;
            case 9:
                Throwable th = (Throwable) obj;
                ErrorReporter errorReporter = (ErrorReporter) this.receiver;
                errorReporter.report(th);
                return Unit.INSTANCE;
            case 10:
                Notification notification = (Notification) obj;
                notification.getClass();
                NotificationsHolder notificationsHolder = (NotificationsHolder) this.receiver;
                notificationsHolder.getClass();
                String id3 = notification.getId();
                // Notifications without an id are ignored. Otherwise runAction gets a kind-0
                // notification task together with a second lambda.
                if (id3 != null) {
                    notificationsHolder.runAction(new NotificationTask(notificationsHolder, id3, null, (byte) 0), new ShareIntentLambda((byte) 9));
                }
                return Unit.INSTANCE;
            case 11:
                TimeoutConfig timeoutConfig = (TimeoutConfig) obj;
                // Settings are built in a fixed order: defaults from the shared client, then a
                // dispatcher override, then the engine's configure lambda, then the request's
                // timeouts. Each later step overrides the earlier ones.
                HttpEngineConfig engineConfig = ((HttpEngine) this.receiver).config;
                engineConfig.getClass();
                // The shared client's settings are read through its lazy holder and copied field
                // by field into a fresh builder.
                HttpClientSettings defaultSettings = (HttpClientSettings) HttpEngine.sharedClient.getValue();
                defaultSettings.getClass();
                HttpClientSettingsBuilder settingsBuilder = new HttpClientSettingsBuilder();
                settingsBuilder.dispatcher = defaultSettings.dispatcher;
                settingsBuilder.connectionPool = defaultSettings.connectionPool;
                CollectionUtils.addAll(settingsBuilder.interceptors, defaultSettings.interceptors);
                CollectionUtils.addAll(settingsBuilder.networkInterceptors, defaultSettings.networkInterceptors);
                settingsBuilder.eventListenerFactory = defaultSettings.eventListenerFactory;
                settingsBuilder.retryOnConnectionFailure = defaultSettings.retryOnConnectionFailure;
                settingsBuilder.authenticator = defaultSettings.authenticator;
                settingsBuilder.followRedirects = defaultSettings.followRedirects;
                settingsBuilder.followSslRedirects = defaultSettings.followSslRedirects;
                settingsBuilder.cookieJar = defaultSettings.cookieJar;
                settingsBuilder.dns = defaultSettings.dns;
                settingsBuilder.proxy = defaultSettings.proxy;
                settingsBuilder.proxySelector = defaultSettings.proxySelector;
                settingsBuilder.proxyAuthenticator = defaultSettings.proxyAuthenticator;
                settingsBuilder.socketFactory = defaultSettings.socketFactory;
                settingsBuilder.sslSocketFactory = defaultSettings.sslSocketFactory;
                settingsBuilder.trustManager = defaultSettings.trustManager;
                settingsBuilder.connectionSpecs = defaultSettings.connectionSpecs;
                settingsBuilder.protocols = defaultSettings.protocols;
                settingsBuilder.hostnameVerifier = defaultSettings.hostnameVerifier;
                settingsBuilder.certificatePinner = defaultSettings.certificatePinner;
                settingsBuilder.callTimeout = defaultSettings.callTimeout;
                settingsBuilder.connectTimeout = defaultSettings.connectTimeout;
                settingsBuilder.readTimeout = defaultSettings.readTimeout;
                settingsBuilder.writeTimeout = defaultSettings.writeTimeout;
                settingsBuilder.pingInterval = defaultSettings.pingInterval;
                settingsBuilder.compressionThreshold = (short) (int) (long) defaultSettings.compressionThreshold;
                settingsBuilder.routeDatabase = defaultSettings.routeDatabase;
                settingsBuilder.taskRunner = defaultSettings.taskRunner;
                // Replaces the dispatcher copied above, so the shared client's dispatcher never
                // reaches the result.
                settingsBuilder.dispatcher = new DispatchVariant((byte) 8);
                // configure sees the copied defaults and can change any of them. Timeouts given
                // below still override its connect, read and write values.
                engineConfig.configure.invoke(settingsBuilder);
                // A null config, or a null field inside it, leaves those timeouts as configure set
                // them.
                if (timeoutConfig != null) {
                    Number number = timeoutConfig.connectTimeoutMillis;
                    long zero = 0L;
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    if (number != null) {
                        long longValue = number.longValue();
                        PluginKey pluginKey = TimeoutPlugin.key;
                        // an infinite timeout is expressed as zero
                        long millis = longValue == Long.MAX_VALUE ? 0L : longValue;
                        timeUnit.getClass();
                        // For example, 5000 becomes a 5000 ms connect timeout, while
                        // Long.MAX_VALUE becomes 0.
                        settingsBuilder.connectTimeout = Durations.checkDuration(millis);
                    }
                    Number number2 = timeoutConfig.socketTimeoutMillis;
                    if (number2 != null) {
                        // The socket timeout sets both the read and the write timeout, with the
                        // same mapping of Long.MAX_VALUE to 0.
                        long longValue2 = number2.longValue();
                        PluginKey pluginKey2 = TimeoutPlugin.key;
                        long millis2 = longValue2 == Long.MAX_VALUE ? 0L : longValue2;
                        timeUnit.getClass();
                        settingsBuilder.readTimeout = Durations.checkDuration(millis2);
                        settingsBuilder.writeTimeout = Durations.checkDuration(longValue2 != Long.MAX_VALUE ? longValue2 : zero);
                    }
                }
                return new HttpClientSettings(settingsBuilder);
            case 12:
                Boolean bool = (Boolean) obj;
                SettingsRepository settingsRepository = (SettingsRepository) this.receiver;
                // The preference is saved with apply, which updates memory at once and writes to
                // disk in the background, before the observable flag changes. A null argument
                // throws at booleanValue before either write.
                settingsRepository.getPreferences().edit().putBoolean("plate_censorship", bool.booleanValue()).apply();
                settingsRepository.getPlateCensorshipState().setValue(bool);
                return Unit.INSTANCE;
            case 13:
                Reminder reminder = (Reminder) obj;
                reminder.getClass();
                RemindersViewModel remindersViewModel = (RemindersViewModel) this.receiver;
                remindersViewModel.getClass();
                MutableStateFlow mutableState5 = remindersViewModel.getState();
                while (true) {
                    Object value5 = mutableState5.getValue();
                    mutableState5.getClass();
                    // The reminder is wrapped in a new ReminderSelection before it is stored in
                    // the copy.
                    if (mutableState5.compareAndSet(value5, RemindersUiState.copy((RemindersUiState) value5, null, null, false, null, new ReminderSelection(reminder), null, false, null, 111))) {
                        return Unit.INSTANCE;
                    }
                }
            case 14:
                Reminder reminder2 = (Reminder) obj;
                reminder2.getClass();
                RemindersViewModel remindersViewModel2 = (RemindersViewModel) this.receiver;
                remindersViewModel2.getClass();
                // Reminders without an id leave the state untouched. The loop ends with break
                // rather than return but reaches the same Unit result.
                if (reminder2.getId() != null) {
                    MutableStateFlow mutableState6 = remindersViewModel2.getState();
                    while (true) {
                        Object value6 = mutableState6.getValue();
                        mutableState6.getClass();
                        if (mutableState6.compareAndSet(value6, RemindersUiState.copy((RemindersUiState) value6, null, null, false, null, null, reminder2, false, null, 223))) {
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
            case 15:
                // The offset arrives packed into one long and is passed on still packed.
                long packedValue = ((PackedOffset) obj).packed;
                TapGestureNode tapGestureNode = (TapGestureNode) this.receiver;
                tapGestureNode.getClass();
                // Without a handler for LocalGestureHandler.key the tap does nothing. Otherwise a
                // task is launched with the offset, the handler and a callback built from the same
                // offset.
                GestureHandler gestureHandler = (GestureHandler) SharedFunctions.currentValueOf(tapGestureNode, LocalGestureHandler.key);
                if (gestureHandler != null) {
                    OffsetCallback offsetCallback = new OffsetCallback(tapGestureNode, packedValue);
                    Launchers.launch(tapGestureNode.getCoroutineScope(), null, null, new OffsetLaunchTask(tapGestureNode, packedValue, gestureHandler, offsetCallback, null), 3);
                }
                return Unit.INSTANCE;
            case 16:
                // The listener is added to the host's list with no null or duplicate check here.
                SingleArgFunction listener = (SingleArgFunction) obj;
                ((ListenerHost) this.receiver).listeners.add(listener);
                return Unit.INSTANCE;
            case 17:
                // Returns true when a character was committed, or when a mapped command ran and
                // left consumed true.
                KeyEvent keyEvent = ((KeyEventWrapper) obj).nativeEvent;
                TextFieldKeyInput textFieldKeyInput = (TextFieldKeyInput) this.receiver;
                PreparedSelectionState preparedSelectionState = textFieldKeyInput.preparedSelectionState;
                boolean editable = textFieldKeyInput.editable;
                boolean z = true;
                CommitTextCommand commitTextCommand;
                // Only key-down events (action 0) carrying a non-control character are treated as
                // typed text. Every other event goes to the command mapping.
                if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    DeadKeyCombiner deadKeyCombiner = textFieldKeyInput.deadKeyCombiner;
                    deadKeyCombiner.getClass();
                    int unicodeChar = keyEvent.getUnicodeChar();
                    Integer codePoint;
                    // a set top bit marks a dead key that combines with the next character
                    if ((Integer.MIN_VALUE & unicodeChar) != 0) {
                        deadKeyCombiner.lastDeadKey = unicodeChar & Integer.MAX_VALUE;
                        codePoint = null;
                    } else {
                        // A pending dead key is used once and then cleared. getDeadChar combines
                        // it with this character: a dead acute accent followed by e gives é. A
                        // result of 0 means no combined form, so the plain character is committed
                        // and the accent is dropped.
                        Integer lastDeadKey = deadKeyCombiner.lastDeadKey;
                        if (lastDeadKey != null) {
                            deadKeyCombiner.lastDeadKey = null;
                            int deadChar = KeyCharacterMap.getDeadChar(lastDeadKey, unicodeChar);
                            Integer combined = deadChar;
                            if (deadChar == 0) {
                                combined = null;
                            }
                            codePoint = combined != null ? combined.intValue() : unicodeChar;
                        } else {
                            codePoint = unicodeChar;
                        }
                    }
                    // A dead key on its own yields no text, so the event falls through to the
                    // command check below.
                    if (codePoint != null) {
                        int codePointValue = codePoint;
                        String text = new StringBuilder().appendCodePoint(codePointValue).toString();
                        commitTextCommand = new CommitTextCommand(text, 1);
                    } else {
                        commitTextCommand = null;
                    }
                } else {
                    commitTextCommand = null;
                }
                if (commitTextCommand != null) {
                    // On a read-only field, typed text is reported as not consumed. After an edit,
                    // cachedX is reset.
                    if (editable) {
                        textFieldKeyInput.apply(Coroutines.listOf(commitTextCommand));
                        preparedSelectionState.cachedX = null;
                    } else {
                        z = false;
                    }
                } else if (AppUtils.toKeyActionCode(keyEvent) == 2) {
                    // Only action code 2 from toKeyActionCode reaches the mappings. Commands that
                    // edit text are refused on read-only fields, and the event stays unconsumed.
                    KeyCommand keyCommand = KeyMappings.DEFAULT.map(keyEvent);
                    if (keyCommand != null && (!keyCommand.editsText || editable)) {
                        // Starts as true. The command action may clear it to report the event as
                        // unused.
                        BooleanHolder consumed = new BooleanHolder();
                        consumed.value = true;
                        KeyCommandAction keyCommandAction = new KeyCommandAction(keyCommand, textFieldKeyInput, consumed, (byte) 23);
                        TextFieldState textFieldState;
                        // The command works on a PreparedSelection built from the current state,
                        // offset mapping, layout result and shared selection state.
                        PreparedSelection preparedSelection = new PreparedSelection(textFieldState = textFieldKeyInput.state, textFieldKeyInput.offsetMapping, textFieldKeyInput.layoutState.getLayoutResult(), preparedSelectionState);
                        keyCommandAction.invoke(preparedSelection);
                        boolean sameSelection = TextRanges.areEqual(preparedSelection.selection, textFieldState.selection);
                        AnnotatedText annotatedText = preparedSelection.annotatedText;
                        // onValueChange fires only if the selection or the text changed, so
                        // commands that change neither send no update.
                        if (!sameSelection || !Equality.areEqual(annotatedText, textFieldState.text)) {
                            textFieldKeyInput.onValueChange.invoke(TextFieldState.copy(textFieldState, annotatedText, preparedSelection.selection, 4));
                        }
                        // Set after every handled command, whether or not anything changed.
                        textFieldKeyInput.sessionTracker.forceNewSession = true;
                        z = consumed.value;
                    } else {
                        z = false;
                    }
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
            default:
                String str = (String) obj;
                // Covers every label above 17. A null string throws NullPointerException.
                str.getClass();
                TicketMessagePager ticketMessagePager = (TicketMessagePager) this.receiver;
                ticketMessagePager.getClass();
                MutableStateFlow mutableState7 = ticketMessagePager.getState();
                while (true) {
                    Object value7 = mutableState7.getValue();
                    mutableState7.getClass();
                    // Ticket list: the same retry loop, storing the string in the copied state.
                    if (mutableState7.compareAndSet(value7, TicketListUiState.copy((TicketListUiState) value7, null, null, null, false, false, false, null, str, null, false, null, 895))) {
                        return Unit.INSTANCE;
                    }
                }
        }
    }
}
