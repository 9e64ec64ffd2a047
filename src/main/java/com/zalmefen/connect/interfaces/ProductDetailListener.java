package com.zalmefen.connect.interfaces;

import com.zalmefen.connect.models.ModelProductDetail;
import com.zalmefen.connect.models.ModelProductDetailResponce;

/**
 * Implement this if you want to receive callback at onProductDetailLoaded()
 * so that you can perform any operation or update the UI in the Fragment/Activity.
 */
public interface ProductDetailListener {

    /**
     * Payment info comes from the response wrapper and arrives alongside the product detail.
     */
    public void onProductDetailLoaded(ModelProductDetail modelProductDetail, ModelProductDetailResponce.PaymentInfo paymentInfo);
}
