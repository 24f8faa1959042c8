/*
 * Gives typed access to the fragment_warehouse layout: a ConstraintLayout root holding one
 * TextView, text_warehouse. Both inflate overloads inflate the layout and then call bind, so the
 * same null check applies whether the view is inflated here or handed in by the caller. bind
 * succeeds only when the child exists, so the public field is never null.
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

public final class FragmentWarehouseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textWarehouse;

  private FragmentWarehouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textWarehouse) {
    this.rootView = rootView;
    this.textWarehouse = textWarehouse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new view itself rather than the parent,
    // and bind gets the right root. The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_warehouse, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarehouseBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.text_warehouse;
      TextView textWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (textWarehouse == null) {
        break missingId;
      }

      // A root of any other type than ConstraintLayout fails here with ClassCastException rather
      // than with the missing-view error.
      return new FragmentWarehouseBinding((ConstraintLayout) rootView, textWarehouse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
