/*
 * Gives typed access to the fragment_workers layout. Its ConstraintLayout root holds six
 * TextViews, one LinearLayout, two plain Views and one RecyclerView. bind looks up all ten
 * children in a fixed order and stops at the first one that is absent. Only when every lookup
 * succeeds does it call the private constructor, so each public field is non-null. Both inflate
 * overloads route through bind, so a view inflated here gets the same checks as one the caller
 * passes in.
 */
package com.dorbenia.gongdan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbenia.gongdan.R;

public final class FragmentWorkersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView IDCardColumn;

  @NonNull
  public final TextView handicappedColumn;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView mobilephone1Column;

  /**
   * Only the view is bound here. Nothing in this class sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView threeinsuranceColumn;

  /**
   * vLine1 and vLine2 are typed as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final TextView worknameColumn;

  @NonNull
  public final TextView worknoColumn;

  /**
   * Private, and reached only from bind, which has already null-checked every argument.
   */
  private FragmentWorkersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView IDCardColumn, @NonNull TextView handicappedColumn,
      @NonNull LinearLayout llTitle, @NonNull TextView mobilephone1Column,
      @NonNull RecyclerView rvList, @NonNull TextView threeinsuranceColumn,
      @NonNull View vLine1, @NonNull View vLine2, @NonNull TextView worknameColumn,
      @NonNull TextView worknoColumn) {
    this.rootView = rootView;
    this.IDCardColumn = IDCardColumn;
    this.handicappedColumn = handicappedColumn;
    this.llTitle = llTitle;
    this.mobilephone1Column = mobilephone1Column;
    this.rvList = rvList;
    this.threeinsuranceColumn = threeinsuranceColumn;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.worknameColumn = worknameColumn;
    this.worknoColumn = worknoColumn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is left to the next step so that root,
    // not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_workers, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkersBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    // The order of the checks decides what gets reported. For example, if both handicapped_column
    // and v_line2 are absent, the block breaks at the second check with id holding
    // R.id.handicapped_column, so only that name appears in the message.
    missingId: {
      id = R.id.IDCard_column;
      TextView IDCardColumn = ViewBindings.findChildViewById(rootView, id);
      if (IDCardColumn == null) {
        break missingId;
      }

      id = R.id.handicapped_column;
      TextView handicappedColumn = ViewBindings.findChildViewById(rootView, id);
      if (handicappedColumn == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // The lookup's generic return type is fixed by this assignment. If the view with this id
      // exists but is not a LinearLayout, a ClassCastException is thrown here instead of the
      // missing-view error.
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.mobilephone1_column;
      TextView mobilephone1Column = ViewBindings.findChildViewById(rootView, id);
      if (mobilephone1Column == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.threeinsurance_column;
      TextView threeinsuranceColumn = ViewBindings.findChildViewById(rootView, id);
      if (threeinsuranceColumn == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.workname_column;
      TextView worknameColumn = ViewBindings.findChildViewById(rootView, id);
      if (worknameColumn == null) {
        break missingId;
      }

      id = R.id.workno_column;
      TextView worknoColumn = ViewBindings.findChildViewById(rootView, id);
      if (worknoColumn == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found. A root that is not a
      // ConstraintLayout therefore fails here, and only when nothing is missing.
      return new FragmentWorkersBinding((ConstraintLayout) rootView, IDCardColumn,
          handicappedColumn, llTitle, mobilephone1Column, rvList, threeinsuranceColumn, vLine1,
          vLine2, worknameColumn, worknoColumn);
    }
    // The name has the form package:id/entry. id still holds the last value assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
