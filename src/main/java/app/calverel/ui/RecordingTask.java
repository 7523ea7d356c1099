/*
 * Runs LiveActivity recording steps chosen by taskId. Task 0 reloads the recordings list and frees
 * space on the current thread, then posts task 1 to the UI thread, which starts a recording. Tasks
 * 2 and 3 poll once a second through the activity's delayHandler and repost themselves until their
 * start time passes. Then they start recording and null the handler, which ends the loop; task 3
 * also shows a countdown. Task 4 enters picture-in-picture, and any other id marks an emergency
 * recording.
 */
package app.calverel.ui;

import android.view.View;
import android.widget.TextView;

import app.calverel.core.RecordingsManager;

import com.jaldario.ap.calverel.LiveActivity;
import com.jaldario.ap.calverel.R;

/**
 * Background and UI tasks for LiveActivity, selected by task id.
 */
public final class RecordingTask implements Runnable {

  public final int taskId;
  public final LiveActivity activity;

  public RecordingTask(LiveActivity activity, int taskId) {
    this.taskId=taskId;
    this.activity=activity;
  }

  @Override
  public final void run() {
    final LiveActivity activity = this.activity;
    switch (taskId) {

case 1:
  {
    activity.startRecording(true);
  }
  return;

case 3:
  {
    try {
      // These guards skip the UI work on a stopped or closing activity, but the finally block
      // still reposts while delayHandler is set.
      if (activity.isStarted && !activity.isDestroyed() && !activity.isFinishing()) {
        // Countdown ends 10 s after autoRecordStartTime. At 3.5 s, floor(6500/1000) = 6 is shown.
        // Division rounds down, so 0..999 ms left give 0 and recording starts once the 10 s are
        // over, e.g. 10.5 s gives -1.
        long headStartMs=10000L;
        long remainingSec=Math.floorDiv(headStartMs+activity.autoRecordStartTime-System.currentTimeMillis(), 1000L);
        if (remainingSec < 0) {
          View announcePanel=activity.findViewById(R.id.recordingAnnouncePanel);
          announcePanel.setVisibility(View.GONE);
          activity.startRecording(false);
          // Clearing pending callbacks and then nulling delayHandler ends polling: the finally
          // block sees null and does not post again.
          activity.delayHandler.removeCallbacksAndMessages(null);
          activity.delayHandler=null;
        }
         else {
          TextView message=(TextView) activity.findViewById(R.id.recordingAnnounceText);
          View manRec=activity.findViewById(R.id.manualRecordingControlPanel);
          manRec.setVisibility(View.GONE);
          View announcePanel=activity.findViewById(R.id.recordingAnnouncePanel);
          announcePanel.setVisibility(View.VISIBLE);
          View cancel=activity.findViewById(R.id.cancelRecordingButton);
          cancel.setVisibility(View.VISIBLE);
          message.setVisibility(View.VISIBLE);
          message.setText(activity.getString(R.string.recording_auto_start,remainingSec + ""));
        }
      }
    }
     catch (  Exception e) {
      DiagnosticLog.getInstance().logError("autorechandler",e);
    }
    finally {
      try {
        if (activity.delayHandler != null) {
          // Reposting this same object keeps taskId 3, so the next tick runs this branch again.
          activity.delayHandler.postDelayed(this,1000L);
        }
      }
       catch (      Exception e) {
        DiagnosticLog.getInstance().logError("autorechandlerpost",e);
      }
    }
  }
return;

case 4:
  {
    LiveActivity.enterPip(activity);
  }
return;

default:
  {
    activity.markEmergencyRecording();
  }
return;

case 0:
  {
    try {
      if (activity.isStarted && !activity.isDestroyed() && !activity.isFinishing()) {
        RecordingsManager rm=RecordingsManager.getInstance(activity.getApplicationContext());
        rm.reload(activity.getApplicationContext());
        rm.freeUpSpace(activity.getApplicationContext());
        // Only the recording start goes through runOnUiThread, and it runs after reload and
        // freeUpSpace have returned.
        activity.runOnUiThread(new RecordingTask(activity,1));
      }
    }
     catch (    Exception e) {
      DiagnosticLog.getInstance().logError("recordNext",e);
    }
  }
return;

case 2:
  {
    try {
      if (activity.isStarted && !activity.isDestroyed() && !activity.isFinishing()) {
        long headStartMs=2200L;
        // Plain division truncates toward zero, so anything from -999 to 999 ms gives 0. Recording
        // starts only once at least 1 s has passed beyond the 2.2 s mark; e.g. 3.3 s after start
        // gives (2200 - 3300) / 1000 = -1.
        long remainingSec=(headStartMs+activity.autoRecordStartTime-System.currentTimeMillis())/1000L;
        if (remainingSec < 0) {
          activity.startRecording(false);
          activity.delayHandler.removeCallbacksAndMessages(null);
          activity.delayHandler=null;
        }
      }
    }
     catch (    Exception e) {
      DiagnosticLog.getInstance().logError("autorechandlerstartd",e);
    }
    finally {
      try {
        if (activity.delayHandler != null) {
          activity.delayHandler.postDelayed(this,1000L);
        }
      }
       catch (      Exception e) {
        DiagnosticLog.getInstance().logError("autorechandlerpoststatd",e);
      }
    }
  }
return;

    }
  }
}
