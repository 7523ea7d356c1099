package com.jaldario.ap.calverel;

import androidx.appcompat.app.ActionBar;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import app.calverel.ui.AppTask;

import androidx.appcompat.app.AppCompatActivity;
import base.SnackbarActionListener;

import app.calverel.ui.DiagnosticLog;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

import com.google.android.material.snackbar.Snackbar;

/**
 * Main screen. Checks the permissions the app needs (camera, and storage on older systems),
 * requests missing ones, handles the user's response and starts the app tasks once all are granted.
 */
public class MainActivity extends AppCompatActivity {


    public static final int defaultValue;

    public boolean permissionsRequested;

    static {
        defaultValue = 0;
    }

    /**
     * Called with the result of a permission request
     *
     * @param requestCode The request code passed in
     * @param permissions The requested permissions
     * @param grantResults The grant results for the corresponding permissions
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {

            // Must match the list in checkAndRequestPermissions. From Android 10 (Q) on, only the
            // camera is required; storage write is asked for only on older systems.
            String[] requiredPerms;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                requiredPerms = new String[]{android.Manifest.permission.CAMERA};
            }
            else {
                requiredPerms = new String[]{android.Manifest.permission.CAMERA,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
            }

            // The grant state is read again instead of taken from grantResults, so neither the
            // request code nor the result arrays are used.
            boolean allPermissionsGranted = true;
            for (final String perm : requiredPerms) {
                final boolean permissionsGranted =
                        ActivityCompat.checkPermission(this, perm) == PackageManager.PERMISSION_GRANTED;
                if (!permissionsGranted) {
                    allPermissionsGranted = false;
                    break;
                }
            }

            /* If a required permission is still missing, explain it with a snackbar, else go on */
            if (!allPermissionsGranted) {
                // The app does not go on while a required permission is denied; only the snackbar
                // action can lead further.
                final Snackbar explainPermissionRequirementsSnackbar =
                        Snackbar.make(findViewById(R.id.ldPanel),
                                                getString(R.string.permissions_not_granted), -2);
                explainPermissionRequirementsSnackbar.setAction(
                        R.string.ok, new SnackbarActionListener(5, this));
                explainPermissionRequirementsSnackbar.show();
            }
            else {
                // Everything is granted, so this call finds nothing missing and starts the app
                // tasks.
                checkAndRequestPermissions();
            }
        }
        catch (final Exception e) {
            DiagnosticLog.getInstance().logError("perm req", e);
            // The check is still repeated on failure, so a fully granted set still starts the
            // tasks.
            checkAndRequestPermissions();
        }
    }

    /**
     * Requests the permissions the application needs that are not granted yet, all at once;
     * starts the app tasks when all of them are granted.
     */
    public final void checkAndRequestPermissions() {

        String[] requiredPerms;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requiredPerms = new String[]{android.Manifest.permission.CAMERA};
        }
        else {
            requiredPerms = new String[]{android.Manifest.permission.CAMERA,
                                         android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }

        /* First check if permissions are granted at all */
        boolean permissionsGranted = true;
        for (final String perm : requiredPerms) {
            final boolean granted = ActivityCompat.checkPermission(this, perm) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                permissionsGranted = false;
                break;
            }
        }

        boolean startTasks = false;

        /* If something is missing, request all missing permissions now */
        if (!permissionsGranted) {

            // Only the missing permissions go into the request. 1121 is the request code, which
            // onRequestPermissionsResult does not check.
            final List<String> ungranted = new ArrayList<>();
            for (final String perm : requiredPerms) {
                final boolean granted = ActivityCompat.checkPermission(this, perm) == PackageManager.PERMISSION_GRANTED;
                if (!granted) {
                    ungranted.add(perm);
                }
            }

            if (!ungranted.isEmpty()) {
                final String[] nogoods = ungranted.toArray(new String[0]);
                ActivityCompat.requestPermission(this, nogoods, 1121);
            }
        }
        else {
            startTasks = true;
        }

        /* Start the application tasks */
        if (startTasks) {

            // Tasks run off the main thread. Every call that finds all permissions granted starts
            // a new thread, so a repeated call after success starts the tasks again.
            final Thread thread =
                    new Thread(new AppTask(19, this));
            thread.start();
        }
    }

    /**
     * Called when the activity is created
     *
     * @param savedInstanceState Restored state
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        try {

            setContentView(R.layout.main_screen);

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(R.mipmap.ic_launcher_3);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }

            // Runs on every creation of this activity, so each one checks permissions and, when
            // all are granted, starts the tasks.
            checkAndRequestPermissions();
        }
        catch (final Exception e) {
            /* Log the error and still check the permissions */
            DiagnosticLog.getInstance().logError("main create", e);
            checkAndRequestPermissions();
        }
    }
}
