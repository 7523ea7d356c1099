package app.calverel.ui;

import com.jaldario.ap.calverel.LiveActivity;

import j0.s_2;

import settings.AppConfig;
import settings.CameraSettingsModel;
import settings.QuestionState;

import m5.e_2;

import u.n_2;
import u.o_2;

import w.g_2;

import java.util.ArrayList;
import java.util.List;

public final class CameraFilter implements n_2 {
	public final LiveActivity activity;
	public final AppConfig store;

	public CameraFilter(LiveActivity activity, AppConfig store) {
		this.activity = activity;
		this.store = store;
	}

	/**
	 * Stores the camera count and per-camera quality support, then returns only the camera at
	 * selectedCameraIndex. Any failure, including an index outside the list, yields an empty list.
	 */
	@Override public final ArrayList a(List list) {
		AppConfig store = this.store;
		LiveActivity activity = this.activity;
		ArrayList selected = new ArrayList();
		try {
			CameraSettingsModel cameraConfig = store.getSettings(activity.getApplicationContext());
			cameraConfig.cameraCount = list.size();
			store.saveCameraSettings(activity.getApplicationContext(), cameraConfig);
			int i = 0;
			for (Object element : list) {
				o_2 capabilities = (o_2) element;
				// Question state is keyed by list position, so i must follow the list order.
				QuestionState state = store.getQuestionState(activity.getApplicationContext(), i);
				boolean flag = e_2.A(capabilities, s_2.c);
				DiagnosticLog.getInstance();
				state.hdAvailable = flag;
				state.sdAvailable = e_2.A(capabilities, s_2.d);
				state.fhdAvailable = e_2.A(capabilities, s_2.b);
				state.uhdAvailable = e_2.A(capabilities, s_2.a);
				store.saveQuestionState(activity.getApplicationContext(), state);
				i++;
			}
			selected.add(list.get(cameraConfig.selectedCameraIndex));
		} catch (Exception e) {
			ErrorReport.report(activity, "filter cam", e);
		}
		return selected;
	}

	@Override public final g_2 b() {
		return n_2.a;
	}
}
