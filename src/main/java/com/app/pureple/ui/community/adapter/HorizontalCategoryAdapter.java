/*
 * Shows category names as a row of toggle-style buttons backed by a map from name to selected
 * state. A tap does not change the map; it reports the category and the opposite of its bound
 * state to the listener. The displayed selection changes only when the caller then calls
 * selectSingleCategory or updateCategories, which rewrite the map and redraw every row. Every
 * listed category needs a map entry before binding, and the constructor and updateCategories both
 * build one for each name.
 */
package com.app.pureple.ui.community.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pureple.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HorizontalCategoryAdapter extends RecyclerView.Adapter<HorizontalCategoryAdapter.ViewHolder> {
    
    private List<String> categories;
    /**
     * Keyed by name, so duplicate names in the list share one entry and show the same state.
     */
    private Map<String, Boolean> selectedStates;
    private OnCategoryClickListener listener;
    
    public interface OnCategoryClickListener {
        void onCategoryClick(String categoryName, boolean isSelected);
    }
    
    /**
     * Unlike updateCategories, starts with nothing selected, even when the list contains "All".
     */
    public HorizontalCategoryAdapter(List<String> categories, OnCategoryClickListener listener) {
        this.categories = categories;
        this.listener = listener;
        this.selectedStates = new HashMap<>();
        
        // Initialize all categories as unselected
        for (String category : categories) {
            selectedStates.put(category, false);
        }
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category_button, parent, false);
        return new ViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String category = categories.get(position);
        // Unboxes the map value, so a category with no entry throws NullPointerException. Every
        // name has an entry only because the map is rebuilt from the current list.
        boolean isSelected = selectedStates.get(category);
        
        holder.categoryButton.setText(category);
        holder.categoryButton.setSelected(isSelected);
        
        // Update text color based on selection state
        if (isSelected) {
            holder.categoryButton.setTextColor(holder.categoryButton.getContext().getResources().getColor(R.color.white));
        } else {
            holder.categoryButton.setTextColor(holder.categoryButton.getContext().getResources().getColor(R.color.purple));
        }
        
        
        holder.categoryButton.setOnClickListener(v -> {
            // isSelected is captured at bind, so a row bound unselected reports true when tapped.
            // Every change to the map redraws all rows, so the captured value stays current.
            boolean newState = !isSelected;
            
            if (listener != null) {
                listener.onCategoryClick(category, newState);
            }
        });
    }
    
    @Override
    public int getItemCount() {
        return categories.size();
    }
    
    /**
     * Replaces the list reference and rebuilds the map from scratch, dropping old names. For
     * example, [All, Tops, Shoes] ends with All true and the other two false.
     */
    public void updateCategories(List<String> newCategories) {
        this.categories = newCategories;
        
        // Reset all to unselected first
        selectedStates.clear();
        for (String category : categories) {
            selectedStates.put(category, false);
        }
        // Mark "All" as selected by default if it exists
        if (categories.contains("All")) {
            selectedStates.put("All", true);
        }
        notifyDataSetChanged();
    }
    
    /**
     * A name not in the list leaves every category unselected. Resetting only the listed names
     * covers every key, since the map is built from that list.
     */
    public void selectSingleCategory(String categoryName) {
        // Reset all to unselected (single selection)
        for (String category : categories) {
            selectedStates.put(category, false);
        }
        
        // Select the target category
        if (categories.contains(categoryName)) {
            selectedStates.put(categoryName, true);
        }
        
        notifyDataSetChanged();
    }
    
    public Map<String, Boolean> getSelectedStates() {
        // Returns a copy, so callers can read the states without changing the adapter's map.
        return new HashMap<>(selectedStates);
    }
    
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView categoryButton;
        
        ViewHolder(View itemView) {
            super(itemView);
            categoryButton = itemView.findViewById(R.id.category_button);
        }
    }
}
