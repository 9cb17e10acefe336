/*
 * Loads a drawable resource off the main thread, fits it to the screen size and shows it in an
 * ImageView, with a progress bar visible while the work runs. The screen's pixel size is read once
 * in the constructor. onPreExecute hides the image and shows the progress bar, doInBackground
 * loads and scales the bitmap, and onPostExecute swaps the two views back and sets the result.
 * execute must receive the drawable's resource id as its first argument.
 */
package entertainment.mediaplayer.applemusicios.asynctaskproimusic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class ImusicLoadPhotoTaskDrawable extends AsyncTask<Integer, Void, Bitmap> {

    private Context mContext;
    private ImageView mImageview;
    /**
     * Screen width and height in pixels at construction time, used as the target box for scaling.
     */
    private int CAMERA_WIDTH;
    private int CAMERA_HEIGHT;
    ProgressBar progressBar;

    public ImusicLoadPhotoTaskDrawable(Context mContext, ImageView mImageview, ProgressBar progressBar) {
        this.mContext = mContext;
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        this.mImageview = mImageview;
        this.CAMERA_WIDTH = displayMetrics.widthPixels;
        this.CAMERA_HEIGHT = displayMetrics.heightPixels;
        this.progressBar = progressBar;
    }

    @Override
    protected void onPreExecute() {
        progressBar.setVisibility(View.VISIBLE);
        mImageview.setVisibility(View.GONE);
        super.onPreExecute();
    }

    @Override
    protected Bitmap doInBackground(Integer... params) {
        Bitmap bitmap = null;
        try {
            int resId = params[0];
            // The drawable must be a BitmapDrawable for the cast on the next line to succeed.
            Drawable draw = mContext.getResources().getDrawable(resId);
            bitmap = ((BitmapDrawable) draw).getBitmap();

            // A bitmap smaller than the screen in both directions is scaled up along its longer
            // side, keeping its aspect ratio. For example, 400x300 on a 1080x1920 screen becomes
            // 1080x810. This block leaves a square bitmap as it is.
            if (bitmap.getWidth() < CAMERA_WIDTH && bitmap.getHeight() < CAMERA_HEIGHT) {
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    int newWidth = CAMERA_WIDTH;
                    int newHeight = (CAMERA_WIDTH * bitmap.getHeight()) / bitmap.getWidth();
                    bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
                } else if (bitmap.getWidth() < bitmap.getHeight()) {
                    int newHeight = CAMERA_HEIGHT;
                    int newWidth = (CAMERA_HEIGHT * bitmap.getWidth()) / bitmap.getHeight();
                    bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
                }
            }
            // A bitmap wider or taller than the screen is scaled down the same way. For example,
            // 3000x2000 on 1080x1920 becomes 1080x720. A square one takes the screen's shorter side.
            if (bitmap.getWidth() > CAMERA_WIDTH || bitmap.getHeight() > CAMERA_HEIGHT) {
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    int newWidth = CAMERA_WIDTH;
                    int newHeight = (CAMERA_WIDTH * bitmap.getHeight()) / bitmap.getWidth();
                    bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
                } else if (bitmap.getWidth() < bitmap.getHeight()) {
                    int newHeight = CAMERA_HEIGHT;
                    int newWidth = (CAMERA_HEIGHT * bitmap.getWidth()) / bitmap.getHeight();
                    bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
                } else {
                    int side = Math.min(CAMERA_WIDTH, CAMERA_HEIGHT);
                    bitmap = Bitmap.createScaledBitmap(bitmap, side, side, true);
                }
            }
        } catch (NullPointerException e) {
            // Only a NullPointerException is caught here. The method then returns whatever bitmap
            // it had reached, which may be null.
            e.printStackTrace();
        }

        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        progressBar.setVisibility(View.GONE);
        mImageview.setVisibility(View.VISIBLE);
        mImageview.setImageBitmap(bitmap);
    }
}
