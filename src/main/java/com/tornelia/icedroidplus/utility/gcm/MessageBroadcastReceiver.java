/*
 * Dispatches incoming push messages by their type extra. An app_update message prepares a folder
 * and downloads a newer build. A location_test message, in debug mode only, connects a location
 * client whose callbacks receive the pushed coordinates. An ics_message message posts a
 * notification that opens the app carrying the push extras. Any other type, and any intent without
 * extras, is ignored.
 */
package com.tornelia.icedroidplus.utility.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.location.LocationClient;
import com.tornelia.icedroidplus.HotelHotelCanberra.R;
import com.tornelia.icedroidplus.activities.IceLauncherActivity;
import com.tornelia.icedroidplus.core.activities.MainIceActivity;
import com.tornelia.icedroidplus.core.global.location.IceLocationManager;
import com.tornelia.icedroidplus.core.global.utility.GlobalSettings;
import com.tornelia.icedroidplus.core.global.utility.IceLogger;
import com.tornelia.icedroidplus.core.global.utility.IceUpdateManager;
import com.tornelia.icedroidplus.core.global.utility.Utility;

import java.io.DataOutputStream;

public class MessageBroadcastReceiver extends BroadcastReceiver
{
  @Override
  public void onReceive(Context context, Intent intent)
  {
    Bundle extras = intent.getExtras();
    if ((extras != null) && (!extras.isEmpty()))
    {
      // A missing type becomes the empty string, which matches no branch.
      String type = extras.getString("type", "");
      IceLogger.log("MessageBroadcastReceiver", ">>> push type: " + type + " <<<");
      if ("app_update".equals(type))
      {
        String updateUrl = extras.getString("update_url");
        String updateVersion = extras.getString("update_version");
        IceUpdateManager updateManager = IceUpdateManager.getInstance();
        if (IceUpdateManager.isUpdateAvailable(context, updateVersion))
        {
          // The version is the last path segment of the URL, so a URL ending in /updates/app.apk
          // yields app.apk; a null URL throws here.
          String[] urlParts = updateUrl.split("/");
          updateManager.version = urlParts[urlParts.length - 1];
          // Prepare an empty update folder through a root shell
          try
          {
            // Needs a root shell; if this fails, the exception is only printed and the download
            // below still starts.
            Process process = Runtime.getRuntime().exec("su");
            DataOutputStream stream = new DataOutputStream(process.getOutputStream());
            stream.writeBytes("mkdir /sdcard/remote_updates\n");
            stream.writeBytes("rm /sdcard/remote_updates/*\n");
            stream.writeBytes("exit\n");
            stream.flush();
            process.waitFor();
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
          // Runs on the shared thread pool instead of the serial default executor, so it does not
          // queue behind other AsyncTasks.
          new IceUpdateManager.DownloadFile(updateManager).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, updateUrl);
        }
      }
      else if (("location_test".equals(type)) && (Utility.isDebugMode(context)))
      {
        // Missing or non-numeric extras throw here and end the receiver without connecting.
        double latitude = Double.parseDouble(extras.getString("latitude"));
        double longitude = Double.parseDouble(extras.getString("longitude"));
        float accuracy = Float.parseFloat(extras.getString("accuracy"));
        IceLocationManager locationManager = IceLocationManager.getInstance();
        locationManager.locationClient = new LocationClient(context, locationManager.new GcmGeofenceAddCallBack(latitude, longitude, accuracy, context), locationManager.new GcmGeofenceRemoveCallBack());
        locationManager.locationClient.connect();
      }
      else if ("ics_message".equals(type))
      {
        Intent launchIntent;
        if (GlobalSettings.getInstance().openMainActivityDirectly)
        {
          launchIntent = new Intent(context, MainIceActivity.class);
          launchIntent.putExtras(extras);
          // With CLEAR_TOP and SINGLE_TOP, an existing MainIceActivity is brought forward and
          // receives the intent instead of a new instance being created.
          launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        else
        {
          launchIntent = new Intent(context, IceLauncherActivity.class);
          launchIntent.putExtras(extras);
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // with those of the newest message.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.drawable.icon);
        builder.setContentTitle(extras.getString("title"));
        builder.setContentText(extras.getString("message"));
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);
        builder.setDefaults(Notification.DEFAULT_ALL);
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 0 replaces any earlier notification from this app posted with id 0,
        // including the geofence reminder.
        notificationManager.notify(0, builder.build());
      }
    }
  }
}
