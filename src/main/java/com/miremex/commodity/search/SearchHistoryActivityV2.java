/*
 * Runs the search entry screen: live suggestions while typing, a stored history, and the step that
 * opens the results. A suggestion tap, a history tap, the keyboard action and the search button
 * all end in search. search moves the tag's entry to the front of the history, saves it, redraws
 * the list and opens SearchResultV3. The suggestion list and the history block replace each other
 * through showSuggestions.
 */
package com.miremex.commodity.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.commodity.home.HomeListNet;
import com.miremex.common.adapter.search.SearchAssoAdapter;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.search.HotTagGroupListBean;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.cache.NftsCacheUtil;
import com.miremex.common.util.nfts.API;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索: a box (extra "keyword"), the stored history and, while typing, the grouped suggestions
 * (GetAssociationTagJson). A suggestion, a history entry or the typed keyword opens the results and
 * goes to the top of the history, which keeps each search's tag and repeats it.
 */
public class SearchHistoryActivityV2 extends BackBnBaseActivityV2 {
    /**
     * Cache key of the history string: entries are joined by "\n", and each entry's fields by
     * "\t".
     */
    private static final String HISTORY = "searchhistory";
    private EditText keyword_et;
    private LinearLayout history_ll;
    private View history_layout;
    private RecyclerView asso_rv;
    private HomeListNet<HotTagGroupListBean> net;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_search_history_v2);
        changeBarTheme(WHITE);
        setTitle("搜索");
        keyword_et = (EditText) findViewById(R.id.keyword_et_search_history);
        history_ll = (LinearLayout) findViewById(R.id.history_ll_search_history);
        history_layout = findViewById(R.id.history_layout_search_history);
        asso_rv = (RecyclerView) findViewById(R.id.asso_rv_search_history);
        asso_rv.setLayoutManager(new LinearLayoutManager(this));
        // One request object is reused; each text change sets its keyWord and refreshes it.
        net = new HomeListNet<>(this, API.GetAssociationTagJson, HotTagGroupListBean.class);
        net.setOnRefreshListDataListener(new OnRefreshListDataListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onRefreshListDataSuccess(Object listData) {
                // A reply that arrives after the box was cleared is dropped, so the suggestions
                // don't cover the history that an empty box shows.
                if (keyword_et.getText().toString().trim().isEmpty()) {
                    return;
                }
                SearchAssoAdapter adapter = new SearchAssoAdapter(SearchHistoryActivityV2.this, (List<HotTagGroupListBean>) listData);
                adapter.setOnItemClickListener(new SearchAssoAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, HotTagGroupBean tag) {
                        search(tag);
                    }
                });
                asso_rv.setAdapter(adapter);
                showSuggestions(true);
            }

            @Override
            public void onRefreshListDataEmpty() {
                // Empty or timed-out suggestions fall back to the history block rather than an
                // error view.
                showSuggestions(false);
            }

            @Override
            public void onRefreshListDataTimeOut() {
                showSuggestions(false);
            }
        });
        keyword_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = s.toString().trim();
                // Only trimmed text counts: a box holding "  " hides the suggestions without
                // sending a request.
                if (key.isEmpty()) {
                    showSuggestions(false);
                } else {
                    net.with("keyWord", key).refresh();
                }
            }
        });
        keyword_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, not only the search key, runs the search; returning true
                // consumes it.
                searchKeyword(keyword_et.getText().toString().trim());
                return true;
            }
        });
        findViewById(R.id.search_bn_search_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchKeyword(keyword_et.getText().toString().trim());
            }
        });
        String keyword = getIntent().getStringExtra("keyword");
        // The watcher is already attached, so a non-empty keyword extra fires afterTextChanged and
        // requests suggestions at once.
        keyword_et.setText(keyword == null ? "" : keyword);
        showHistory();
    }

    private void showSuggestions(boolean show) {
        asso_rv.setVisibility(show ? View.VISIBLE : View.GONE);
        history_layout.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private List<String> getHistory() {
        String stored = NftsCacheUtil.getNftsCacheUtil(this).getString(HISTORY, "");
        // The empty check keeps an unset key from turning into one blank entry, since splitting ""
        // yields [""]. The ArrayList copy makes the list modifiable for search.
        return TextUtils.isEmpty(stored) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(stored.split("\n")));
    }

    private void showHistory() {
        history_ll.removeAllViews();
        for (final String entry : getHistory()) {
            // An entry "KeyWord\tshoes\tshoes" splits into three fields. The label is the last
            // field, the name, or the whole entry when it has no tab.
            final String[] tag = entry.split("\t");
            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_tagname_search_asso, history_ll, false);
            tv.setText(tag[tag.length - 1]);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Three fields rebuild the original tag; an entry of any other shape is
                    // searched again as a plain keyword.
                    if (tag.length == 3) {
                        search(new HotTagGroupBean(tag[0], tag[1], tag[2]));
                    } else {
                        searchKeyword(entry);
                    }
                }
            });
            history_ll.addView(tv);
        }
    }

    private void searchKeyword(String key) {
        if (!key.isEmpty()) {
            // A typed keyword becomes a KeyWord tag whose url and name are both the keyword;
            // SearchResultV3 passes that url on as the search word.
            search(new HotTagGroupBean(HotTagGroupBean.TagType.KeyWord.name(), key, key));
        }
    }

    /** Puts the tag (type, url and name) first in the history (10 at most) and opens its results. */
    private void search(HotTagGroupBean tag) {
        List<String> history = getHistory();
        String entry = tag.getStrGroupUrl() + "\t" + tag.getStrTagUrl() + "\t" + tag.getStrTagName();
        // Removing an equal entry first keeps duplicates out, so searching an existing entry moves
        // it to the front.
        history.remove(entry);
        history.add(0, entry);
        // Keeps the 10 newest: with 10 stored, a new search makes 11 entries, which trim to 10 as
        // the oldest drops.
        NftsCacheUtil.getNftsCacheUtil(this).put(HISTORY, TextUtils.join("\n", history.subList(0, Math.min(10, history.size()))));
        // Redrawn before the results open, so the new order is already shown when the user comes
        // back.
        showHistory();
        UIHelper.showSearchResultV3(this, tag);
    }
}
