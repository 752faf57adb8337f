/*
 * Gives the personal center fragment typed access to its clickable rows, images, texts, status bar
 * view and view model. Only the constructor has logic: once ViewDataBinding is set up with the
 * root and observed-slot count, each of the nineteen supplied views is stored in a final field, so
 * the references cannot change later. Every view field is marked @NonNull, so the caller is
 * expected to supply a view for each one.
 */
package ed.thai.abroadV.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ed.thai.abroadV.ui.fragment.center.CenterViewModel;

/**
 * Base binding for the personal center: the seven clickable rows, the header image, the three
 * texts and the static images found by id.
 */
public abstract class FragmentCenterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout collectLayout;

  @NonNull
  public final ConstraintLayout feedbackLayout;

  @NonNull
  public final ConstraintLayout historyLayout;

  @NonNull
  public final ConstraintLayout privacyLayout;

  @NonNull
  public final ConstraintLayout serviceLayout;

  @NonNull
  public final ConstraintLayout setLayout;

  @NonNull
  public final ConstraintLayout userInfoLayout;

  @NonNull
  public final ImageView centerBg;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView texCollect;

  @NonNull
  public final TextView texHistory;

  @NonNull
  public final TextView textTo;

  @NonNull
  public final View viewStatusBar;

  @Bindable
  public CenterViewModel mViewModel;

  /**
   * Seven ConstraintLayouts and eight ImageViews arrive in a row, so argument order alone maps
   * views to fields; icon2 and icon3 come before icon1, and a swap would still compile.
   */
  public FragmentCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout collectLayout,
      ConstraintLayout feedbackLayout,
      ConstraintLayout historyLayout,
      ConstraintLayout privacyLayout,
      ConstraintLayout serviceLayout,
      ConstraintLayout setLayout,
      ConstraintLayout userInfoLayout,
      ImageView centerBg,
      ImageView icon2,
      ImageView icon3,
      ImageView icon1,
      ImageView headerImage,
      ImageView imageView3,
      ImageView imageView5,
      ImageView imageView6,
      TextView texCollect,
      TextView texHistory,
      TextView textTo,
      View viewStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectLayout = collectLayout;
    this.feedbackLayout = feedbackLayout;
    this.historyLayout = historyLayout;
    this.privacyLayout = privacyLayout;
    this.serviceLayout = serviceLayout;
    this.setLayout = setLayout;
    this.userInfoLayout = userInfoLayout;
    this.centerBg = centerBg;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon1 = icon1;
    this.headerImage = headerImage;
    this.imageView3 = imageView3;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.texCollect = texCollect;
    this.texHistory = texHistory;
    this.textTo = textTo;
    this.viewStatusBar = viewStatusBar;
  }
}
