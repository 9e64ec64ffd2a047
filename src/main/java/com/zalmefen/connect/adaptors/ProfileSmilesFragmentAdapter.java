/*
 * Builds the rows of a vertical profile list about smiles. A header row is always first. When the
 * response has data, a balance row follows, and when its smiles list is non-empty, a grid section
 * follows that, so rows are ordered header, balance, grid. `listRVAdaptor` is filled only in the
 * constructor, and `getItemViewType` maps each entry to a layout by its runtime class.
 * `smilesData` is kept so each grid section's nested adapter receives the balance data together
 * with the smiles list.
 */
package com.zalmefen.connect.adaptors;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitor.models.getsmiles.Data;
import com.calvitor.models.getsmiles.GetSmiles;
import com.calvitor.models.getsmiles.Smile;
import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.customviews.VerticalDividerItemDecoration;
import com.zalmefen.connect.interfaces.OnInteractionHomeActivityListener;
import com.zalmefen.connect.models.ModelHeader;
import com.zalmefen.connect.models.ModelSmilesItemGridRV;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ProfileSmilesFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE_SMILES_OBJ = 1;
    private static final int ITEM_TYPE_SMILES_HEADERE = 0;

    private static final int ITEM_TYPE_SMILES_GRID = 2;
    /**
     * Holds entries of mixed types (`ModelHeader`, `Data`, `ModelSmilesItemGridRV`), and their
     * runtime class decides the view type of each position.
     */
    private List<Object> listRVAdaptor;
    private Context context;
    private DecimalFormat numberFormatter;
    /**
     * Set only when the response carries data; every grid bind passes it to the nested grid
     * adapter.
     */
    private Data smilesData;

    public ProfileSmilesFragmentAdapter(GetSmiles smiles, Context context) {
        this.context = context;
        listRVAdaptor = new ArrayList<>();
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.ENGLISH);
        // The English symbols and the grouping pattern always use commas in groups of three,
        // whatever the device locale; for example, 1234567 formats as "1,234,567".
        numberFormatter = new DecimalFormat("###,###,###,###", otherSymbols);
        // The header is added before anything else, so a null response or one without data still
        // yields one row.
        listRVAdaptor.add(new ModelHeader());
        if (smiles != null) {
            processResponce(smiles);
        }
    }

    /**
     * Because `n` is an int, the first branch only catches 1. Zero and negative values both show
     * "0", and anything above 1 is grouped; for example, -5 gives "0" and 2500 gives "2,500".
     */
    private String getFormattedNumberValues(int n) {
        if (n <= 1 && n > 0) {
            return 1 + "";
        } else if (n <= 0) {
            return 0 + "";
        } else {
            return "" + numberFormatter.format(n);
        }
    }

    /**
     * Adds nothing when `getData()` is null. The grid row is added only for a non-null, non-empty
     * smiles list, so an empty list leaves just the header and the balance row.
     */
    private void processResponce(GetSmiles smiles) {
        if (smiles.getData() != null) {
            smilesData = smiles.getData();
            listRVAdaptor.add(smiles.getData());

            List<Smile> smilesList = smiles.getData().getSmiles();
            if (smilesList != null && smilesList.size() > 0) {
                ModelSmilesItemGridRV smilesItemGridRV = new ModelSmilesItemGridRV();
                smilesItemGridRV.setSmilesList(smilesList);
                smilesItemGridRV.setTitle(context.getResources().getString(R.string.buy_with_smile));
                listRVAdaptor.add(smilesItemGridRV);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (listRVAdaptor != null) {
            return listRVAdaptor.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is neither a header nor `Data` falls through to the grid type, so a new
        // entry class must be tested before the final else.
        if (listRVAdaptor.get(position) instanceof ModelHeader) {
            return ITEM_TYPE_SMILES_HEADERE;
        } else if (listRVAdaptor.get(position) instanceof Data) {
            return ITEM_TYPE_SMILES_OBJ;
        } else {
            return ITEM_TYPE_SMILES_GRID;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (getItemViewType(position) == ITEM_TYPE_SMILES_HEADERE) {
            final ViewHolderHeader headerViewHolder = (ViewHolderHeader) holder;
            // `findViewById` returns null when the inflated header layout lacks that id, so the
            // message is only set when the view exists.
            if (headerViewHolder.tvProductsMessage != null) {
                // `Calendar.MONTH` is zero-based, so `> 10` is true only for month 11; the same
                // format string gets either the current year or the next year.
                Calendar calendar = Calendar.getInstance();
                // in December the message refers to the coming year
                if (calendar.get(Calendar.MONTH) > 10) {
                    ((TextView) headerViewHolder.tvProductsMessage).setText(String.format(Locale.getDefault(),
                            context.getResources().getString(R.string.buy_product_to_earn_smile), calendar.get(Calendar.YEAR) + 1));
                } else {
                    ((TextView) headerViewHolder.tvProductsMessage).setText(String.format(Locale.getDefault(),
                            context.getResources().getString(R.string.buy_product_to_earn_smile), calendar.get(Calendar.YEAR)));
                }
            }
        } else if (getItemViewType(position) == ITEM_TYPE_SMILES_OBJ) {
            final ViewHolderSmiles smilesholder = (ViewHolderSmiles) holder;
            final Data smiles = (Data) listRVAdaptor.get(position);
            // Both balances go through `getFormattedNumberValues`, so negative counts appear as
            // "0".
            smilesholder.smileBalanceTv.setText(getFormattedNumberValues(smiles.getCurrentSmiles()));
            smilesholder.expireBalanceTv.setText(getFormattedNumberValues(smiles.getExpiredSmiles()));

        } else if (getItemViewType(position) == ITEM_TYPE_SMILES_GRID) {
            final ViewHolderSmilesRVGrid smilesholder = (ViewHolderSmilesRVGrid) holder;
            final ModelSmilesItemGridRV modelSmilesItemGridRV = (ModelSmilesItemGridRV) listRVAdaptor.get(position);
            // The title is cleared and hidden first, so a recycled holder never keeps a previous
            // title when the model has none.
            smilesholder.tvTitle.setText("");
            smilesholder.tvTitle.setVisibility(View.GONE);
            if (modelSmilesItemGridRV.getTitle() != null) {
                smilesholder.tvTitle.setText(modelSmilesItemGridRV.getTitle());
                smilesholder.tvTitle.setVisibility(View.VISIBLE);
            }
            if (modelSmilesItemGridRV.getSmilesList() != null) {
                // The nested adapter gets the list and the shared `smilesData`, and then it is
                // refreshed, because each grid holder owns its own adapter instance.
                smilesholder.adaptorSmilesGridRV.setData(modelSmilesItemGridRV.getSmilesList(), smilesData);
                smilesholder.adaptorSmilesGridRV.notifyDataSetChanged();
            }


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == ITEM_TYPE_SMILES_HEADERE) {
            // The header layout depends on the stored member type. Any value other than "2"
            // (compared ignoring case) gets the no-member layout. Either layout is wrapped in the
            // same `ViewHolderHeader`.
            if (!LoginUserInfo.getMemberType(AppClass.getContext()).equalsIgnoreCase("2")) {
                View itemLayout = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_smiles_rv_header_no_member, parent, false);
                return new ViewHolderHeader(itemLayout);
            } else {
                View itemLayout = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_smiles_rv_header, parent, false);
                return new ViewHolderHeader(itemLayout);
            }
        } else if (viewType == ITEM_TYPE_SMILES_OBJ) {
            View itemLayout = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.profile_smiles_item_layout, parent, false);
            return new ViewHolderSmiles(itemLayout);
        } else {
            View itemLayout = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_smiles_grids_section, parent, false);
            return new ViewHolderSmilesRVGrid(itemLayout);
        }

    }

    /**
     * A non-static inner class, so it can use the outer adapter's `context` for decorations, the
     * layout manager and its nested adapter.
     */
    public class ViewHolderSmilesRVGrid extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private RecyclerView recyclerViewSmiles;
        private AdaptorSmilesGridRV adaptorSmilesGridRV;


        ViewHolderSmilesRVGrid(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_section_title);
            recyclerViewSmiles = view.findViewById(R.id.recycler_smiles);
            // With nested scrolling disabled, the inner grid moves with the outer list instead of
            // scrolling on its own.
            recyclerViewSmiles.setNestedScrollingEnabled(false);

            // A transparent divider of the `d_3` dimension serves only as spacing between grid
            // items.
            recyclerViewSmiles.addItemDecoration(new VerticalDividerItemDecoration.Builder(context)
                    .color(Color.TRANSPARENT)
                    .sizeResId(com.cuckoo.R.dimen.d_3)
                    .build());


            LinearLayoutManager hlm = new LinearLayoutManager(view.getContext());
            hlm.setOrientation(LinearLayoutManager.HORIZONTAL);
            // The grid shows two columns per row.
            recyclerViewSmiles.setLayoutManager(new GridLayoutManager(context, 2));
            adaptorSmilesGridRV = new AdaptorSmilesGridRV(context);
            recyclerViewSmiles.setAdapter(adaptorSmilesGridRV);

        }

    }

    private class ViewHolderHeader extends RecyclerView.ViewHolder {
        /**
         * Declared as `View`; the bind step casts it to `TextView` before setting the message.
         */
        private View tvProductsMessage;

        ViewHolderHeader(View view) {
            super(view);
            tvProductsMessage = view.findViewById(R.id.tv_no_smiles_description);
            View tvProductViews = view.findViewById(R.id.tv_view_products);
            if (tvProductViews != null) {
                tvProductViews.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click only acts when the context implements
                        // `OnInteractionHomeActivityListener`, in which case it asks the host to
                        // select tab index 4. Otherwise the click does nothing.
                        if (context != null) {
                            if (context instanceof OnInteractionHomeActivityListener) {
                                ((OnInteractionHomeActivityListener) context).setCurrentSelectedTab(4);
                            }
                        }
                    }
                });
            }
        }
    }

    private class ViewHolderSmiles extends RecyclerView.ViewHolder {
        private TextView smileBalanceTv, expireBalanceTv;

        ViewHolderSmiles(View view) {
            super(view);
            // Both balance views are looked up once per holder and reused on every bind.
            smileBalanceTv = view.findViewById(R.id.smileBalanceTv);
            expireBalanceTv = view.findViewById(R.id.expireBalanceTv);
        }
    }

}
