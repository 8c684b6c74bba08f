package com.tornelia.icedroidplus.utility.location;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;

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
  private void sendOnPropertyPush(boolean paramBoolean)
  {
    new OnPropertyPushTask(this, paramBoolean).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
  }


  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    boolean bool1 = IceLogger.enabled;
    IceLogger.enabled = true;
    int i = paramIntent.getIntExtra("transitionType", 0);
    if (i == 1)
    {
      IceLogger.log("GeofenceBroadcastReceiver", "> geofence entered <");
      if (IceCache.getBoolean(paramContext, "hotelAppReminder", false))
      {
        boolean bool2 = IceCache.contains(paramContext, "lastNotificationDateTime");
        Object localObject = bool2 ? new DateTime(IceCache.getString(paramContext, "lastNotificationDateTime", null)) : 
          new DateTime().withMillis(0L);
        DateTime localDateTime = DateTime.now();
        // In debug mode the reminder is always due
        long l = Utility.isDebugMode(paramContext) ? 2147483647L :
          (localDateTime.getMillis() - ((DateTime)localObject).getMillis()) / 1000L / 3600L;
        IceLogger.log("GeofenceBroadcastReceiver", "received last notification " + l + " hours ago");
        if (l >= 72L)
          if (GlobalSettings.getInstance().broadcastAppReminder)
          {
            paramContext.sendBroadcast(new Intent(IceIntentFilters.APP_REMINDER));
          }
          else
          {
            boolean bool3 = GlobalSettings.getInstance().openMainActivityDirectly;
            Object localObject4;
            if (bool3)
            {
			localObject4 = new Intent(paramContext, MainIceActivity.class);
			((Intent)localObject4).setFlags(67108864 | 536870912);
            }
            else
            {
              localObject4 = new Intent(paramContext, IceLauncherActivity.class);
            }
            PendingIntent localPendingIntent = PendingIntent.getActivity(paramContext, 0, (Intent)localObject4, 134217728);
            NotificationCompat.Builder localBuilder2 = new NotificationCompat.Builder(paramContext);
            localBuilder2.setSmallIcon(R.drawable.icon);
            String str4 = paramContext.getString(R.string.app_name);
            CharSequence localObject1 = str4;
            localBuilder2.setContentTitle(localObject1);
            localBuilder2.setContentText(IceDescriptions.getText(paramContext, "notifications", "appUseReminderText"));
            localBuilder2.setContentIntent(localPendingIntent);
            localBuilder2.setAutoCancel(true);
            localBuilder2.setDefaults(Notification.DEFAULT_ALL);
            Notification localNotification2 = localBuilder2.build();
            NotificationManager localNotificationManager2 = (NotificationManager)paramContext.getSystemService("notification");
            localNotificationManager2.notify(0, localNotification2);
            IceCache.putString(paramContext, "lastNotificationDateTime", localDateTime.toString());
        }
      }
      sendOnPropertyPush(true);
    }
    else if (i == 2)
    {
      IceLogger.log("GeofenceBroadcastReceiver", "> geofence exited <");
      if (IceCache.getBoolean(paramContext, "hotelAppReminder", false))
        paramContext.sendBroadcast(new Intent(IceIntentFilters.GEOFENCE_EXITED));
      if (Utility.isDebugMode(paramContext))
      {
        NotificationCompat.Builder localBuilder1 = new NotificationCompat.Builder(paramContext);
        localBuilder1.setSmallIcon(R.drawable.icon);
        String str1 = paramContext.getString(R.string.app_name);
        CharSequence localCharSequence1 = str1;
        localBuilder1.setContentTitle(localCharSequence1);
        String str2 = "You have fully exited the geofence.";
        CharSequence localCharSequence2 = str2;
        localBuilder1.setContentText(localCharSequence2);
        localBuilder1.setAutoCancel(true);
        localBuilder1.setDefaults(Notification.DEFAULT_ALL);
        Notification localNotification1 = localBuilder1.build();
        NotificationManager localNotificationManager1 = (NotificationManager)paramContext.getSystemService("notification");
        int j = 1;
        localNotificationManager1.notify(j, localNotification1);
      }
      sendOnPropertyPush(false);
    }
    IceLogger.enabled = bool1;
  }
}
