/*
 * Supplies a LinearLayout as this view binding's root; getRoot returns the public rootView field
 * as it currently stands.
 */
package ed.thai.abroadV.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NotificationFloatingLayoutBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
