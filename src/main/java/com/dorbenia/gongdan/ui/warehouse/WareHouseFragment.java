/*
 * Shows the warehouse screen. onCreateView inflates the view binding, gets a WareHouseViewModel
 * scoped to this fragment and copies its text into textWarehouse. The observer is tied to
 * getViewLifecycleOwner, so updates stop when the view goes away. onDestroyView then clears the
 * binding so the destroyed views are released.
 */
package com.dorbenia.gongdan.ui.warehouse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dorbenia.gongdan.databinding.FragmentWarehouseBinding;

public class WareHouseFragment extends Fragment {

    private FragmentWarehouseBinding binding;

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        WareHouseViewModel warehouseViewModel =
                new ViewModelProvider(this).get(WareHouseViewModel.class);

        binding = FragmentWarehouseBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();

        final TextView textView = binding.textWarehouse;
        warehouseViewModel.getText().observe(getViewLifecycleOwner(), textView::setText);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
