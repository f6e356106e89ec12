/*
 * Shows one card page: start puts the page id, title and source into the intent. initView sets the
 * toolbar title, using an empty string when there is none, and hosts a MarketChildFragment for
 * that id in the rl_root container.
 */
package com.fentefen.mall.market.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fentefen.mall.MarketAllCardPageActivityBinding;
import com.fentefen.mall.MarketChildFragment;
import com.fentefen.mall.R;
import com.fentefen.mall.base.BaseActivity;

/**
 * 卡片专辑详情
 */
public class MarketCardPageActivity extends BaseActivity<MarketAllCardPageActivityBinding> {
    private String pageTitle;
    private int pageId;

    public static void start(Context context, int pageId, String pageTitle, String from) {
        Intent intent = new Intent(context, MarketCardPageActivity.class);
        intent.putExtra("PAGE_ID", pageId);
        intent.putExtra("PAGE_TITLE", pageTitle);
        intent.putExtra("source", from);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.market_all_card_page_activity;
    }

    @Override
    protected void initView() {
        // A missing "PAGE_ID" extra yields -1, which is handed to the fragment unchanged.
        pageId = getIntent().getIntExtra("PAGE_ID", -1);
        pageTitle = getIntent().getStringExtra("PAGE_TITLE");

        binding.toolbar.setTitleText(TextUtils.isEmpty(pageTitle) ? "" : pageTitle);

        // Adds the page fragment unless one was restored there already.
        if (getSupportFragmentManager().findFragmentById(R.id.rl_root) == null) {
            // The false argument is passed through to MarketChildFragment.newInstance as given.
            getSupportFragmentManager().beginTransaction().add(R.id.rl_root, MarketChildFragment.newInstance(pageId, false)).commit();
        }
    }
}
