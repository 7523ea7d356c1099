/*
 * Holds generic fields whose types depend on which constructor built the instance. The first
 * constructor sets up video processing from a context, a reusable processor factory and a render
 * control. The second sets up capture sessions from a handler, two quirk sets, a session
 * repository and two executors, and it also decides whether quirk workarounds are needed. The
 * third sets up zoom from a camera controller and its characteristics. Each method casts the
 * fields as one of these setups expects: createSessionAdapter belongs to the session setup, while
 * configure, hasSurface and setSurface read the processing fields. Calling a method on an instance
 * built another way fails with a ClassCastException.
 */
package camera.internal;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.os.Handler;
import android.util.Pair;
import android.util.Range;
import android.view.Surface;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import androidx.lifecycle.MutableLiveData;
import characteristics.CameraCharacteristicsCompat;
import collect.ImmutableSequence;
import collect.RegularImmutableSequence;
import collect.SequenceIterator;
import compat.Quirks;
import androidx.core.util.Preconditions;
import executor.HandlerScheduledExecutor;
import executor.SequentialExecutor;
import frames.DefaultFrameProcessorFactory;
import logging.Logger;
import media.ColorInfo;
import media.Format;
import media.VideoFormatException;
import media.VideoSize;
import quirk.CaptureRetryQuirk;
import quirk.CloseSessionQuirk;
import quirk.CloseSurfaceQuirk;
import quirk.SessionDelayQuirk;
import state.ImmutableZoomState;
import support.CropRegionZoomImpl;
import util.DefaultClock;
import util.OutputSize;
import util.Util;
import video.OutputSurfaceState;
import video.RenderControl;
import video.ReusableProcessorFactory;
import video.VideoFrameProcessorFactory;
import video.VideoSinkException;
import workaround.RepeatingRequestStartWaiter;

public final class CameraControlHolder {
    public final Object context;
    public final Object controller;
    public final Object handler;
    public Object state;
    public Object zoomControl;
    public Object zoomListener;
    public boolean configured;

    public CameraControlHolder(Context context, VideoFrameProcessorFactory processorFactory, RenderControl handler) {
        // The given factory is wrapped before being stored, and configure later creates from that
        // wrapper.
        ReusableProcessorFactory factory = new ReusableProcessorFactory(processorFactory);
        this.context = context;
        this.controller = factory;
        this.handler = handler;
    }

    public CameraControlHolder(Handler handler, Quirks cameraQuirks, Quirks deviceQuirks, SessionRepository presenter, SequentialExecutor context, HandlerScheduledExecutor controller) {
        this.context = context;
        this.controller = controller;
        this.handler = handler;
        this.state = presenter;
        this.zoomControl = cameraQuirks;
        this.zoomListener = deviceQuirks;
        // In this setup zoomControl holds the camera quirks and zoomListener holds the device
        // quirks. configured becomes true when any of the listed close, surface or delay quirks is
        // present.
        boolean hasQuirk = deviceQuirks.contains(CloseSessionQuirk.class) || cameraQuirks.contains(CloseSurfaceQuirk.class) || cameraQuirks.contains(SessionDelayQuirk.class);
        // Also marks the instance as configured when a repeating-request waiter built from the
        // camera quirks is enabled, or when the device quirks contain a capture retry quirk. The
        // waiter is created only to read its enabled flag.
        this.configured = hasQuirk || new RepeatingRequestStartWaiter((Quirks) this.zoomControl).enabled || ((CaptureRetryQuirk) ((Quirks) this.zoomListener).get(CaptureRetryQuirk.class)) != null;
    }

    public CameraControlHolder(CameraController controller, CameraCharacteristicsCompat characteristics, SequentialExecutor context) {
        this.configured = false;
        this.zoomListener = new ZoomCaptureCallback(this);
        this.controller = controller;
        this.context = context;
        boolean isZoomRatioSupported = false;
        // The zoom ratio range key is read only on API 30 and above. An AssertionError from the
        // lookup is logged and treated as unsupported, so crop-region zoom is used instead.
        if (Build.VERSION.SDK_INT >= 30) {
            Range range = null;
            try {
                range = (Range) characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
            } catch (AssertionError error) {
                Logger.warn("ZoomControl", "AssertionError, fail to get camera characteristic.", error);
            }
            if (range != null) {
                isZoomRatioSupported = true;
            }
        }
        ZoomImpl zoomImpl = isZoomRatioSupported ? new ZoomRatioZoomImpl(characteristics) : new CropRegionZoomImpl(characteristics);
        this.zoomControl = zoomImpl;
        float maxZoom = zoomImpl.getMaxZoom();
        float minZoom = ((ZoomImpl) this.zoomControl).getMinZoom();
        this.handler = new ZoomState(maxZoom, minZoom);
        ((ZoomState) this.handler).resetZoom();
        float zoomRatio = ((ZoomState) this.handler).zoomRatio;
        this.state = new MutableLiveData(new ImmutableZoomState(zoomRatio, maxZoom, minZoom, ((ZoomState) this.handler).linearZoom));
        ((CameraController) this.controller).addCaptureCallback((CaptureCallback) this.zoomListener);
    }

    public final androidx.fragment.app.l_2 createSessionAdapter() {
        SessionOpener opener;
        // configured is set by the quirk-checking constructor. When it is true, the quirk-aware
        // opener is used, which needs both quirk sets in addition to the plain opener's arguments.
        if (this.configured) {
            Quirks cameraQuirks = (Quirks) this.zoomControl;
            Quirks deviceQuirks = (Quirks) this.zoomListener;
            SessionRepository repository = (SessionRepository) this.state;
            Executor executor = (Executor) this.context;
            ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.controller;
            Handler handler = (Handler) this.handler;
            opener = new QuirkAwareSessionOpener(handler, cameraQuirks, deviceQuirks, repository, executor, scheduledExecutorService);
        } else {
            SessionRepository repository = (SessionRepository) this.state;
            Executor executor = (Executor) this.context;
            ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.controller;
            Handler handler = (Handler) this.handler;
            opener = new SessionOpener(repository, executor, scheduledExecutorService, handler);
        }
        return new androidx.fragment.app.l_2(7, opener);
    }

    public final void configure(Format format) {
        try {
            // Configuration is allowed only once, before any surface state exists, and only when
            // zoomControl holds a non-null list.
            Preconditions.checkState(!this.configured && (OutputSurfaceState) this.state == null);
            Preconditions.checkNotNull((List) this.zoomControl);
            try {
                if (false) {
                    throw (VideoFormatException) null;
                }
                Context context = (Context) this.context;
                ReusableProcessorFactory factory = (ReusableProcessorFactory) this.controller;
                new DefaultClock();
                new DefaultFrameProcessorFactory();
                Util.initialize(context);
                VideoSize videoSize = VideoSize.EMPTY;
                Util.release(null);
                ColorInfo colorInfo = format.colorInfo;
                // Any color info whose transfer is neither 6 nor 7, or that is missing, is
                // replaced by the default color info.
                if (colorInfo == null || (colorInfo.colorTransfer != 7 && colorInfo.colorTransfer != 6)) {
                    colorInfo = ColorInfo.DEFAULT;
                }
                if (colorInfo.colorTransfer == 7) {
                    Object defaultColorInfo = ColorInfo.DEFAULT;
                }
                SequenceIterator emptyIterator = ImmutableSequence.EMPTY_ITERATOR;
                RegularImmutableSequence emptySequence = RegularImmutableSequence.EMPTY;
                factory.create();
                throw null;
            } catch (VideoFormatException e) {
                throw new VideoSinkException(e);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public final boolean hasSurface() {
        // Reports true once the state field holds an output surface state.
        return ((OutputSurfaceState) this.state) != null;
    }

    public final void setSurface(Surface surface, OutputSize outputMode) {
        OutputSurfaceState surfaceState = (OutputSurfaceState) this.state;
        // Requires surface state to be present and fails with a NullPointerException otherwise.
        // Nothing changes when the same surface and output size are passed again.
        Preconditions.checkNotNull(surfaceState);
        Pair<Surface, OutputSize> previousPair = surfaceState.outputSurface;
        if (previousPair == null || !previousPair.first.equals(surface) || !previousPair.second.equals(outputMode)) {
            // surfaceUnchanged is true when there was no previous pair or only the output size
            // changed. For example, the same surface with a new size gives true, and a different
            // surface gives false.
            surfaceState.surfaceUnchanged = previousPair == null || previousPair.first.equals(surface);
            surfaceState.outputSurface = Pair.create(surface, outputMode);
            int width = outputMode.width;
            throw null;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because of erasure, the cast to T does not check anything at runtime, so the original
        // throwable propagates unchanged. The RuntimeException return type lets callers write a
        // throw statement in front of the call.
        throw (T) thrown;
    }
}
