/*
 * Shows a product's detail sections in a vertical list, fetched through
 * ApisRequestManager.hitProductDetailApi with the product and id that newInstance stored in the
 * arguments. The response becomes an AdaptorProductDetailRecyclerView. When the parent fragment
 * implements ProductDetailListener, as FragmentProductDetailContainer does, it is then given the
 * first product detail and the payment info.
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
import com.zalmefen.connect.adaptors.AdaptorProductDetailRecyclerView;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.interfaces.ProductDetailListener;
import com.zalmefen.connect.models.ModelProductDetailResponce;
import com.zalmefen.connect.models.ModelProductsApiResult;

/**
 * A product's detail page: its sections from /product/details (header, top merchants,
 * supplements); the screen holding it hears of the detail and its payment info.
 */
public class FragmentProductDetail extends Fragment {

    /**
     * Argument keys written by newInstance and read back in onViewCreated; the two must stay
     * equal.
     */
    private static final String PRODUCT = "product", PRODUCT_ID = "product_id";

    public static FragmentProductDetail newInstance(ModelProductsApiResult.Product productItem, String productID) {
        FragmentProductDetail fragment = new FragmentProductDetail();
        Bundle args = new Bundle();
        // The product goes through the Bundle as a Serializable, so ModelProductsApiResult.Product
        // must stay serializable.
        args.putSerializable(PRODUCT, productItem);
        args.putString(PRODUCT_ID, productID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the product listing layout, which only has to provide recycler_products.
        return inflater.inflate(R.layout.fragment_product_listing, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final RecyclerView recyclerView = view.findViewById(R.id.recycler_products);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The arguments are read on every view creation, so a page whose view was destroyed and
        // rebuilt issues the request again.
        ApisRequestManager.hitProductDetailApi((ModelProductsApiResult.Product) getArguments().getSerializable(PRODUCT),
                getArguments().getString(PRODUCT_ID), new VolleyRequestListener() {
                    @Override
                    public void requestCompleted(Object response) {
                        // A reply that comes after the fragment is detached, has another type or
                        // has no data is dropped, and the list stays empty.
                        if (!isAdded() || !(response instanceof ModelProductDetailResponce) || ((ModelProductDetailResponce) response).getData() == null) {
                            return;
                        }
                        ModelProductDetailResponce.Data detail = ((ModelProductDetailResponce) response).getData();
                        recyclerView.setAdapter(new AdaptorProductDetailRecyclerView(getActivity(), detail));
                        // Only the first product detail is reported. An empty or missing list
                        // skips the callback, so the container never sets up its buy button.
                        if (getParentFragment() instanceof ProductDetailListener && detail.getProductDetails() != null && !detail.getProductDetails().isEmpty()) {
                            ((ProductDetailListener) getParentFragment()).onProductDetailLoaded(detail.getProductDetails().get(0), detail.getPayment_info());
                        }
                    }
                });
    }
}
