/*
 * Full-screen image browser that takes a JSON list of URLs and a start position from its Intent.
 * It shows one PhotoView per page and keeps a "current / total" title in step as pages change.
 * Tapping an image or pressing back shrinks the current image to nothing, then finishes without a
 * window transition.
 */
package com.fentefen.mall.widget.album;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;
import android.view.ViewGroup;

import com.fentefen.mall.GalleryActivityViewpagerBinding;
import com.fentefen.mall.ImageLoader2;
import com.fentefen.mall.R;
import com.fentefen.mall.base.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片浏览
 */
public class PictureActivity extends BaseActivity<GalleryActivityViewpagerBinding> {

    private List<String> imageUrls;
    /**
     * Pages by position, filled as the adapter creates them; onBackPressed reads the current
     * page's view from here to animate it out.
     */
    private Map<Integer, PhotoView> photoViews = new HashMap<>();
    private int currentPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.gallery_activity_viewpager;
    }

    @Override
    protected void initViews() {
        String json = getIntent().getStringExtra("imgdatas");
        Type type = new TypeToken<List<String>>(){}.getType();
        // The "imgdatas" extra is parsed as a JSON array of strings into the URL list that both
        // the title and the adapter use.
        imageUrls = new Gson().fromJson(json, type);
        currentPosition = getIntent().getIntExtra("position", 0);
        ImagePagerAdapter adapter = new ImagePagerAdapter(imageUrls);
        binding.vpContainer.setAdapter(adapter);
        binding.vpContainer.setCurrentItem(currentPosition);
        // The title shows a 1-based position, so starting at position 2 of 5 URLs formats 3 and 5
        // into the string.
        binding.tvTitle.setText(getString(R.string.image_current_count, currentPosition + 1, imageUrls.size()));

        binding.vpContainer.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // Same 1-based count as in initViews, refreshed on each page selection.
                binding.tvTitle.setText(getString(R.string.image_current_count, i + 1, imageUrls.size()));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private class ImagePagerAdapter extends PagerAdapter {

        private List<String> imageUrls;

        private ImagePagerAdapter(List<String> urls) {
            imageUrls = urls;
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the PhotoView itself as the page key, so identity comparison
            // is enough.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPhotoView(container, position);
        }


        public View createPhotoView(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // A tap on the photo closes the browser with the shrink animation, the same as
            // pressing back.
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    closeWithAnimation(view);
                }
            });
            ImageLoader2.load(PictureActivity.this, imageUrls.get(position), photoView);
            // The view must be attached to the container before it is returned, because the pager
            // expects instantiateItem to have added it.
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            photoViews.put(position, photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is detached from the pager, but its photoViews entry stays.
            container.removeView((View) object);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 turns off the system exit animation, so the shrink in closeWithAnimation is
        // the last motion seen.
        overridePendingTransition(0, 0);
    }


    private void closeWithAnimation(final View view) {
        // The pager's background is cleared so that only the shrinking image is drawn during the
        // close.
        binding.vpContainer.setBackgroundColor(Color.TRANSPARENT);
        final ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
        animator.scaleX(0);
        animator.scaleY(0);
        // Both axes scale to 0 over 300 ms, and the activity finishes only once the animation
        // ends.
        animator.setDuration(300L).setListener(new AnimatorListeners.SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {

            }

            @Override
            public void onAnimationEnd(View view) {
                // The listener is removed first because ViewCompat keeps one animator per view, so
                // a later animation on this view won't call finish again.
                animator.setListener((ViewPropertyAnimatorListener) null);
                PictureActivity.this.finish();
            }
        }).start();
    }

    @Override
    public void onBackPressed() {
        // Finds the view for the page on screen so that back plays the same close as a tap.
        PhotoView photo = photoViews.get(binding.vpContainer.getCurrentItem());
        closeWithAnimation(photo);
    }

}
