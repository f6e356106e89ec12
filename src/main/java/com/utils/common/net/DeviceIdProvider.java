/*
 * Returns a device identifier by trying sources in turn, each only when the previous one gave null
 * or empty. The order is the telephony device id, then the Settings android_id, then Build.SERIAL
 * read by reflection, and finally "UNKNOWN". Every lookup swallows its exceptions, such as a
 * missing phone permission. The result is therefore never null or empty.
 */
package com.utils.common.net;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.lang.reflect.Field;

public class DeviceIdProvider 
{
	public static String getDeviceId3(Context ctx)
	{
		String deviceId = null;
		try
		{
			deviceId = ((TelephonyManager)(ctx.getSystemService("phone"))).getDeviceId();
		}
		catch(Exception devIdException)
		{
		}
		if((deviceId == null || deviceId.length() == 0))
		{
			try
			{
				deviceId = Settings.System.getString(ctx.getContentResolver(), "android_id");
			}
			catch(Exception e)
			{
			}
		}
		// Build.SERIAL exists only from API level 9, hence the check that the level is above 8.
		if((deviceId == null || deviceId.length() == 0) && android.os.Build.VERSION.SDK_INT > 8)
		{
			try
			{
				Class<?> buildClass = Build.class;
				Field serialField = buildClass.getDeclaredField("SERIAL");
				serialField.setAccessible(true);
				deviceId = (String)(serialField.get(null));
			}
			catch(Exception serial)
			{
			}
		}
		if((deviceId == null || deviceId.length() == 0))
		{
			deviceId = "UNKNOWN";
		}
		return deviceId;
	}
}
