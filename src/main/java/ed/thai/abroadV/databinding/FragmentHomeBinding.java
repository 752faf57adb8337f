/*
 * Abstract binding for a home screen layout that holds a banner, a tab indicator, a title, a pager
 * and a bar view, plus the HomeViewModel variable. The subclass finds these views and hands them
 * to the constructor, which only stores them; ViewDataBinding keeps the root and the observable
 * slot count.
 */
package ed.thai.abroadV.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner.Banner;

import ed.thai.abroadV.ui.fragment.home.HomeViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  // views
  @NonNull
  public final Banner banner;
  @NonNull
  public final MagicIndicator tabMagicIndicator;
  @NonNull
  public final View textBarLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ViewPager2 viewPager;
  // variables
  @Bindable
  public HomeViewModel mViewModel;

  public FragmentHomeBinding(Object _bindingComponent, View _root,
    int _localFieldCount, Banner _banner, MagicIndicator _tabMagicIndicator,
    TextView _titleText, ViewPager2 _viewPager, View _textBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = _banner;
    this.tabMagicIndicator = _tabMagicIndicator;
    this.titleText = _titleText;
    this.viewPager = _viewPager;
    this.textBarLayout = _textBarLayout;
  }
}
