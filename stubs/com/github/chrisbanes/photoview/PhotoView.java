// Stand-in for PhotoView (com.github.chrisbanes.photoview, chrisbanes/PhotoView), which Maven Central
// does not serve. Only what the view bindings need: an ImageView inflatable from XML.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
