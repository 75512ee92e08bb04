/*
 * Shows a list of stories, each row giving its number, English title and English content, with
 * either a delete button or a favourite toggle, and supports filtering by title. Rows are bound
 * from the filtered list, while the full list is kept for filtering and deletion. Favourite state
 * is read from and written to a DBFlow table of StoryItemObject rows, matched by English title.
 * The optional empty-state views are shown or hidden after each delete, and row taps go to the
 * OnItemClickListener set by the caller.
 */
package com.ixlemex.khotruyencuoi.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlemex.khotruyencuoi.R;
import com.ixlemex.khotruyencuoi.common.OnItemClickListener;
import com.ixlemex.khotruyencuoi.objects.StoryItemObject;
import com.ixlemex.khotruyencuoi.objects.StoryItemObject_Table;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;
import java.util.List;

public class StoryListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements Filterable {
    /**
     * Used for resources, font assets, theming the confirm dialog and reading colors.
     */
    private Context context;
    /**
     * When true, rows show the delete button and hide the favourite button; when false, the
     * reverse.
     */
    private boolean isShowDeleteButton;
    /**
     * Full backing list, which filtering always searches and deletion removes from.
     */
    private List<StoryItemObject> itemList;
    /**
     * List actually bound to rows. It is the same object as itemList until a non-empty filter
     * swaps in a new list.
     */
    private List<StoryItemObject> itemListFiltered;
    private OnItemClickListener onItemClickListener;
    /**
     * Empty-state views, updated only after a delete and only when txtEmptyData has been set, in
     * which case imgNoItem must also be set.
     */
    private ImageView imgNoItem;
    private TextView txtEmptyData;

    public StoryListRecyclerViewAdapter(Context context, List<StoryItemObject> itemList,
                                        boolean isShowDeleteButton) {
        this.context = context;
        this.itemList = itemList;
        // Both fields start as the same list, so an unfiltered adapter shows every item.
        this.itemListFiltered = itemList;
        this.isShowDeleteButton = isShowDeleteButton;
    }

    public void setImgNoItem(ImageView imgNoItem) {
        this.imgNoItem = imgNoItem;
    }

    public void setTxtEmptyData(TextView txtEmptyData) {
        this.txtEmptyData = txtEmptyData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_story_list_item,
                parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Positions index the filtered list, not the full one.
        final StoryItemObject storyItemObject = itemListFiltered.get(position);

        final ItemViewHolder itemHolder = (ItemViewHolder) holder;

        itemHolder.imgStoryList.setVisibility(View.GONE);

        // One-based display number within the current filtered list, so position 0 shows "1".
        itemHolder.txtNumber.setText((position + 1)+"");
        itemHolder.txtStoryNameEn.setText(storyItemObject.getTitleEnglishName());
        itemHolder.txtStoryDetail.setText(storyItemObject.getContentEnglish());
        itemHolder.btnDelete.setVisibility((isShowDeleteButton) ? View.VISIBLE : View.GONE);
        itemHolder.btnFavourite.setVisibility((!isShowDeleteButton) ? View.VISIBLE : View.GONE);

        // Two tinted icons are built on every bind: accent-colored filled for a saved favourite,
        // soft-grey outline for one that is not saved.
        Drawable icFavourite = context.getResources().getDrawable(
            R.drawable.ic_favorite_white_24dp);
        Drawable icFavouriteBorder = context.getResources().getDrawable(
            R.drawable.ic_favorite_border_white_24dp);
        icFavourite.setColorFilter(context.getResources().getColor(R.color.colorAccent),
            PorterDuff.Mode.SRC_ATOP);
        icFavouriteBorder.setColorFilter(context.getResources().getColor(R.color.colorGreySoft),
            PorterDuff.Mode.SRC_ATOP);
        // Loads every saved favourite and compares English titles one by one; the outline icon is
        // set first so an empty table still gets a valid icon.
        List<StoryItemObject> checkFavourite = new Select().from(StoryItemObject.class).queryList();
        itemHolder.btnFavourite.setImageDrawable(icFavouriteBorder);
        for (StoryItemObject storyItemData : checkFavourite) {
            if (storyItemData.getTitleEnglishName().
                equals(storyItemObject.getTitleEnglishName())) {
                itemHolder.btnFavourite.setImageDrawable(icFavourite);
                break;
            } else {
                itemHolder.btnFavourite.setImageDrawable(icFavouriteBorder);
            }
        }
        itemHolder.btnFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up saved rows with the same English title to decide whether this tap adds
                // or removes the favourite.
                List<StoryItemObject> checkFavourite =
                    new Select().from(StoryItemObject.class)
                        .where(StoryItemObject_Table.titleEnglishName
                            .is(storyItemObject.getTitleEnglishName()))
                        .queryList();
                // No match means not yet a favourite, so the story is saved; otherwise this object
                // and every row sharing the title are deleted, which also clears duplicates.
                if (checkFavourite.size()==0) {
                    showSnackBar(v, context.getResources().getString(R.string.add_to_favourite));
                    storyItemObject.save();
                }
                else {
                    showSnackBar(v, context.getResources().getString(R.string.remove_favourite));
                    storyItemObject.delete();
                    for (StoryItemObject storyItemDataToDelete : checkFavourite){
                        storyItemDataToDelete.delete();
                    }
                }
                // Re-binding this row re-runs the favourite lookup above, so the icon reflects the
                // new state.
                notifyItemChanged(position);
            }
        });

        itemHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        new ContextThemeWrapper(context, R.style.CustomDialog));
                builder.setMessage(context.getResources().getString(R.string.msg_confirm_delete));
                builder.setPositiveButton(
                        context.getResources().getString(R.string.ok_confirm),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                                // Deletes the database row, then removes the item from the full
                                // list and, if a filter is active, from the separate filtered list
                                // too. When the two lists are the same object, one removal covers
                                // both.
                                storyItemObject.delete();
                                itemList.remove(storyItemObject);
                                if (itemListFiltered != itemList) {
                                    itemListFiltered.remove(storyItemObject);
                                }
                                notifyDataSetChanged();
                                // The empty state follows the size of the full list, not the
                                // filtered one.
                                if (txtEmptyData!=null) {
                                    if (itemList.size() == 0) {
                                        imgNoItem.setVisibility(View.VISIBLE);
                                        txtEmptyData.setVisibility(View.VISIBLE);
                                    } else {
                                        imgNoItem.setVisibility(View.GONE);
                                        txtEmptyData.setVisibility(View.GONE);
                                    }
                                }
                            }
                        });
                builder.setNegativeButton(
                        context.getResources().getString(R.string.no_confirm),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();
                // Fonts are applied after show() because the dialog's message view and buttons are
                // only available once it has been created.
                Typeface typeTitle = Typeface.createFromAsset(context.getAssets(),"fonts/fontTitle.ttf");
                Typeface typeContent = Typeface.createFromAsset(context.getAssets(),"fonts/fontContent.ttf");
                TextView messageText = alert.findViewById(android.R.id.message);
                Button negativebutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                Button positivebutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                messageText.setTypeface(typeContent);
                negativebutton.setTypeface(typeTitle);
                positivebutton.setTypeface(typeTitle);
            }
        });
        itemHolder.layoutRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before rows are tapped.
                onItemClickListener.onItemClick(storyItemObject);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts only items passing the current filter.
        return itemListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        // Filter runs performFiltering on a worker thread and publishResults on the UI thread, so
        // itemListFiltered is only swapped on the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();
                List<StoryItemObject> result;

                // An empty query restores the full list itself, not a copy, which keeps later
                // deletions in sync with both fields.
                if (charString.isEmpty()) {

                    result = itemList;
                } else {
                    List<StoryItemObject> filteredList = new ArrayList<>();
                    for (StoryItemObject row : itemList) {
                        // Case-insensitive substring match on the English title; for example, the
                        // query "Cat" keeps a story titled "The cat sat".
                        if (row.getTitleEnglishName().toLowerCase()
                            .contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence,
                                          FilterResults filterResults) {
                // Replaces the bound list and redraws every row so numbering restarts from 1.
                itemListFiltered = (ArrayList<StoryItemObject>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Caches the row's views, looked up once per inflated layout, for reuse across binds.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView txtNumber, txtStoryNameEn, txtStoryDetail;
        public ImageView imgStoryList, btnDelete, btnFavourite;
        public LinearLayout layoutRow;

        ItemViewHolder(View view) {
            super(view);
            txtNumber = view.findViewById(R.id.txtNumber);
            txtStoryNameEn = view.findViewById(R.id.txtStoryNameEn);
            txtStoryDetail = view.findViewById(R.id.txtStoryDetail);
            imgStoryList = view.findViewById(R.id.imgStoryList);
            btnDelete = view.findViewById(R.id.btnDelete);
            btnFavourite = view.findViewById(R.id.btnFavourite);
            layoutRow = view.findViewById(R.id.layoutRow);
        }
    }

    /**
     * Shows a short Snackbar with 14sp centered text in the content font. API 23 and above centers
     * via text alignment; older versions fall back to horizontal gravity.
     */
    private void showSnackBar(View onView,String msg){
        Typeface typeContent = Typeface
            .createFromAsset(context.getAssets(), "fonts/fontContent.ttf");
        Snackbar snackbar = Snackbar.make(onView, msg, Snackbar.LENGTH_SHORT);
        TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tv.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        } else {
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        tv.setTypeface(typeContent);
        snackbar.show();
    }
}
