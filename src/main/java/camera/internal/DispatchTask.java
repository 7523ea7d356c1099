/*
 * Packs up to three values with an integer action code so that one Runnable type can carry many
 * small jobs. These jobs include forwarding load and format events to analytics listeners,
 * registering observers with their executors, stopping or restarting a media encoder, answering a
 * preview surface request and reporting a finished work job. A caller builds an instance with one
 * of two constructors. Later, run() switches on the action and casts first, second and third to
 * the types that branch expects. Some branches take the lock of the object they change.
 */
package camera.internal;

import android.hardware.camera2.CameraCaptureSession;
import android.media.MediaCodec;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.n_2;
import androidx.emoji2.text.t_2;
import androidx.fragment.app.l_2;
import androidx.lifecycle.MutableLiveData;

import analytics.EventCollector;
import analytics.EventSink;
import analytics.EventTime;
import analytics.FormatChangedEvent;
import analytics.QueueTracker;
import audio.AudioController;
import audio.AudioSource;
import capture.BaseSessionBuilder;
import capture.CaptureCallback;
import capture.SessionBuilder;
import capture.StateObserver;
import capture.ValueObserver;
import checks.Failures;
import checks.StateChecks;
import com.google.common.collect.ImmutableList;
import compat.Platform;
import encoder.CallbackHandler;
import encoder.CallbackRunner;
import encoder.EncoderCallback;
import encoder.MediaEncoder;
import encoder.StateObservable;
import encoder.SurfaceInput;
import fonts.FontLoadTask;
import formats.DateFormats;
import futures.ResultFuture;
import loading.LoadErrorEvent;
import loading.LoadErrorListener;
import logging.JobLogger;
import androidx.media3.common.Player;
import media.TrackFormat;
import model.AppConfig;
import model.EntryVisitor;
import model.JobKey;
import model.PairHolder;
import model.ValueRef;
import player.ComponentListener;
import player.DecoderInfo;
import player.PlayerCore;
import player.PlayerHandle;
import player.QueueSync;
import preview.SurfaceCallback;
import preview.SurfaceViewPreview;
import rendering.RendererEventDispatcher;
import rendering.RendererListener;
import request.PreviewRequest;
import session.SessionCompat;
import session.SessionStateCallback;
import source.LoadInfo;
import source.PeriodId;
import source.SourceListener;
import status.EncoderStatus;
import support.EntryContext;
import support.ResultListener;
import support.SwitchRunner;
import tasks.Scheduler;
import tasks.SharedSchedulers;
import tasks.ValueDispatch;
import threads.ThreadChecks;
import util.CommonUtils;
import work.JobListener;
import work.JobProcessor;
import work.JobRunner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

/* Runs one of several small tasks; the action code picks which one and how the three values are read. */
public final class DispatchTask implements Runnable
{
  /**
   * Selects the branch in run(). Any code without its own case, such as 2 or 20, falls to the
   * default branch and finishes a work job.
   */
  public final int action;
  /**
   * The meaning and type of first, second and third depend on action, and each branch casts them.
   * Passing the wrong types for an action fails with a ClassCastException when the task runs.
   */
  public final Object first;
  public final Object second;
  public final Object third;
  
  /**
   * Stores the three values in the order given. Compare the Executor constructor below, which
   * swaps the last two.
   */
  public DispatchTask(Object object1, Object object2, Object object3, int action)
  {
    this.action = action;
    this.first = object1;
    this.second = object2;
    this.third = object3;
  }
  
  /**
   * Waits on the job's result future, unregisters the runner and tells every listener whether the
   * job should be rescheduled.
   */
  private final void finishJob()
  {
    JobProcessor processor = (JobProcessor)this.first;
    Future resultFuture = (ResultFuture)this.second;
    JobRunner runner = (JobRunner)this.third;
    String tag = JobProcessor.TAG;
    // Defaults to true so that a job whose future was interrupted or failed is reported as needing
    // a reschedule instead of being lost.
    boolean reschedule = true;
    try
    {
      // get() blocks until the future completes.
      reschedule = ((Boolean)resultFuture.get()).booleanValue();
    }
    catch (ExecutionException|InterruptedException ignored) {}
    // Runner removal, logging and listener callbacks all happen under the processor's lock, so
    // listeners see the registry already updated.
    synchronized (processor.lock)
    {
      JobKey key = CommonUtils.keyOf(runner.spec);
      String id = key.id;
      // Removes the entry only if it still maps to this runner, so a newer runner registered under
      // the same id is left in place.
      if (processor.findRunner(id) == runner) {
        processor.removeRunner(id);
      }
      JobLogger logger = JobLogger.get();
      String logTag = JobProcessor.TAG;
      StringBuilder message = new StringBuilder();
      message.append(JobProcessor.class.getSimpleName());
      message.append(" ");
      message.append(id);
      message.append(" executed; reschedule = ");
      message.append(reschedule);
      logger.debug(logTag, message.toString());
      Iterator<JobListener> iterator = ((ArrayList<JobListener>)processor.listeners).iterator();
      while (iterator.hasNext())
      {
        // Listeners are called in list order while the lock is held.
        iterator.next().onJobFinished(key, reschedule);
      }
      return;
    }
  }
  
  @Override
  public void run()
  {
    switch (this.action)
    {
    default: 
      finishJob();
      return;
    case 22: 
      throw null;
    case 21: 
      // Records the format in the core's secondary slot, then sends event 1017 to the analytics
      // collector, timestamped with the reading event time. Case 17 is the same pattern with the
      // primary slot, event 1009 and a final argument of 1.
      RendererEventDispatcher dispatcher = (RendererEventDispatcher)this.first;
      TrackFormat rendererFormat = (TrackFormat)this.second;
      DecoderInfo rendererDecoder = (DecoderInfo)this.third;
      int sdkLevel = Platform.SDK_LEVEL;
      RendererListener rendererListener = dispatcher.listener;
      PlayerCore rendererCore = ((ComponentListener)rendererListener).core;
      rendererCore.secondaryFormat = rendererFormat;
      EventCollector rendererCollector = (EventCollector)rendererCore.analytics;
      EventTime rendererTime = rendererCollector.readingEventTime();
      rendererCollector.dispatch(rendererTime, 1017, new FormatChangedEvent(rendererTime, rendererFormat, rendererDecoder, 0));
      return;
    case 19: 
      SourceEventDispatcher eventDispatcher = (SourceEventDispatcher)this.first;
      SourceListener sourceListener = (SourceListener)this.second;
      LoadInfo loadInfo = (LoadInfo)this.third;
      // The window index and period come from the dispatcher, not from the listener call.
      sourceListener.onLoadEvent(eventDispatcher.index, (PeriodId)eventDispatcher.target, loadInfo);
      return;
    case 18: 
      LoadErrorEvent errorEvent = (LoadErrorEvent)this.first;
      LoadErrorListener errorListener = (LoadErrorListener)this.second;
      Exception loadError = (Exception)this.third;
      errorListener.onLoadError(errorEvent.windowIndex, errorEvent.periodId, loadError);
      return;
    case 17: 
      PairHolder pairHolder = (PairHolder)this.first;
      TrackFormat format = (TrackFormat)this.second;
      DecoderInfo decoderInfo = (DecoderInfo)this.third;
      int sdkVersion = Platform.SDK_LEVEL;
      PlayerCore playerCore = ((ComponentListener)pairHolder.second).core;
      playerCore.primaryFormat = format;
      EventCollector formatCollector = (EventCollector)playerCore.analytics;
      EventTime formatTime = formatCollector.readingEventTime();
      formatCollector.dispatch(formatTime, 1009, new FormatChangedEvent(formatTime, format, decoderInfo, 1));
      return;
    case 16: 
      AppConfig config = (AppConfig)this.first;
      Pair pair = (Pair)this.second;
      Exception error = (Exception)this.third;
      EventSink sink = ((PlayerHandle)config.target).analytics;
      // The pair carries the window index first and the period id second.
      int windowIndex = (Integer)pair.first;
      PeriodId errorPeriod = (PeriodId)pair.second;
      ((EventCollector)sink).onLoadError(windowIndex, errorPeriod, error);
      return;
    case 15: 
      QueueSync queueSync = (QueueSync)this.first;
      ImmutableList.Builder listBuilder = (ImmutableList.Builder)this.second;
      PeriodId readingId = (PeriodId)this.third;
      // The builder is consumed here. The tracker then keeps an immutable copy of the built list.
      ImmutableList periods = listBuilder.build();
      EventCollector queueCollector = (EventCollector)queueSync.collector;
      Player queuePlayer = queueCollector.player;
      QueueTracker tracker = queueCollector.queueTracker;
      tracker.queue = ImmutableList.copyOf(periods);
      // With an empty queue, the old playing and reading periods are kept rather than cleared.
      // With a queue of three periods, the first becomes the playing period and the passed id
      // becomes the reading period.
      if (!periods.isEmpty()) {
        tracker.playingPeriod = (PeriodId)periods.get(0);
        tracker.readingPeriod = readingId;
      }
      // The current period is only computed when none has been set, so an existing value survives
      // queue updates.
      if (tracker.currentPeriod == null) {
        tracker.currentPeriod = QueueTracker.findCurrent(queuePlayer, tracker.queue, tracker.playingPeriod, tracker.period);
      }
      // Runs after the queue fields are set, so refresh() sees the new queue against the player's
      // current timeline.
      tracker.refresh(((PlayerCore)queuePlayer).currentTimeline());
      return;
    case 14: 
      FontLoadTask loadTask = (FontLoadTask)this.first;
      DateFormats completer = (DateFormats)this.second;
      ThreadPoolExecutor poolExecutor = (ThreadPoolExecutor)this.third;
      try
      {
        EmojiCompat.Config fontConfig = CommonUtils.loadFontConfig(loadTask.context);
        // This exception is caught below, so a missing provider ends up failing the completer
        // rather than escaping run().
        if (fontConfig == null) {
          throw new RuntimeException("EmojiCompat font provider not available on this device.");
        }
        t_2 fontLoader = fontConfig.a;
        // The pool is set while holding the loader's d lock, so the change is made under that
        // lock.
        synchronized (fontLoader.d)
        {
          fontLoader.f = poolExecutor;
        }
        fontConfig.a.a(new n_2(completer, poolExecutor));
      }
      catch (Throwable throwable)
      {
        // On any failure the completer is failed first, then the pool is shut down, because
        // nothing will use it afterwards.
        completer.fail(throwable);
        poolExecutor.shutdown();
      }
      return;
    case 13: 
      SurfaceViewPreview surfacePreview = (SurfaceViewPreview)this.first;
      PreviewRequest previewRequest = (PreviewRequest)this.second;
      ResultListener resultListener = (ResultListener)this.third;
      SurfaceCallback surfaceCallback = surfacePreview.surfaceCallback;
      // Any earlier pending work is cancelled before the new request is handled.
      surfaceCallback.cancelPending();
      // skipRequest is one-shot: it is cleared here, and this request is declined with its
      // completer finished with null.
      if (surfaceCallback.skipRequest) {
        surfaceCallback.skipRequest = false;
        previewRequest.decline();
        previewRequest.completer.complete(null);
      } else {
        surfaceCallback.request = previewRequest;
        surfaceCallback.listener = resultListener;
        Size resolution = previewRequest.resolution;
        surfaceCallback.targetSize = resolution;
        // Resets the flag so the new request can receive a surface even if the previous one
        // already got one.
        surfaceCallback.surfaceProvided = false;
        // If no suitable surface exists yet, the SurfaceView holder is given the requested fixed
        // size. That way, a later surface is created at that resolution and can then satisfy the
        // stored request.
        if (!surfaceCallback.tryProvideSurface()) {
          CommonUtils.logDebug("SurfaceViewImpl", "Wait for new Surface creation.");
          surfaceCallback.owner.surfaceView.getHolder().setFixedSize(resolution.getWidth(), resolution.getHeight());
        }
      }
      return;
    case 12: 
      CallbackHandler handler = (CallbackHandler)this.first;
      Executor callbackExecutor = (Executor)this.second;
      EncoderCallback encoderCallback = (EncoderCallback)this.third;
      MediaEncoder handlerEncoder = handler.encoder;
      // Nothing is posted while the encoder is in state 8.
      if (handlerEncoder.state != 8) {
        try
        {
          // A null callback throws NullPointerException here, and the catch below does not handle
          // it. Only executor rejection is logged and swallowed.
          Objects.requireNonNull(encoderCallback);
          callbackExecutor.execute(new CallbackRunner(encoderCallback, 2));
        }
        catch (RejectedExecutionException rejected)
        {
          CommonUtils.logWarning(handlerEncoder.tag, "Unable to post to the supplied executor.", rejected);
        }
      }
      return;
    case 11: 
      StateObservable stateObservable = (StateObservable)this.first;
      ValueObserver observer = (ValueObserver)this.third;
      Executor observerExecutor = (Executor)this.second;
      Map observers = stateObservable.observers;
      // A second registration of the same observer replaces its executor.
      observers.put(observer, observerExecutor);
      EncoderStatus currentStatus = stateObservable.current;
      // The observer at once receives the current status on its own executor, so it does not wait
      // for the next change.
      observerExecutor.execute(new ValueDispatch(observer, 11, currentStatus));
      return;
    case 10: 
      MediaEncoder mediaEncoder = (MediaEncoder)this.first;
      List pending = (List)this.second;
      Runnable onStopped = (Runnable)this.third;
      // The codec is only touched when the encoder is not in state 8. The callback and the state
      // handling below still run in that case.
      if (mediaEncoder.state != 8) {
        if (!pending.isEmpty()) {
          CommonUtils.logDebug(mediaEncoder.tag, "encoded data and input buffers are returned");
        }
        boolean surfaceInput = mediaEncoder.input instanceof SurfaceInput;
        MediaCodec codec = mediaEncoder.codec;
        // Surface input whose source is still running is flushed rather than stopped, and flushed
        // is recorded so the codec is not reset below.
        if (surfaceInput && !mediaEncoder.sourceStopped) {
          codec.flush();
          mediaEncoder.flushed = true;
        } else {
          codec.stop();
        }
      }
      // onStopped may be null. It runs before the state is read, so the state it leaves behind
      // decides the next step.
      if (onStopped != null) {
        onStopped.run();
      }
      int encoderState = mediaEncoder.state;
      // Example: in state 6 with an unflushed codec, the codec is reset, the state is set to 1,
      // then the encoder is started and paused. In state 5 it is only started, and state 7
      // releases it instead.
      if (encoderState == 7) {
        mediaEncoder.releaseNow();
      } else {
        if (!mediaEncoder.flushed) {
          mediaEncoder.resetCodec();
        }
        mediaEncoder.setState(1);
        if (encoderState == 5 || encoderState == 6) {
          mediaEncoder.startNow();
          if (encoderState == 6) {
            mediaEncoder.pauseNow();
          }
        }
      }
      return;
    case 9: 
      AudioController controller = (AudioController)this.first;
      l_2 stateListener = (l_2)this.third;
      Executor listenerExecutor = (Executor)this.second;
      controller.observable.addObserver(stateListener, listenerExecutor);
      return;
    case 8: 
      AudioSource audioSource = (AudioSource)this.first;
      Executor audioExecutor = (Executor)this.second;
      AppConfig audioCallback = (AppConfig)this.third;
      // Only index 0 accepts the executor and callback. Indexes 1 and 2 are rejected with an
      // AssertionError, and any other index is ignored.
      int stateIndex = StateIndex.ordinal(audioSource.state);
      if (stateIndex != 0) {
        if (stateIndex == 1 || stateIndex == 2) {
          throw new AssertionError("The audio recording callback must be registered before the audio source is started.");
        }
      } else {
        audioSource.callbackExecutor = audioExecutor;
        audioSource.callback = audioCallback;
      }
      return;
    case 7: 
      CaptureCallback removedCallback = (CaptureCallback)this.third;
      BaseSessionBuilder sessionBuilder = (SessionBuilder)this.second;
      AtomicBoolean cancelled = (AtomicBoolean)this.first;
      Scheduler scheduler = SharedSchedulers.DEFAULT;
      // Throws unless called on the main thread.
      StateChecks.checkState("Surface update cancellation should only occur on main thread.", ThreadChecks.isMainThread());
      // The shared flag is set before the callback is detached, so code holding the flag sees the
      // cancellation first.
      cancelled.set(true);
      // The callback is removed from both the capture config's list and the session callback list.
      sessionBuilder.captureConfig.captureCallbacks.remove(removedCallback);
      sessionBuilder.sessionCallbacks.remove(removedCallback);
      return;
    case 6: 
      ((EntryVisitor)this.first).visit((EntryContext)this.second, (Map.Entry)this.third);
      return;
    case 5: 
      Failures.fail(((ValueRef)this.first).value);
      throw null;
    case 4: 
      // Runs second when the runner is active and third otherwise, never both.
      if (((SwitchRunner)this.first).active) {
        ((Runnable)this.second).run();
      } else {
        ((Runnable)this.third).run();
      }
      return;
    case 3: 
      PairHolder holder = (PairHolder)this.first;
      StateObserver previousObserver = (StateObserver)this.second;
      StateObserver nextObserver = (StateObserver)this.third;
      // The previous observer is passed to the LiveData's i method only when it is non-null. The
      // next observer is always passed to f.
      if (previousObserver != null) {
        ((MutableLiveData)holder.first).i(previousObserver);
      }
      ((MutableLiveData)holder.first).f(nextObserver);
      return;
    case 1: 
      SessionStateCallback stateCallback = (SessionStateCallback)this.first;
      CameraCaptureSession captureSession = (CameraCaptureSession)this.second;
      Surface surface = (Surface)this.third;
      // Forwards the surface-prepared notification to the wrapped delegate through the compat
      // helper.
      SessionCompat.onSurfacePrepared(stateCallback.delegate, captureSession, surface);
      return;
    case 0: 
      AppLogger appLogger = (AppLogger)this.first;
      Executor registryExecutor = (Executor)this.second;
      CaptureCallback addedCallback = (CaptureCallback)this.third;
      ListenerRegistry registry = appLogger.listenerRegistry;
      ((Set)registry.listeners).add(addedCallback);
      ((Map)registry.executors).put(addedCallback, registryExecutor);
      return;
    }
  }
  
  /**
   * Swaps the last two values: object2 becomes third and the executor becomes second. Branches
   * that register a listener with an executor therefore read the executor from second and the
   * listener from third.
   */
  public DispatchTask(Object object1, Object object2, Executor executor, int action)
  {
    this.action = action;
    this.first = object1;
    this.third = object2;
    this.second = executor;
  }
}
