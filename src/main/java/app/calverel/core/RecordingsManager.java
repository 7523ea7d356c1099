package app.calverel.core;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import com.jaldario.ap.calverel.VideoGalleryActivitiy;

import app.calverel.ui.DiagnosticLog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import settings.AppConfig;

import recordings.DateFormats;
import recordings.RecordingGroup;
import recordings.RecordingClip;

public final class RecordingsManager
{
    public ArrayList recordings;
    public HashSet emergencyFiles = new HashSet();
    public static RecordingsManager instance;
    public long usedSize;
    public long freeSpace = -1L;
    public static RecordingsManager getInstance(Context ctx)
    {
        if (instance == null)
        {
            instance = new RecordingsManager();
            // emergency recordings are stored as a semicolon-separated list
            String value = PreferenceManager.getDefaultSharedPreferences(ctx).getString("EMERGENCY_RECORDINGS", "");
            // An empty string would split into one empty name, so it is skipped.
            if (!value.isEmpty())
            {
                String[] recordingsString = value.split(";");
                HashSet browsed = new HashSet();
                Collections.addAll(browsed, recordingsString);
                instance.emergencyFiles = browsed;
            }
            // Loaded after the emergency set, so usedSize leaves the emergency clips out.
            instance.reload(ctx);
        }
        return instance;
    }

    /**
     * Groups clips that are less than 70 seconds apart and share the same emergency state
     * @param context to retrieve the recordings
     * @param immediate if true all recordings are grouped, otherwise only emergency recordings
     * @return list of RecordingGroups
     */
    public final ArrayList groupRecordings(VideoGalleryActivitiy context, boolean immediate)
    {
        ArrayList videos = getRecordings(context, immediate);
        ArrayList groups = new ArrayList();
        RecordingGroup current = null;
        // Relies on getRecordings returning clips in ascending timestamp order. The time
        // difference is then never negative.
        for (RecordingClip video : (List<RecordingClip>) videos)
        {
            // decide whether to add a video to current group (if there is one) or create a new group
            if (current == null)
                current = new RecordingGroup(video);
            else
            {
                ArrayList clips = current.clips;
                RecordingClip last = (RecordingClip) clips.get(clips.size() - 1);
                // 70000 ms is 70 seconds. A change in emergency state always starts a new group,
                // even inside that window.
                if ((video.timestamp - last.timestamp < 70000) &&
                    emergencyFiles.contains(last.name) == emergencyFiles.contains(video.name))
                {
                    clips.add(video);
                    continue;
                }
                current = new RecordingGroup(video);
            }
            // Only newly created groups are added. Appended clips go into a group already in the
            // list.
            groups.add(current);
        }
        return groups;
    }

    /**
     * Reloads the recordings from the storage and returns them
     * @param context APP context with checked access to external storage
     * @param reload if true all recordings are returned, otherwise only emergency recordings
     * @return ArrayList of RecordingClips sorted by date
     */
    public final ArrayList getRecordings(Context context, boolean reload)
    {
        // Always rereads storage, so every call costs a MediaStore query or directory scan.
        reload(context);
        if (reload)
            return recordings;
        else
        {
            ArrayList relevant = new ArrayList();
            for (RecordingClip video : (ArrayList<RecordingClip>) recordings)
                if (emergencyFiles.contains(video.name))
                    relevant.add(video);
            return relevant;
        }
    }

    /**
     * Estimates whether there is enough space for another episode to be recorded
     * @return true if the free space plus the space taken by all clips is below 300 MB
     */
    public final boolean isStorageLow()
    {
        long clipsSize = 0L;
        for (RecordingClip video : (ArrayList<RecordingClip>) recordings)
            clipsSize += video.size;
        // A freeSpace of -1 means unknown and never reports low storage. The sum includes
        // emergency clips.
        return freeSpace > -1 && (freeSpace + clipsSize) < 300*1024*1024;
    }

    public final void freeUpSpace(Context context)
    {
        long adjustedSize = AppConfig.getInstance(context).getSettings(context).quota*1024L*1024L;
        long deleteTarget = 300*1024*1024L;
        int nextRecording = 0;
        long deletedSize = usedSize;
        // Walks from the oldest clip, since reload sorts ascending. Example: limit 2000 MB and
        // 1900 MB used leaves 100 MB of headroom. Deletion then continues until usage is at or
        // below 1700 MB, or the list runs out.
        while ((adjustedSize - deletedSize) < deleteTarget && nextRecording < recordings.size())
        {
            // delete the oldest non-emergency clips until 300 MB fit under the storage limit
            RecordingClip video = (RecordingClip) recordings.get(nextRecording);
            if (!emergencyFiles.contains(video.name))
            {
                boolean deleted = false;
                try
                {
                    // Each branch uses the field set by the matching reload branch: a URI on
                    // Android 10 and newer, a file path before.
                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                        deleted = new File(video.path).delete();
                    else
                        deleted = context.getContentResolver().delete(video.uri, null, null) > 0;
                }
                catch (Exception e)
                {
                    DiagnosticLog.getInstance().logError("removing videos", e);
                }
                // A failed delete does not count toward the target, so the loop moves on to the
                // next clip.
                if (deleted)
                    deletedSize -= video.size;
            }
            nextRecording++;
        }
        // Reloads only when something was deleted, which also recomputes usedSize.
        if (deletedSize != usedSize)
            reload(context);
    }

    public final void addEmergencyRecording(Context context, String fileName)
    {
        // Duplicates are absorbed by the set. The whole set is rewritten on each call, in the
        // set's iteration order.
        emergencyFiles.add(fileName);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        StringBuilder ids = new StringBuilder();
        for (Object id : emergencyFiles)
        {   // entries are separated by semicolons
            if (ids.length() > 0)
                ids.append(";");
            ids.append(id);
        }
        editor.putString("EMERGENCY_RECORDINGS", ids.toString());
        editor.apply();
    }

    public final void reload(Context context)
    {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            // Android 10 and newer: query the MediaStore
            ArrayList clips = new ArrayList();
            String[] projection = {
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.DATE_ADDED };
            // LIKE with surrounding wildcards matches any bucket whose name contains DASH_CAM.
            String selection = MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " LIKE ?";
            String[] selectionArgs = new String[]{"%DASH_CAM%"};
            String sortOrder = MediaStore.Video.Media.DISPLAY_NAME + " DESC";
            ContentResolver resolver = context.getApplicationContext().getContentResolver();
            try(Cursor cursor = resolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    selection,
                    selectionArgs,
                    sortOrder
            ))
            {
                // Cache column indices.
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
                int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
                int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
                int dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED);
                while (cursor.moveToNext())
                {
                    long videoId = cursor.getLong(idColumn);
                    String name = cursor.getString(nameColumn);
                    int size = cursor.getInt(sizeColumn);
                    // DATE_ADDED is in seconds, so it is converted to milliseconds.
                    long date = cursor.getLong(dateColumn) * 1000;
                    Uri contentUri = ContentUris.withAppendedId(
                            android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoId);
                    // The order from sortOrder is not kept, because the sort after both branches
                    // replaces it.
                    clips.add(new RecordingClip(contentUri, name, size, date));
                }
            }
            recordings = clips;
        }
        else
        {
            ArrayList clips = new ArrayList();
            File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
            File calveRelFolder = new File(root, "DASH_CAM");
            File[] files = calveRelFolder.listFiles(new Mp4Filter());
            if (files != null)
            {
                // The final order again comes from the timestamp sort below.
                Arrays.sort(files);
                // reverse insertion, so the last file name comes first
                for (int i = files.length; --i >= 0;)
                    clips.add(new RecordingClip(calveRelFolder.getPath() + File.separator + files[i].getName(), files[i].getName(), files[i].length(), files[i].lastModified()));
            }
            recordings = clips;
        }
        freeSpace = Environment.getExternalStorageDirectory().getFreeSpace();
        // total size does not contain emergency records
        usedSize = 0;
        // Sorting ascending by timestamp is what freeUpSpace and groupRecordings depend on.
        Collections.sort(recordings, new VideoComparator(1));
        for (RecordingClip duration : (ArrayList<RecordingClip>) recordings)
        {
            if (!emergencyFiles.contains(duration.name))
                usedSize += duration.size;
            try
            {
                // Expects a 9-character prefix, then the time text, then a 4-character extension.
                // Short names throw and are caught below.
                String dateString = duration.name.substring(9);
                String trimmed = dateString.substring(0, dateString.length() - 4);
                Date date;
                // SimpleDateFormat is not thread-safe, so the shared instance is created and used
                // under this lock.
                synchronized (DateFormats.class)
                {
                    if (DateFormats.fileNameFormat == null)
                        DateFormats.fileNameFormat = new SimpleDateFormat("yyyyMMdd_HHmm_ssSSS", Locale.getDefault());
                    date = DateFormats.fileNameFormat.parse(trimmed);
                }
                duration.recordingTime = date.getTime();
            }
            catch (Exception e)
            {
                // files name is having invalid format, skipping date
                DiagnosticLog.getInstance().logInfo("parse date from file name " + duration.name);
            }
        }
    }
}
