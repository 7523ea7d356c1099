// Stand-in for CameraX's lens-facing camera filter.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraInfo;

public final class LensFacingCameraFilter implements CameraFilter {
    /** 0 front, 1 back. */
    public final int lensFacing;

    public LensFacingCameraFilter(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    @Override
    public List filter(List cameras) {
        ArrayList kept = new ArrayList();
        for (Object camera : cameras) {
            if (((CameraInfo) camera).lensFacing == lensFacing) kept.add(camera);
        }
        return kept;
    }

    @Override
    public Identifier getIdentifier() {
        return CameraFilter.DEFAULT_ID;
    }
}
