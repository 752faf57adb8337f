/*
 * Gives the settings screen typed access to its rows, icons, version texts and view model without
 * repeated id lookups. Only the constructor has logic: an extending class passes in views it has
 * already found, the base ViewDataBinding is set up first, and then each view is kept in a final
 * field for the life of the binding. The toolbar is held as a nested binding, so its own views are
 * reached through it.
 */
package ed.thai.abroadV.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ed.thai.abroadV.ui.activity.set.SettingViewModel;

/**
 * Base binding for the settings layout: the version, complaint and write-off rows, the new
 * version icon, the version texts, the included toolbar and the static views found by id.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout complaintLayout;

  @NonNull
  public final ConstraintLayout versionLayout;

  @NonNull
  public final ConstraintLayout writeOffLayout;

  @NonNull
  public final ImageView imageView16;

  /**
   * An included layout, so it is exposed as its own binding rather than as a single view.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView supportRedict;

  @NonNull
  public final ImageView newVersionIcon;

  @NonNull
  public final ImageView logoutImage;

  @NonNull
  public final ImageView percentage;

  @NonNull
  public final TextView userAbroad;

  @NonNull
  public final TextView appVersionText;

  @NonNull
  public final TextView versionNameText;

  @NonNull
  public final ImageView logoutIcon;

  @NonNull
  public final ImageView english;

  @Bindable
  public SettingViewModel mViewModel;

  /**
   * Eight parameters are ImageView, three are TextView and four are ConstraintLayout, so a swapped
   * argument still compiles but ties a field to the wrong view; the order must match what the
   * caller passes.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout,
      ConstraintLayout complaintLayout,
      ConstraintLayout versionLayout,
      ConstraintLayout writeOffLayout,
      ImageView imageView16,
      ToolbarLayoutBinding toolbar,
      ImageView imageView18,
      ImageView supportRedict,
      ImageView newVersionIcon,
      ImageView logoutImage,
      ImageView percentage,
      TextView userAbroad,
      TextView appVersionText,
      TextView versionNameText,
      ImageView logoutIcon,
      ImageView english) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.complaintLayout = complaintLayout;
    this.versionLayout = versionLayout;
    this.writeOffLayout = writeOffLayout;
    this.imageView16 = imageView16;
    this.toolbar = toolbar;
    this.imageView18 = imageView18;
    this.supportRedict = supportRedict;
    this.newVersionIcon = newVersionIcon;
    this.logoutImage = logoutImage;
    this.percentage = percentage;
    this.userAbroad = userAbroad;
    this.appVersionText = appVersionText;
    this.versionNameText = versionNameText;
    this.logoutIcon = logoutIcon;
    this.english = english;
  }
}
