/*
 * Binds a list of WorkersBean rows into item_workers views and forwards taps and long presses to
 * an OnItemClickLitener. setData swaps the list and redraws every row; until it is called the list
 * is null and getItemCount returns zero. onBindViewHolder sets every text, the strike-through
 * state and the row background on each bind, because holders are reused for other rows. Listeners
 * are attached only while binding, so setOnItemClickLitener must run before rows are bound; rows
 * bound earlier get no listener until they are bound again.
 */
package com.dorbenia.gongdan.ui.workers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbenia.gongdan.R;

import java.util.List;

public class WorkersAdapter extends RecyclerView.Adapter<WorkersAdapter.WorkersViewHolder> {
    private Context mContext;
    /**
     * Public and replaced as a whole by setData; changes made to it directly show only after a
     * notify call.
     */
    public List<WorkersBean> mData;
    private OnItemClickLitener mOnItemClickLitener;

    public WorkersAdapter(Context context){
       mContext = context;
    }
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    @NonNull
    @Override
    public WorkersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_workers, parent, false);
        return new WorkersViewHolder(inflate);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull WorkersViewHolder holder, int position) {
        WorkersBean workersBean = mData.get(position);
        holder.mTvIdCard.setText(workersBean.getIdCard());
        holder.mTvNum.setText(workersBean.getNo());
        holder.mTvPhone1.setText(workersBean.getPhone1());
        holder.mTvthreeinsurance.setText(workersBean.getThreeInsurance());
        holder.mTvName.setText(workersBean.getName());
        holder.mTvHandicapped.setText(workersBean.getHandicapped());
        //离职人员的工号和姓名加删除线
        if (workersBean.getLeaveoffice().equals("离职")){
            holder.mTvNum.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            holder.mTvName.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        }else {
            holder.mTvNum.setPaintFlags(holder.mTvNum.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.mTvName.setPaintFlags(holder.mTvName.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        //处理item的背景颜色问题，隔行蓝色
        if (position%2==0){
            holder.mClRoot.setBackgroundColor(Color.TRANSPARENT);
        }else {
            holder.mClRoot.setBackgroundColor(0xffa0ceff);
        }

        /**
         * 设置点击事件
         */
        if(mOnItemClickLitener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not taken at bind time, so it
                    // stays correct after rows move.
                    int position = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, position);
                    // Returning false leaves the long press unconsumed, so the view's other
                    // long-press handling can still run.
                    return false;
                }
            });
        }
    }

    public void setData(List<WorkersBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData == null ?0: mData.size();
    }

    public interface OnItemClickLitener{
        void onItemClick(View view, int pos);
        void onItemLongClick(View view, int pos);
    }
    /**
     * Finds each item view once per holder, so that binding only sets values.
     */
    class WorkersViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvNum;
        private final TextView mTvName;
        private final TextView mTvPhone1;
        private final TextView mTvIdCard;
        private final TextView mTvthreeinsurance;
        private final TextView mTvHandicapped;
        private final ConstraintLayout mClRoot;
        private View mView;

        public WorkersViewHolder(View inflate) {
            super(inflate);
            mTvNum = inflate.findViewById(R.id.tv_num);
            mTvName = inflate.findViewById(R.id.tv_name);
            mTvPhone1 = inflate.findViewById(R.id.tv_phone1);
            mTvIdCard = inflate.findViewById(R.id.tv_id_card);
            mTvthreeinsurance = inflate.findViewById(R.id.tv_threeinsurance);
            mTvHandicapped = inflate.findViewById(R.id.tv_handicapped);
            mClRoot = inflate.findViewById(R.id.cl_root);
            mView = inflate;
        }
    }
}
