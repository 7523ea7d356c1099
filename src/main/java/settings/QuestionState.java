/*
 * Holds, for one camera index, which of four quality tiers it supports and the chosen level, which
 * starts at the highest.
 */
package settings;

import level.SpeechLevels;

/**
 * The qualities one camera supports and the level chosen for it.
 */
public final class QuestionState {
    public int cameraIndex;
    public boolean uhdAvailable;
    public boolean fhdAvailable;
    public boolean hdAvailable;
    public boolean sdAvailable;
    public SpeechLevels level = SpeechLevels.HIGHEST;
}
