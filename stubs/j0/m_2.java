// Stand-in for CameraX's VideoSpec (under R8's short name).
package j0;

public final class m_2 {
    public final m5.e_2 qualitySelector;
    /** -1 default, 0 4:3, 1 16:9. */
    public final int aspectRatio;

    public m_2(m5.e_2 qualitySelector, int aspectRatio) {
        this.qualitySelector = qualitySelector;
        this.aspectRatio = aspectRatio;
    }
}
