/*
 * Shows the workers table as a list. onCreateView inflates the layout, fills a WorkersAdapter from
 * loadWorkers before returning the view, and ties the toolbar title to the view model's text.
 * loadWorkers runs its query through the activity's databack1 and starts that record's thread the
 * first time.
 */
package com.dorbenia.gongdan.ui.workers;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dorbenia.gongdan.ConnectMYSQL;
import com.dorbenia.gongdan.Databack;
import com.dorbenia.gongdan.R;
import com.dorbenia.gongdan.databinding.FragmentWorkersBinding;
import com.dorbenia.gongdan.fu;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class WorkersFragment extends Fragment {

    private static String TAG = "mysql111111";
    private FragmentWorkersBinding binding;

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        WorkersViewModel workersViewModel =
                new ViewModelProvider(this).get(WorkersViewModel.class);

        binding = FragmentWorkersBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();

        WorkersAdapter workersAdapter = new WorkersAdapter(getContext());
        binding.rvList.setAdapter(workersAdapter);
        // The query runs here, on the thread that calls onCreateView, and the list is set before
        // the view is returned.
        workersAdapter.setData(loadWorkers());

        //标题
        Toolbar toolbar = fu.mActivity.findViewById(R.id.toolbar);
        // Tied to the view lifecycle owner so that title updates stop after onDestroyView.
        workersViewModel.getText().observe(getViewLifecycleOwner(), toolbar::setTitle);
        return root;
    }

    private List<WorkersBean> loadWorkers() {
        String sqlstr = "select workerno,workername,mobilephone1,IDCard,leaveoffice,threeinsurance,handicapped,permissiondb from workers";
        Databack databack = fu.mActivity.databack1;
        List<WorkersBean> workers = new ArrayList<>();
        try {
            ResultSet rs;
            if (databack.theardin == null) {   // a new thread runs sqlstr itself as its first query
                databack.sqlstr = sqlstr;
                ConnectMYSQL.rwmysql(databack);
                // A false return from waitForNetData leaves rs null; the loop below then adds
                // nothing, so the list comes back empty.
                rs = databack.waitForNetData() ? databack.rSet : null;
            } else {
                rs = databack.getResultSetBySQl(sqlstr);
            }
            while (rs != null && rs.next()) {
                // Columns are read by position in the order of sqlstr; permissiondb, column 8, is
                // read as a long.
                workers.add(new WorkersBean(rs.getString(1), rs.getString(2), rs.getString(3),
                        rs.getString(4), rs.getString(5), rs.getString(6), rs.getString(7), rs.getLong(8)));
            }
        } catch (SQLException e) {
            // On an SQL error the rows read so far are kept and returned.
            Log.e(TAG, "loadWorkers: " + e.getMessage());
        }
        return workers;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
