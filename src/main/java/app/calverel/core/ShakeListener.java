package app.calverel.core;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Listens to accelerometer events and reports sudden shocks through the detector's callback.
 */
public final class ShakeListener implements SensorEventListener
{
    public final ShakeDetector detector;

    public ShakeListener(ShakeDetector detector)
    {
        this.detector = detector;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy)
    { }

    @Override
    public final void onSensorChanged(SensorEvent event)
    {
        ShakeDetector shake = detector;
        try
        {
            float sampledG = Math.abs(event.values[2]);
            // running average of the Z axis magnitude
            shake.gravity = (shake.gravity > 0) ? (shake.gravity + sampledG)/2 : sampledG;
            // Factor 1.57/9.80 maps gravity onto roughly 0 to pi/2. With gravity near 9.8 the
            // cosine is near 0, so a Z axis carrying full gravity yields acc close to zero.
            float acc = Math.abs((float)(Math.cos((shake.gravity * 1.57)/9.80) * sampledG));

            // Waits for nine samples so the average is meaningful and sampleCount is never zero
            // here. Example: threshold 7, average 1.5 gives 10.
            if (shake.sampleCount > 8)
            {
                // the threshold grows with the average acceleration seen so far
                float computedThreshold = shake.threshold + 2 * shake.sumAccel / shake.sampleCount;
                float maxA = 0.0f;
                if (shake.callback != null)
                {
                    // Pre-increment, so the first write lands at index 1. Wraps after 20 entries.
                    shake.historyIndex = (++shake.historyIndex) % shake.history.length;
                    shake.history[shake.historyIndex] = acc;
                    // find the maximum of the recent samples
                    for (float h : shake.history)
                        if (h > maxA)
                            maxA = h;
                }
                if (acc > computedThreshold)
                {
                    if (shake.callback != null)
                        shake.callback.activity.onEmergencyClicked();
                }
            }

            shake.sumAccel += acc;
            shake.sampleCount++;

            // every 1000 samples the sum is collapsed to the current average
            if (shake.sampleCount > 1000)
            {
                // Keeps the current average but makes past samples weigh like a single one.
                shake.sumAccel = shake.sumAccel / shake.sampleCount;
                shake.sampleCount = 1;
            }

        }
        catch (Exception e)
        { }
    }
}
