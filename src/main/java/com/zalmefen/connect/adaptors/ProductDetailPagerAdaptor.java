/*
 * Feeds a tabbed product screen whose tab count and titles come from the given title array.
 * Position 0 builds a product detail fragment, and every other position builds a merchants
 * fragment, both from the same product and product ID.
 */
package com.zalmefen.connect.adaptors;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalmefen.connect.models.ModelProductsApiResult;
import com.zalmefen.connect.productssection.FragmentProductDetail;
import com.zalmefen.connect.productssection.FragmentProductMerchantsNew;

public class ProductDetailPagerAdaptor extends FragmentStatePagerAdapter {
	private CharSequence titles[];
	private ModelProductsApiResult.Product productItem;
	private String productID;


	public ProductDetailPagerAdaptor(FragmentManager fm, CharSequence mTitles[], ModelProductsApiResult.Product productItem, String productID) {
		super(fm);
		this.titles = mTitles;

		this.productItem = productItem;
		this.productID = productID;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

	@Override
	public int getCount() {
		// One page per title, so the array length must match the number of tabs wanted.
		return titles.length;
	}

	@Override
	public Fragment getItem(int position) {
		switch (position) {
            case 0:
                //Product Detail
                return FragmentProductDetail.newInstance(productItem, productID);

            default:
                //Merchants
                return FragmentProductMerchantsNew.newInstance(productItem, productID, null);
		}
	}
}
