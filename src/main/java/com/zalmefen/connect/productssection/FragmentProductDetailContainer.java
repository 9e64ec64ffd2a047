/*
 * Hosts a product's two tab pages, detail and merchants, in a ViewPager driven by
 * ProductDetailPagerAdaptor with the product id from its arguments. A child detail page calls back
 * through ProductDetailListener once its data arrives. Only then does the buy button get its title
 * and become visible, and a tap opens the buy page for the same id in a
 * DialogWebViewEventsHandler.
 */
package com.zalmefen.connect.productssection;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.adaptors.ProductDetailPagerAdaptor;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.dialoges.DialogWebViewEventsHandler;
import com.zalmefen.connect.interfaces.ProductDetailListener;
import com.zalmefen.connect.models.ModelProductDetail;
import com.zalmefen.connect.models.ModelProductDetailResponce;

/**
 * A product (the app's productdetail link): its detail and its merchants, and, once the detail
 * has come with its payment info, the button that opens its buy page.
 */
public class FragmentProductDetailContainer extends Fragment implements ProductDetailListener {

    /**
     * Key shared by newInstance, the pager adaptor call and the buy button's click handler.
     */
    private static final String PRODUCT_ID = "product_id";
    /**
     * Set in onViewCreated and null before that, which makes onProductDetailLoaded ignore an early
     * call.
     */
    private Button btnBuyProduct;

    public static FragmentProductDetailContainer newInstance(String productID) {
        FragmentProductDetailContainer fragment = new FragmentProductDetailContainer();
        Bundle args = new Bundle();
        args.putString(PRODUCT_ID, productID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_detail_container, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnBuyProduct = view.findViewById(R.id.btn_buy_product);
        CharSequence[] titles = {getString(R.string.product_details), getString(R.string.product_merchants)};
        ViewPager pager = view.findViewById(R.id.pager_product_detail);
        // The child fragment manager makes the pages children of this fragment, which is how
        // FragmentProductDetail finds this fragment as its parent listener.
        pager.setAdapter(new ProductDetailPagerAdaptor(getChildFragmentManager(), titles, null, getArguments().getString(PRODUCT_ID)));
        ((TabLayout) view.findViewById(R.id.tablayout_product_detail)).setupWithViewPager(pager);
    }

    @Override
    public void onProductDetailLoaded(ModelProductDetail modelProductDetail, final ModelProductDetailResponce.PaymentInfo paymentInfo) {
        if (paymentInfo == null || btnBuyProduct == null) {
            return;
        }
        // A null or empty title keeps the layout's own button text.
        if (!TextUtils.isEmpty(paymentInfo.getBuy_page_title())) {
            btnBuyProduct.setText(paymentInfo.getBuy_page_title());
        }
        btnBuyProduct.setVisibility(View.VISIBLE);
        btnBuyProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product id is read from the arguments at click time, not taken from the
                // detail that arrived.
                DialogWebViewEventsHandler buyPage = new DialogWebViewEventsHandler(getActivity());
                buyPage.loadUrl(ApisRequestManager.getBuyPageUrl(getArguments().getString(PRODUCT_ID), null));
                buyPage.show();
            }
        });
    }
}
