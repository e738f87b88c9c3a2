/*
 * Static wrappers that build platform objects (job content-trigger URIs and notification channel
 * groups) or start a WorkManager foreground service, each passing its arguments unchanged to one
 * framework constructor or call.
 */
package cn.jiguang.compat;

import android.app.Notification;
import android.app.NotificationChannelGroup;
import android.app.job.JobInfo;
import android.net.Uri;

import androidx.work.impl.foreground.SystemForegroundService;

/**
 * Various methods to call newer platform API methods
 *
 */
public final class ApiModelHelper {
    public static JobInfo.TriggerContentUri createTriggerContentUri(
            Uri uri,
            int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static NotificationChannelGroup createNotificationChannelGroup(
            String id,
            CharSequence name) {
        return new NotificationChannelGroup(id, name);
    }

    /**
     * Empty body, so a call has no effect.
     */
    public static void noop() {
    }

    public static void startForeground(
            SystemForegroundService service,
            int notificationId,
            Notification notification,
            int foregroundServiceType) {
        // Uses the three-argument overload, so the foreground service type is passed along with
        // the notification.
        service.startForeground(notificationId, notification, foregroundServiceType);
    }
}
