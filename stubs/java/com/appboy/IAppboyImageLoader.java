// Stand-in for the old Braze SDK's image-loader hook (see Appboy): Braze hands the image URLs of its
// in-app messages and cards to the loader that the app sets.
package com.appboy;

import android.content.Context;
import android.widget.ImageView;

public interface IAppboyImageLoader {

    void renderUrlIntoView(Context context, String imageUrl, ImageView imageView);
}
