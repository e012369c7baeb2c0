/*
 * Runnable that performs one of three jobs chosen by a kind code set at construction, casting the
 * shared source object to the type that job needs. Kind 0 recreates an Activity, using reflected
 * relaunch hooks held in ActivityRecreator below API 28. Kind 1 loads emoji font metadata for a
 * FontRequestMetadataLoader and reports success or failure through its callback. Any other kind
 * removes a Room multi-instance client's observer and lowers the per-table observer counts. A
 * source of the wrong type for the kind fails with ClassCastException when run.
 */
package app.startup;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.os.TraceCompat;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.MetadataListReader;
import androidx.emoji2.text.MetadataRepo;
import androidx.room.InvalidationTracker;
import androidx.room.MultiInstanceInvalidationClient;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class StartupTask implements Runnable {

    /**
     * The object the task acts on. Its required type depends on kind: an Activity, a
     * FontRequestMetadataLoader or a MultiInstanceInvalidationClient.
     */
    public final Object source;

    public final int kind;

    public StartupTask(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    /**
     * Removes the client's observer from the tracker's observer map. If the observer was
     * registered, it decrements the observer count of each table it watched. When any count drops
     * from 1 to 0, the table tracker is flagged for sync and a single version refresh follows the
     * loop. Example: a wrapper watching tables 2 and 5 with counts 1 and 3 leaves counts 0 and 2,
     * sets needsSync, and triggers one refreshVersionsAsync.
     */
    private final void decrementTableCounts() {
        MultiInstanceInvalidationClient client = (MultiInstanceInvalidationClient) source;

        Intrinsics.checkNotNullParameter(client, "this$0");
        InvalidationTracker tracker = client.invalidationTracker;
        InvalidationTracker.Observer observer = client.observer;
        // A null observer means the property was never set. The Kotlin helper always throws in
        // that case, so the following throw null is never reached.
        if (observer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("observer");
            throw null;
        }
        tracker.getClass();
        InvalidationTracker.ObserverWrapper wrapper;
        // The observer map is locked only for the removal itself. The count updates below take a
        // separate lock on the table tracker.
        synchronized (tracker.observerMap) {
            wrapper = tracker.observerMap.remove(observer);
        }
        // A null wrapper means the observer was already removed or never added. Counts are then
        // left unchanged, so a repeated call cannot decrement the same tables twice.
        if (wrapper != null) {
            InvalidationTracker.ObservedTableTracker tableTracker = tracker.observedTableTracker;
            int[] tableIds = wrapper.tableIds;
            int[] copiedResolvedTableIds = Arrays.copyOf(tableIds, tableIds.length);
            tableTracker.getClass();
            Intrinsics.checkNotNullParameter(copiedResolvedTableIds, "tableIds");
            boolean needsRefresh = false;
            synchronized (tableTracker) {
                for (int resolvedTableId : copiedResolvedTableIds) {
                    long[] counts = tableTracker.tableObserversCount;
                    long count = counts[resolvedTableId];
                    counts[resolvedTableId] = count - 1;
                    // the last observer of this table is gone
                    if (count == 1) {
                        tableTracker.needsSync = true;
                        needsRefresh = true;
                    }
                }
            }
            // The refresh runs outside the table-tracker lock, and at most once however many
            // tables reached zero.
            if (needsRefresh) {
                tracker.refreshVersionsAsync();
            }
        }
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0: {
                Activity activity = (Activity) source;
                // Nothing at all is done for an activity that is already finishing.
                if (!activity.isFinishing()) {
                    Class<?> cls = ActivityRecreator.activityThreadClass;
                    boolean recreated = false;
                    // From API 28 the platform recreate() is used directly and the reflection path
                    // is skipped.
                    if (Build.VERSION.SDK_INT >= 28) {
                        activity.recreate();
                        recreated = true;
                    } else if (!((ActivityRecreator.needsRelaunchCall() && ActivityRecreator.requestRelaunchActivityMethod == null)
                            || (ActivityRecreator.performStopActivity2ParamsMethod == null
                            && ActivityRecreator.performStopActivity3ParamsMethod == null))) {
                        try {
                            // The token and the main thread object are read by reflection. If
                            // either is null, recreated stays false and a plain recreate()
                            // follows.
                            Object token = ActivityRecreator.tokenField.get(activity);
                            if (token != null) {
                                Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                                if (activityThread != null) {
                                    Application application = activity.getApplication();
                                    // The callbacks are registered before the relaunch. A posted
                                    // ActivityAttach then stores the token in their
                                    // currentlyRecreatingActivity field on the main handler's
                                    // thread.
                                    ActivityRecreator.LifecycleCheckCallbacks callbacks =
                                            new ActivityRecreator.LifecycleCheckCallbacks(activity);
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    Handler handler = ActivityRecreator.mainHandler;
                                    handler.post(new ActivityAttach(callbacks, token));
                                    try {
                                        if (ActivityRecreator.needsRelaunchCall()) {
                                            // On platforms that need it, requestRelaunchActivity
                                            // is invoked on the main thread object with the token
                                            // and fixed arguments. Otherwise recreate() does the
                                            // relaunch.
                                            ActivityRecreator.requestRelaunchActivityMethod.invoke(activityThread, token, null, null, 0,
                                                    Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        } else {
                                            activity.recreate();
                                        }
                                    } catch (Throwable th) {
                                        // On failure the callbacks are still unregistered through
                                        // a posted task before the error is rethrown to the outer
                                        // catch.
                                        ActivityRecreator.mainHandler.post(new CallbackUnregister(application, callbacks));
                                        throw th;
                                    }
                                    // Unregistering is posted rather than done inline, so on the
                                    // same handler's queue it runs after the ActivityAttach posted
                                    // earlier.
                                    handler.post(new CallbackUnregister(application, callbacks));
                                    recreated = true;
                                }
                            }
                        } catch (Throwable th2) {
                            // falls back to a plain recreate below
                        }
                    }
                    // Reached when the API is below 28 and the reflected methods are missing, when
                    // a token or thread is null, or when any reflective step threw.
                    if (!recreated) {
                        activity.recreate();
                    }
                }
                return;
            }

            case 1: {

                FontRequestEmojiCompatConfig.FontRequestMetadataLoader loader =
                        (FontRequestEmojiCompatConfig.FontRequestMetadataLoader) this.source;
                // A null callback at the start ends the task before any font is fetched.
                synchronized (loader.mLock) {
                    if (loader.mCallback == null) {
                        return;
                    }
                }
                try {
                    FontsContractCompat.FontInfo fontInfo = loader.retrieveFontInfo();

                    // Any non-zero fetch result becomes a RuntimeException carrying the code. For
                    // example, result 1 gives "fetchFonts result is not OK. (1)". The outer catch
                    // reports it through onFailed.
                    if (fontInfo.mResultCode != 0) {
                        int resultCode = fontInfo.mResultCode;
                        if (resultCode == 2) {

                            synchronized (loader.mLock) {

                            }
                        }
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    MetadataRepo metadataRepo;
                    try {
                        // Two nested trace sections are opened, and each is closed in its own
                        // finally. Tracing stays balanced even when typeface creation or metadata
                        // parsing throws.
                        TraceCompat.Api18Impl.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FontRequestEmojiCompatConfig.FontProviderHelper helper = loader.mFontProviderHelper;
                        Context context = loader.mContext;
                        helper.getClass();
                        Typeface typeface = TypefaceCompat.sTypefaceCompatImpl.createFromFontInfo(context, null,
                                new FontsContractCompat.FontInfo[]{fontInfo}, 0);
                        // The font file is memory-mapped from the fetched URI. The metadata list
                        // is read from this buffer, while the Typeface is built separately from
                        // the font info.
                        ByteBuffer buffer = TypefaceCompatUtil.mmap(loader.mContext, null, fontInfo.mUri);
                        // A failed map or a failed typeface both abort the load and go to
                        // onFailed.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            TraceCompat.Api18Impl.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new MetadataRepo(typeface, MetadataListReader.read(buffer));
                        } finally {
                            TraceCompat.Api18Impl.endSection();
                        }
                    } finally {
                        TraceCompat.Api18Impl.endSection();
                    }

                    // The callback is read again under the lock instead of reusing the earlier
                    // check. A null value at this point drops the loaded repo without notifying
                    // anyone.
                    synchronized (loader.mLock) {
                        EmojiCompat.MetadataRepoLoaderCallback callback = loader.mCallback;
                        if (callback != null) {
                            callback.onLoaded(metadataRepo);
                        }
                    }
                    // cleanUp runs on both the success path and the failure path, each time after
                    // the callback has been told.
                    loader.cleanUp();
                } catch (Throwable th) {

                    // An exception from onLoaded or from the success-path cleanUp also lands here.
                    // In that case the callback can receive onFailed after onLoaded, and cleanUp
                    // runs a second time.
                    synchronized (loader.mLock) {
                        EmojiCompat.MetadataRepoLoaderCallback failureCallback = loader.mCallback;
                        if (failureCallback != null) {
                            failureCallback.onFailed(th);
                        }
                    }
                    loader.cleanUp();
                }
                return;
            }

            default:
                // Any kind other than 0 or 1 runs the observer removal.
                decrementTableCounts();

        }
    }
}
