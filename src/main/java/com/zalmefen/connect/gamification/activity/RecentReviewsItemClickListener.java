/*
 * Click handler for the recent-reviews list: it keeps the activity it was built with, and its
 * onItemClick body is empty.
 */
package com.zalmefen.connect.gamification.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item-click listener that keeps a reference to the owning activity; clicks currently do
 * nothing.
 */
class RecentReviewsItemClickListener
  implements AdapterView.OnItemClickListener
{
  /**
   * Set once by the constructor and never read by onItemClick.
   */
  final RecentReviewsActivity activity;

  RecentReviewsItemClickListener(RecentReviewsActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Item taps are ignored: position and id are not read.
   */
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
  }
}
