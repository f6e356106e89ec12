/*
 * Extends NestedScrollView so that one registered listener is told of every scroll-offset change,
 * receiving the view together with its new and previous x and y offsets. With no listener set,
 * scrolling behaves exactly as in the parent class.
 */
package com.fentefen.mall.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class ObservableScrollView extends NestedScrollView
{
	/**
	 * Stays null until setScrollViewListener is called; only one listener is held, so each call
	 * replaces the previous one.
	 */
	private ScrollViewListener scrollViewListener = null;

	public ObservableScrollView(Context context)
	{
		super(context);
	}

	public ObservableScrollView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public ObservableScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setScrollViewListener(ScrollViewListener scrollViewListener)
	{
		this.scrollViewListener = scrollViewListener;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldX, int oldY)
	{
		super.onScrollChanged(x, y, oldX, oldY);
		if (scrollViewListener != null)
		{
			scrollViewListener.onScrollChanged2(this, x, y, oldX, oldY);
		}
	}


	public interface ScrollViewListener
	{
		void onScrollChanged2(NestedScrollView scrollView, int x, int y, int oldX, int oldY);
	}
}
