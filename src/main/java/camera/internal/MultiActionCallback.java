/*
 * Gathers several unrelated callbacks behind one constructor: action picks which behaviour each
 * interface method runs, and target and payload carry that behaviour's inputs, cast to the types
 * that branch expects. c forwards one player event per action to a listener, passing target and
 * payload as arguments. a builds one candidate object per track of a track group. d wraps
 * analytics flags, and e and createExtractors choose an extractor. q starts asynchronous work for
 * a completer and returns a label for it. A branch's casts only hold if the constructor received
 * matching objects, so action, target and payload must be chosen together.
 */
package camera.internal;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Range;
import android.view.Surface;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import androidx.camera.core.CameraX;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.futures.FutureChain;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.VideoCapture;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.FlagSet;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.ExtractorsFactory;
import com.google.common.collect.Ordering;

/**
 * Callback that performs one of several actions, chosen by {@link #action}, on {@link #target}
 * and {@link #payload}.
 */
public final class MultiActionCallback implements z0.j_2, m2.k_2, m2.l_2, ExtractorsFactory, c3.n_2 {
    public final int action;
    public final Object payload;
    public final Object target;

    public MultiActionCallback(Object target, int action, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void c(Object listener) {
        // Actions 8 to 12 are handled by the switch and 14 to 18 by the if chain. Every other
        // value, including 13, reports payload as a VideoSize through U and then calls l0.
        switch (action) {
            case 8:
                ((r2.c_2) listener).o((r2.b_2) target, (Timeline) payload);
                break;
            case 9:
                ((r2.c_2) listener).K();
                break;
            case 10:
                ((r2.c_2) listener).X();
                break;
            case 11:
                ((r2.c_2) listener).b0();
                break;
            case 12:
                ((r2.c_2) listener).W((r2.b_2) target, (Tracks) payload);
                break;
            default:
                if (action == 14) {
                    ((r2.c_2) listener).Z();
                } else if (action == 15) {
                    ((r2.c_2) listener).r0((r2.b_2) target, (PlaybackException) payload);
                } else if (action == 16) {
                    ((r2.c_2) listener).d();
                } else if (action == 17) {
                    ((r2.c_2) listener).o0();
                } else if (action == 18) {
                    ((r2.c_2) listener).r((r2.b_2) target, (AudioAttributes) payload);
                } else {
                    ((r2.c_2) listener).U((r2.b_2) target, (VideoSize) payload);
                    int width = ((VideoSize) payload).Q;
                    ((r2.c_2) listener).l0();
                }
                break;
        }
    }

    @Override
    public final c7.f1_2 a(int totalLength, TrackGroup group, int[] support) {
        // Action 21 marks tracks against a pixel cap derived from two size limits; every other
        // action builds plain per-track objects from a String payload.
        switch (action) {
            case 21:
                {
                    Ordering ordering = DefaultTrackSelector.j;
                    // payload is an int array indexed by totalLength, which both branches use as
                    // the renderer index.
                    int length = ((int[]) payload)[totalLength];

                    int maxHeight = ((c3.i_2) this.target).Y;
                    int maxWidth = ((c3.i_2) this.target).Z;

                    int fragmentHeight = Integer.MAX_VALUE;

                    // A cap is computed only when neither maxHeight nor maxWidth is
                    // Integer.MAX_VALUE; otherwise fragmentHeight stays unbounded and every track
                    // counts as within it.
                    if (maxHeight != Integer.MAX_VALUE && maxWidth != Integer.MAX_VALUE) {
                        for (int i = 0; i < group.Q; i++) {
                            j2.t_2 viewW = group.T[i];
                            if (viewW.g0 > 0
                            && viewW.h0 > 0) {
                                int maxW1 = maxHeight;
                                int maxH1 = maxWidth;

                                // When a0_3 is set and g0 > h0 disagrees with maxHeight >
                                // maxWidth, the limits are swapped. The comparison of g0 against
                                // h0 then matches that of maxW1 against maxH1, so the larger limit
                                // pairs with the larger side.
                                if (((c3.i_2) this.target).a0_3
                                && (viewW.g0 >
                                    viewW.h0) !=
                                    (maxHeight > maxWidth)) {
                                    maxW1 = maxWidth;
                                    maxH1 = maxHeight;
                                }

                                Point ft;

                                // Largest size with the format's aspect ratio that fits, rounded up
                                if (viewW.g0 * maxH1 >= viewW.h0 * maxW1) {
                                    // Example: g0 1920, h0 1080, maxW1 1280, maxH1 720 gives
                                    // 1920*720 = 1080*1280 = 1382400, so this branch runs and ft =
                                    // (1280, (1382400+1919)/1920) = (1280, 720).
                                    ft = new Point(maxW1, (viewW.h0 * maxW1 + viewW.g0 - 1) / viewW.g0);
                                } else {
                                    ft = new Point((viewW.g0 * maxH1 + viewW.h0 - 1) / viewW.h0,
                                            maxH1);
                                }

                                int ft2 = viewW.g0
                                        * viewW.h0;

                                // A format qualifies when both sides reach 98% of the fitted size,
                                // truncated to int, which for ft (1280, 720) means 1254 and 705.
                                // fragmentHeight ends up holding the smallest g0*h0 product among
                                // the formats that qualify.
                                if (viewW.g0
                                        >= (int) (ft.x *
                                        0.98f)
                                        && viewW.h0 >=
                                        (int) (ft.y *
                                        0.98f)
                                        && ft2 < fragmentHeight) {
                                    fragmentHeight = ft2;
                                }
                            }
                        }
                    }

                    c7.l0_2 trackSupport = c7.n0_2.R;
                    h3.h_2.l("initialCapacity", 4);
                    Object[] candidateList = new Object[4];
                    int count = 0;

                    for (int srcId = 0; srcId < group.Q; srcId++) {
                        int pixelCount = group.T[srcId].b();
                        // A track is within the cap when no cap was found, or when its pixelCount
                        // is not -1 and is at most fragmentHeight.
                        boolean withinMaxPixels = fragmentHeight == Integer.MAX_VALUE
                                || pixelCount != -1 && pixelCount <= fragmentHeight;

                        c3.p_2 e = new c3.p_2(
                            totalLength,
                            group,
                            srcId,
                            (c3.i_2) this.target,
                            support[srcId],
                            length,
                                withinMaxPixels);

                        // The array grows only when full, and count, not the array length, is
                        // passed on with it because slots past count stay null.
                        if (candidateList.length < count + 1) {
                            candidateList = Arrays.copyOf(candidateList,
                                    h3.h_2.F(candidateList.length, count + 1));
                        }
                        candidateList[count] = e;
                        count++;
                    }

                    return c7.n0_2.g(
                            count,
                            candidateList);
                }

            default:
                {
                    // Builds one c3.m_2 per track in the group from the renderer index, params,
                    // that track's support value and the String payload.
                    c3.i_2 params = (c3.i_2) this.target;
                    String selection = (String) payload;
                    Ordering ordering = DefaultTrackSelector.j;

                    int rendererIndex = totalLength;

                    c7.l0_2 trackSupport = c7.n0_2.R;
                    h3.h_2.l("initialCapacity", 4);
                    Object[] supportedTracks = new Object[4];
                    int count = 0;

                    for (int mappedTrackGroup = 0; mappedTrackGroup < group.Q; mappedTrackGroup++) {
                        c3.m_2 track = new c3.m_2(
                                rendererIndex,
                                group,
                                mappedTrackGroup,
                                params,
                                support[mappedTrackGroup],
                                selection);
                        if (supportedTracks.length < count + 1) {
                            supportedTracks = Arrays.copyOf(supportedTracks,
                                    h3.h_2.F(supportedTracks.length, count + 1));
                        }
                        supportedTracks[count] = track;
                        count++;
                    }

                    return c7.n0_2.g(
                            count,
                            supportedTracks);
                }
        }
    }

    @Override
    public final void d(Object listener, FlagSet events) {
        // Combines the given flags with the collector's U into an Events object, which is passed
        // with payload to the listener's T.
        DefaultAnalyticsCollector appConfig = (DefaultAnalyticsCollector) this.target;

        ((r2.c_2) listener).T((j2.b1) this.payload,
                        new AnalyticsListener.Events(events, appConfig.U));
    }

    public final h3.p_2[] createExtractors() {
        androidx.emoji2.text.z_2 db = (androidx.emoji2.text.z_2) this.target;
        j2.t_2 mainPlacement = (j2.t_2) this.payload;

        // Each call returns a fresh one-element array, and db.C on the payload decides which of
        // the two extractor types it holds.
        if (db.C(mainPlacement)) {
            return new h3.p_2[]{new c4.j_2(androidx.emoji2.text.z_2.p(mainPlacement), mainPlacement)};
        } else {
            return new h3.p_2[]{new z2.l_2(mainPlacement)};
        }
    }

    @Override
    public final h3.p_2[] e(Uri uri, Map requestHeaders) {
        // uri and requestHeaders are ignored, so every call makes the same choice as
        // createExtractors.
        return createExtractors();
    }

    @Override
    public final String q(z0.i_2 completer) {
        // Each branch hands the completer to work that runs later and returns a label for it; the
        // labels for actions 3, 4 and 6 include a hash code.
        switch (action) {
            case 0:
                {
                    l4.y_2 owner = (l4.y_2) target;

                    w.d0_2 captureListener = (w.d0_2) payload;

                    captureListener.b(new StillCaptureCallback(owner, completer));

                    return "submitStillCapture";
                }
            case 2:
                {
                    CameraX this0 = (CameraX) target;

                    Context initializationTaskId = (Context) payload;

                    Executor cameraIds =
                            this0.d;
                    long launcher =
                            SystemClock.elapsedRealtime();
                    cameraIds.execute(new p.h_2(
                                    this0,
                                    initializationTaskId,
                                    cameraIds,
                                    completer,
                                    launcher,
                                    1));

                    return "CameraX initInternal";
                }
            case 3:
                {
                    SurfaceRequest clip = (SurfaceRequest) target;

                    Range expirationTime =
                            SurfaceRequest.o;

                    final AtomicReference surfaceHolder =
                            (AtomicReference) payload;

                    // getClass is called only for its null check on clip.
                    clip.getClass();

                    // The completer is only stored in the AtomicReference; nothing in this branch
                    // completes it.
                    surfaceHolder.set(completer);

                    return "SurfaceRequest-surface-recreation(" +
                    clip.hashCode() +
                    ")";
                }
            case 4:
                {
                    m5.t_2 processor = (m5.t_2) target;

                    g0.j_2 selectedEntry =
                            (g0.j_2) payload;

                    ((Executor) processor.R).execute(
                            new DispatchTask(processor, selectedEntry, completer, 5));

                    String taskName =
                            "InternalImageProcessor#process ";

                    return taskName + selectedEntry.hashCode();
                }
            case 5:
                {
                    ProcessCameraProvider instance = (ProcessCameraProvider) target;

                    CameraX b = (CameraX) payload;

                    // Reading instance.c and attaching the initialize step both happen while
                    // instance.a is held.
                    synchronized (instance.a) {
                        FutureChain job =
                        FutureChain.b(instance.c)
                                .d(new c4.h_2(
                                        2, b),
                                    CameraXExecutors.mainThreadExecutor());
                        m2.q_2 initialize = new m2.q_2(
                                instance,
                                completer,
                                b,
                                3);

                        a0.a_2 executor = CameraXExecutors.mainThreadExecutor();

                        job.a(
                                new b0.b_2(job,
                                                initialize),
                                executor);

                        return "ProcessCameraProvider-initializeCameraX";
                    }
                }
            case 6:
                {
                    VideoCapture s0 = (VideoCapture) target;

                    SessionConfig.Builder sessionConfigBuilder = (SessionConfig.Builder) payload;

                    j0.r0_2 redeliverStreamState = VideoCapture.z_3;

                    s0.getClass();

                    // The completer's hash code is put in the builder's tag map under the
                    // stream-update key and also appears in hex in the label; for example, a hash
                    // of 31 yields "androidx.camera.video.VideoCapture.streamUpdate[0x1f]".
                    Integer streamOwner = completer.hashCode();

                    sessionConfigBuilder.b.g.a
                            .put("androidx.camera.video.VideoCapture.streamUpdate",
                            streamOwner);

                    // recordingCompleted is shared by the callback added to the session builder
                    // and the task registered through completer.a.
                    final AtomicBoolean recordingCompleted = new AtomicBoolean(false);
                    final j0.p0_2 pendingRecordings = new j0.p0_2(recordingCompleted,
                                    completer, sessionConfigBuilder);

                    completer.a(
                            new DispatchTask(recordingCompleted, sessionConfigBuilder, pendingRecordings,
                                    7),
                            CameraXExecutors.mainThreadExecutor());

                    sessionConfigBuilder.b.b(pendingRecordings);

                    return String.format("%s[0x%x]",
                                    "androidx.camera.video.VideoCapture.streamUpdate",
                                    completer.hashCode());
                }
            // Any action not matched above, including 1 and every value from 7 up, lands here and
            // treats target as a t0.y_2 and payload as a Surface.
            default:
                {
                    t0.y_2 owner = (t0.y_2) target;
                    l4.y_2.r("TextureViewImpl", "Surface set on Preview.");

                    Surface surface = (Surface) payload;

                    // The surface goes to owner.h with the main-thread executor and a t0.t_2 that
                    // holds the completer.
                    owner.h.b(
                            surface,
                            CameraXExecutors.mainThreadExecutor(),
                            new t0.t_2(1, completer));

                    return "provideSurface[request=" +
                    owner.h + " surface=" +
                    surface + "]";
                }
        }
    }
}
