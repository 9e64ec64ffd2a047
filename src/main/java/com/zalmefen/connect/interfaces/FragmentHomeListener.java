/*
 * Callback contract reporting a chosen category by name, optionally with a tab and both ids.
 */
package com.zalmefen.connect.interfaces;

public interface FragmentHomeListener {

    void onCategoryAndTabSelected(String categoryName,String tabName,String categoryId,String tabId);

    void onCategorySelected(String category_name);
}
