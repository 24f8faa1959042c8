/*
 * Gives typed access to the item_workers layout. It has the same shape as ItemWorkers1Binding,
 * except that lineend and v_linebottom stand where ll_title and v_line2 are. The root is cast
 * first and exposed both as clRoot and through getRoot. Then eight child lookups run in order and
 * stop at the first absent view. Only a full set of non-null children reaches the private
 * constructor, whether the view came from inflate or was handed to bind.
 */
package com.dorbenia.gongdan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbenia.gongdan.R;

public final class ItemWorkersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clRoot is the root itself, not a child, so it equals what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final View lineend;

  @NonNull
  public final TextView tvHandicapped;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPhone1;

  @NonNull
  public final TextView tvThreeinsurance;

  @NonNull
  public final View vLinebottom;

  /**
   * Private, and called only from bind after all eight lookups succeed.
   */
  private ItemWorkersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull View lineend, @NonNull TextView tvHandicapped,
      @NonNull TextView tvIdCard, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvPhone1, @NonNull TextView tvThreeinsurance, @NonNull View vLinebottom) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.lineend = lineend;
    this.tvHandicapped = tvHandicapped;
    this.tvIdCard = tvIdCard;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPhone1 = tvPhone1;
    this.tvThreeinsurance = tvThreeinsurance;
    this.vLinebottom = vLinebottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params. Keeping attachToRoot false makes
    // it return the new view instead of the parent.
    View root = inflater.inflate(R.layout.item_workers, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkersBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Casting before the lookups means a root of another type throws ClassCastException before
      // any child is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // The order is lineend, then the six TextViews, then v_linebottom. If lineend and tv_phone1
      // are both absent, the block breaks at lineend, and that id alone is reported.
      id = R.id.lineend;
      View lineend = ViewBindings.findChildViewById(rootView, id);
      if (lineend == null) {
        break missingId;
      }

      id = R.id.tv_handicapped;
      // The lookup's generic type is set by this assignment, so a view with this id that is not a
      // TextView throws ClassCastException here.
      TextView tvHandicapped = ViewBindings.findChildViewById(rootView, id);
      if (tvHandicapped == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_phone1;
      TextView tvPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone1 == null) {
        break missingId;
      }

      id = R.id.tv_threeinsurance;
      TextView tvThreeinsurance = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeinsurance == null) {
        break missingId;
      }

      id = R.id.v_linebottom;
      View vLinebottom = ViewBindings.findChildViewById(rootView, id);
      if (vLinebottom == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as clRoot.
      return new ItemWorkersBinding((ConstraintLayout) rootView, clRoot, lineend, tvHandicapped,
          tvIdCard, tvName, tvNum, tvPhone1, tvThreeinsurance, vLinebottom);
    }
    // The exception names the first missing child, as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
