// Stand-in for Media3's track selection parameters (passed to the player listener).
package androidx.media3.common;

public class TrackSelectionParameters {
}
