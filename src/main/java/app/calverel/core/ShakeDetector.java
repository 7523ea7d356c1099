package app.calverel.core;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import app.calverel.ui.VoiceCallbacks;
import app.calverel.ui.DiagnosticLog;

import settings.AppConfig;

public final class ShakeDetector
{
    // how often to sample a sensor
    private static final int MEASUREMENT_DELAY = SensorManager.SENSOR_DELAY_NORMAL;

    /**
     * Base part of the emergency threshold, added to twice the average acceleration.
     * Replaced from the sensitivity setting when the detector starts.
     */
    public float threshold = 7.0f;

    public long sampleCount;
    public float sumAccel;
    public final float[] history = new float[20]; // most recent acceleration values
    public int historyIndex = 0;
    public float gravity = 0;
    public final VoiceCallbacks callback;
    public final ShakeListener listener = new ShakeListener(this);
    public ShakeDetector(VoiceCallbacks callback)
    {
        this.callback = callback;
    }
    public final void start(Context context)
    {
        try
        {
            // Resets the averaging but not history or historyIndex.
            sampleCount = 0;
            sumAccel = 0f;
            gravity = 0;
            // Higher sensitivity gives a lower threshold. Example: sensitivity 30 gives 7.0.
            threshold = (100 - AppConfig.getInstance(context).getSettings(context).sensorSensitivity) / 10.0F;
            SensorManager sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
            Sensor accSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(listener, accSensor, MEASUREMENT_DELAY);
        }
        catch (Exception e)
        {
            // Any failure to obtain or register the sensor is only logged. The detector then never
            // reports shocks.
            DiagnosticLog.getInstance().logError("startaccsens", e);
        }
    }
}
