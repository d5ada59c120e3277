/*
 * Shows team members as one flat list in which an expanded member is followed by a single detail
 * row. Both kinds of row share one list and are told apart by each bean's type, which picks the
 * layout and holder. Parent holders get the private listener. On expand it builds a detail bean
 * from the member's copied stats and inserts it right after the member, and on collapse it removes
 * the row after the member. An optional scroll listener brings the changed row into view.
 */
package com.z.flying_fish.adapter.my.team;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.z.flying_fish.R;
import com.z.flying_fish.bean.base.BaseViewHolder;
import com.z.flying_fish.bean.my.TeamOneBean;

import java.util.List;

/**
 * 描述：团队1级适配器
 */
public class MyTeamOneAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private LayoutInflater mInflater;

    private List<TeamOneBean> dataBeanList;

    public MyTeamOneAdapter(Context context, List<TeamOneBean> list) {
        this.context = context;
        this.dataBeanList = list;
        mInflater = LayoutInflater.from(context);

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        // 0 为父级条目，1 为子级条目
        switch (viewType) {
            case TeamOneBean.PARENT_ITEM:
                View parentView = mInflater.inflate(R.layout.item_team, parent, false);
                viewHolder = new ParentViewHolder(context, parentView);
                return viewHolder;
            case TeamOneBean.CHILD_ITEM:
                View childView = mInflater.inflate(R.layout.item_team_detail, parent, false);
                viewHolder = new ChildViewHolder(context, childView);
                return viewHolder;
            default:
                View defaultView = mInflater.inflate(R.layout.item_team, parent, false);
                viewHolder = new ParentViewHolder(context, defaultView);
                return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The casts rely on onCreateViewHolder having built the holder for the same type. Unknown
        // types get a parent layout but are left unbound.
        switch (getItemViewType(position)) {
            case TeamOneBean.PARENT_ITEM:
                ((ParentViewHolder) holder).bindView(dataBeanList.get(position), position, itemClickListener, this);
                break;
            case TeamOneBean.CHILD_ITEM:
                ((ChildViewHolder) holder).bindView(dataBeanList.get(position), position);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type is the view type, so inserting a CHILD_ITEM bean is enough to give it
        // the detail layout.
        return dataBeanList.get(position).getType();
    }

    private ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onExpandChildren(TeamOneBean teamOneBean) {
            // The member is found by matching its parentSize as text rather than by the holder's
            // position, so earlier inserts and removals above it don't matter.
            int pos = getCurrentPosition(teamOneBean.getparentSize() + "");
            TeamOneBean bean = getChildDataBean(teamOneBean);
            if (bean == null) {
                return;
            }
            add(bean, pos + 1);
            // After the insert, pos equal to size − 2 means the new row is last. With five members
            // and the last one (pos 4) expanded, the size becomes 6, so the list scrolls to 5.
            if ((pos == dataBeanList.size() - 2) && (mOnScrollListener != null)) {
                mOnScrollListener.scrollTo(pos + 1);
            }
        }

        @Override
        public void onHideChildren(TeamOneBean teamOneBean) {
            int pos = getCurrentPosition(teamOneBean.getparentSize() + "");
            teamOneBean.getChildBean();
            // Removes the row just below the member, which is its detail row while it is expanded,
            // then scrolls back to the member.
            remove(pos + 1);
            if ((mOnScrollListener != null)) {
                mOnScrollListener.scrollTo(pos);
            }
        }
    };

    /**
     * Each list change is paired with its notify call so RecyclerView stays in step with the list.
     */
    public void add(TeamOneBean data, int position) {
        dataBeanList.add(position, data);
        notifyItemInserted(position);
    }

    protected void remove(int position) {
        dataBeanList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Linear scan returning the first index whose parentSize text equals size, or -1 when none
     * matches.
     */
    protected int getCurrentPosition(String size) {
        for (int i = 0; i < dataBeanList.size(); i++) {
            if (size.equals(dataBeanList.get(i).getparentSize() + "")) {
                return i;
            }
        }
        return -1;
    }

    private TeamOneBean getChildDataBean(TeamOneBean teamOneBean) {
        // Builds a fresh CHILD_ITEM bean with only the detail stats. Each goes through + "", so a
        // null becomes "null".
        TeamOneBean dataBean = new TeamOneBean();
        dataBean.setType(TeamOneBean.CHILD_ITEM);
        dataBean.setchildTime(teamOneBean.getchildTime()+"");
        dataBean.setchildRecommend(teamOneBean.getchildRecommend()+"");
        dataBean.setchildTodayCount(teamOneBean.getchildTodayCount()+"");
        dataBean.setchildTodayReward(teamOneBean.getchildTodayReward()+"");
        dataBean.setchildMonthCount(teamOneBean.getchildMonthCount()+"");
        dataBean.setchildMonthReward(teamOneBean.getchildMonthReward()+"");
        dataBean.setchildLMonthCount(teamOneBean.getchildLMonthCount()+"");
        dataBean.setchildLMonthReward(teamOneBean.getchildLMonthReward()+"");
        return dataBean;
    }

    private OnScrollListener mOnScrollListener;

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.mOnScrollListener = onScrollListener;
    }

    public interface OnScrollListener {
        void scrollTo(int position);

    }
}
