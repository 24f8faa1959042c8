/*
 * Gives typed access to the item_workers1 layout. Its ConstraintLayout root is also exposed as
 * clRoot, and it holds one LinearLayout, six TextViews and one plain View. bind first casts the
 * root, then runs eight child lookups in a fixed order and stops at the first one that is absent.
 * The private constructor runs only when every lookup succeeds, so no public field is null.
 * inflate and direct calls to bind share these checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbenia.gongdan.R;

public final class ItemWorkers1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as getRoot returns, since bind assigns the cast root here.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout llTitle;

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
  public final View vLine2;

  /**
   * Private, so instances come only from bind once every child is found.
   */
  private ItemWorkers1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull LinearLayout llTitle,
      @NonNull TextView tvHandicapped, @NonNull TextView tvIdCard, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvPhone1, @NonNull TextView tvThreeinsurance,
      @NonNull View vLine2) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.llTitle = llTitle;
    this.tvHandicapped = tvHandicapped;
    this.tvIdCard = tvIdCard;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPhone1 = tvPhone1;
    this.tvThreeinsurance = tvThreeinsurance;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkers1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkers1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated view, not the parent, comes back for bind. The parent
    // still determines layout params.
    View root = inflater.inflate(R.layout.item_workers1, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkers1Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once, before any missing child is reported. id is not yet assigned
      // here, but every break comes after an assignment to it.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Lookups run from ll_title to v_line2. For example, if tv_name and v_line2 are both absent,
      // the break happens at tv_name, and only that id is named.
      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_handicapped;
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

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as clRoot, so both fields hold the same view.
      return new ItemWorkers1Binding((ConstraintLayout) rootView, clRoot, llTitle, tvHandicapped,
          tvIdCard, tvName, tvNum, tvPhone1, tvThreeinsurance, vLine2);
    }
    // id holds the last id assigned before the break, so the message names the first missing child
    // as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
