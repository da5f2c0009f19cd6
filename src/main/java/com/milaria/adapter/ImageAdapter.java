/*
 * Supplies image rows to an AdapterView from the drawable ids in img, one row per id, each
 * inflated from item_image. getItem returns an empty string for every position, and getItemId
 * returns the position itself.
 */
package com.milaria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.milaria.R;

import java.util.ArrayList;

public class ImageAdapter extends BaseAdapter {
    private LayoutInflater infalter;
    private ArrayList<String> paths = new ArrayList<String>();
    /**
     * getCount returns this array's length, so while the array is empty the adapter reports no
     * rows.
     */
    int[] img = new int[]{};
    public ImageAdapter(Context context) {
        infalter = LayoutInflater.from(context);
    }

    public int getCount() {
        return img.length;
    }

    public String getItem(int position) {
        return "";
    }

    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        ImageView iv_item;
    }

    /**
     * Replaces the earlier paths instead of appending to them, and keeps any duplicates in the
     * argument.
     */
    public void addAll(ArrayList<String> paths) {
        this.paths.clear();
        this.paths.addAll(paths);
    }

    /**
     * The image id is set only when a row is first inflated, so a recycled convertView comes back
     * with the image it already shows.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (convertView == null) {
            view = infalter.inflate(R.layout.item_image, null);
            ViewHolder holder = new ViewHolder();
            holder.iv_item = (ImageView) view.findViewById(R.id.iv_item);
            holder.iv_item.setImageResource(img[position]);
            view.setTag(holder);
        } else {
            final ViewHolder holder = (ViewHolder) view.getTag();
        }
        return view;
    }
}
