// Stand-in for CameraX's PreviewView.ScaleType (under R8's short name).
package t0;

public enum l_2 {
    FILL_CENTER,
    FIT_CENTER
}
