/*
 * Gives typed access to the fupopupwindow_permission layout: four CheckBoxes, rb1 to rb4, on a
 * ConstraintLayout root. The inflate overloads inflate and then bind, and bind checks the four ids
 * in numeric order. A binding is built only when all four are present, so none of the public
 * fields can be null.
 */
package com.dorbenia.gongdan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbenia.gongdan.R;

public final class FupopupwindowPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox rb1;

  @NonNull
  public final CheckBox rb2;

  @NonNull
  public final CheckBox rb3;

  @NonNull
  public final CheckBox rb4;

  /**
   * Private, so every instance comes from bind after its null checks.
   */
  private FupopupwindowPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox rb1,
      @NonNull CheckBox rb2, @NonNull CheckBox rb3, @NonNull CheckBox rb4) {
    this.rootView = rootView;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FupopupwindowPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FupopupwindowPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated view, not the parent, is returned. The parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fupopupwindow_permission, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FupopupwindowPermissionBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    // Checks run in the order rb1 to rb4. If rb2 and rb4 are both absent, the break happens at rb2
    // with id equal to R.id.rb2, and only rb2 is named in the exception.
    missingId: {
      id = R.id.rb1;
      CheckBox rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      CheckBox rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb3;
      CheckBox rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb4;
      CheckBox rb4 = ViewBindings.findChildViewById(rootView, id);
      if (rb4 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FupopupwindowPermissionBinding((ConstraintLayout) rootView, rb1, rb2, rb3, rb4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
