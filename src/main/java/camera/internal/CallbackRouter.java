/*
 * Routes callbacks from several unrelated interfaces through one class, with each instance holding
 * an integer kind and an untyped value. Every interface method casts value to the type that
 * callback expects. dispatchEvent, applyRotation and getTaskName also switch on kind to choose
 * what to do, while the other methods ignore kind. Whoever creates an instance must pair each kind
 * with a value of the matching type; a mismatch only shows up as a ClassCastException when the
 * callback fires.
 */
package camera.internal;

import android.content.ClipData;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import androidx.lifecycle.Observer;
import audio.AudioSourceHandle;
import codec.CodecInfo;
import codec.CodecUtil;
import codec.ScoreProvider;
import com.google.common.util.concurrent.ListenableFuture;
import concurrent.TaskHandle;
import content.ContentInfoWrapper;
import core.TransformationInfo;
import core.TransformationListener;
import events.ErrorListener;
import executor.ExecutorProvider;
import extractor.SampleIndexMapper;
import extractor.StreamMetadata;
import futures.Completer;
import futures.CompleterResolver;
import futureutil.FutureChain;
import input.CommittedContent;
import media.AudioAttributes;
import media.DeviceInfo;
import media.Format;
import media.MediaMetadata;
import media.PlaybackParameters;
import media.PlayerListener;
import media.Tracks;
import media.VideoSize;
import player.PlayerImpl;
import player.PlayerState;
import processing.OutputConfig;
import processing.SettableSurface;
import processing.SurfaceOutput;
import processing.SurfaceOutputHandle;
import recorder.RecorderRunnable;
import recorder.VideoOutputHandler;
import support.FetchTask;
import tasks.DispatchRunnable;
import text.CueGroup;
import transform.TransformUtils;
import util.EventCallback;
import util.EventInvoker;
import util.MediaLog;
import util.Util;
import video.FrameReleaseHelper;
import view.ContentInfoBuilder;
import view.ContentInfoBuilderApi31;
import view.ContentInfoBuilderCompat;
import view.ContentReceiver;
import workaround.RepeatingRequestStartWaiter;

/**
 * The switch-based methods send any kind that has no case of its own to their default branch, so
 * an unlisted kind is not rejected.
 */
public final class CallbackRouter implements CompleterResolver, Observer, TransformationListener, EventInvoker, EventCallback, ScoreProvider, SampleIndexMapper {
    public final int kind;
    public final Object value;

    public CallbackRouter(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void X(Object result) {
        ((ValueReceiver) value).receive(result);
    }

    @Override
    public final long toAdjustedTimeUs(long timeUs) {
        StreamMetadata streamMetadata = (StreamMetadata) value;
        // Converts a time in microseconds to a sample index and clamps it to the valid range.
        // Multiplying before dividing keeps the fraction of a second; for example, 500000 us at
        // 44100 Hz gives 22050, and with only 10000 samples the result is clamped to 9999.
        return Util.constrainValue(timeUs * streamMetadata.sampleRate / 1000000L, 0L, streamMetadata.totalSamples - 1L);
    }

    @Override
    public final void onFailure(Object result) {
        // The roles are reversed from the parameter names here: the stored value is the exception
        // and the incoming argument is the listener that receives it.
        Exception e = (Exception) value;
        ((ErrorListener) result).onError(e);
    }

    @Override
    public final void dispatchEvent(Object consumer) {
        // Kinds 16 to 23 each pair one payload type with one listener method, and every other kind
        // is treated as a video size change.
        int selected = kind;
        Object payload = value;
        switch (selected) {
            case 16: {
                MediaMetadata metadata = (MediaMetadata) payload;
                PlayerListener listener = (PlayerListener) consumer;
                int instanceCount = PlayerImpl.instanceCount;
                listener.onMetadataChanged(metadata);
                break;
            }
            case 17: {
                AudioAttributes audioAttributes = (AudioAttributes) payload;
                PlayerListener listener = (PlayerListener) consumer;
                int instanceCount = PlayerImpl.instanceCount;
                listener.onAudioAttributesChanged(audioAttributes);
                break;
            }
            case 18: {
                Tracks tracks = (Tracks) payload;
                PlayerListener listener = (PlayerListener) consumer;
                int instanceCount = PlayerImpl.instanceCount;
                listener.onTracksChanged(tracks);
                break;
            }
            case 19: {
                List list = (List) payload;
                ((PlayerListener) consumer).onCues(list);
                break;
            }
            case 20: {
                // Unlike kind 16, this payload is a whole player state, and only the metadata
                // inside its info is passed on to onMetadataChanged.
                PlayerState playerState = (PlayerState) payload;
                ((PlayerListener) consumer).onMetadataChanged(playerState.info.metadata);
                break;
            }
            case 21: {
                PlaybackParameters playbackParameters = (PlaybackParameters) payload;
                ((PlayerListener) consumer).onPlaybackParametersChanged(playbackParameters);
                break;
            }
            case 22: {
                CueGroup cueGroup = (CueGroup) payload;
                ((PlayerListener) consumer).onCueGroup(cueGroup);
                break;
            }
            case 23: {
                DeviceInfo deviceInfo = (DeviceInfo) payload;
                ((PlayerListener) consumer).onDeviceInfoChanged(deviceInfo);
                break;
            }
            // Any kind outside 16 to 23 lands here, so its payload must be a VideoSize.
            default: {
                VideoSize videoSize = (VideoSize) payload;
                ((PlayerListener) consumer).onVideoSizeChanged(videoSize);
                break;
            }
        }
    }

    @Override
    public final void applyRotation(TransformationInfo rotation) {
        // Kind 10 expects a map from output config to surface output. Every other kind expects a
        // video output handler and simply stores the new transformation on it.
        int selected = kind;
        Object target = value;
        switch (selected) {
            default: {
                VideoOutputHandler outputHandler = (VideoOutputHandler) target;
                outputHandler.transformationInfo = rotation;
                break;
            }
            case 10: {
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) target).entrySet()) {
                    // The output's own rotation is subtracted from the incoming rotation, and the
                    // result is negated for mirrored outputs. For example, incoming 90 with an
                    // output at 0 that is mirrored gives -90.
                    int relativeRotation = rotation.rotationDegrees - ((OutputConfig) entry.getKey()).rotationDegrees;
                    if (((OutputConfig) entry.getKey()).mirroring) {
                        relativeRotation = -relativeRotation;
                    }
                    RectF rectF = TransformUtils.NORMALIZED_RECT;
                    // Java's remainder keeps the sign of the dividend, so adding 360 before taking
                    // the second remainder maps any result into 0 to 359. For example, -90 becomes
                    // 270 and -180 becomes 180.
                    int normalizedRotation = (relativeRotation % 360 + 360) % 360;
                    ((SurfaceOutput) entry.getValue()).updateTransformation(normalizedRotation, -1);
                }
                break;
            }
        }
    }

    @Override
    public final int matches(Object candidate) {
        // Returns 1 when the codec can take the stored format and 0 otherwise. A match needs two
        // things: the codec's MIME type must equal the format's sample MIME type or its
        // alternative MIME type, and the codec must report the format as supported.
        Format format = (Format) value;

        boolean supported = false;
        CodecInfo codecInfo = (CodecInfo) candidate;
        // Calling getClass fails fast with a NullPointerException when the candidate is null.
        codecInfo.getClass();

        String actual = format.sampleMimeType;
        boolean mimeTypeMatches;
        Pattern profilePattern = CodecUtil.PROFILE_PATTERN;
        mimeTypeMatches = codecInfo.mimeType.equals(actual) || codecInfo.mimeType.equals(CodecUtil.getAlternativeMimeType(format));

        if (mimeTypeMatches && codecInfo.isFormatSupported(format, false)) {
            supported = true;
        }
        return (supported) ? 1 : 0;
    }

    /**
     * The int parameter shadows the value field, so the target view is read through this.value.
     * This method returns false only when the permission request fails, and otherwise returns the
     * outcome of the receive call.
     */
    public final boolean onCommitContent(CommittedContent connection, int value, Bundle bundle) {
        View view = (View) this.value;
        // The permission step runs only on API 25 and above, and only when bit 0 of the flags is
        // set. On failure the content is rejected after logging.
        if (Build.VERSION.SDK_INT >= 25) {
            if ((value & 1) != 0) {
                try {
                    ((ContentInfoWrapper) connection.impl).requestPermission();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                    return false;
                }
                InputContentInfo inputContentInfo = (InputContentInfo) ((ContentInfoWrapper) connection.impl).unwrap();
                // A caller's bundle is copied rather than modified before the content info is
                // added, and a fresh bundle is made when none was given.
                if (bundle == null) {
                    bundle = new Bundle();
                } else {
                    bundle = new Bundle(bundle);
                }
                bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
            }
        }
        // The clip is built from the content's description and URI on every API level. API 31 and
        // above use the platform-backed builder, and older levels use the compat builder.
        ClipData clipData = new ClipData(((ContentInfoWrapper) connection.impl).getDescription(), new ClipData.Item(((ContentInfoWrapper) connection.impl).getContentUri()));
        ContentInfoBuilder builder = (Build.VERSION.SDK_INT >= 31 ? new ContentInfoBuilderApi31(clipData, 2) : new ContentInfoBuilderCompat(clipData, 2));
        builder.setLinkUri(((ContentInfoWrapper) connection.impl).getLinkUri());
        builder.setExtras(bundle);
        // Returns true only when performReceiveContent hands back null.
        return ContentReceiver.performReceiveContent(view, builder.build()) == null;
    }

    /**
     * Derives the vsync period from the display's refresh rate and sets the vsync offset to 80
     * percent of that period. At 60 Hz the period is 16666666 ns and the offset is 13333332 ns.
     */
    public final void onDisplayChanged(Display display) {
        FrameReleaseHelper releaseHelper = (FrameReleaseHelper) value;
        releaseHelper.getClass();
        long offset;
        if (display != null) {
            long duration = (long) (1E09 / display.getRefreshRate());
            releaseHelper.vsyncDurationNs = duration;
            offset = (duration * 80) / 100;
        } else {
            MediaLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Without a display, both the period and the offset are set to the same large negative
            // sentinel, Long.MIN_VALUE plus one.
            offset = -9223372036854775807L;
            releaseHelper.vsyncDurationNs = -9223372036854775807L;
        }
        releaseHelper.vsyncOffsetNs = offset;
    }

    @Override
    public final String getTaskName(Completer completer) {
        // Each kind either stores the completer on the value object, so the value can complete it
        // later, or hands it to work scheduled on an executor. The returned string serves as the
        // task's label.
        switch (kind) {
            case 0: {
                CameraController cameraController = (CameraController) value;
                cameraController.getClass();
                // The completer travels inside a DispatchRunnable, so it is completed from the
                // controller's own executor rather than on the calling thread.
                cameraController.executor.execute(new DispatchRunnable(cameraController, 2, completer));
                return "updateSessionConfigAsync";
            }
            case 2: {
                ((TaskHandle) value).getClass();
                throw null;
            }
            case 3: {
                ((ThreeAResultWaiter) value).completer = completer;
                return "waitFor3AResult";
            }
            case 4: {
                ((CaptureTask) value).getClass();
                throw null;
            }
            case 5: {
                RepeatingRequestStartWaiter waiter = (RepeatingRequestStartWaiter) value;
                waiter.startCompleter = completer;
                return "WaitForRepeatingRequestStart[" + waiter + "]";
            }
            case 6: {
                FetchTask fetchTask = (FetchTask) value;
                fetchTask.getClass();
                // The fetch runs on the IO executor, and its label includes the uptime in
                // milliseconds, so labels differ between calls.
                ExecutorProvider.ioExecutor().execute(new DispatchRunnable(fetchTask, 21, completer));
                return fetchTask + " [fetch@" + SystemClock.uptimeMillis() + "]";
            }
            case 7: {
                ListenableFuture task = (ListenableFuture) value;
                // Links the stored future to the completer on the direct executor, passing false
                // as the propagation flag.
                FutureChain.propagate(false, task, completer, ExecutorProvider.directExecutor());
                return "nonCancellationPropagating[" + task + "]";
            }
            case 8: {
                SettableSurface settableSurface = (SettableSurface) value;
                settableSurface.completer = completer;
                return "SettableFuture hashCode: " + settableSurface.hashCode();
            }
            case 9: {
                ((SurfaceOutputHandle) value).closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
            }
            default: {
                AudioSourceHandle audioSource = (AudioSourceHandle) value;
                // The release work runs on the audio source's own executor, with the completer
                // carried inside the runnable.
                audioSource.executor.execute(new RecorderRunnable(audioSource, 4, completer));
                return "AudioSource-release";
            }
        }
    }
}
