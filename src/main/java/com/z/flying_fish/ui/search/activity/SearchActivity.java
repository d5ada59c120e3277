/*
 * Shows a search box above a search-history list that is loaded from and saved back to Hawk under
 * the key "Data". A term is appended only when it is non-blank and not already present. Submitting
 * by keyboard or the search button, or tapping a history row, opens SearchGoodsActivity with the
 * term and with the searchType received from the launching Intent. A row's delete control removes
 * that entry and saves the list again.
 */
package com.z.flying_fish.ui.search.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.z.farme.basemvp.BaseActivity;
import com.z.flying_fish.R;
import com.z.flying_fish.adapter.search.SearchAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.et_title)
    EditText etTitle;

    private SearchAdapter adapter;
    private String SearchStr;
    /**
     * Starts empty so the adapter has a list even when nothing is stored; initView replaces it
     * with the stored list if one exists.
     */
    private List<String> data = new ArrayList<>();
    private String searchType;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        setTitle(this,"", R.color.white);
        // May be null when the launcher sets no extra; it is forwarded unchanged to every goods
        // search started from this screen.
        searchType = getIntent().getStringExtra("searchType");
        if (Hawk.get("Data") != null)
            data = Hawk.get("Data");
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchAdapter(this, data, R.layout.item_history_list);
        rvHistory.setAdapter(adapter);

        initListener();
    }

    protected void initListener() {
        adapter.setOnDeleteClickListener(position -> {
            // Removes by value rather than by index; since the submit paths never add a duplicate,
            // this drops the tapped entry, and the whole list is saved again so the removal
            // survives restarts.
            data.remove(data.get(position));
            adapter.notifyDataSetChanged();
            Hawk.put("Data", data);
            LogUtils.e("remove");
        });

        // Reads the term from the adapter's list, so it launches whatever row the adapter
        // currently holds at that position.
        adapter.setOnItemClickListener(position -> startActivity(new Intent()
                .putExtra("SearchName", adapter.getListData().get(position))
                .putExtra("searchType", searchType)
                .setClass(this, SearchGoodsActivity.class)));

        etTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean actionFlag = false;
                // 软键盘的发送、完成键或按下回车键时执行搜索
                if ((actionId == EditorInfo.IME_ACTION_SEND) || actionId == EditorInfo.IME_ACTION_DONE
                        || (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() && keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {

                    // Trims whitespace so input made only of spaces counts as empty and shows the
                    // toast instead of searching.
                    SearchStr = etTitle.getText().toString().trim();
                    if (!SearchStr.isEmpty()) {
                        // Keeps the history free of duplicates and appends new terms at the end,
                        // so the list is in first-use order: searching "a", "b", then "a" again
                        // leaves ["a", "b"].
                        if(!data.contains(SearchStr)){
                            data.add(SearchStr);
                            Hawk.put("Data", data);
                        }
                        startActivity(new Intent()
                                .putExtra("SearchName", SearchStr)
                                .putExtra("searchType", searchType)
                                .setClass(SearchActivity.this, SearchGoodsActivity.class));
                        adapter.notifyItemChanged(0);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showShortToast(SearchActivity.this, "\u641c\u7d22\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
                    }
                }
                // Returns true only for an Enter key event, consuming it; IME send or done actions
                // still run the search but return false because actionFlag is never set.
                return keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER ? true : actionFlag;
            }
        });
    }


    @OnClick({R.id.iv_left, R.id.tv_search, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_delete:
                etTitle.getText().clear();
                break;
            case R.id.tv_search:
                // Repeats the editor-action logic so the search button and the keyboard behave the
                // same way.
                SearchStr = etTitle.getText().toString().trim();
                if (!SearchStr.isEmpty()) {
                    if(!data.contains(SearchStr)){
                        data.add(SearchStr);
                        Hawk.put("Data", data);
                    }
                    startActivity(new Intent()
                            .putExtra("SearchName", SearchStr)
                            .putExtra("searchType", searchType)
                            .setClass(SearchActivity.this, SearchGoodsActivity.class));
                    adapter.notifyItemChanged(0);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShortToast(SearchActivity.this, "\u641c\u7d22\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
                }
                break;
        }
    }
}
