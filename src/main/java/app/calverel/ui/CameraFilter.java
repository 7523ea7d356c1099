/*
 * Chooses which camera CameraX binds. For each offered camera it saves, in the QuestionState with
 * that camera's index, whether SD, HD, FHD and UHD recording are supported, and it saves the
 * camera count. It returns a list holding only the camera at the saved selectedCameraIndex.
 */
package app.calverel.ui;

import com.jaldario.ap.calverel.LiveActivity;

import androidx.camera.video.Quality;

import settings.AppConfig;
import settings.CameraSettingsModel;
import settings.QuestionState;

import androidx.camera.video.QualitySelector;

import androidx.camera.core.CameraInfo;

import androidx.camera.core.impl.Identifier;

import java.util.ArrayList;
import java.util.List;

public final class CameraFilter implements androidx.camera.core.CameraFilter {
	public final LiveActivity activity;
	public final AppConfig store;

	public CameraFilter(LiveActivity activity, AppConfig store) {
		this.activity = activity;
		this.store = store;
	}

	@Override public final ArrayList filter(List list) {
		AppConfig store = this.store;
		LiveActivity activity = this.activity;
		ArrayList selected = new ArrayList();
		try {
			CameraSettingsModel cameraConfig = store.getSettings(activity.getApplicationContext());
			// cameraCount is saved before the loop, so it is stored even if probing a camera later
			// fails.
			cameraConfig.cameraCount = list.size();
			store.saveCameraSettings(activity.getApplicationContext(), cameraConfig);
			int i = 0;
			// i follows list order, so question state i describes the i-th camera CameraX offered.
			for (Object element : list) {
				CameraInfo capabilities = (CameraInfo) element;
				QuestionState state = store.getQuestionState(activity.getApplicationContext(), i);
				boolean flag = QualitySelector.isQualitySupported(capabilities, Quality.HD);
				DiagnosticLog.getInstance();
				state.hdAvailable = flag;
				state.sdAvailable = QualitySelector.isQualitySupported(capabilities, Quality.SD);
				state.fhdAvailable = QualitySelector.isQualitySupported(capabilities, Quality.FHD);
				state.uhdAvailable = QualitySelector.isQualitySupported(capabilities, Quality.UHD);
				store.saveQuestionState(activity.getApplicationContext(), state);
				i++;
			}
			// An index outside the list throws here; the catch reports it and the empty list is
			// returned.
			selected.add(list.get(cameraConfig.selectedCameraIndex));
		} catch (Exception e) {
			ErrorReport.report(activity, "filter cam", e);
		}
		return selected;
	}

	@Override public final Identifier getIdentifier() {
		return androidx.camera.core.CameraFilter.DEFAULT_ID;
	}
}
