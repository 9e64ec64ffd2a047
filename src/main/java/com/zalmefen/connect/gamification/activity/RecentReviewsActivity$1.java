package com.zalmefen.connect.gamification.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Anonymous item-click listener that keeps a reference to the owning activity; clicks currently do
 * nothing.
 */
class RecentReviewsActivity$1
  implements AdapterView.OnItemClickListener
{
  final RecentReviewsActivity activity;

  RecentReviewsActivity$1(RecentReviewsActivity activity)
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
