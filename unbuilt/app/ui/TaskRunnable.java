/*
 * Multiplexing Runnable: kind selects one of many small deferred actions, and target and payload
 * are cast to whatever that action needs. The two Object constructors differ in order. The
 * three-argument one stores (kind, target, payload), while the boolean one stores payload first
 * and target second and ignores the boolean. The View constructor builds the settle step that
 * SwipeDragCallback.onReleased posts. payload is not final because kind 13 replaces it with each
 * task it drains.
 */
package app.ui;

import app.widget.SheetAnimator;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.core.view.W_2;
import androidx.work.impl.J_2;
import androidx.work.impl.constraints.j;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.n_2;

import com.ixvotor.SdkType;
import com.google.android.exoplayer2.source.hls.x_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent$ConnectStatus;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.crashreport.crash.anr.TraceFileHelper;
import com.tencent.bugly.proguard.ai;
import com.tencent.bugly.proguard.al;
import com.tencent.bugly.proguard.aq;
import com.tencent.bugly.proguard.ay;
import com.tencent.bugly.proguard.b0_2;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.h_2;

import kotlinx.coroutines.V_2;
import kotlinx.coroutines.k;
import kotlinx.coroutines.o0_2;
import kotlinx.coroutines.z_2;

import app.coroutine.AppComponent;
import app.coroutine.DispatchSupport;

import app.util2.ComposableLifecycleHandler;
import app.util2.TaggedWrapper;
import app.util2.MessageStyle;
import app.util2.WxPayParams;
import app.util2.PickResult;
import app.util2.CancelledResult;
import app.util2.QueuedTask;
import app.util2.TaskRegistry;

import app.compat.RecreationCallbacks;
import app.compat.RecreationHelper;
import app.constraints.ConstraintScheduler;
import app.downloads.TaskList;
import app.font.TypefaceCallback;
import app.function.ValueConsumer;
import app.mapping.ArtiMapperKt;
import app.scheduling.DelayedWorkRunner;

import app.tracking.ItemCallback;
import app.tracking.ItemTracker;
import app.tracking.TrackedItem;

public final class TaskRunnable implements Runnable {

    public final int kind;
    public Object payload;
    public final Object target;
    private boolean dismiss;

    public TaskRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        // Each case casts target and payload to its own types, so a runnable built with the wrong
        // kind fails with a ClassCastException only when it runs.
        switch (this.kind) {
            case 0:
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
                SheetAnimator sheetAnimator = swipeDismissBehavior.a;
                // A null swipeBehavior.a ends the loop at once. Otherwise this same instance is
                // reposted for as long as advanceSettle returns true, and dismiss is checked only
                // after that.
                if (sheetAnimator != null && sheetAnimator.advanceSettle()) {
                    View view = (View) this.payload;
                    WeakHashMap weakHashMap = W_2.a;
                    view.postOnAnimation(this);
                    return;
                }
                if (this.dismiss && swipeDismissBehavior.getListener() != null) {
                    swipeDismissBehavior.getListener().onDismiss((View) this.payload);
                }
                return;
            case 1:
                ((androidx.work.t_2) androidx.work.t_2.c()).getClass();
                WorkSpec[] workSpecs = {(WorkSpec) this.payload};
                ((DelayedWorkRunner) this.target).scheduler.schedule(workSpecs);
                return;
            case 2:
                WorkSpec workSpec = null;
                ConstraintScheduler scheduler = (ConstraintScheduler) this.target;
                n_2 m = scheduler.workManager.m;
                String b = (String) this.payload;
                // The payload id is looked up under m.k, but the found spec is used after that
                // lock is released.
                synchronized (m.k) {
                    J_2 wrapper = m.c(b);
                    if (wrapper != null) {
                        workSpec = wrapper.a;
                    }
                }
                if (workSpec != null && workSpec.b()) {
                    // Both maps are updated under the scheduler's lock with the same workKeyOf
                    // key, so a tracked spec and its constraint job are added together.
                    synchronized (scheduler.lock) {
                        scheduler.trackedSpecs.put(ArtiMapperKt.workKeyOf(workSpec), workSpec);
                        o0_2 job = j.a(scheduler.constraintsTracker, workSpec, scheduler.executor.b, scheduler);
                        scheduler.constraintJobs.put(ArtiMapperKt.workKeyOf(workSpec), job);
                    }
                }
                return;
            case 3:
                try {
                    ((Runnable) this.target).run();
                } finally {
                    // This sits in finally, so payload's a() runs under its b monitor even when
                    // the target throws.
                    androidx.work.impl.utils.l_2 serialExecutor = (androidx.work.impl.utils.l_2) this.payload;
                    synchronized (serialExecutor.b) {
                        serialExecutor.a();
                    }
                }
                return;
            case 4:
                HttpURLConnection httpURLConnection = null;
                try {
                    // payload is appended as the request path, and the request is a GET with JSON
                    // headers, caching off and an SDK info header. The open connection and target
                    // go to b_2.a, any exception goes to b_2.m, and finally disconnects the
                    // connection whenever it was opened.
                    httpURLConnection = (HttpURLConnection) new URL("https://service-api.ixvotor.com/" + ((String) this.payload)).openConnection();
                    httpURLConnection.setRequestMethod("GET");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                    httpURLConnection.setRequestProperty("Accept", "application/json");
                    httpURLConnection.setRequestProperty("x-ixvotor-sdk-info", SdkType.NATIVE + "-1.8.2");
                    httpURLConnection.setUseCaches(false);
                    com.ixvotor.b_2.a(httpURLConnection, (com.ixvotor.c_2) this.target);
                } catch (Exception e) {
                    com.ixvotor.b_2.m(e);
                } finally {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
                return;
            case 5:
                runAndRelease();
                return;
            case 6:
                registerStatusReceiver();
                return;
            case 7:
                ay anrHandler = ((b0_2) this.target).b;
                String str = (String) this.payload;
                // This reads the first dump of the trace file named by payload. A dumpTime of -1
                // means no time could be read, so the current clock is used instead. a(dumpTime,
                // str) runs only when a(dumpTime) returns false.
                if (anrHandler.a(true)) {
                    try {
                        al.c("read trace first dump for create time!");
                        TraceFileHelper.a_2 first = TraceFileHelper.readFirstDumpInfo(str, false);
                        long dumpTime = -1;
                        if (first != null) {
                            dumpTime = first.c;
                        }
                        if (dumpTime == -1) {
                            al.d("trace dump fail could not get time!");
                            dumpTime = System.currentTimeMillis();
                        }
                        if (!anrHandler.a(dumpTime)) {
                            anrHandler.a(dumpTime, str);
                            return;
                        }
                        return;
                    } catch (Throwable th) {
                        // Any Throwable is caught. Its stack is printed only when al.a returns
                        // false, and its class name is logged either way.
                        if (!al.a(th)) {
                            th.printStackTrace();
                        }
                        al.e("handle anr error %s", th.getClass().toString());
                        return;
                    }
                }
                return;
            case 8:
                com.tencent.bugly.proguard.s_2.b((Context) this.payload, (BuglyStrategy) this.target);
                return;
            case 9:
                ((k) this.target).F((V_2) this.payload);
                return;
            case 10:
                ((RecreationCallbacks) this.payload).currentActivity = this.target;
                return;
            case 11:
                ((Application) this.payload).unregisterActivityLifecycleCallbacks((RecreationCallbacks) this.target);
                return;
            case 12:
                Object argument = this.target;
                Object receiver = this.payload;
                try {
                    // The overload that also takes a reason string is used whenever
                    // stopWithReasonMethod is set; otherwise the shorter stopMethod is used.
                    if (RecreationHelper.stopWithReasonMethod != null) {
                        RecreationHelper.stopWithReasonMethod.invoke(receiver, argument, Boolean.FALSE, "AppCompat recreation");
                        return;
                    } else {
                        RecreationHelper.stopMethod.invoke(receiver, argument, Boolean.FALSE);
                        return;
                    }
                } catch (RuntimeException e3) {
                    // Only an exception whose class is exactly RuntimeException and whose message
                    // starts with "Unable to stop" is rethrown. Subclasses such as
                    // IllegalStateException with that message return without logging.
                    if (e3.getClass() == RuntimeException.class && e3.getMessage() != null && e3.getMessage().startsWith("Unable to stop")) {
                        throw e3;
                    }
                    return;
                } catch (Throwable th2) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th2);
                    return;
                }
            case 13:
                drainQueue();
                return;
            case 14:
                Throwable failure = (Throwable) this.target;
                // Resumes the continuation obtained from payload with the result that kotlin.b_2.a
                // builds from the target throwable.
                kotlin.coroutines.intrinsics.a_2.g((na.b_2) this.payload).resumeWith(kotlin.b_2.a(failure));
                return;
            case 15:
                handleServiceStatus();
                return;
            case 16:
                ItemTracker tracker = (ItemTracker) this.target;
                ItemCallback callback = (ItemCallback) tracker.owner.callback;
                TrackedItem item = (TrackedItem) this.payload;
                // The callback runs before the item's id is removed from items, so during the
                // callback the item is still tracked.
                callback.onItemRemoved(item);
                tracker.items.remove(Integer.valueOf(item.id));
                return;
            case 17:
                TaggedWrapper holder = (TaggedWrapper) this.payload;
                Typeface typeface = (Typeface) this.target;
                TypefaceCallback typefaceCallback = (TypefaceCallback) holder.value;
                // Does nothing when the wrapper no longer holds a callback.
                if (typefaceCallback != null) {
                    typefaceCallback.onTypefaceReady(typeface);
                    return;
                }
                return;
            default:
                ((ValueConsumer) this.payload).accept((Object) this.target);
                return;
        }
    }

    /**
     * Always kind 0. payload is the view reposted on each animation frame; once it settles, a
     * dismissed view (z) is reported to the behavior's listener.
     */
    public TaskRunnable(SwipeDismissBehavior swipeDismissBehavior, View view, boolean z) {
        this.kind = 0;
        this.target = swipeDismissBehavior;
        this.payload = view;
        this.dismiss = z;
    }

    /**
     * Runs payload, then calls ai.b on target while holding the monitor that ai.a returns for it.
     */
    private void runAndRelease() {
        ((Runnable) this.payload).run();
        synchronized (ai.a((ai) this.target)) {
            ai.b((ai) this.target);
        }
    }

    public TaskRunnable(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.payload = obj;
        this.target = obj2;
    }

    private void registerStatusReceiver() {
        try {
            al.a(aq.b().getClass(), "Register broadcast receiver of Bugly.");
            // Registration happens while holding payload's monitor. Any Throwable is printed and
            // otherwise ignored.
            synchronized (((aq) this.payload)) {
                aq.b((aq) this.target).registerReceiver(aq.b(), aq.a((aq) this.target), "com.tencent.bugly.BuglyBroadcastReceiver.permission", null);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    // Runs queued tasks; after 16 of them the thread is handed back when a dispatch is needed.
    private void drainQueue() {
        try {
            int i = 0;
            while (true) {
                try {
                    ((Runnable) this.payload).run();
                } catch (Throwable th) {
                    // A failing task is reported through z_2.s, and the loop moves on to the next
                    // task.
                    z_2.s(th, EmptyCoroutineContext.a);
                }
                Runnable next = ((AppComponent) this.target).pollTask();
                if (next == null) {
                    return;
                }
                this.payload = next;
                i++;
                // i is never reset, so once 16 tasks have run, needsDispatch is checked after
                // every further task. When it is true, this same runnable, now holding the next
                // task as payload, is dispatched and the current thread returns.
                if (i >= 16) {
                    AppComponent component = (AppComponent) this.target;
                    if (DispatchSupport.needsDispatch(component.dispatcher, component)) {
                        DispatchSupport.dispatch(component.dispatcher, component, this);
                        return;
                    }
                }
            }
        } catch (Throwable th2) {
            // Anything that escapes the loop, for example from pollTask or dispatch, decrements
            // runningWorkers under workerLock before it is rethrown.
            AppComponent component = (AppComponent) this.target;
            synchronized (component.workerLock) {
                AppComponent.runningWorkers.decrementAndGet(component);
            }
            throw th2;
        }
    }

    /**
     * Reacts to the connection status held in payload's value, for every listener registered for
     * event.service.connect.changed in target's listenersByEvent. On connected, pending tasks are
     * reattached. On lost, active tasks move back to pending and a rebind is tried. Any other
     * status is only logged.
     */
    private void handleServiceStatus() {
        DownloadServiceConnectChangedEvent$ConnectStatus connectStatus;
        x_2 e2;
        TaskList taskList;
        WxPayParams eventHub = (WxPayParams) this.target;
        TaggedWrapper statusHolder = (TaggedWrapper) this.payload;
        LinkedList linkedList = (LinkedList) ((HashMap) eventHub.listenersByEvent).get("event.service.connect.changed");
        if (linkedList == null) {
            // A miss is checked again while holding the interned key's monitor, and the method
            // returns if there is still no list.
            synchronized ("event.service.connect.changed".intern()) {
                linkedList = (LinkedList) ((HashMap) eventHub.listenersByEvent).get("event.service.connect.changed");
                if (linkedList == null) {
                    return;
                }
            }
        }
        // Iterating an array copy means listeners added or removed meanwhile do not disturb the
        // loop; null slots are skipped.
        for (Object obj : linkedList.toArray()) {
            if (obj != null) {
                CancelledResult listener = (CancelledResult) obj;
                // The status is read again from payload's value for each listener.
                connectStatus = (DownloadServiceConnectChangedEvent$ConnectStatus) statusHolder.value;
                if (connectStatus == DownloadServiceConnectChangedEvent$ConnectStatus.connected) {
                    e2 = MessageStyle.instance.getHandlerRegistry();
                    synchronized (listener.pendingTasks) {
                        // The pending list is copied and emptied together under its own lock
                        // before any task is processed.
                        List arrayList = (List) listener.pendingTasks.clone();
                        listener.pendingTasks.clear();
                        ArrayList arrayList2 = new ArrayList(e2.a.size());
                        for (QueuedTask task : (List<QueuedTask>) arrayList) {
                            int i2 = task.id;
                            // A task is reattached only if the handler registry has an entry under
                            // its id; otherwise it is dropped.
                            if (e2.a.get(i2) != null) {
                                task.reattached = true;
                                task.prepare();
                                TaskRegistry.activeTasks.register(task);
                                // Each id is collected once, so a handler serving several tasks
                                // gets message 3 only once. Example: tasks with ids 5, 5 and 7
                                // send two messages.
                                if (!arrayList2.contains(Integer.valueOf(i2))) {
                                    arrayList2.add(i2);
                                }
                            } else {
                                task.drop();
                            }
                        }
                        Iterator<Integer> ids = arrayList2.iterator();
                        while (ids.hasNext()) {
                            ((Handler) e2.a.get(ids.next())).sendEmptyMessage(3);
                        }
                    }
                } else if (connectStatus == DownloadServiceConnectChangedEvent$ConnectStatus.lost) {
                    e2 = MessageStyle.instance.getHandlerRegistry();
                    taskList = TaskRegistry.activeTasks;
                    // On a lost connection, nothing happens when no task is active.
                    if (taskList.tasks.size() > 0) {
                        synchronized (listener.pendingTasks) {
                            ArrayList arrayList3 = listener.pendingTasks;
                            synchronized (taskList.tasks) {
                                for (QueuedTask activeTask : (ArrayList<QueuedTask>) taskList.tasks) {
                                    // Active tasks join the pending list without duplicates, and
                                    // the active list is then cleared while both locks are held.
                                    if (!arrayList3.contains(activeTask)) {
                                        arrayList3.add(activeTask);
                                    }
                                }
                                taskList.tasks.clear();
                            }
                            for (QueuedTask pendingTask : (ArrayList<QueuedTask>) listener.pendingTasks) {
                                // Each pending task's count is reset to 0. running is cleared for
                                // any task not in the active list, which was just emptied above.
                                pendingTask.state.count = 0;
                                ArrayList arrayList4 = TaskRegistry.activeTasks.tasks;
                                if (arrayList4.isEmpty() || !arrayList4.contains(pendingTask)) {
                                    pendingTask.running = false;
                                }
                            }
                            SparseArray sparseArray = e2.a;
                            // Message 2 goes to every registered handler, not only to those of
                            // pending tasks.
                            for (int i3 = 0; i3 < sparseArray.size(); i3++) {
                                ((Handler) sparseArray.get(sparseArray.keyAt(i3))).sendEmptyMessage(2);
                            }
                        }
                        try {
                            TaggedWrapper serviceHolder = ComposableLifecycleHandler.serviceHolder;
                            // Rebinding is tried only when the service is not connected. An
                            // IllegalStateException from it is logged, and downloads are left to
                            // be restarted manually.
                            if (!((PickResult) serviceHolder.value).isConnected()) {
                                serviceHolder.bindService(kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.b_2.b);
                            }
                        } catch (IllegalStateException unused) {
                            h_2.l(listener, "restart service failed, you may need to restart downloading manually when the app comes back to foreground");
                        }
                    }
                } else {
                    taskList = TaskRegistry.activeTasks;
                    // For any other status, active tasks are left as they are, and a non-empty
                    // list is only logged with its size.
                    if (taskList.tasks.size() > 0) {
                        h_2.l(listener, "file download service has be unbound but the size of active tasks are not empty %d ", Integer.valueOf(taskList.tasks.size()));
                    }
                }
            }
        }
    }
}
