/*
 * Shows the merchants for one product in a vertical list. The adaptor is attached empty. A single
 * hitLoadMerchantsApi request, with the product, id and SKU from the arguments, fills it when the
 * answer arrives.
 */
package com.zalmefen.connect.productssection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.adaptors.ListAdaptorBuyPartnersNew;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.models.ModelProductMerchantsApiResponce;
import com.zalmefen.connect.models.ModelProductsApiResult;

/**
 * A product's merchants page: the merchants whose offers the product holds, from /merchants, by
 * name.
 */
public class FragmentProductMerchantsNew extends Fragment {

    /**
     * Argument keys written by newInstance and read back in onViewCreated.
     */
    private static final String PRODUCT = "product", PRODUCT_ID = "product_id", PRODUCT_SKU = "product_sku";
    /**
     * Passed with an offset of 0, and no other call asks for a later offset, so only this first
     * page is ever requested.
     */
    private static final int MERCHANTS_LIMIT = 100;

    public static FragmentProductMerchantsNew newInstance(ModelProductsApiResult.Product productItem, String productID, String productSku) {
        FragmentProductMerchantsNew fragment = new FragmentProductMerchantsNew();
        Bundle args = new Bundle();
        args.putSerializable(PRODUCT, productItem);
        args.putString(PRODUCT_ID, productID);
        args.putString(PRODUCT_SKU, productSku);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_listing, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_products);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Attached before the request starts so the list exists, though empty, until the merchants
        // arrive.
        final ListAdaptorBuyPartnersNew adaptor = new ListAdaptorBuyPartnersNew(getActivity());
        recyclerView.setAdapter(adaptor);
        ApisRequestManager.hitLoadMerchantsApi((ModelProductsApiResult.Product) getArguments().getSerializable(PRODUCT),
                getArguments().getString(PRODUCT_ID), getArguments().getString(PRODUCT_SKU), MERCHANTS_LIMIT, 0, new VolleyRequestListener() {
                    @Override
                    public void requestCompleted(Object response) {
                        // A reply that comes after the fragment left its activity, has another
                        // type or has no data leaves the list empty.
                        if (isAdded() && response instanceof ModelProductMerchantsApiResponce && ((ModelProductMerchantsApiResponce) response).getData() != null) {
                            // The merchants replace the adaptor's list, and notifyDataSetChanged
                            // must follow for the rows to redraw.
                            adaptor.setOffersList(((ModelProductMerchantsApiResponce) response).getData().getMerchants());
                            adaptor.notifyDataSetChanged();
                        }
                    }
                });
    }
}
