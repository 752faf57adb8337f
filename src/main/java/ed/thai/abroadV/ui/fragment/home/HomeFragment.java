/*
 * Shows an image banner above a tab strip and a pager of school lists, one page per country after
 * a fixed leading page. initView builds both parts from the lists the fragment already holds. The
 * view model's banner and country events then replace those lists and rebuild the matching part.
 * The first banner image's aspect ratio sets the banner height. Tab titles and pages are both
 * built from countries in the same order, so title i selects page i.
 */
package ed.thai.abroadV.ui.fragment.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;
import ed.thai.abroadV.databinding.FragmentHomeBinding;
import ed.thai.abroadV.ui.activity.web.WebActivity;
import ed.thai.abroadV.ui.fragment.school.SchoolFragment;
import ed.thai.abroadV.viewadapter.MyViewPagerAdapter;
import ed.thai.libcoremodel.base.BaseFragment;
import ed.thai.libcoremodel.base.ViewModelFactory;
import ed.thai.libcoremodel.entity.BannerBean;
import ed.thai.libcoremodel.entity.CountryBean;
import ed.thai.libcoremodel.view.CustomPagerIndicator;
import ed.thai.libcoremodel.view.CustomSimplePagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import helper.ViewPager2Helper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomeViewModel> {

    /**
     * Rebuilt by setupViewPager as the fixed leading entry followed by serverCountries; pages and
     * tab titles both index into it, which keeps them aligned.
     */
    public final List<CountryBean> countries = new ArrayList<>();
    public final List<Fragment> pageFragments = new ArrayList<>();
    /**
     * Height from the last banner image measured by adjustBannerHeight. It lives on the fragment,
     * so initView applies it to a recreated view; it is 0 until an image has loaded.
     */
    public int bannerHeight;
    /**
     * Last country list from the view model, kept so setupViewPager can rebuild the pages after
     * the view is recreated.
     */
    public List<CountryBean> serverCountries = new ArrayList<>();
    /**
     * Last banner list from the view model, reapplied by initView so a recreated banner shows it
     * at once.
     */
    public List<BannerBean> banners = new ArrayList<>();

    @Override
    public void onDebouncingClick(@NonNull View v) {

    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public HomeViewModel initViewModel() {
        // Scoped to this fragment and built through the shared factory with the application
        // context.
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(Utils.getApp())).get(HomeViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        // On first creation serverCountries is still empty, so the pager starts with only the
        // leading page until onCountriesLoaded rebuilds it.
        setupViewPager();
        ViewGroup.LayoutParams params = binding.banner.getLayoutParams();
        params.height = bannerHeight;
        binding.banner.setLayoutParams(params);
        // Each page's image URL is the abroadV.staticUrl system property, or the default when
        // unset, joined with the bean's image path. Page changes are only logged.
        binding.banner
                .setAdapter(new BannerImageAdapter<BannerBean>(null) {
                    @Override
                    public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                        Glide.with(holder.itemView)
                                .load(System.getProperty("abroadV.staticUrl", "https://static.images.example/") + data.getImage())
                                .into(holder.imageView);
                    }
                })
                .addBannerLifecycleObserver(this)
                .setIndicator(new RoundLinesIndicator(ActivityUtils.getTopActivity()))
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                .setIndicatorWidth(10, 10)
                .setIndicatorHeight(2)
                .setIndicatorRadius(1)
                .setOnBannerListener(HomeFragment::onBannerClick)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        LogUtils.d("position=" + position);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        LogUtils.d("onPageSelected=" + position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
        binding.banner.setDatas(banners);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.bannerEvent.observe(this, this::onBannersLoaded);
        viewModel.uc.countryEvent.observe(this, this::onCountriesLoaded);
    }

    private void onBannersLoaded(List<BannerBean> bannerBeans) {
        // Keeps a copy for later views. Only the first banner's image is measured, and its ratio
        // sets the height used for every page.
        banners.clear();
        banners.addAll(bannerBeans);
        binding.banner.setDatas(bannerBeans);
        if (!bannerBeans.isEmpty()) adjustBannerHeight(bannerBeans.get(0));
    }

    private void onCountriesLoaded(List<CountryBean> beans) {
        // Replacing the cached list and rebuilding gives the pager a fresh adapter and title strip
        // built from the new countries.
        serverCountries.clear();
        serverCountries.addAll(beans);
        setupViewPager();
    }

    /**
     * Receives the clicked item as Object and casts it, so the banner must hold BannerBean data. A
     * null or empty link does nothing; otherwise the link opens in WebActivity with an empty
     * title.
     */
    public static void onBannerClick(Object data, int position) {
        BannerBean banner = (BannerBean) data;
        if (!TextUtils.isEmpty(banner.getLinkTo())) {
            WebActivity.start("", banner.getLinkTo());
        }
    }

    /**
     * Loads the banner's image as a bitmap through a request tied to this fragment, reading only
     * its size in onResourceReady and storing the result in bannerHeight.
     */
    public final void adjustBannerHeight(BannerBean banner) {
        Glide.with(this).asBitmap().load(System.getProperty("abroadV.staticUrl", "https://static.images.example/") + banner.getImage()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // Scale the banner height so the image keeps its aspect ratio at the banner's width
                int realWidth = bitmap.getWidth();
                int realHeight = bitmap.getHeight();
                int viewWidth = binding.banner.getWidth();
                // The 0.1 factors cancel, so scale is viewWidth / realWidth: a 750 x 300 image in
                // a 1080-pixel-wide banner gives 1.44, and the height becomes 432.
                float scale = (float) (viewWidth * 0.1) / (float) (realWidth * 0.1);
                int height = (int) (realHeight * scale);
                ViewGroup.LayoutParams params = binding.banner.getLayoutParams();
                bannerHeight = height;
                params.height = height;
                binding.banner.setLayoutParams(params);
            }

            // The bitmap is not kept after its size is read, so there is nothing to release here.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    /**
     * Rebuilds the pages from scratch. The leading entry is always added first, so there is at
     * least one page even when no countries have loaded.
     */
    public final void setupViewPager() {
        pageFragments.clear();
        countries.clear();
        countries.add(new CountryBean("全部"));
        countries.addAll(serverCountries);
        for (CountryBean bean :
                countries) {
            pageFragments.add(SchoolFragment.newInstance(bean));
        }
        // A new adapter on each call, using the child fragment manager and this fragment's
        // lifecycle, replaces any earlier adapter.
        binding.viewPager
                .setAdapter(
                        new MyViewPagerAdapter(
                                getChildFragmentManager(),
                                pageFragments,
                                getLifecycle()
                        ));
        // The limit equals the page count, so every page stays alive once created; it is at least
        // 1 because of the leading entry.
        binding.viewPager.setOffscreenPageLimit(pageFragments.size());
        setupIndicator();
    }

    public final void setupIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(ActivityUtils.getTopActivity());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Read from countries at call time, which matches pageFragments because
                // setupViewPager fills both before calling setupIndicator.
                return countries.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new CustomPagerIndicator(context);
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CustomSimplePagerTitleView simplePagerTitleView = new CustomSimplePagerTitleView(context);
                simplePagerTitleView.setText(countries.get(index).getName());
                simplePagerTitleView.setTextSize(15f);
                simplePagerTitleView.setNormalColor(Utils.getApp().getColor(R.color.scrimBackground));
                simplePagerTitleView.setSelectedColor(Utils.getApp().getColor(R.color.colorAccent));
                simplePagerTitleView.setOnClickListener(v -> onTitleClick(index, v));
                return simplePagerTitleView;
            }

            private void onTitleClick(int index, View v) {
                // Moves the pager to the page with the same index as the clicked title.
                binding.viewPager.setCurrentItem(index);
            }
        });
        binding.tabMagicIndicator.setNavigator(commonNavigator);
        ViewPager2Helper.bind(binding.tabMagicIndicator, binding.viewPager);
    }

}
