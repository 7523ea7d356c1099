/*
 * Maps device tilt angles to one of four display rotation codes with hysteresis and stores the
 * result in the activity's savedRotation. When no update is pending, it sets pendingFlag and posts
 * AppTask 17 on messageView after three seconds. While pendingFlag stays set, a burst of sensor
 * events does not post further tasks.
 */
package app.calverel.ui;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;

import com.jaldario.ap.calverel.LiveActivity;
import com.jaldario.ap.calverel.R;

public final class OrientationTracker extends OrientationEventListener {

  public final LiveActivity activity;

  public OrientationTracker(LiveActivity activity,Context context) {
    super(context,SensorManager.SENSOR_DELAY_NORMAL);
    this.activity=activity;
  }

  @Override
  public final void onOrientationChanged(int orientation) {
    // A negative angle is the listener's unknown-orientation value, reported when the device lies
    // flat, so it is ignored.
    if (orientation < 0) {
      return;
    }
    try {
      LiveActivity activity = this.activity;
      int newOrientation;
      // The current rotation is kept while the angle stays within its wide band; otherwise the nearest quadrant wins.
      if (activity.displayRotation == Surface.ROTATION_0 && ((orientation >= 285 && orientation <= 360) || (orientation >= 0 && orientation < 75))) {
        newOrientation=0;
      }
       else       if (3 == activity.displayRotation && (orientation >= 15 && orientation < 165)) {
        newOrientation=3;
      }
       else       if (2 == activity.displayRotation && (orientation >= 105 && orientation < 255)) {
        newOrientation=2;
      }
       else       if (1 == activity.displayRotation && (orientation >= 195 && orientation < 345)) {
        newOrientation=1;
      }
       else       if (orientation >= 315 && orientation <= 360 || (orientation >= 0 && orientation < 45)) {
        newOrientation=0;
      }
       else       if (orientation >= 45 && orientation < 135) {
        newOrientation=3;
      }
       else       if (orientation >= 135 && orientation < 225) {
        newOrientation=2;
      }
       else {
        newOrientation=1;
      }
      activity.savedRotation=newOrientation;
      activity.getClass();
      if (!activity.pendingFlag) {
        activity.pendingFlag=true;
        View contentView=activity.findViewById(R.id.messageView);
        contentView.postDelayed(new AppTask(17,this),3000L);
      }
    }
     catch (    Exception e) {
      synchronized (DiagnosticLog.getInstance()) {
        return;
      }
    }
  }
}
