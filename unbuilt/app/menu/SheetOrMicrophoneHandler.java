/*
 * Packs three unrelated roles into one object whose shared fields change meaning with the mode: a
 * once-only frame post for sheet behaviors, a single-slot decoder that turns parcelled bundles
 * into timed content, and a microphone front end that forwards encoded chunks to a sink. In
 * decoder mode, state goes 0 to 1 in dequeueInputBuffer and 1 to 2 in queueInputBuffer. It returns
 * to 0 when an output is produced or on flush, and release makes the dequeue, queue and flush
 * checks fail. In microphone mode, nothing is torn down unless startMicrophone has set the reader
 * running.
 */
package app.menu;

import app.dispatch.LoadSelectGoodbyeSceneUseCase;

import app.runnables.TaskRunnable;

import app.holder.TaggedRoleHolder;

import android.media.AudioRecord;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.NoiseSuppressor;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Parcel;
import android.util.Log;
import android.view.View;

import androidx.core.view.W_2;

import app.tasks.TaskRunner;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.common.collect.ImmutableList;

import app.frames.EncodedChunk;

import app.microphone.AudioSink;
import app.microphone.MicrophoneReader;

import app.decoder.BundleConverter;
import app.decoder.Decoder;
import app.decoder.DecoderInputBuffer;
import app.decoder.OutputBuffer;

import app.util.Preconditions;

import java.lang.ref.Reference;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Mode 0 and 2 post settling runnables for bottom and side sheets, mode 3 decodes
 * parcelled bundles, any other mode drives the microphone.
 */
public final class SheetOrMicrophoneHandler implements AudioSink, Decoder {

    /**
     * Holds the reused runnable in the sheet modes and the only input buffer in decoder mode. In
     * microphone mode it holds the current audio sink, where null means chunks are dropped.
     */
    public Object callback;
    public final int mode;

    // In the sheet modes this marks the settling runnable as posted.
    public boolean released;
    /**
     * Sheet modes: the latest requested sheet state; decoder mode: 0 free, 1 handed out, 2 queued;
     * microphone mode: the value handed to create.
     */
    public int state;
    /**
     * The sheet behavior, the deque of free output buffers, or the MicrophoneReader, chosen once
     * at construction.
     */
    public final Object target;


    public SheetOrMicrophoneHandler(BottomSheetBehavior bottomSheetBehavior) {
        this.mode = 0;
        this.target = bottomSheetBehavior;
        // Built once, so every post in postSettle sends this same runnable object.
        this.callback = new TaskRunnable(2, this);
    }

    /**
     * Reads callback on each call, so once stopMicrophone nulls it, incoming chunks are silently
     * dropped; in sheet or decoder modes the cast throws ClassCastException.
     */
    @Override
    public final void write(EncodedChunk encodedChunk) {
        AudioSink audioSink = (AudioSink) this.callback;
        if (audioSink != null) audioSink.write(encodedChunk);
    }


    /**
     * Does nothing while the behavior's view reference is null or cleared. Otherwise it stores
     * newState and posts the runnable on the view's next animation frame, but only when released
     * is false. Repeated calls before released is cleared just overwrite state.
     */
    public final void postSettle(int newState) {
        switch (this.mode) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                Reference reference = bottomSheetBehavior.U;
                if (reference != null && reference.get() != null) {
                    this.state = newState;
                    if (!this.released) {
                        View view = (View) bottomSheetBehavior.U.get();
                        Object obj = this.callback;
                        WeakHashMap weakHashMap = W_2.a;
                        view.postOnAnimation((TaskRunnable) obj);
                        this.released = true;
                        break;
                    }
                }
                break;
            // Every mode other than 0 is handled as a side sheet, which only matches objects from
            // the side-sheet constructor, whose callback is a TaskRunner.
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                Reference reference2 = sideSheetBehavior.p;
                if (reference2 != null && reference2.get() != null) {
                    this.state = newState;
                    if (!this.released) {
                        View view2 = (View) sideSheetBehavior.p.get();
                        Object obj2 = this.callback;
                        WeakHashMap weakHashMap2 = W_2.a;
                        view2.postOnAnimation((TaskRunner) obj2);
                        this.released = true;
                        break;
                    }
                }
                break;
        }
    }

    public SheetOrMicrophoneHandler(SideSheetBehavior sideSheetBehavior) {
        this.mode = 2;
        this.target = sideSheetBehavior;
        this.callback = new TaskRunner(7, this);
    }

    /**
     * Mode 3 builds the decoder; every other value, including 0 and 2, builds a microphone reader
     * with state still 0.
     */
    public SheetOrMicrophoneHandler(int i) {

        this.mode = i;
        switch (i) {
            case 3:
                this.callback = new DecoderInputBuffer(1);
                this.target = new ArrayDeque();
                // With two output buffers, at most two decoded results can be held outside the
                // deque before dequeueOutputBuffer starts returning null.
                for (int index = 0; index < 2; index++) {
                    ((ArrayDeque) this.target).addFirst(new OutputBuffer(this, 0));
                }
                this.state = 0;
                return;
            default:
                this.target = new MicrophoneReader(this);
                return;
        }
    }

    @Override
    public final void setOutputStartTimeUs(long timeUs) {
    }

    /**
     * Produces output only when the single input is queued and a free output buffer remains;
     * otherwise it returns null and leaves state untouched.
     */
    @Override
    public final Object dequeueOutputBuffer() {
        ArrayDeque arrayDeque = (ArrayDeque) this.target;
        DecoderInputBuffer decoderInputBuffer = (DecoderInputBuffer) this.callback;
        Preconditions.checkState(!this.released);
        if (this.state == 2 && !arrayDeque.isEmpty()) {
            OutputBuffer outputBuffer = (OutputBuffer) arrayDeque.removeFirst();
            // An input carrying flag 4 yields an output with just that flag and no decoded
            // content.
            if (decoderInputBuffer.hasFlag(4)) {
                outputBuffer.setFlags(4);
            } else {
                long j = decoderInputBuffer.timeUs;
                ByteBuffer byteBuffer = decoderInputBuffer.data;
                byteBuffer.getClass();
                // The input data is a marshalled Parcel holding a Bundle.
                byte[] byteArray = byteBuffer.array();
                Parcel obtain = Parcel.obtain();
                obtain.unmarshall(byteArray, 0, byteArray.length);
                // unmarshall leaves the data position at the end, so it is rewound before the
                // bundle is read.
                obtain.setDataPosition(0);
                Bundle readBundle = obtain.readBundle(Bundle.class.getClassLoader());
                obtain.recycle();
                // A bundle with no list under key c gives null here, and the next line throws, so
                // malformed input fails rather than yielding empty content.
                ArrayList parcelableArrayList = readBundle.getParcelableArrayList("c");
                parcelableArrayList.getClass();
                // Each parcelled entry is mapped through BundleConverter, and the list is wrapped
                // with the input timestamp j.
                ImmutableList transform = Preconditions.transform(BundleConverter.INSTANCE, parcelableArrayList);
                LoadSelectGoodbyeSceneUseCase loadSelectGoodbyeSceneUseCase = new LoadSelectGoodbyeSceneUseCase(j, transform, 7);
                outputBuffer.setContent(decoderInputBuffer.timeUs, loadSelectGoodbyeSceneUseCase, 0L);
            }
            // Clearing the buffer and returning to state 0 lets dequeueInputBuffer hand out the
            // same buffer again.
            decoderInputBuffer.clear();
            this.state = 0;
            return outputBuffer;
        }
        return null;
    }

    @Override
    public final Object dequeueInputBuffer() {
        Preconditions.checkState(!this.released);
        if (this.state != 0) {
            return null;
        }
        this.state = 1;
        return (DecoderInputBuffer) this.callback;
    }

    /**
     * Rejected unless the buffer was just dequeued and is that same instance; success marks it
     * ready for dequeueOutputBuffer.
     */
    @Override
    public final void queueInputBuffer(DecoderInputBuffer decoderInputBuffer) {
        Preconditions.checkState(!this.released);
        Preconditions.checkState(this.state == 1);
        Preconditions.checkArgument(this.callback == decoderInputBuffer);
        this.state = 2;
    }

    /**
     * Discards any pending input and returns to state 0; output buffers already handed out are not
     * reclaimed here.
     */
    @Override
    public final void flush() {
        Preconditions.checkState(!this.released);
        ((DecoderInputBuffer) this.callback).clear();
        this.state = 0;
    }

    @Override
    public final void release() {
        this.released = true;
    }

    /**
     * Stores the sink before checking running, so calling again while recording only swaps the
     * sink. Otherwise it creates the source with state, starts recording and posts a TaskRunner
     * for the reader onto a new HandlerThread.
     */
    public final void startMicrophone(AudioSink audioSink) {
        this.callback = audioSink;
        MicrophoneReader microphoneReader = (MicrophoneReader) this.target;
        if (!microphoneReader.running) {
            if (!microphoneReader.create(this.state)) {
                // A false result from create aborts before any recording starts, leaving running
                // false.
                throw new IllegalArgumentException("Failed to create microphone audio source");
            }
            MicrophoneReader microphoneReader2 = (MicrophoneReader) this.target;
            // Locks the reader, the same lock stopMicrophone takes, so start and stop cannot
            // interleave their field updates.
            synchronized (microphoneReader2) {
                AudioRecord audioRecord = microphoneReader2.audioRecord;
                if (audioRecord != null) {
                    audioRecord.startRecording();
                    microphoneReader2.running = true;
                    Log.i("MicrophoneManager", "Microphone started");
                    HandlerThread handlerThread = new HandlerThread("MicrophoneManager");
                    microphoneReader2.recordThread = handlerThread;
                    handlerThread.start();
                    new Handler(microphoneReader2.recordThread.getLooper()).post(new TaskRunner(4, microphoneReader2));
                } else {
                    // Reached when create reported success but left audioRecord null.
                    throw new IllegalStateException("Error starting, microphone was stopped or not created, use createMicrophone() before start()");
                }
            }
        }
    }

    /**
     * Does nothing unless running; it clears the sink first, so write stops forwarding before the
     * recorder is torn down.
     */
    public final void stopMicrophone() {
        MicrophoneReader microphoneReader = (MicrophoneReader) this.target;
        if (microphoneReader.running) {
            this.callback = null;
            synchronized (microphoneReader) {
                microphoneReader.running = false;
                microphoneReader.stopPending = false;
                HandlerThread handlerThread = microphoneReader.recordThread;
                if (handlerThread != null) {
                    // quitSafely lets messages already queued on the record thread finish before
                    // its looper stops.
                    handlerThread.quitSafely();
                }
                AudioRecord audioRecord = microphoneReader.audioRecord;
                if (audioRecord != null) {
                    // The listener is detached before stop and release, and the field is nulled,
                    // so a later start has to create a new recorder.
                    audioRecord.setRecordPositionUpdateListener(null);
                    microphoneReader.audioRecord.stop();
                    microphoneReader.audioRecord.release();
                    microphoneReader.audioRecord = null;
                }
                TaggedRoleHolder taggedRoleHolder = microphoneReader.effects;
                if (taggedRoleHolder != null) {
                    // The effects holder keeps the echo canceler in first and the noise suppressor
                    // in second; each is disabled, released and cleared on its own, so either may
                    // be absent.
                    AcousticEchoCanceler acousticEchoCanceler = (AcousticEchoCanceler) taggedRoleHolder.first;
                    if (acousticEchoCanceler != null) {
                        acousticEchoCanceler.setEnabled(false);
                    }
                    AcousticEchoCanceler acousticEchoCanceler2 = (AcousticEchoCanceler) taggedRoleHolder.first;
                    if (acousticEchoCanceler2 != null) {
                        acousticEchoCanceler2.release();
                    }
                    taggedRoleHolder.first = null;
                    NoiseSuppressor noiseSuppressor = (NoiseSuppressor) taggedRoleHolder.second;
                    if (noiseSuppressor != null) {
                        noiseSuppressor.setEnabled(false);
                    }
                    NoiseSuppressor noiseSuppressor2 = (NoiseSuppressor) taggedRoleHolder.second;
                    if (noiseSuppressor2 != null) {
                        noiseSuppressor2.release();
                    }
                    taggedRoleHolder.second = null;
                }
                Log.i("MicrophoneManager", "Microphone stopped");
            }
        }
    }

}
