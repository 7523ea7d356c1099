/*
 * Applies one of several conversions, chosen by the mode given at construction. Modes 0 to 5 are
 * small fixed mappings: a constant true, a check for any TRUE in a list, a constant false, null,
 * wrapping a dynamic range, and looking up encoder info. Any other mode turns a video profile into
 * one whose bitrate fits the encoder's supported range.
 */
package camera.internal;

import android.hardware.camera2.TotalCaptureResult;
import android.util.Size;

import java.util.List;

import arch.MappingFunction;
import config.ResolvedConfig;
import core.ConfigOption;
import core.ConfigOptions;
import core.DynamicRange;
import encoder.EncoderConfig;
import encoder.EncoderConfigBuilder;
import encoder.EncoderInfo;
import encoder.InvalidConfigException;
import logging.Logger;
import processing.DynamicRangeHolder;
import profile.Timebase;
import profile.VideoProfile;
import recorder.VideoCaptureDefaults;

public final class ProfileMapper implements MappingFunction {
    public final int mode;

    public ProfileMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object input) {
        int selected = mode;
        Object output_ctx = null;
        switch (selected) {
            case 0: {
                Void v = (Void) input;
                return Boolean.TRUE;
            }
            case 1: {
                // True when at least one element equals Boolean.TRUE, so an empty list gives
                // false.
                return ((List) input).contains(Boolean.TRUE);
            }
            case 2: {
                TotalCaptureResult captureResult = (TotalCaptureResult) input;
                int taskMode = CaptureTask.mode;
                return Boolean.FALSE;
            }
            case 3: {
                List list = (List) input;
                ConfigOption option = ConfigOptions.DEFAULT_OPTION;
                return null;
            }
            case 4: {
                return new DynamicRangeHolder((DynamicRange) input);
            }
            case 5: {
                EncoderConfig config = (EncoderConfig) input;
                ResolvedConfig defaults = VideoCaptureDefaults.defaultConfig;
                EncoderInfo encoderInfo = null;
                try {
                    // When no encoder info can be found, the failure is logged and null is
                    // returned.
                    encoderInfo = EncoderInfo.from(config);
                } catch (InvalidConfigException e) {
                    Logger.warn("VideoCapture", "Unable to find VideoEncoderInfo", e);
                }
                return encoderInfo;
            }
            default: {
                Object profile = input;
                VideoProfile video_profile = (VideoProfile) profile;
                // A null profile maps to null without any encoder lookup.
                if (video_profile != null) {
                    EncoderConfigBuilder b = EncoderConfig.builder();
                    String mimeType = video_profile.mimeType;
                    // A missing MIME type fails with a NullPointerException that names the field,
                    // before the config is built.
                    if (mimeType == null) {
                        throw new NullPointerException("Null mimeType");
                    }
                    b.mimeType = mimeType;
                    b.profile = video_profile.profile;
                    b.resolution = new Size(video_profile.width, video_profile.height);
                    b.frameRate = video_profile.frameRate;
                    b.bitrate = video_profile.bitrate;

                    // The encoder config is always built with the uptime timebase, whatever the
                    // profile says.
                    b.timebase = Timebase.UPTIME;
                    EncoderConfig a = b.build();
                    try {
                        EncoderInfo m = EncoderInfo.from(a);
                        // Clamps the profile's bitrate to the range the encoder supports. If the
                        // range is 1000000 to 20000000 and the profile asks for 40000000, the
                        // result is 20000000.
                        int bitrate = (Integer) m.getSupportedBitrateRange().clamp(a.bitrate);
                        if (bitrate == a.bitrate) {
                            output_ctx = profile;
                        } else {
                            // When the bitrate changed, a new profile is made that copies every
                            // other field and uses the clamped bitrate. When it did not change,
                            // the original profile object is returned.
                            output_ctx = VideoProfile.create(video_profile.codec, video_profile.mimeType, bitrate, video_profile.frameRate, video_profile.width, video_profile.height, video_profile.profile, video_profile.bitDepth, video_profile.chromaSubsampling, video_profile.hdrFormat);
                        }
                    } catch (InvalidConfigException e) {
                        // No usable encoder: the profile maps to null.
                    }
                }
                // The result is null when the input was null or when the encoder lookup failed.
                return output_ctx;
            }
        }
    }
}
