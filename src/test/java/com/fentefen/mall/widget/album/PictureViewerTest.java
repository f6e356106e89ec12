/*
 * Opens the detail page of goods 101, waits for its banner pictures, taps the second one and
 * checks that the picture viewer opens on that same picture.
 */
package com.fentefen.mall.widget.album;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.fentefen.mall.HomeActivity;
import com.fentefen.mall.R;
import com.fentefen.mall.market.activity.GoodsDetailActivity;
import com.fentefen.mall.server.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.bingoogolapple.bgabanner.BGABanner;

/** Tapping a picture of a goods detail opens the picture viewer on it. */
@RunWith(RobolectricTestRunner.class)
public class PictureViewerTest {
    @Test
    public void tappingAGoodsPictureOpensTheViewerOnIt() {
        HomeActivity home = AppDriver.startHome();
        GoodsDetailActivity.start(home, 101, "test");
        GoodsDetailActivity detail = AppDriver.follow(GoodsDetailActivity.class);
        // The banner's first child is the ViewPager that holds the pictures.
        ViewPager pictures = (ViewPager) ((BGABanner) detail.findViewById(R.id.banner)).getChildAt(0);
        // Goods 101 has two pictures, so the pager is ready once it holds two child views.
        AppDriver.waitUntil("the goods pictures", () -> pictures.getChildCount() == 2);
        pictures.getChildAt(1).performClick();

        PictureActivity viewer = AppDriver.follow(PictureActivity.class);
        // The title counts from 1 while the pager counts from 0, so the second picture is "2/2" on
        // screen and item 1 in the pager.
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.vp_container)).getCurrentItem());
    }
}
