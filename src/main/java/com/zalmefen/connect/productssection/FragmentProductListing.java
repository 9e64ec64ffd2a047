/*
 * Lists one section's products in a vertical list. The product list travels in the fragment
 * arguments and is handed to RecyclerAdaptorProductsList when the view is created.
 * notifyDataChange lets the owner ask that adaptor to refresh once the view exists.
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
import com.zalmefen.connect.adaptors.RecyclerAdaptorProductsList;
import com.zalmefen.connect.models.ModelProductsApiResult;

import java.util.ArrayList;

/**
 * One section of the products on sale (a page of the products screen); a product opens its detail
 * through the app's productdetail link.
 */
public class FragmentProductListing extends Fragment {

    private static final String PRODUCTS = "products";
    /**
     * Null until onViewCreated runs, so notifyDataChange does nothing before then.
     */
    private RecyclerAdaptorProductsList adaptor;

    public static FragmentProductListing newInstance(ArrayList<ModelProductsApiResult.Product> products) {
        FragmentProductListing fragment = new FragmentProductListing();
        Bundle args = new Bundle();
        // Stored as a Serializable, so it must be an ArrayList of serializable products;
        // onViewCreated casts it back unchecked.
        args.putSerializable(PRODUCTS, products);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_listing, container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments give the adaptor a null list rather than throwing.
        ArrayList<ModelProductsApiResult.Product> products = getArguments() != null
                ? (ArrayList<ModelProductsApiResult.Product>) getArguments().getSerializable(PRODUCTS) : null;
        RecyclerView recyclerView = view.findViewById(R.id.recycler_products);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A new adaptor is made on every view creation and replaces the field, so notifyDataChange
        // reaches the adaptor of the current view.
        adaptor = new RecyclerAdaptorProductsList(getActivity(), products);
        recyclerView.setAdapter(adaptor);
    }

    public void notifyDataChange() {
        if (adaptor != null) {
            adaptor.notifyData();
        }
    }
}
