package com.fentefen.mall.market;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentefen.mall.HomeActivity;
import com.fentefen.mall.R;
import com.fentefen.mall.market.activity.GoodsDetailActivity;
import com.fentefen.mall.market.activity.MarketGoodsSearchActivity;
import com.fentefen.mall.server.AppDriver;
import com.fentefen.mall.widget.onerecycler.OneRecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Test helper: taps views by their text and reads the goods rows a list shows. */
final class GoodsScreens {
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view, or the nearest parent that takes taps. */
    static void tap(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    static void tap(Activity a, String text) {
        tap(withText(a.getWindow().getDecorView(), text));
    }

    /** The first text of each row the list shows whose holder is of the given type. */
    static List<String> rows(Activity a, Class<?> holder) {
        RecyclerView rv = ((OneRecyclerView) a.findViewById(R.id.orv_goods)).getRecylerView();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            List<String> texts = AppDriver.texts(row);
            if (holder.isInstance(rv.getChildViewHolder(row)) && !texts.isEmpty()) out.add(texts.get(0));
        }
        return out;
    }

    /** Types the word into the market's search screen and taps Search. */
    static MarketGoodsSearchActivity search(HomeActivity home, String word) {
        home.findViewById(R.id.tv_search).performClick();
        MarketGoodsSearchActivity s = AppDriver.follow(MarketGoodsSearchActivity.class);
        ((TextView) s.findViewById(R.id.et_search)).setText(word);
        tap(s, "Search");
        return s;
    }

    /** Searches the word and opens the goods of that title. */
    static GoodsDetailActivity open(HomeActivity home, String word, String title) {
        MarketGoodsSearchActivity s = search(home, word);
        AppDriver.waitUntil("the goods " + title, () -> withText(s.getWindow().getDecorView(), title) != null);
        tap(s, title);
        GoodsDetailActivity d = AppDriver.follow(GoodsDetailActivity.class);
        AppDriver.waitUntil("the detail", () -> ((TextView) d.findViewById(R.id.tv_goods_name)).length() > 0);
        return d;
    }
}
