/*
 * Starts or stops LiveActivity recordings when charging or headset state changes. startTrigger
 * loads four on/off switches from the saved camera settings, clears the remembered states and
 * posts a delayed task on a main-looper Handler. checkTriggers samples battery and audio state,
 * compares it with lastCharging and lastHeadset, and acts only on a change between the two. The
 * remembered states are updated at the end of every check, so each change is acted on at most
 * once.
 */
package app.calverel.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import settings.AppConfig;
import settings.CameraSettingsModel;

import com.jaldario.ap.calverel.LiveActivity;
import com.jaldario.ap.calverel.R;

/**
 * Auto-record triggers tied to charging and headset.
 */
public final class AutoRecordTrigger {

  public final LiveActivity activity;
  public boolean startOnCharging;
  public boolean stopOnUnplug;
  public boolean startOnHeadset;
  public boolean stopOnHeadsetOff;
  public boolean lastCharging;
  public boolean lastHeadset;
  public Handler handler;

  public AutoRecordTrigger(LiveActivity activity) {
    this.activity=activity;
  }

  public static void checkTriggers(  AutoRecordTrigger r,Context context){
    boolean recording=r.activity.isRecording;
    boolean charging;
    try {
      // Passing a null receiver returns the sticky battery broadcast without registering anything;
      // if that broadcast is null, getIntExtra throws and the catch treats the device as not
      // charging.
      Intent batteryStatus=context.registerReceiver(null,new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
      int status=batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS,-1);
      boolean isCharging=status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
      int chargePlug=batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED,-1);
      boolean usbCharge=chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
      boolean acCharge=chargePlug == BatteryManager.BATTERY_PLUGGED_AC;
      charging=isCharging || usbCharge || acCharge;
    }
     catch (    Exception e) {
      charging=false;
      DiagnosticLog.getInstance().logSafely("ischarging",e);
    }
    boolean headset;
    try {
      AudioManager audio=(AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
      headset=audio.isWiredHeadsetOn() || audio.isBluetoothScoOn() || audio.isBluetoothA2dpOn();
    }
     catch (    Exception e) {
      headset=false;
      DiagnosticLog.getInstance().logError("checking headset",e);
    }
    LiveActivity activity=r.activity;
    // Stop is tested first and start sits in the else, so a stop change wins when both happen in
    // one check; e.g. recording, stopOnUnplug set, lastCharging true and charging now false stops
    // the recording.
    if ((recording && r.stopOnUnplug && r.lastCharging && !charging) || (recording && r.stopOnHeadsetOff && r.lastHeadset && !headset)) {
      try {
        DiagnosticLog.getInstance();
        activity.recordStarting=false;
        activity.stopActiveRecording(true);
        if (!activity.recordingInProgress) {
          View listView=activity.findViewById(R.id.recordingAnnouncePanel);
          listView.setVisibility(View.VISIBLE);
        }
      }
       catch (      Exception e) {
        ErrorReport.report(activity,"triggstop",e);
      }
    }
     else     if ((!recording && r.startOnCharging && !r.lastCharging && charging) || (!recording && r.startOnHeadset && !r.lastHeadset && headset)) {
      try {
        DiagnosticLog.getInstance();
        activity.startManualRecording();
      }
       catch (      Exception e) {
        ErrorReport.report(activity,"triggstart",e);
      }
    }
    // These are updated even when the start or stop call failed, so a failed change is not retried
    // on the next check.
    r.lastCharging=charging;
    r.lastHeadset=headset;
  }

  public final void startTrigger(Context context) {
    try {
      DiagnosticLog.getInstance();
      CameraSettingsModel cameraConfig=AppConfig.getInstance(context).getSettings(context);
      startOnCharging=cameraConfig.chargerTrigger;
      stopOnUnplug=cameraConfig.chargingAutostop;
      startOnHeadset=cameraConfig.bluetoothTrigger;
      stopOnHeadsetOff=cameraConfig.bluetoothAutostop;
      lastCharging=false;
      lastHeadset=false;
      Handler handler=new Handler(Looper.getMainLooper());
      this.handler=handler;
      handler.postDelayed(new PairTask(this,13,context),2000L);
    }
     catch (    Exception e) {
      DiagnosticLog.getInstance().logError("startAutoRecTrigger",e);
    }
  }
}
