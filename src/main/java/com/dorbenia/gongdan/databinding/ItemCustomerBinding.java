/*
 * Gives typed access to the item_customer layout. The ConstraintLayout root is exposed twice: once
 * through getRoot and once as customRoot. There are also one plain View, one LinearLayout and five
 * TextViews. bind performs seven child lookups in a fixed order and stops at the first one that is
 * absent. The root needs no lookup, so it is cast in the middle of the sequence. inflate feeds its
 * new view to bind, and the private constructor runs only after every lookup succeeds.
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

public final class ItemCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View customLine2;

  /**
   * This is the same object that getRoot returns, not a separate child.
   */
  @NonNull
  public final ConstraintLayout customRoot;

  @NonNull
  public final LinearLayout customTitle;

  @NonNull
  public final TextView tvcContacts;

  @NonNull
  public final TextView tvcCustomname;

  @NonNull
  public final TextView tvcCustomno;

  @NonNull
  public final TextView tvcFirstorderdate;

  @NonNull
  public final TextView tvcLastYearTurnover;

  /**
   * Private, and reached only from bind. The first two arguments there are the same root view.
   */
  private ItemCustomerBinding(@NonNull ConstraintLayout rootView, @NonNull View customLine2,
      @NonNull ConstraintLayout customRoot, @NonNull LinearLayout customTitle,
      @NonNull TextView tvcContacts, @NonNull TextView tvcCustomname,
      @NonNull TextView tvcCustomno, @NonNull TextView tvcFirstorderdate,
      @NonNull TextView tvcLastYearTurnover) {
    this.rootView = rootView;
    this.customLine2 = customLine2;
    this.customRoot = customRoot;
    this.customTitle = customTitle;
    this.tvcContacts = tvcContacts;
    this.tvcCustomname = tvcCustomname;
    this.tvcCustomno = tvcCustomno;
    this.tvcFirstorderdate = tvcFirstorderdate;
    this.tvcLastYearTurnover = tvcLastYearTurnover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToRoot false the inflater returns the new
    // view, which bind then checks.
    View root = inflater.inflate(R.layout.item_customer, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.custom_line2;
      View customLine2 = ViewBindings.findChildViewById(rootView, id);
      if (customLine2 == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById searches below the given view, not
      // the view itself. No null check is needed, since rootView is non-null. The cast comes after
      // the custom_line2 check, so a missing custom_line2 is reported as a missing view even when
      // the root is of the wrong type.
      ConstraintLayout customRoot = (ConstraintLayout) rootView;

      id = R.id.custom_title;
      LinearLayout customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.tvc_contacts;
      TextView tvcContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvcContacts == null) {
        break missingId;
      }

      id = R.id.tvc_customname;
      TextView tvcCustomname = ViewBindings.findChildViewById(rootView, id);
      if (tvcCustomname == null) {
        break missingId;
      }

      id = R.id.tvc_customno;
      TextView tvcCustomno = ViewBindings.findChildViewById(rootView, id);
      if (tvcCustomno == null) {
        break missingId;
      }

      id = R.id.tvc_firstorderdate;
      TextView tvcFirstorderdate = ViewBindings.findChildViewById(rootView, id);
      if (tvcFirstorderdate == null) {
        break missingId;
      }

      id = R.id.tvc_lastYearTurnover;
      TextView tvcLastYearTurnover = ViewBindings.findChildViewById(rootView, id);
      if (tvcLastYearTurnover == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as customRoot, so both fields refer to
      // one view.
      return new ItemCustomerBinding((ConstraintLayout) rootView, customLine2, customRoot,
          customTitle, tvcContacts, tvcCustomname, tvcCustomno, tvcFirstorderdate,
          tvcLastYearTurnover);
    }
    // Reports the id of the first child that failed, as a package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
