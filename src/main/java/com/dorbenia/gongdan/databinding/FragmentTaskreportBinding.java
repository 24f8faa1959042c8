/*
 * View binding for the task report layout, whose only bound view is its ConstraintLayout root;
 * inflate builds the view and bind wraps it.
 */
package com.dorbenia.gongdan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorbenia.gongdan.R;

/**
 * Holds the fragment_taskreport layout: a ConstraintLayout root that the task report grid fills.
 */
public final class FragmentTaskreportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentTaskreportBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskreportBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and added by hand when attachToParent is set, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_taskreport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskreportBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast fails with ClassCastException if rootView is not a ConstraintLayout.
    return new FragmentTaskreportBinding((ConstraintLayout) rootView);
  }
}
