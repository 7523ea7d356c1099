/*
 * Keeps three fields (target, lock, pending) whose meaning depends on which constructor built the
 * object. Around an ImageReader, each ImageReaderProxy call is forwarded to the reader while lock
 * is held, and pending is true while no image-available listener is attached. With two thread
 * suppliers, f creates a MediaCodec by name and wraps it with one HandlerThread from each supplier
 * plus the pending flag. The other constructors store a Context and receiver for
 * unregisterReceiver2, 10-bit capability from camera characteristics, or a task queue that
 * drainQueue empties. The static methods match a requested dynamic range against ordered
 * candidates and a constraint set.
 */
package camera.internal;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.core.util.Preconditions;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.Surface;

import java.io.IOException;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.Executor;
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;
import com.google.common.base.Supplier;

/**
 * Wraps an {@link ImageReader}; the other constructors reuse the same fields for a codec adapter
 * factory, a broadcast receiver holder, a listener queue and dynamic range lookups.
 */
public final class ImageReaderAdapter implements ImageReaderProxy, MediaCodecAdapter.Factory {
    public final Object target;

    public boolean pending;

    public Object lock;

    public ImageReaderAdapter() {
        target = new Object();
    }

    /**
     * Both suppliers are built from the same type and differ only in their second argument; f
     * later pulls a HandlerThread from each of them.
     */
    public ImageReaderAdapter(int type, boolean synchronizeCodec) {
        u2.b_2 callbackThreadSupplier = new u2.b_2(type, 0);
        u2.b_2 queueingThreadSupplier = new u2.b_2(type, 1);
        target = callbackThreadSupplier;
        lock = queueingThreadSupplier;
        pending = synchronizeCodec;
    }

    /**
     * target keeps the application context, and unregisterReceiver2 later uses it to unregister
     * the receiver held in lock.
     */
    public ImageReaderAdapter(Context context, Handler handler, q2.b0_2 listener) {
        target = context.getApplicationContext();
        lock = new q2.a_2(this, handler, listener);
    }

    /**
     * pending starts true because no listener is attached yet; p clears it and r sets it again.
     */
    public ImageReaderAdapter(ImageReader reader) {
        lock = new Object();
        pending = true;
        target = reader;
    }

    public ImageReaderAdapter(CameraCharacteristicsCompat characteristics) {
        target = characteristics;
        lock = androidx.fragment.app.l_2.Z(characteristics);
        int[] capabilities = (int[]) characteristics.a(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        boolean tenBitSupported = false;
        if (capabilities != null) {
            for (int capability : capabilities) {
                // 10-bit dynamic range output capability
                if (capability == 18) {
                    tenBitSupported = true;
                    break;
                }
            }
        }
        // A null capabilities array leaves pending false.
        pending = tenBitSupported;
    }

    /** Whether a fully specified candidate range satisfies the requested range. */
    public static boolean canResolve(u.u_2 requested, u.u_2 candidate) {
        Preconditions.checkState(candidate.b(), "Fully specified range is not actually fully specified.");
        int encoding = requested.a;
        int candidateEncoding = candidate.a;
        // A requested encoding of 2 accepts any candidate encoding except 1, a requested 0 accepts
        // any encoding, and any other value must equal the candidate's exactly.
        if (encoding == 2 && candidateEncoding == 1) {
            return false;
        }
        if (encoding != 2 && encoding != 0 && encoding != candidateEncoding) {
            return false;
        }
        // A requested bit depth of 0 matches any depth; for example, requested (0, 10) against
        // candidate (3, 8) passes the encoding test but fails on depth.
        int bitDepth = requested.b;
        return bitDepth == 0 || bitDepth == candidate.b;
    }

    public static boolean canResolveWithinConstraints(u.u_2 requested, u.u_2 candidate, HashSet constraints) {
        // Membership goes through the candidate's equals and hashCode, so the candidate must
        // itself be one of the constraint values; a miss returns false without checking
        // compatibility.
        if (!constraints.contains(candidate)) {
            l4.y_2.r("DynamicRangeResolver",
                    String.format("Candidate Dynamic range is not within constraints.\nDynamic range to resolve:\n  %s\nCandidate dynamic range:\n  %s",
                    requested, candidate));
            return false;
        }
        return canResolve(requested, candidate);
    }

    /**
     * Returns the first candidate, in the LinkedHashSet's insertion order, whose encoding is not 1
     * and that passes canResolveWithinConstraints; a request with encoding 1 always gets null, as
     * does one that no candidate fits.
     */
    public static u.u_2 findSupportedRange(u.u_2 requested, LinkedHashSet candidates, HashSet constraints) {
        if (requested.a == 1) {
            return null;
        }
        for (u.u_2 candidate : (LinkedHashSet<u.u_2>) candidates) {
            Preconditions.checkNotNull(candidate, "Fully specified DynamicRange cannot be null.");
            Preconditions.checkState(candidate.b(), "Fully specified DynamicRange must have fully defined encoding.");
            if (candidate.a == 1 || !canResolveWithinConstraints(requested, candidate, constraints)) {
                continue;
            }
            return candidate;
        }
        return null;
    }

    /**
     * Narrows constraints in place to its intersection with the set looked up for range; an empty
     * lookup result leaves constraints unchanged.
     */
    public static void updateConstraints(HashSet constraints, u.u_2 range, androidx.fragment.app.l_2 profiles) {
        Preconditions.checkState(!constraints.isEmpty(), "Cannot update already-empty constraints.");
        Set rangeConstraints = ((q.b_2) profiles.R).c(range);
        if (!rangeConstraints.isEmpty()) {
            // The copy is taken first because retainAll has already emptied constraints by the
            // time the error message is built.
            HashSet previousConstraints = new HashSet<>(constraints);
            constraints.retainAll(rangeConstraints);
            if (constraints.isEmpty()) {
                throw new IllegalArgumentException(String.format("Constraints of dynamic range cannot be combined with existing constraints.\nDynamic range:\n  %s\nConstraints:\n  %s\nExisting constraints:\n  %s",
                        range, TextUtils.join("\n  ", rangeConstraints), TextUtils.join("\n  ", previousConstraints)));
            }
        }
    }

    public final void unregisterReceiver2(boolean isFocusChange) {
        // pending here records that the receiver is still registered, so a second call does
        // nothing.
        if (pending) {
            ((Context) this.target).unregisterReceiver(
                    (q2.a_2) this.lock
            );
            pending = false;
        }
    }

    @Override
    public final int m() {
        synchronized (this.lock) {
            return ((ImageReader) this.target).getImageFormat();
        }
    }

    @Override
    public final int l() {
        synchronized (this.lock) {
            return ((ImageReader) this.target).getMaxImages();
        }
    }

    @Override
    public final ImageProxy o() {
        synchronized (lock) {
            Image image;
            try {
                image = ((ImageReader) target).acquireNextImage();
            } catch (RuntimeException e) {
                // A RuntimeException carrying exactly this message is treated as no image being
                // available; any other RuntimeException is rethrown.
                if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
                    throw e;
                }
                image = null;
            }

            if (image == null) {
                return null;
            }

            return new u.a_2(image);
        }
    }

    @Override
    public final ImageProxy j() {
        synchronized (lock) {
            Image image;
            try {
                // Same handling as o, except that acquireLatestImage skips ahead to the newest
                // image and closes the older ones.
                image = ((ImageReader) target).acquireLatestImage();
            } catch (RuntimeException e) {
                if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
                    throw e;
                }
                image = null;
            }

            if (image == null) {
                return null;
            }

            return new u.a_2(image);
        }
    }

    @Override
    public final Surface g() {
        synchronized (lock) {
            return ((ImageReader) target).getSurface();
        }
    }

    @Override
    public final int c() {
        synchronized (lock) {
            return ((ImageReader) target).getWidth();
        }
    }

    @Override
    public final int d() {
        synchronized (lock) {
            return ((ImageReader) target).getHeight();
        }
    }

    @Override
    public final void close() {
        synchronized (lock) {
            ((ImageReader) target).close();
        }
    }

    @Override
    public final void p(ImageReaderProxy.OnImageAvailableListener listener, Executor executor) {
        synchronized (lock) {
            // The caller's listener and executor are wrapped together with this adapter, and
            // setting the reader's listener replaces any earlier one.
            pending = false;

            ((ImageReader) this.target).setOnImageAvailableListener(
                            new u.b_2(this, executor, listener),
                            z.h_2.r());
        }
    }

    @Override
    public final void r() {
        synchronized (lock) {
            pending = true;

            ((ImageReader) target).setOnImageAvailableListener(null, null);
        }
    }

    /** Runs the queued listeners against the given result, one at a time. */
    public final void drainQueue(v5.g_2 result) {
        // Under the target monitor, pending works as a draining flag: the call returns at once if
        // the queue is absent or another call is already draining.
        synchronized (target) {
            if ((Queue) lock == null
        || pending) {
                return;
            }
            pending = true;
        }

        // Each task runs outside the monitor. pending is cleared in the same locked block as the
        // empty poll, so the flag never stays set after draining stops.
        while (true) {
            v5.f_2 task;
            synchronized (target) {
                task = (v5.f_2) ((Queue) lock).poll();

                if (task == null) {
                    pending = false;
                    return;
                }
            }

            ((v5.e_2) task).a(result);
        }
    }

    @Override
    public final u2.c_2 f(MediaCodecAdapter.Configuration supportedCodecInfos) throws IOException {
        // The codec name comes from the configuration. The codec is then wrapped with one
        // HandlerThread from each supplier and the pending flag, and configured with three more
        // configuration fields.
        final String codecName =
                supportedCodecInfos
                        .a.a;

        u2.c_2 codecAdapter = null;

        MediaCodec codec = null;

        try {
            z.h_2.c("createCodec:" + codecName);
            codec = MediaCodec.createByCodecName(codecName);

            codecAdapter =
                    new u2.c_2(
                            codec,
                            (HandlerThread) ((Supplier) target).get(),
                            (HandlerThread) ((Supplier) lock).get(),
                            pending);

            z.h_2.l();

            u2.c_2.p(codecAdapter,
                    supportedCodecInfos
                    .b,
                            supportedCodecInfos
                                    .d, supportedCodecInfos
                                    .e);

            return codecAdapter;
        } catch (Exception configException) {
            // Cleanup depends on how far creation got: once the wrapper exists, its a() is called
            // in place of releasing the codec directly, and otherwise a created codec is released.
            // In every case the exception is rethrown.
            if (codecAdapter == null) {
                if (codec != null) {
                    codec.release();
                }
            } else {
                codecAdapter.a();
            }

            throw configException;
        }
    }
}
