/*
 * Error event type that stores the throwable's text as rendered by ExceptionLogger, together with
 * a type code: 99 for the config constructor and 2 for the thread constructor. b writes these
 * under "er" and "ea". For types 2 and 3 it also passes the stored thread and the JSON to
 * com.tencent.wxop.stat.b.d.
 */
package com.tencent.wxop.stat.a;

import android.content.Context;

import com.fentefen.mall.ExceptionLogger;
import com.tencent.wxop.stat.b.r;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

public final class c extends d
{
	private int bn = 100;
	private int ay;
	private Thread bo = null;
	private String a;
	
	public c(Context ctx, int id, Throwable error, com.tencent.wxop.stat.f cfg)
	{
		super(ctx, id, cfg);
		a(99, error);
	}
	
	public c(Context ctx, int id, Throwable error, Thread thread)
	{
		super(ctx, id, null);
		a(2, error);
		bo = thread;
	}
	
	private void a(int type, Throwable error)
	{
		// With a null error, a stays null and ay keeps its default of 0, so "ea" is written as 0
		// and the thread step is skipped.
		if(error != null)
		{
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			ExceptionLogger.log(error, pw);
			a = sw.toString();
			ay = type;
			pw.close();
		}
	}
	
	@Override
	public final e ac()
	{
		return e.ERROR;
	}
	
	@Override
	public final boolean b(JSONObject jo) throws JSONException
	{
		r.a(jo, "er", a);
		jo.put("ea", ay);
		if(this.ay == 2 || this.ay == 3)
		{
			com.tencent.wxop.stat.b.d errorWriter = new com.tencent.wxop.stat.b.d(bv);
			errorWriter.a(jo, bo);
		}
		return true;
	}
}
