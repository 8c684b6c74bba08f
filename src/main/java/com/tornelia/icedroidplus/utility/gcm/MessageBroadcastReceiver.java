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
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    Bundle localBundle = paramIntent.getExtras();
    if ((localBundle != null) && (!localBundle.isEmpty()))
    {
      String str1 = localBundle.getString("type", "");
      IceLogger.log("MessageBroadcastReceiver", ">>> push type: " + str1 + " <<<");
      if ("app_update".equals(str1))
      {
        String str4 = localBundle.getString("update_url");
        String str5 = localBundle.getString("update_version");
        IceUpdateManager localIceUpdateManager = IceUpdateManager.getInstance();
        if (IceUpdateManager.isUpdateAvailable(paramContext, str5))
        {
          String[] arrayOfString = str4.split("/");
          localIceUpdateManager.version = arrayOfString[(-1 + arrayOfString.length)];
          // Prepare an empty update folder through a root shell
          try
          {
            Process localProcess = Runtime.getRuntime().exec("su");
            DataOutputStream localDataOutputStream = new DataOutputStream(localProcess.getOutputStream());
            localDataOutputStream.writeBytes("mkdir /sdcard/remote_updates\n");
            localDataOutputStream.writeBytes("rm /sdcard/remote_updates/*\n");
            localDataOutputStream.writeBytes("exit\n");
            localDataOutputStream.flush();
            localProcess.waitFor();
          }
          catch (Exception localException)
          {
            localException.printStackTrace();
          }
          new IceUpdateManager.DownloadFile(localIceUpdateManager).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[] { paramContext, str4 });
        }
      }
      else if (("location_test".equals(str1)) && (Utility.isDebugMode(paramContext)))
      {
        double d1 = Double.parseDouble(localBundle.getString("latitude"));
        double d2 = Double.parseDouble(localBundle.getString("longitude"));
        float f = Float.parseFloat(localBundle.getString("accuracy"));
        IceLocationManager localIceLocationManager = IceLocationManager.getInstance();
        localIceLocationManager.locationClient = new LocationClient(paramContext, localIceLocationManager.new GcmGeofenceAddCallBack(d1, d2, f, paramContext), localIceLocationManager.new GcmGeofenceRemoveCallBack());
        localIceLocationManager.locationClient.connect();
      }
      else if ("ics_message".equals(str1))
      {
        Intent localIntent1;
        if (GlobalSettings.getInstance().openMainActivityDirectly)
        {
          localIntent1 = new Intent(paramContext, MainIceActivity.class);
          localIntent1.putExtras(localBundle);
          localIntent1.setFlags(603979776);
        }
        else
        {
          localIntent1 = new Intent(paramContext, IceLauncherActivity.class);
          localIntent1.putExtras(localBundle);
        }

        PendingIntent localPendingIntent = PendingIntent.getActivity(paramContext, 0, localIntent1, 134217728);
        NotificationCompat.Builder localBuilder2 = new NotificationCompat.Builder(paramContext);
        localBuilder2.setSmallIcon(R.drawable.icon);
        String str2 = localBundle.getString("title");
        localBuilder2.setContentTitle(str2);
        String str3 = localBundle.getString("message");
        localBuilder2.setContentText(str3);
        localBuilder2.setContentIntent(localPendingIntent);
        localBuilder2.setAutoCancel(true);
        localBuilder2.setDefaults(Notification.DEFAULT_ALL);
        Notification localNotification = localBuilder2.build();
        NotificationManager localNotificationManager = (NotificationManager)paramContext.getSystemService("notification");
        localNotificationManager.notify(0, localNotification);
      }
    }
  }
}
