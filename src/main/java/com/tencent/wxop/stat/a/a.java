/*
 * Custom event type whose b method writes the event id under "ei". It then writes either bj.bl
 * under "ar" or a key-value object under "kv". That key-value object is filled from the Properties
 * that com.tencent.wxop.stat.e.p returns for the event id.
 */
package com.tencent.wxop.stat.a;

import android.content.Context;

import com.fentefen.mall.ExceptionLogger;

import java.util.Map;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public final class a extends d
{
	protected b bj = new b();
	// TODO 感觉多余
	private long bk = -1L;
	
	public a(Context ctx, int id, String eventId, com.tencent.wxop.stat.f cfg)
	{
		super(ctx, id, cfg);
		bj.a = eventId;
	}
	
	public final b ab()
	{
		return bj;
	}
	
	@Override
	public final e ac()
	{
		return e.CUSTOM;
	}
	
	@Override
	public final boolean b(JSONObject jo) throws JSONException
	{
		jo.put("ei", bj.a);
		if(bk > 0L)
			jo.put("du", bk);
		if(bj.bl == null)
		{
			if(bj.a != null) 
			{
				Properties prop = com.tencent.wxop.stat.e.p(bj.a);
				if(prop != null && prop.size() > 0)
				{
					// A non-empty bm keeps its own keys and receives each property, with
					// properties replacing values under equal keys. A null or empty bm is replaced
					// by a copy built from the Properties.
					if(bj.bm != null && bj.bm.length() != 0)
					{
						for(Map.Entry<Object, Object> entry: prop.entrySet())
						{
							try
							{
								bj.bm.put(entry.getKey().toString(), entry.getValue());
							}
							catch(JSONException je)
							{
								// A failing entry is logged and skipped, and the remaining entries
								// are still copied.
								ExceptionLogger.log(je);
							}
						}
					} else {
						bj.bm = new JSONObject(prop);
					}
				}
			}
			// If bm is still null here, org.json removes the "kv" key instead of storing a value.
			jo.put("kv", bj.bm);
		} else {
			jo.put("ar", bj.bl);
		}
		return true;
	}
}
