// Stand-in for PhotoPicker's PhotoPickerHelper (me.iwf.photopicker.action), which no registry
// serves: showBigImage opens the picture file in a full-screen Dialog; a tap closes it. The
// delete button and single-picture flags of the library's viewer are not shown here.
package me.iwf.photopicker.action;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class PhotoPickerHelper {
    private final Context mContext;

    public PhotoPickerHelper(Context context) {
        mContext = context;
    }

    public void showBigImage(List<String> paths, int position, boolean showDelete, boolean isSingle) {
        final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(mContext);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(BitmapFactory.decodeFile(paths.get(position)));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView);
        dialog.show();
    }
}
