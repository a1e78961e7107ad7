/*
 * Turns sectioned preference data into RecyclerView rows of three kinds: section titles (2),
 * key-value rows (3) and checkbox rows (4). contextHolder.locate maps an adapter position to a
 * section index, a row type and an item index. getItemViewType, onCreateViewHolder and
 * onBindViewHolder all rely on that mapping and must agree on these numbers. Binding also requires
 * the concrete adapter to be a PreferenceListAdapter, whose editable flag decides whether rows
 * take clicks.
 */
package com.telvebex.privategallery.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class PreferenceRowAdapter extends PreferenceAdapterBase
{
    @Override
    public int getItemViewType(int position)
    {
        int type;
        RowPosition row = contextHolder.locate(position);
        ItemViewHolderBase2 preferenceSection = (ItemViewHolderBase2) ((ArrayList) contextHolder.sections).get(row.sectionIndex);

        // 行类型：1 为条目，2 为分组标题；条目再按 kind 分为勾选行(4)和普通行(3)
        type = row.type;
        switch (type)
        {
            case 1:
                int itemIndex = row.itemIndex;
                PreferenceItem item = (PreferenceItem) preferenceSection.items.get(itemIndex);
                // An item whose kind is 1 maps to the checkbox type 4 and any other kind maps to
                // 3; for example, an item of kind 0 yields 3.
                return item.kind == 1 ? 4 : 3;
            case 2:
                // Title rows take the base class's type, and the title branches in binding and
                // creation apply only when that value is 2.
                return super.getItemViewType(position);
        }
        // Any other row type passes through unchanged, and onCreateViewHolder then rejects it
        // unless it happens to be 2, 3 or 4.
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i)
    {
        RowPosition row = contextHolder.locate(i);
        ItemViewHolderBase2 preferenceSection = (ItemViewHolderBase2) ((ArrayList) contextHolder.sections).get(row.sectionIndex);

        int itemViewType = getItemViewType(i);
        if (itemViewType == 2)
        {
            TitleViewHolder vh = (TitleViewHolder) holder;
            vh.bind(preferenceSection.title);
            PreferenceContextHolder sharedHolder = (PreferenceContextHolder) sharedState.contextHolder;
            // Whether the title listens to its bool follows the shared holder's checked array,
            // read at this section's position in the shared section list.
            final int index = ((ArrayList) sharedHolder.sections).indexOf(preferenceSection);
            if (((boolean[]) sharedHolder.checked)[index])
                vh.listenToBool();
            else
                vh.notListenToBool();
        }
        else if (itemViewType == 3 || itemViewType == 4)
        {
            ItemViewHolderBase itemHolder = (ItemViewHolderBase) holder;
            // This cast means binding works only when the runtime adapter is a
            // PreferenceListAdapter; any other subclass fails here with ClassCastException.
            PreferenceListAdapter adapter = (PreferenceListAdapter) this;
            PreferenceItem item = (PreferenceItem) preferenceSection.items.get(row.itemIndex);
            String title = item.title;
            boolean editable = adapter.editable;
            if (item.kind == 1)
            {
                CheckBoxViewHolder checkHolder = (CheckBoxViewHolder) itemHolder;
                checkHolder.titleView.setText(title);
                CheckBox box = checkHolder.checkBox;
                // Checkbox items must hold a Boolean value, because unboxing a null value throws.
                box.setChecked((Boolean) item.value);
                if (editable)
                {
                    box.setClickable(true);
                    box.setTag(item);
                    box.setOnClickListener(adapter);
                }
                else
                {
                    box.setClickable(false);
                }
            }
            else
            {
                KeyValueViewHolder keyValueHolder = (KeyValueViewHolder) itemHolder;
                keyValueHolder.keyView.setText(title);
                TextView valueView = keyValueHolder.valueView;
                // String concatenation renders any value type, and a null value shows as "null".
                valueView.setText("" + item.value);
                if (editable)
                {
                    valueView.setTextColor(-1);
                    itemHolder.itemView.setTag(item);
                    itemHolder.itemView.setOnClickListener(adapter);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // View types here must match getItemViewType: 2 builds a title holder owned by this
        // adapter, 3 the key-value layout and 4 the checkbox layout.
        if (viewType == 2)
        {
            View v = inflater.inflate(LayoutIds.row_preference_title, parent, false);
            ClickableViewHolderBase viewHolder = new TitleViewHolder(v);
            viewHolder.owner = this;
            return viewHolder;
        }
        else if (viewType == 4 || viewType == 3)
        {
            View v;
            ItemViewHolderBase viewHolder = null;
            switch (viewType)
            {
                case 3:
                    v = inflater.inflate(LayoutIds.row_preference_default, parent, false);
                    viewHolder = new KeyValueViewHolder(v);
                    break;
                case 4:
                    v = inflater.inflate(LayoutIds.row_preference_boolean, parent, false);
                    viewHolder = new CheckBoxViewHolder(v);
                    break;
            }
            return viewHolder;
        }
        else
        {
            // Any other type, such as an unrecognised row type passed through by getItemViewType,
            // fails fast here.
            throw new IllegalArgumentException("viewType is not valid");
        }

    }
}
