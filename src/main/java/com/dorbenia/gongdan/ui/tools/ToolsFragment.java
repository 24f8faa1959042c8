/*
 * Shows the tools screen. onCreateView inflates the view binding, gets a ToolsViewModel scoped to
 * this fragment and copies its text into textTools. Observing with getViewLifecycleOwner stops
 * updates once the view is destroyed. onDestroyView then nulls the binding so the old views are
 * not held.
 */
package com.dorbenia.gongdan.ui.tools;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dorbenia.gongdan.databinding.FragmentToolsBinding;

public class ToolsFragment extends Fragment {

    private FragmentToolsBinding binding;

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ToolsViewModel toolsViewModel =
                new ViewModelProvider(this).get(ToolsViewModel.class);

        binding = FragmentToolsBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();

        final TextView textView = binding.textTools;
        toolsViewModel.getText().observe(getViewLifecycleOwner(), textView::setText);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
