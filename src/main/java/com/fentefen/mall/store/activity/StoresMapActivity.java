/*
 * Hosts a 2D map view under a choose-store title and forwards the activity's lifecycle to it.
 * initView gives the MapView its create call with the saved state and keeps the AMap handle.
 * onResume, onPause, onSaveInstanceState and onDestroy each pass the matching event to the map
 * after the superclass call.
 */
package com.fentefen.mall.store.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.amap.api.maps2d.AMap;
import com.fentefen.mall.R;
import com.fentefen.mall.StoreActivityMapBinding;
import com.fentefen.mall.base.BaseActivity;

public class StoresMapActivity extends BaseActivity<StoreActivityMapBinding> {
    private AMap map;

    @Override
    protected int getLayoutId() {
        return R.layout.store_activity_map;
    }

    @Override
    protected void initView() {
        binding.toolbar.setTbTitle(R.string.shopping_choose_store);
        // The map view needs onCreate with the saved state before getMap; the overrides below keep
        // it in step with the other lifecycle events.
        binding.map.onCreate(savedInstanceState);

        map = binding.map.getMap();
    }

    public static void start(Activity context, String s) {
        Intent intent = new Intent(context, StoresMapActivity.class);
        intent.putExtra("source", s);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.map.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.map.onDestroy();
    }
}
