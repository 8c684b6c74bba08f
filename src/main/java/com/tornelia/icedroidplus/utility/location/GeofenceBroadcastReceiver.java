/*
 * Acts on relayed geofence transitions. On enter, it may remind the guest to use the app, at most
 * once per 72 hours outside debug mode, either by a broadcast or by a notification. On exit, it
 * may broadcast the exit and show a debug notice. Both transitions report the on-property state to
 * the server through OnPropertyPushTask. Logging is forced on while this runs and restored at the
 * end.
 */
package com.tornelia.icedroidplus.utility.location;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.location.Geofence;
import com.tornelia.icedroidplus.HotelHotelCanberra.R;
import com.tornelia.icedroidplus.activities.IceLauncherActivity;
import com.tornelia.icedroidplus.core.activities.MainIceActivity;
import com.tornelia.icedroidplus.core.global.constants.IceIntentFilters;
import com.tornelia.icedroidplus.core.global.utility.GlobalSettings;
import com.tornelia.icedroidplus.core.global.utility.IceCache;
import com.tornelia.icedroidplus.core.global.utility.IceLogger;
import com.tornelia.icedroidplus.core.global.utility.Utility;
import com.tornelia.icedroidplus.core.utility.IceDescriptions;

import org.joda.time.DateTime;

public class GeofenceBroadcastReceiver extends BroadcastReceiver
{
  private void sendOnPropertyPush(boolean onProperty)
  {
    // Runs the server call off the main thread; the receiver does not wait for it.
    new OnPropertyPushTask(onProperty).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }


  @Override
  public void onReceive(Context context, Intent intent)
  {
    boolean loggingEnabled = IceLogger.enabled;
    IceLogger.enabled = true;
    // A missing extra reads as 0, which matches neither transition constant, so only the logging
    // flag is touched.
    int transitionType = intent.getIntExtra("transitionType", 0);
    if (transitionType == Geofence.GEOFENCE_TRANSITION_ENTER)
    {
      IceLogger.log("GeofenceBroadcastReceiver", "> geofence entered <");
      if (IceCache.getBoolean(context, "hotelAppReminder", false))
      {
        // With no stored time the last notification counts as the epoch, so the gap is far above
        // 72 hours and the reminder is due.
        DateTime lastNotification = IceCache.contains(context, "lastNotificationDateTime") ? new DateTime(IceCache.getString(context, "lastNotificationDateTime", null)) :
          new DateTime().withMillis(0L);
        DateTime now = DateTime.now();
        // In debug mode the reminder is always due
        long hours = Utility.isDebugMode(context) ? Integer.MAX_VALUE :
          (now.getMillis() - lastNotification.getMillis()) / 1000L / 3600L;
        IceLogger.log("GeofenceBroadcastReceiver", "received last notification " + hours + " hours ago");
        // Hours are truncated, so a gap of 71 h 59 min gives 71 and no reminder, while exactly 72
        // h passes; this unbraced if governs the whole if-else below.
        if (hours >= 72L)
          if (GlobalSettings.getInstance().broadcastAppReminder)
          {
            // This branch stores no timestamp, so a broadcast reminder does not restart the
            // 72-hour window.
            context.sendBroadcast(new Intent(IceIntentFilters.APP_REMINDER));
          }
          else
          {
            Intent launchIntent;
            if (GlobalSettings.getInstance().openMainActivityDirectly)
            {
              launchIntent = new Intent(context, MainIceActivity.class);
              launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }
            else
            {
              launchIntent = new Intent(context, IceLauncherActivity.class);
            }
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setSmallIcon(R.drawable.icon);
            builder.setContentTitle(context.getString(R.string.app_name));
            builder.setContentText(IceDescriptions.getText(context, "notifications", "appUseReminderText"));
            builder.setContentIntent(pendingIntent);
            builder.setAutoCancel(true);
            builder.setDefaults(Notification.DEFAULT_ALL);
            NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(0, builder.build());
            // Saved as an ISO string, the form the DateTime constructor above parses back.
            IceCache.putString(context, "lastNotificationDateTime", now.toString());
        }
      }
      // Sent on every enter, whether or not a reminder was enabled or due.
      sendOnPropertyPush(true);
    }
    else if (transitionType == Geofence.GEOFENCE_TRANSITION_EXIT)
    {
      IceLogger.log("GeofenceBroadcastReceiver", "> geofence exited <");
      // The exit broadcast depends on the reminder setting, not on debug mode.
      if (IceCache.getBoolean(context, "hotelAppReminder", false))
        context.sendBroadcast(new Intent(IceIntentFilters.GEOFENCE_EXITED));
      if (Utility.isDebugMode(context))
      {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.drawable.icon);
        builder.setContentTitle(context.getString(R.string.app_name));
        builder.setContentText("You have fully exited the geofence.");
        builder.setAutoCancel(true);
        builder.setDefaults(Notification.DEFAULT_ALL);
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 1 keeps this debug notice apart from the id 0 notifications.
        notificationManager.notify(1, builder.build());
      }
      sendOnPropertyPush(false);
    }
    IceLogger.enabled = loggingEnabled;
  }
}
