/*
 * Shows a two-column image grid with a Done button, and hides the soft keyboard when a touch lands
 * outside the focused text field. onCreate wires the Done click, then builds the listener, then
 * the adapter, which needs the listener to exist already.
 */
package com.app.pureple.ui.filter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;

import com.app.pureple.base.BaseActivity;
import com.app.pureple.databinding.ActivitySearchImageBinding;
import com.app.pureple.ui.filter.adapter.SearchAdapter;
import com.app.pureple.utils.listeners.OnActionListener;

import java.util.ArrayList;
import java.util.List;

public class SearchImageActivity extends BaseActivity<ActivitySearchImageBinding> {
    private OnActionListener<String> onActionListener;
    private List<String> images;
    private SearchAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchImageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ActivitySearchImageBinding getViewBinding() {
        return ActivitySearchImageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = new ArrayList<>();
        initViews();
        initListener();
        initAdapter();
    }

    private void initAdapter() {
        // Five entries of the same imageUrl give the grid five cells; SearchAdapter decides for
        // each entry what its cell shows.
        String imageUrl="";
        images.add(imageUrl);
        images.add(imageUrl);
        images.add(imageUrl);
        images.add(imageUrl);
        images.add(imageUrl);
        adapter = new SearchAdapter(SearchImageActivity.this, images, onActionListener);
        // With two columns, the five cells fill three rows, and the last row holds one cell.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        binding.recyclerViewSearch.setLayoutManager(gridLayoutManager);
        binding.recyclerViewSearch.setAdapter(adapter);
    }

    private void initListener() {
        onActionListener = new OnActionListener<String>() {
            @Override
            public void notify(String item, int position) {
            }
        };
    }

    private void initViews() {
        binding.tvDone.setOnClickListener(view -> onClickDone());
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a gesture is checked. The raw touch point is tested against the
        // focused EditText's global visible rectangle, and a touch outside it clears focus and
        // hides the keyboard. The event is always passed on to super, so the tapped view still
        // receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    hideKeyboard(getCurrentFocus());
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void
 onClickDone() {
    }
}
