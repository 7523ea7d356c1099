/*
 * Handles four support screen buttons by mode: 0 composes a support email, 1 opens a store page
 * for a speech engine, 2 opens a policy page, and any other mode opens another store page. The
 * email path first saves the current diagnostic log. Then, if the attach box is ticked, it puts
 * the newest matching file from the cache folder into the message body.
 */
package app.calverel.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;

import androidx.core.app.ShareCompat;

import com.jaldario.ap.calverel.CustomerSupportActivity;
import com.jaldario.ap.calverel.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;

public final class SupportClickListener implements View.OnClickListener {
    public final CustomerSupportActivity activity;
    public final int mode;

    public SupportClickListener(CustomerSupportActivity customerSupportActivity, int i) {
        this.mode = i;
        this.activity = customerSupportActivity;
    }

    @Override
    public void onClick(View v) {
        int i = mode;
        CustomerSupportActivity activity = this.activity;
        switch (i) {
            case 0:
                try {
                    // The log is saved before the cache folder is listed, so a file it writes
                    // there can be picked up below.
                    DiagnosticLog.getInstance().saveToFile(activity);
                    boolean isChecked = ((CheckBox) activity.findViewById(R.id.attachDiagnosticsCheckbox)).isChecked();
                    ShareCompat.IntentBuilder intentBuilder = new ShareCompat.IntentBuilder(activity, 2);
                    Intent intent = intentBuilder.intent;
                    intent.setType("message/rfc822");
                    if (intentBuilder.toAddresses == null) {
                        intentBuilder.toAddresses = new ArrayList();
                    }
                    intentBuilder.toAddresses.add("support@mail.example");
                    StringBuilder sb = new StringBuilder();
                    sb.append("[DC]A[");
                    String name;
                    try {
                        String manufacturer = Build.MANUFACTURER;
                        name = Build.MODEL;
                        // The manufacturer is prefixed only when the model lacks it, e.g. maker
                        // "Maker" and model "X2" give "Maker X2", while model "Maker X2" stays as
                        // it is.
                        if (!name.startsWith(manufacturer)) {
                            name = manufacturer + " " + name;
                        }
                    } catch (Exception e) {
                        name = "?";
                    }
                    sb.append(name);
                    sb.append("][177] ");
                    sb.append(activity.getString(R.string.app_name));
                    intent.putExtra("android.intent.extra.SUBJECT", sb.toString());
                    File[] listFiles = activity.getCacheDir().listFiles(new DiagnosticsFileFilter());
                    // Nothing is attached when the box is clear, when the folder cannot be listed,
                    // or when no file passes the filter.
                    if (isChecked && listFiles != null) {
                        int length = listFiles.length;
                        File file = null;
                        for (int k = 0; k < length; k++) {
                            File candidate = listFiles[k];
                            // The first file seeds the search, and the strict comparison keeps the
                            // earlier-listed file on a tie.
                            if (file == null || candidate.lastModified() > file.lastModified()) {
                                file = candidate;
                            }
                        }
                        if (file != null) {
                            StringBuilder body = new StringBuilder();
                            // Each line gets a newline back because readLine strips line endings;
                            // the reader is closed even if reading fails.
                            try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
                                while (true) {
                                    String line = bufferedReader.readLine();
                                    if (line == null) {
                                        break;
                                    }
                                    body.append(line);
                                    body.append("\n");
                                }
                            }
                            intent.putExtra("android.intent.extra.TEXT", (CharSequence) ("---DIAGNOSTICS--\n" + body));
                        }
                    }
                    intentBuilder.startChooser();
                    return;
                } catch (Exception e10) {
                    DiagnosticLog.getInstance().logError("send diag", e10);
                    return;
                }
            case 1:
                try {
                    // If no app can handle the view intent, startActivity throws and the error is
                    // logged.
                    Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.tts"));
                    activity.startActivity(intent2);
                    return;
                } catch (Exception e11) {
                    DiagnosticLog.getInstance().logError("Error going to google tts", e11);
                    return;
                }
            case 2:
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://developer.example/mobile-applications-policy-dc.html")));
                    return;
                } catch (Exception e12) {
                    return;
                }
            default:
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.vreader")));
                    return;
                } catch (Exception e13) {
                    return;
                }
        }
    }
}
