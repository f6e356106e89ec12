/*
 * Feeds a BaseAdapter list of SortModel rows, each showing a name, an optional icon and a letter
 * header. The header appears only on the first row of each section, where a section is the
 * character code of the first sort letter; getSectionForPosition and getPositionForSection work
 * together for that check. The list passed to the constructor is kept by reference, so changes
 * made to it by the caller show in the adapter.
 */
package com.fentefen.mall;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.fentefen.mall.store.bean.SortModel;

import java.util.ArrayList;
import java.util.List;

public class SortModelAdapter extends BaseAdapter implements SectionIndexer {

    private List<SortModel> models = new ArrayList<>();
    private Context context;

    public SortModelAdapter(Context context, List<SortModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewholder;
        SortModel model = models.get(i);

        // A new row inflates the layout and keeps its views in a ViewHolder tag; a recycled row
        // reuses that holder.
        if (view == null) {
            viewholder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.store_select_bank, null);
            viewholder.titleView = (TextView) view.findViewById(R.id.title);
            viewholder.catalogView = (TextView) view
                    .findViewById(R.id.catalog);
            viewholder.iconView = (ImageView) view.findViewById(R.id.icon);
            view.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) view.getTag();
        }
        int section = getSectionForPosition(i);
        // E.g. letters A, A, B give sections 65, 65 and 66, whose first positions are 0 and 2, so
        // only rows 0 and 2 show a header.
        if (i == getPositionForSection(section)) {
            viewholder.catalogView.setVisibility(View.VISIBLE);
            viewholder.catalogView.setText(model.getSortLetters());
        } else {
            viewholder.catalogView.setVisibility(View.GONE);
        }
        // An empty icon clears the image, so a recycled row doesn't keep the previous row's icon.
        if (!TextUtils.isEmpty(models.get(i).getIcon())) {
            ImageLoader2.loadImage(context, models.get(i).getIcon(), viewholder.iconView);
        } else {
            viewholder.iconView.setImageDrawable(null);
        }
        viewholder.titleView.setText(models.get(i).getName());

        return view;
    }

    class ViewHolder {
        TextView titleView;
        TextView catalogView;
        ImageView iconView;
    }

    @Override
    public int getSectionForPosition(int i) {
        // Returns the first character as an int; every model needs non-empty sort letters.
        return models.get(i).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int i) {
        // Scans from the top, compares the upper-cased first character with the section code and
        // returns -1 when no row matches.
        for (int index = 0; index < getCount(); index++) {
            String sortStr = models.get(index).getSortLetters()
                    .toUpperCase();
            if (sortStr.charAt(0) == i) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
