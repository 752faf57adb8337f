/*
 * Holds the views of one history row: the row layout, the college image, the tag flexbox and four
 * texts. It also holds a bindable mViewModel of type HistoryItemViewModel. The constructor hands
 * the binding component, root and slot count to ViewDataBinding and keeps each view in a final
 * field, so the view set is fixed for the binding's life.
 */
package ed.thai.abroadV.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import ed.thai.abroadV.ui.activity.history.HistoryItemViewModel;

/**
 * Base binding for one history row: the row layout, the college image, the tag layout and the
 * texts.
 */
public abstract class HistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView collegeImage;

  @NonNull
  public final FlexboxLayout tagLayout;

  @NonNull
  public final TextView entryCollegeRankingLogo;

  @NonNull
  public final TextView qsText;

  @NonNull
  public final TextView entryCollegeRankingRanking;

  @NonNull
  public final TextView nameText;

  /**
   * Assigning this field alone marks nothing dirty and schedules no rebind.
   */
  @Bindable
  public HistoryItemViewModel mViewModel;

  /**
   * The four TextView parameters are stored by position. Passing them in another order would swap
   * the texts without any compile error.
   */
  public HistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemLayout,
      ImageView collegeImage,
      FlexboxLayout tagLayout,
      TextView entryCollegeRankingLogo,
      TextView qsText,
      TextView entryCollegeRankingRanking,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.collegeImage = collegeImage;
    this.tagLayout = tagLayout;
    this.entryCollegeRankingLogo = entryCollegeRankingLogo;
    this.qsText = qsText;
    this.entryCollegeRankingRanking = entryCollegeRankingRanking;
    this.nameText = nameText;
  }
}
