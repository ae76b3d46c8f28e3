/*
 * Bundles nine coroutine bodies into one suspend-lambda class, and caseId picks which one runs.
 * The bodies read a picked attachment or image from a content Uri, check snackbar or data-store
 * state, swap a job held in an atomic reference, run a blocking action under the parent job, edit
 * preferences, encrypt and save session tokens, or compare preference keys against a set. For each
 * run, create makes a new instance with the call's first argument bound into arg, and
 * invokeSuspend then runs the branch for caseId. Any Throwable raised in a branch leaves
 * unchanged, without being wrapped.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;

import id.evnovik.mobile.shared.api.ApiSessionTokens;
import id.evnovik.mobile.shared.api.TicketMessageAttachmentUpload;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;

import sun.misc.Unsafe;

import androidx.datastore.core.Data;
import androidx.datastore.core.State;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.text.Charsets;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * caseId selects the branch in create, invoke and invokeSuspend. Any value outside 0 to 7 falls to
 * the default branch, which create rebuilds with caseId 8.
 */
public final class AttachmentSuspendLambda extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    /**
     * Holds the per-run input. For cases 0, 4 and 7 it is the Context, ContextHolder or
     * ApiSessionTokens given at construction. For every other case it is the object passed to
     * create.
     */
    public Object arg;
    public final byte caseId;
    /**
     * Fixed value captured per branch: a Uri (cases 0 and 4), SnackbarHost, JobHolder, State,
     * InitialStateAction, Action, TokenStore, or a Set for the default branch.
     */
    public final Object data;

    /**
     * Used for branches whose input is known when the lambda is built. The other constructor
     * leaves arg null until create fills it.
     */
    public AttachmentSuspendLambda(Object arg, Object data, Continuation continuation, byte caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.arg = arg;
        this.data = data;
    }

    public AttachmentSuspendLambda(Object data, Continuation continuation, byte caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.data = data;
    }

    /**
     * Returns a fresh instance so that each run has its own arg. For cases 0, 4 and 7 obj is
     * ignored and the captured arg is reused. For the rest, obj becomes the new arg.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        byte caseId = this.caseId;
        Object data = this.data;
        switch (caseId) {
            case 0:
                return new AttachmentSuspendLambda((Context) this.arg, (Uri) data, continuation, (byte) 0);
            case 1:
                AttachmentSuspendLambda suspendLambda2 = new AttachmentSuspendLambda((SnackbarHost) data, continuation, (byte) 1);
                suspendLambda2.arg = obj;
                return suspendLambda2;
            case 2:
                AttachmentSuspendLambda suspendLambda3 = new AttachmentSuspendLambda((JobHolder) data, continuation, (byte) 2);
                suspendLambda3.arg = obj;
                return suspendLambda3;
            case 3:
                AttachmentSuspendLambda suspendLambda4 = new AttachmentSuspendLambda((State) data, continuation, (byte) 3);
                suspendLambda4.arg = obj;
                return suspendLambda4;
            case 4:
                return new AttachmentSuspendLambda((ContextHolder) this.arg, (Uri) data, continuation, (byte) 4);
            case 5:
                AttachmentSuspendLambda suspendLambda5 = new AttachmentSuspendLambda((InitialStateAction) data, continuation, (byte) 5);
                suspendLambda5.arg = obj;
                return suspendLambda5;
            case 6:
                AttachmentSuspendLambda suspendLambda6 = new AttachmentSuspendLambda((Action) data, continuation, (byte) 6);
                suspendLambda6.arg = obj;
                return suspendLambda6;
            case 7:
                return new AttachmentSuspendLambda((ApiSessionTokens) this.arg, (TokenStore) data, continuation, (byte) 7);
            default:
                AttachmentSuspendLambda suspendLambda7 = new AttachmentSuspendLambda((Set) data, continuation, (byte) 8);
                suspendLambda7.arg = obj;
                return suspendLambda7;
        }
    }

    /**
     * Function2 entry point. It builds an instance through create and runs it at once, with Unit
     * as the resumed value. Cases 6 and 7 drop whatever invokeSuspend returns and return Unit, so
     * a null from a failed token save is not seen by this caller.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte caseId = this.caseId;
        Unit unit = Unit.INSTANCE;
        switch (caseId) {
            case 0:
                return ((AttachmentSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 1:
                return ((AttachmentSuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(unit);
            case 2:
                return ((AttachmentSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 3:
                return ((AttachmentSuspendLambda) create((State) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 4:
                return ((AttachmentSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 5:
                return ((AttachmentSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 6:
                ((AttachmentSuspendLambda) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 7:
                ((AttachmentSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            default:
                return ((AttachmentSuspendLambda) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(unit);
        }
    }

    /**
     * Runs the branch for caseId. Checked exceptions from content-resolver I/O or from the cipher
     * escape through the outer catch and rethrowUnchecked, not through a throws clause.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineContext coroutineContext;
        Object launch;
        boolean z = false;
        try {
            byte caseId = this.caseId;
            Unit unit = Unit.INSTANCE;
            Object data = this.data;
            switch (caseId) {
                // Case 0 builds an attachment upload from a picked Uri in three steps: content
                // type, then display name, then the bytes, capped at 3 MiB. It returns null when
                // the type or the stream is unavailable.
                case 0:
                    ResultUtils.throwOnFailure(obj);
                    Context context = (Context) this.arg;
                    Uri uri2 = (Uri) data;
                    ContentResolver contentResolver = context.getContentResolver();
                    String type = contentResolver.getType(uri2);
                    // Without a MIME type nothing is queried or read.
                    if (type != null) {
                        // Only the display-name column is requested. An empty cursor leaves the
                        // name null.
                        Cursor query = contentResolver.query(uri2, new String[]{"_display_name"}, null, null, null);
                        String fileName = null;
                        if (query != null) {
                            String string;
                            try {
                                string = query.moveToFirst() ? query.getString(query.getColumnIndexOrThrow("_display_name")) : null;
                            } catch (Throwable th) {
                                UiUtils.closeSafely(query, th);
                                throw th;
                            }
                            query.close();
                            if (string != null) {
                                // A blank display name counts as missing, so the Uri path is tried
                                // next.
                                fileName = StringUtils.isBlank(string) ? null : string;
                            }
                        }
                        // Name fallback order is: display name, then the text after the last '/'
                        // of the last path segment, then the attachment_fallback_name string. A
                        // segment with no '/' is kept whole, and a blank result moves on to the
                        // string resource.
                        if (fileName == null) {
                            String lastPathSegment = uri2.getLastPathSegment();
                            if (lastPathSegment != null) {
                                String substringAfterLast = StringUtils.substringAfterLast('/', lastPathSegment, lastPathSegment);
                                fileName = StringUtils.isBlank(substringAfterLast) ? null : substringAfterLast;
                            }
                            fileName = fileName == null ? context.getString(R.string.attachment_fallback_name) : fileName;
                        }
                        InputStream openInputStream = contentResolver.openInputStream(uri2);
                        if (openInputStream != null) {
                            byte[] byteArray;
                            try {
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                try {
                                    // Reads in 8 KiB chunks and keeps a running total. The limit
                                    // trips as soon as the total passes 3145728 bytes (3 MiB),
                                    // before the oversized chunk is buffered. A file of exactly
                                    // 3145728 bytes is accepted.
                                    byte[] bArr = new byte[8192];
                                    int i = 0;
                                    while (true) {
                                        int read = openInputStream.read(bArr);
                                        if (read < 0) {
                                            break;
                                        }
                                        i += read;
                                        if (i > 3145728) {
                                            // This exception is not caught locally. Both streams
                                            // are passed to closeSafely, and the exception then
                                            // propagates out of invokeSuspend.
                                            throw new AttachmentTooLargeException();
                                        }
                                        byteArrayOutputStream.write(bArr, 0, read);
                                    }
                                    byteArray = byteArrayOutputStream.toByteArray();
                                } catch (Throwable th) {
                                    try {
                                        throw th;
                                    } catch (Throwable th2) {
                                        UiUtils.closeSafely(byteArrayOutputStream, th);
                                        throw th2;
                                    }
                                }
                                byteArrayOutputStream.close();
                            } catch (Throwable th3) {
                                UiUtils.closeSafely(openInputStream, th3);
                                throw th3;
                            }
                            openInputStream.close();
                            // Returns the upload with the buffered bytes, the resolved name and
                            // the MIME type.
                            if (byteArray != null) {
                                return new TicketMessageAttachmentUpload(byteArray, fileName, type);
                            }
                        }
                        // Reached when openInputStream returns null.
                        Logger.warn("Unable to read selected attachment");
                        return null;
                    } else {
                        Logger.warn("Unable to determine attachment content type");
                        return null;
                    }
                // Case 1 returns true when the bound argument is non-null or the SnackbarHost
                // reports a message, and false otherwise.
                case 1:
                    Object obj2 = this.arg;
                    ResultUtils.throwOnFailure(obj);
                    if (obj2 != null || ((SnackbarHost) data).hasMessage()) {
                        z = true;
                    }
                    return Boolean.valueOf(z);
                // Case 2 takes the current job out of jobRef, leaving it null. It launches an
                // ActionRunner that receives that previous job, then tries to publish the new job
                // into jobRef.
                case 2:
                    ResultUtils.throwOnFailure(obj);
                    CoroutineScope scope = (CoroutineScope) this.arg;
                    JobHolder jobHolder = (JobHolder) data;
                    AtomicReference atomicReference2 = jobHolder.jobRef;
                    Job job = (Job) atomicReference2.getAndSet(null);
                    AtomicReference atomicReference = jobHolder.jobRef;
                    launch = Utils.launch(scope, null, null, new ActionRunner(job, jobHolder, null, (byte) 1), 3);
                    // The compare-and-set only succeeds while jobRef is still null. If another
                    // caller stored a job first, the loop stops and the result is false. A failed
                    // CAS that still reads null is retried.
                    while (true) {
                        if (atomicReference.compareAndSet(null, launch)) {
                            z = true;
                            break;
                        } else if (atomicReference.get() != null) {
                            break;
                        }
                    }
                    return Boolean.valueOf(z);
                // Case 3 returns true only when the new state is a Data whose version is not newer
                // than the captured state's. For example, versions 4 against 4 give true, and 5
                // against 4 give false.
                case 3:
                    ResultUtils.throwOnFailure(obj);
                    State resultHolder = (State) this.arg;
                    if ((resultHolder instanceof Data) && resultHolder.getVersion() <= ((State) data).getVersion()) {
                        z = true;
                    }
                    return Boolean.valueOf(z);
                // Case 4 reads a picked image in full and tries a compressed copy. It returns null
                // when the MIME type or the stream is missing.
                case 4:
                    ResultUtils.throwOnFailure(obj);
                    ContentResolver contentResolver2 = ((ContextHolder) this.arg).appContext.getContentResolver();
                    contentResolver2.getClass();
                    Uri uri3 = (Uri) data;
                    uri3.getClass();
                    String type2 = contentResolver2.getType(uri3);
                    if (type2 == null) {
                        Logger.warn("Unable to determine the selected image type");
                        return null;
                    }
                    InputStream openInputStream2 = contentResolver2.openInputStream(uri3);
                    if (openInputStream2 != null) {
                        byte[] readAllBytes;
                        try {
                            readAllBytes = Utils.readAllBytes(openInputStream2);
                        } catch (Throwable th4) {
                            UiUtils.closeSafely(openInputStream2, th4);
                            throw th4;
                        }
                        openInputStream2.close();
                        byte[] bArr2 = null;
                        // A compression failure is swallowed and treated like having no compressed
                        // copy, so the original bytes are kept.
                        try {
                            bArr2 = ResultUtils.compress(readAllBytes);
                        } catch (Exception unused) {
                        }
                        // The compressed bytes, labelled image/jpeg, are kept only when strictly
                        // smaller than the original; otherwise the original type and bytes are
                        // used. The third value is always the original length. For example, a
                        // 500000-byte PNG compressed to 120000 bytes yields image/jpeg, 120000
                        // bytes and 500000.
                        return (bArr2 == null || bArr2.length >= readAllBytes.length) ? new ImageData(type2, readAllBytes, readAllBytes.length) : new ImageData("image/jpeg", bArr2, readAllBytes.length);
                    } else {
                        Logger.warn("Unable to read the selected image");
                        return null;
                    }
                // Case 5 runs the InitialStateAction on the current thread. During the call, a
                // BlockingWaiter is registered on the job of the scope's context, and the finally
                // block removes that registration again.
                case 5:
                    CoroutineScope coroutineScope = (CoroutineScope) this.arg;
                    ResultUtils.throwOnFailure(obj);
                    coroutineContext = coroutineScope.getCoroutineContext();
                    InitialStateAction action = (InitialStateAction) data;
                    try {
                        // lets the compiler accept the InterruptedException handler below
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        BlockingWaiter blockingWaiter = new BlockingWaiter();
                        blockingWaiter.completionHandle = UiUtils.invokeOnCompletion(UiUtils.getCurrentJob(coroutineContext), true, blockingWaiter);
                        while (true) {
                            Unsafe unsafe = UnsafeHolder.UNSAFE;
                            long stateOffset = BlockingWaiter.STATE_OFFSET;
                            // The waiter's state is read through Unsafe at STATE_OFFSET. State 0
                            // goes through a compare-and-swap that is retried on failure. States 2
                            // and 3 fall straight through to the action. Any other value goes to
                            // BlockingWaiter.reportState.
                            int intVolatile = unsafe.getIntVolatile(blockingWaiter, stateOffset);
                            if (intVolatile != 0) {
                                if (intVolatile != 2 && intVolatile != 3) {
                                    BlockingWaiter.reportState(intVolatile);
                                    throw null;
                                }
                            } else if (!unsafe.compareAndSwapInt(blockingWaiter, stateOffset, intVolatile, 0)) {
                                continue;
                            }
                            try {
                                return action.invoke();
                            } finally {
                                blockingWaiter.removeOnCompletion();
                            }
                        }
                    } catch (InterruptedException e) {
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e);
                    }
                // Case 6 applies the captured Action to the MutablePreferences passed in.
                case 6:
                    ResultUtils.throwOnFailure(obj);
                    MutablePreferences mapState = (MutablePreferences) this.arg;
                    ((Action) data).invoke(mapState);
                    return unit;
                // Case 7 encrypts the session tokens with AES/GCM and commits them to the
                // TokenStore preferences. It returns Unit on success, and null when the access
                // token is blank or the commit fails.
                case 7:
                    TokenStore tokenStore = (TokenStore) data;
                    ResultUtils.throwOnFailure(obj);
                    ApiSessionTokens tokens = (ApiSessionTokens) this.arg;
                    if (StringUtils.isBlank(tokens.getAccessToken())) {
                        Logger.error("Cannot save an empty session token");
                        return null;
                    }

                    // Mode 1 is Cipher.ENCRYPT_MODE. The IV is read from the cipher after init and
                    // is stored in front of the ciphertext, since it is needed to decrypt.
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    cipher.init(1, TokenStore.key());
                    String accessToken = tokens.getAccessToken();
                    String refreshToken = tokens.getRefreshToken();
                    // A missing refresh token becomes an empty string. The plaintext is therefore
                    // always the access token, a newline, then the refresh token; an access token
                    // "a" with no refresh token gives "a" plus a newline.
                    if (refreshToken == null) {
                        refreshToken = "";
                    }
                    String str = accessToken + "\n" + refreshToken;
                    byte[] iv = cipher.getIV();
                    iv.getClass();
                    byte[] bytes = str.getBytes(Charsets.UTF_8);
                    bytes.getClass();
                    byte[] doFinal = cipher.doFinal(bytes);
                    doFinal.getClass();
                    // Lays out the IV followed by the cipher output in one array. For a 12-byte IV
                    // and 40 bytes of output, the array holds 52 bytes, with the IV at indexes 0
                    // to 11.
                    byte[] copyOf = Arrays.copyOf(iv, iv.length + doFinal.length);
                    System.arraycopy(doFinal, 0, copyOf, iv.length, doFinal.length);
                    // Base64 flag 2 is Base64.NO_WRAP, so the stored string has no line breaks.
                    // commit() writes synchronously, and its boolean decides between Unit and
                    // null.
                    if (tokenStore.prefs.edit().putString("encrypted_token", Base64.encodeToString(copyOf, 2)).commit()) {
                        return unit;
                    }
                    Logger.warn("Unable to save the session token");
                    return null;
                // The default case returns true when the captured set is Sets.EMPTY, or when it
                // holds some name missing from the preference keys. With keys a and b, the set {a,
                // c} gives true and {a} gives false; any other empty set also gives false.
                default:
                    ResultUtils.throwOnFailure(obj);
                    Iterable keySet = (Iterable) ((MutablePreferences) this.arg).asMap().keySet();
                    ArrayList arrayList = new ArrayList(CollectionUtilsKt.collectionSizeOrDefault(keySet, 10));
                    // Collects the name of every stored key for the containment checks below.
                    for (Preferences.Key keyedItem : (Iterable<Preferences.Key>) keySet) {
                        arrayList.add(keyedItem.getName());
                    }
                    Set set2 = (Set) data;
                    if (set2 != Sets.EMPTY) {
                        if (!(set2 instanceof Collection) || !((Collection) set2).isEmpty()) {
                            Iterator it2 = set2.iterator();
                            do {
                                if (!it2.hasNext()) {
                                    return Boolean.valueOf(z);
                                }
                            } while (arrayList.contains((String) it2.next()));
                            z = true;
                        }
                    } else {
                        z = true;
                    }
                    return Boolean.valueOf(z);
            }
        } catch (Throwable th5) {
            throw rethrowUnchecked(th5);
        }
    }

    /**
     * Throws th as-is by casting it to the unchecked type parameter. The RuntimeException return
     * type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
