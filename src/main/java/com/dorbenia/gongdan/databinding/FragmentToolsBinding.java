/*
 * Gives typed access to the fragment_tools layout: a ConstraintLayout root and one TextView child,
 * text_tools. Both inflate overloads end in bind, and callers holding an already inflated root can
 * call bind directly. The child is looked up and checked for null before the private constructor
 * runs, so a binding that is returned never holds a null view.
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

public final class FragmentToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textTools;

  private FragmentToolsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textTools) {
    this.rootView = rootView;
    this.textTools = textTools;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attaching with
    // true here would return the parent rather than the inflated view, so attaching is done by
    // hand below and bind always receives the new root.
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.text_tools;
      TextView textTools = ViewBindings.findChildViewById(rootView, id);
      if (textTools == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentToolsBinding((ConstraintLayout) rootView, textTools);
    }
    // getResourceName yields a name of the form package:id/entry, which makes the message readable
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
