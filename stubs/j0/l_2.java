// Stand-in for CameraX's VideoSpec builder (under R8's short name).
package j0;

public final class l_2 {
    public m5.e_2 qualitySelector;
    public int aspectRatio;

    public l_2(m_2 spec) {
        qualitySelector = spec.qualitySelector;
        aspectRatio = spec.aspectRatio;
    }

    public m_2 a() {
        return new m_2(qualitySelector, aspectRatio);
    }

    public void b(int ratio) {
        aspectRatio = ratio;
    }
}
