/*
 * Shows a list of TeachRecommendTaskBean items in a RecyclerView, drawing each row with a view
 * holder picked by the item's task type. getItemViewType reads the type from the bean,
 * onCreateViewHolder turns that number into a concrete holder, and onBindViewHolder passes the
 * bean at the same position to that holder's initData. The list is kept by reference, not copied,
 * so the caller's later changes to it are what the adapter shows once it is notified.
 */
package com.zenreren.teacher.main.recommentTask;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.teacher.main.entity.TeachRecommendTaskBean;
import com.zenreren.teacher.main.recommentTask.viewHolder.ExamVh;
import com.zenreren.teacher.main.recommentTask.viewHolder.KTVh;
import com.zenreren.teacher.main.recommentTask.viewHolder.KfVh;
import com.zenreren.teacher.main.recommentTask.viewHolder.KhVh;
import com.zenreren.teacher.main.recommentTask.viewHolder.PreviewVh;
import com.zenreren.teacher.main.recommentTask.viewHolder.TeaBaseVh;
import com.zenreren.teacher.main.recommentTask.viewHolder.TeachMaterialVh;

import java.util.List;

public class TeaRecommendTaskAdapter extends RecyclerView.Adapter<TeaBaseVh>{
    private final List<TeachRecommendTaskBean> listData;
    public TeaRecommendTaskAdapter(List<TeachRecommendTaskBean> listData) {
        this.listData = listData;

    }

    @Override
    public TeaBaseVh onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Type 0 gives PreviewVh, 2 KTVh, 3 TeachMaterialVh, 4 KfVh and 5 ExamVh; every other
        // value, including 1 or an unknown number such as 9, falls to KhVh. A new task type
        // therefore needs its own case here.
        switch (viewType){
            case 0:
                return new PreviewVh(PreviewVh.getView(viewGroup));
            case 2:
                return new KTVh(KTVh.getView(viewGroup));
            case 3:
                return new TeachMaterialVh(TeachMaterialVh.getView(viewGroup));
            case 4:
                return new KfVh(KfVh.getView(viewGroup));
            case 5:
                return new ExamVh(ExamVh.getView(viewGroup));
            default:
                return new KhVh(KhVh.getView(viewGroup));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TeaBaseVh vh, int position) {
        // TeaBaseVh is only the shared base type, so each branch casts to the holder class that
        // onCreateViewHolder built and calls that class's own initData with the bean at this
        // position.
        if(vh instanceof KhVh){
            ((KhVh)vh).initData(listData.get(position));
        }else if(vh instanceof PreviewVh){
            ((PreviewVh)vh).initData(listData.get(position));
        }else if(vh instanceof KTVh){
            ((KTVh)vh).initData(listData.get(position));
        }else if(vh instanceof ExamVh){
            ((ExamVh)vh).initData(listData.get(position));
        }else if(vh instanceof TeachMaterialVh){
            ((TeachMaterialVh)vh).initData(listData.get(position));
        }else if(vh instanceof KfVh){
            ((KfVh)vh).initData(listData.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's task type is returned unchanged, so it must be one of the values the switch
        // in onCreateViewHolder handles.
        return listData.get(position).getTaskType();
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }
}
